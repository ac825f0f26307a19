package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.screen.ScreenManager;
import de.obrira.geometryconquer.textures.TextureManager;

/**
 * Square button with an arrow to the left. Released after a hover, it asks ScreenManager to go
 * back, as the back key does.
 */
public class BackButton {

	private static final int SIZE = 100, TOUCH_TOLERANCE = 40;

	private static Texture TEXTURE_OFF, TEXTURE_ON;

	private final Rectangle bounds, boundsTouch;

	private boolean hoverButton;

	public BackButton(int x, int y) {
		bounds = new Rectangle(x, y, SIZE, SIZE);
		boundsTouch = new Rectangle(x - TOUCH_TOLERANCE, y - TOUCH_TOLERANCE, SIZE + 2 * TOUCH_TOLERANCE, SIZE + 2 * TOUCH_TOLERANCE);
	}

	/**
	 * Uses the square button textures, so it must run after Button.loadSquareTextures.
	 */
	public static void loadTextures() {
		TEXTURE_OFF = TextureManager.get(TextureManager.BTN_OFF_SQUARE);
		TEXTURE_ON = TextureManager.get(TextureManager.BTN_ON_SQUARE);
	}

	public void handleInput(Vector3 touchPos) {
		if (InputManager.isTouching()) {
			hoverButton = boundsTouch.contains(touchPos.x, touchPos.y);
		} else if (hoverButton) {
			hoverButton = false;
			ScreenManager.back();
		}
	}

	public void render(SpriteBatch batch, ShapeRenderer renderer) {
		batch.begin();
		batch.draw(hoverButton ? TEXTURE_ON : TEXTURE_OFF, bounds.x, bounds.y);
		batch.end();

		// The arrow: a head pointing left and its shaft.
		float cx = bounds.x + SIZE / 2f, cy = bounds.y + SIZE / 2f;
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		renderer.setColor(Color.BLACK);
		renderer.triangle(cx - 30, cy, cx, cy + 25, cx, cy - 25);
		renderer.rect(cx, cy - 8, 30, 16);
		renderer.end();
	}
}
