/*
 * Holds one node's position, centre, optional square hit area, colour, numeric settings, an id
 * used for ordering, and a linked Node. The first two constructors fill TYPE, ENERGY and LEVEL.
 * The third fills CURR and MAX instead and leaves TYPE, ENERGY and LEVEL at 0. The id starts at 0
 * until setId is called, which ActMap and Level.initNodeIds do with array indices.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.objects.Node;

public class AbstractNode implements Comparable<AbstractNode> {
    public int TYPE;
    public int ENERGY;
    public final Vector2 POS;
    /**
     * Computed once at construction as POS plus 50 on each axis, e.g. (450, 650) gives (500, 700);
     * later changes to POS do not move it.
     */
    public final Vector2 POS_CENTERED;
    public Color COLOR;
    public int LEVEL;
    public boolean dark;

    /**
     * A 100 by 100 square whose lower-left corner is POS, or null when hasActiveBounds is false or
     * the CURR/MAX constructor is used.
     */
    final Polygon bounds;

    private int id;
    private Node real;

    public int CURR;
    public int MAX;

    public AbstractNode(Vector2 POS, int TYPE, int ENERGY, int LEVEL, Color COLOR) {
        this(POS, TYPE, ENERGY, LEVEL, COLOR, false);
    }

    public AbstractNode(Vector2 POS, int TYPE, int ENERGY, int LEVEL, Color COLOR, boolean hasActiveBounds) {
        this.TYPE = TYPE;
        this.ENERGY = ENERGY;
        this.POS = POS;
        this.POS_CENTERED = new Vector2(POS.x + 50, POS.y + 50);
        this.COLOR = COLOR;
        this.LEVEL = LEVEL;
        if (hasActiveBounds) {
            this.bounds = new Polygon(new float[]{POS.x, POS.y, POS.x + 100, POS.y, POS.x + 100, POS.y + 100, POS.x, POS.y + 100});
        } else {
            this.bounds = null;
        }
    }

    public AbstractNode(Vector2 POS, int CURR, int MAX, Color COLOR) {
        this.POS = POS;
        this.POS_CENTERED = new Vector2(POS.x + 50, POS.y + 50);
        this.bounds = null;
        this.CURR = CURR;
        this.MAX = MAX;
        this.COLOR = COLOR;
    }

    @Override
    public int compareTo(AbstractNode o) {
        return id - o.id;
    }

    public int getId() {
        return id;
    }

    public Node getReal() {
        return real;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReal(Node real) {
        this.real = real;
    }
}
