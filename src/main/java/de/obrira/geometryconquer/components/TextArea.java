/*
 * Lays out multi-line text centred inside a fixed box and draws it with a given font and colour.
 * setText splits the text on newlines and caches one draw position per line. setPosition,
 * setPositionRelative, setX and setY move the box by shifting those cached positions by the offset
 * instead of measuring again. The box size is fixed at construction, so changing the text means
 * calling setText again, which lays out against the current x and y.
 */
package de.obrira.geometryconquer.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TextArea {

	/**
	 * Extra vertical gap added to the measured glyph height to give the line spacing.
	 */
	private final static int MARGIN_LINEBREAK = 20;

	private String[] lines;
	/**
	 * One draw position per entry of lines, at the same indices, rebuilt by setText.
	 */
	private Vector2[] positionText;
	private float x, y;
	private final float width, height;
	private Color color;
	private final BitmapFont font;

	public TextArea(String text, BitmapFont font, float x, float y, float width, float height, Color color) {
		this(text, font, x, y, width, height, color, null);
	}

	public TextArea(String text, BitmapFont font, float x, float y, float width, float height, Color color, GlyphLayout layout) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
		this.font = font;

		setText(text, layout == null ? new GlyphLayout() : layout);
	}

	/**
	 * The bounds are cast to int, so fractional parts of the rectangle are dropped.
	 */
	public TextArea(String text, BitmapFont font, Rectangle bounds, Color color) {
		this(text, font, (int) bounds.x, (int) bounds.y, (int) bounds.width, (int) bounds.height, color);
	}

	public void render(SpriteBatch batch) {
		font.setColor(color);
		for (int i = 0; i < lines.length; i++) {
			font.draw(batch, lines[i], positionText[i].x, positionText[i].y);
		}
	}

	public void renderDebug(ShapeRenderer shapeRenderer) {

		shapeRenderer.setColor(Color.GREEN);
		shapeRenderer.rect(x, y, width, height);
	}

	public void setPosition(float x, float y) {
		// Moves existing line positions by the change in origin, which keeps the centring without
		// another layout pass.
		float diffX = x - this.x;
		float diffY = y - this.y;
		this.x = x;
		this.y = y;
		for (Vector2 vector2 : positionText) {
			vector2.add(diffX, diffY);
		}
	}

	public void setPositionRelative(float x, float y) {
		setPosition(this.x + x, this.y + y);
	}

	public void setText(String text, GlyphLayout layout) {
		lines = text.split("\n");
		positionText = new Vector2[lines.length];
		// Every line gets the height of "A" as its height, so line spacing does not depend on the
		// line's contents.
		layout.setText(font, "A");
		float lineHeight = layout.height + MARGIN_LINEBREAK;
		float fullHeight = lineHeight * lines.length;
		// Centres the block vertically: height 100 and two lines of spacing 30 give fullHeight 60
		// and startY = y + 80, so the lines sit at y + 80 and y + 50.
		float startY = this.y + (this.height + fullHeight) / 2f;
		for (int i = 0; i < lines.length; i++) {
			layout.setText(this.font, lines[i]);
			// Each line is centred horizontally on its own measured width.
			positionText[i] = new Vector2(this.x + (this.width - layout.width) / 2f, startY - i * lineHeight);
		}
	}

	public void setX(float x) {
		setPosition(x, y);
	}

	public void setY(float y) {
		setPosition(x, y);
	}

}
