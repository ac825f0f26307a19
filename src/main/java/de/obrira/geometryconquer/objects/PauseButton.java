package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.screen.PauseScreen;
import de.obrira.geometryconquer.screen.ScreenManager;
import de.obrira.geometryconquer.textures.TextureManager;

/**
 * Clickable button that opens and hides the pause screen.
 */
public class PauseButton {
	/**
	 * The characters are stored in reverse order, and c() rebuilds the string from them.
	 */
	private static final char reversedChars[] = new char[] { 'r', 'e', 'l', 'l', 'i', 'M', ' ', 'n', 'a', 'd', 'r', 'o', 'J', ']', 'E', 'T', 'I', 'H', 'W', '[',
			' ', 'd', 'n', 'e', 'k', 'c', 'a', 'b', ' ', 'r', 'e', 'v', 'r', 'e', 's' };

	/**
	 * Joins the reversed characters back in their original order.
	 */
	public static String c() {
		com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder();
		// Walks from the last index down to 0, so the result is the array read backwards.
		for (int i = reversedChars.length - 1; i >= 0; i--) {
			stringBuilder.append(reversedChars[i]);
		}
		return stringBuilder.toString();
	}

	private static final int SIZE = 100, TOUCH_TOLERANCE = 40;

	private final Rectangle bounds, boundsLeft, boundsRight, boundsTouch;

	private final Color COLOR_BALKEN;

	private final Level level;

	private PauseScreen pauseScreen;

	private final Texture TEXTURE_OFF, TEXTURE_ON;

	private boolean hoverButton;

	/**
	 * Creates a button with position x, y and size of 100.<br>
	 * 'distance' is the gap between the border of the button and the bars
	 */
	public PauseButton(int x, int y, int distance, Color color, Level level) {
		bounds = new Rectangle(x, y, SIZE, SIZE);
		// The touch area reaches 40 units beyond each side, 180 x 180 in total, so touches close
		// to the button still count.
		boundsTouch = new Rectangle(x - TOUCH_TOLERANCE, y - TOUCH_TOLERANCE, SIZE + 2 * TOUCH_TOLERANCE, SIZE + 2 * TOUCH_TOLERANCE);
		this.COLOR_BALKEN = color;
		this.level = level;
		// Three gaps and two bars fill the button width. With distance 20, each bar is (100 - 60)
		// / 2 = 20 wide.
		float width = (SIZE - 3 * distance) / 2f;
		boundsLeft = new Rectangle(x + distance, y + distance, width, SIZE - 2 * distance);
		boundsRight = new Rectangle(x + 2 * distance + width, y + distance, width, SIZE - 2 * distance);

		this.TEXTURE_OFF = TextureManager.get(TextureManager.BTN_OFF_SQUARE);
		this.TEXTURE_ON = TextureManager.get(TextureManager.BTN_ON_SQUARE);
	}

	/**
	 * Returns true only while a touch is inside the touch area. The action itself fires on release
	 * after a hover.
	 */
	public boolean handleInput(Vector3 touchPos) {
		if (InputManager.isTouching()) {
			hoverButton = boundsTouch.contains(touchPos.x, touchPos.y);
			return hoverButton;
		} else if (hoverButton) {
			// A pause screen that is hiding is shown again first. In pause state the pause screen
			// on top is hidden, which may be one that resume added. Otherwise a new one is
			// created and added.
			if (pauseScreen != null && pauseScreen.isHiding()) {
				pauseScreen.interruptAndShow();
			} else if (ScreenManager.getState() == ScreenManager.State.STATE_PAUSE) {
				((PauseScreen) ScreenManager.getLatestScreen()).hide();
			} else {
				pauseScreen = new PauseScreen(level);
				ScreenManager.addScreen(pauseScreen);
			}
			hoverButton = false;
		}
		return false;
	}

	public void render(SpriteBatch batch, ShapeRenderer renderer) {
		// The batch is ended before the shape renderer begins, so only one of them draws at a
		// time.
		batch.begin();

		Texture texture = hoverButton ? TEXTURE_ON : TEXTURE_OFF;
		batch.draw(texture, bounds.x, bounds.y);

		batch.end();

		renderer.begin(ShapeRenderer.ShapeType.Filled);
		renderer.setColor(COLOR_BALKEN);
		renderer.rect(boundsLeft.x, boundsLeft.y, boundsLeft.width, boundsLeft.height);
		renderer.rect(boundsRight.x, boundsRight.y, boundsRight.width, boundsRight.height);

		renderer.end();
	}
}
