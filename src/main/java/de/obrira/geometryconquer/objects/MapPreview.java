/*
 * Builds a smaller view of a level's roads and nodes and the rectangle that frames them. In a dark
 * level, only nodes of the given colour and nodes joined to one by a road stay visible. The rest
 * get the dark flag on the level's own node objects, and only roads touching a node of that colour
 * are kept. Colours are compared by reference. render draws the kept roads and each non-dark node
 * inside a shape pass that the caller has already begun.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.levels.AbstractNode;
import de.obrira.geometryconquer.levels.AbstractRoad;
import de.obrira.geometryconquer.levels.Level;

/**
 * A MapPreview uses the properties of a given Level to generate a smaller version.
 */
public class MapPreview {
	private static final int MARGIN_DARKNESS = 100;

	private final AbstractNode[] nodes;
	private Array<Vector2[]> lines;
	private final Rectangle boundsOriginal;
	private final Rectangle bounds;

	/**
	 * Generates a MapPreview, respecting the darkness system based on 'color'. <br>
	 * If level isn't dark, set 'color' to null or any color.
	 */
	public MapPreview(Level level, Color color) {
		// This is the level's own array, so the dark flags set below stay on the level's nodes.
		nodes = level.NODES;
		AbstractRoad[] roads = level.ROADS;

		this.lines = new Array<Vector2[]>(roads.length);

		if (level.DARK) {
			boolean contains;
			for (AbstractNode node : nodes) {
				if (node.COLOR == color)
					continue;
				contains = false;
				for (AbstractRoad road : roads) {
					// && binds tighter than ||, so a road in either direction counts.
					if (road.FROM == node && road.TO.COLOR == color || road.TO == node && road.FROM.COLOR == color) {
						contains = true;
						break;
					}
				}
				if (!contains)
					node.dark = true;
			}
			// bounds gains 100 on each side, e.g. a width of 800 becomes 1000; boundsOriginal
			// keeps the unpadded area.
			boundsOriginal = level.getNodesArea(nodes);
			bounds = new Rectangle(boundsOriginal);
			bounds.x -= MARGIN_DARKNESS;
			bounds.y -= MARGIN_DARKNESS;
			bounds.width += 2 * MARGIN_DARKNESS;
			bounds.height += 2 * MARGIN_DARKNESS;
		} else {
			// Without darkness the level's min/max extents give both rectangles.
			bounds = new Rectangle(level.MIN_X, level.MIN_Y, level.MAX_X - level.MIN_X, level.MAX_Y - level.MIN_Y);
			boundsOriginal = new Rectangle(bounds);
		}

		for (AbstractRoad road : roads) {
			// Road end points are copied into new vectors.
			if (!level.DARK || road.FROM.COLOR == color || road.TO.COLOR == color) {
				lines.add(new Vector2[] { new Vector2(road.FROM.POS_CENTERED), new Vector2(road.TO.POS_CENTERED) });
			}
		}
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public Rectangle getBoundsOriginal() {
		return boundsOriginal;
	}

	public void render(ShapeRenderer shapeRenderer) {
		shapeRenderer.setColor(Colors.VALUE_DARKER[0]);
		for (Vector2[] runner : lines) {
			shapeRenderer.rectLine(runner[0], runner[1], 5);
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i].dark)
				continue;
			shapeRenderer.setColor(nodes[i].COLOR);
			Shape.render(shapeRenderer, nodes[i].TYPE, nodes[i].POS.x, nodes[i].POS.y, 100, 100);
		}
	}
}
