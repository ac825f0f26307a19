/*
 * Shows one world's levels as a horizontally scrollable row of numbered buttons, with progress
 * shapes below each unlocked button and a reward shape above. The constructor sizes the per-level
 * arrays from LevelHandler, lays the row out in a 1920-wide area and unlocks levels in order from
 * saved progress. Each frame, update calls handleInput, which turns scroll, drag or tap into a new
 * currX, a fling velocity or a selection. update then applies friction, clamps currX to
 * MIN_X..MAX_X and moves every button's bounds, which render draws from, so update should run
 * before render.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.screen.CampaignScreen;

/**
 * List of levels on the world selection screen
 */
public class LevelList {
	/**
	 * Each button takes BUTTON_WIDTH + BUTTON_ABSTAND = 230 units of row width.
	 */
	private static final int BUTTON_WIDTH = 150, BUTTON_HEIGHT = 150, BUTTON_ABSTAND = 80;

	private static final int BUTTONS_SHOWN_AT_ONCE = 7;

	private static final int MARGIN_LEVEL_STRING = 100;

	/**
	 * SLOW_DOWN is the velocity lost per second in update; MAX_VELOCITY caps the fling speed taken
	 * from a drag.
	 */
	private static final float SLOW_DOWN = 2000f, MAX_VELOCITY = 3000f;

	private final CampaignScreen campaignScreen;

	/**
	 * currX is the x of the first button; lastX is -1 until a touch has been seen; tempVelocity is
	 * the drag speed, which becomes velocity on release.
	 */
	private float currentY, lastX = -1, velocity = 0f, tempVelocity;

	private boolean dragged = false;

	/**
	 * Index of the button pressed at the start of the current touch, or -1.
	 */
	private int firstHoverIndex = -1;

	/**
	 * Touch x and currX when the drag started; the row follows the finger as an offset from these.
	 * Both are -1 while not touching.
	 */
	private float firstX = -1, firstCurrX = -1;

	private final Texture BTN_OFF, BTN_ON, BTN_DEACTIVATE;

	private Rectangle[] boundsLevel;

	private float[] positionXLevel;

	private String[] stringLevel;

	private boolean[] hoverLevel;

	private int selectedIndex;

	/**
	 * Range of currX: at MAX_X the first button sits at the left margin, at MIN_X the last button
	 * is the seventh visible one.
	 */
	private final float MAX_X, MIN_X;

	private float currX;

	private boolean[] unlocked;

	private int[] progress, reward;

	public LevelList(CampaignScreen campaignScreen, float y, int indexWorld, Texture btnOff, Texture btnOn, Texture btnDeactivate, int selectedIndex) {
		this.campaignScreen = campaignScreen;
		this.currentY = y;
		this.BTN_OFF = btnOff;
		this.BTN_ON = btnOn;
		this.BTN_DEACTIVATE = btnDeactivate;
		this.selectedIndex = selectedIndex;

		boundsLevel = new Rectangle[LevelHandler.getLevelAmount(indexWorld)];
		positionXLevel = new float[boundsLevel.length];
		stringLevel = new String[boundsLevel.length];
		hoverLevel = new boolean[boundsLevel.length];

		GlyphLayout glyphLayout = new GlyphLayout();

		int amount = LevelHandler.getLevelAmount(indexWorld);
		if (amount >= BUTTONS_SHOWN_AT_ONCE) {
			// Seven buttons need 7*150 + 6*80 = 1530, so MAX_X = (1920 - 1530) / 2 = 195.
			MAX_X = (1920 - (BUTTON_WIDTH * BUTTONS_SHOWN_AT_ONCE + BUTTON_ABSTAND * (BUTTONS_SHOWN_AT_ONCE - 1))) / 2;
			// For example, 10 levels give MIN_X = 195 - 3*230 = -495.
			MIN_X = MAX_X - (boundsLevel.length - BUTTONS_SHOWN_AT_ONCE) * (BUTTON_WIDTH + BUTTON_ABSTAND);
			// Scrolls so the selected level is the first shown, e.g. index 9 gives 195 - 2070 =
			// -1875, which is clamped to -495.
			this.currX = MAX_X - selectedIndex * (BUTTON_WIDTH + BUTTON_ABSTAND);
			if (currX < MIN_X)
				currX = MIN_X;
		} else {
			// With fewer than seven levels the row is centred and cannot scroll; for example, 3
			// levels give (1920 - 610) / 2 = 655.
			MAX_X = MIN_X = (1920 - (amount * BUTTON_WIDTH + (amount - 1) * BUTTON_ABSTAND)) / 2;
			this.currX = MIN_X;
		}

		for (int i = 0; i < boundsLevel.length; i++) {
			boundsLevel[i] = new Rectangle(currX + i * (BUTTON_WIDTH + BUTTON_ABSTAND), currentY, BUTTON_WIDTH, BUTTON_HEIGHT);
			String s = "" + (i + 1);
			glyphLayout.setText(Fonts.STANDARD, s);
			// Offset that centres the number text horizontally inside its button.
			positionXLevel[i] = (BUTTON_WIDTH - glyphLayout.width) / 2;
			stringLevel[i] = s;
		}

		this.unlocked = new boolean[boundsLevel.length];
		this.progress = new int[boundsLevel.length];
		this.reward = new int[boundsLevel.length];
		// Once one level is locked, every later level stays locked whatever its saved progress.
		boolean rest = false;
		for (int i = 0; i < unlocked.length; i++) {
			progress[i] = Saves.getLevelProgress(indexWorld, i);
			reward[i] = LevelHandler.getLevelReward(indexWorld, i);
			if (rest) {
				unlocked[i] = false;
			} else {
				// A level unlocks when the previous one has progress other than -1; for example,
				// progress {1, -1, 2} unlocks levels 0 and 1 and locks level 2.
				unlocked[i] = i == 0 || progress[i - 1] != -1;
				if (!unlocked[i])
					rest = true;
			}
		}
	}

	private void handleInput(float delta, Vector3 touchPos) {
		// Each scroll step moves the row 50 units. Scroll takes priority over touch and stops any
		// fling, and the reset below makes it count only once.
		int scroll = -InputManager.getScroll() * 50;
		if (scroll != 0) {
			velocity = 0;
			currX += scroll;
			InputManager.resetScroll();
		} else if (InputManager.isTouching()) {
			// The first frame of a touch records the anchor for the drag.
			if (firstX == -1) {
				firstX = touchPos.x;
				firstCurrX = currX;
			}
			if (lastX != -1 && lastX != touchPos.x) {
				dragged = true;

				// A pressed button loses its hover only after the finger moves more than 30 units,
				// so small jitter still counts as a tap.
				if (firstHoverIndex != -1 && Math.abs(touchPos.x - firstX) > 30) {
					hoverLevel[firstHoverIndex] = false;
					firstHoverIndex = -1;
				}

				// Drag speed in units per second, from this frame's movement.
				tempVelocity = (touchPos.x - lastX) / delta;
				currX = firstCurrX + (touchPos.x - firstX);
				// Past a limit, the anchor moves to the limit so the row follows again as soon as
				// the finger reverses; update clamps currX itself.
				if (currX < MIN_X) {
					firstX = touchPos.x;
					firstCurrX = MIN_X;
				} else if (currX > MAX_X) {
					firstX = touchPos.x;
					firstCurrX = MAX_X;
				}
				lastX = touchPos.x;
				velocity = 0;
			} else {
				tempVelocity = 0;
				// Hover is only set if this touch has not dragged.
				if (!dragged) {
					for (int i = 0; i < boundsLevel.length; i++) {
						if (unlocked[i] && boundsLevel[i].contains(touchPos.x, touchPos.y)) {
							hoverLevel[i] = true;
							firstHoverIndex = i;
						} else {
							hoverLevel[i] = false;
						}
					}
				}
				lastX = touchPos.x;
				velocity = 0;
			}
		} else {
			lastX = -1;
			firstX = -1;
			firstCurrX = -1;
			firstHoverIndex = -1;
			dragged = false;

			// On release the last drag speed becomes the fling, e.g. 4500 is capped to 3000.
			if (tempVelocity != 0) {
				if (tempVelocity > MAX_VELOCITY) {
					velocity = MAX_VELOCITY;
				} else if (tempVelocity < -MAX_VELOCITY) {
					velocity = -MAX_VELOCITY;
				} else {
					velocity = tempVelocity;
				}
				tempVelocity = 0;
			}
			// A button still hovered at release is selected and its preview is loaded.
			for (int i = 0; i < hoverLevel.length; i++) {
				if (hoverLevel[i]) {
					campaignScreen.loadPreview(i, true);
					hoverLevel[i] = false;
					selectedIndex = i;
					break;
				}
			}
		}
	}

	public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		batch.begin();
		for (int i = 0; i < boundsLevel.length; i++) {
			// Buttons left of the screen are skipped; because x grows with the index, the first
			// button past 1920 ends the loop.
			if (boundsLevel[i].x < -BUTTON_WIDTH) {
				continue;
			}
			if (boundsLevel[i].x > 1920) {
				break;
			}
			if (unlocked[i]) {
				if (selectedIndex == i || hoverLevel[i])
					batch.draw(BTN_ON, boundsLevel[i].x, currentY);
				else
					batch.draw(BTN_OFF, boundsLevel[i].x, currentY);
			} else {
				batch.draw(BTN_DEACTIVATE, boundsLevel[i].x, currentY);
			}
			Fonts.STANDARD.draw(batch, stringLevel[i], boundsLevel[i].x + positionXLevel[i], currentY + MARGIN_LEVEL_STRING);
		}
		batch.end();
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.YELLOW);
		for (int i = 0; i < boundsLevel.length; i++) {
			if (unlocked[i]) {
				// Progress 0, 1 and 2 draw one, two and three shapes under the button; any other
				// value draws none.
				switch (progress[i]) {
					case 1:
						Shape.render(shapeRenderer, 3, boundsLevel[i].x + 20, currentY - 80, 50, 50);
						Shape.render(shapeRenderer, 3, boundsLevel[i].x + 80, currentY - 80, 50, 50);
						break;
					case 2:
						Shape.render(shapeRenderer, 3, boundsLevel[i].x, currentY - 80, 50, 50);
						Shape.render(shapeRenderer, 3, boundsLevel[i].x + 50, currentY - 80, 50, 50);
						Shape.render(shapeRenderer, 3, boundsLevel[i].x + 100, currentY - 80, 50, 50);
						break;
					case 0:
						Shape.render(shapeRenderer, 3, boundsLevel[i].x + 50, currentY - 80, 50, 50);
				}
			}
			// A reward of -1 means none is drawn. The colour is set back to yellow for the next
			// button's progress shapes.
			if (reward[i] != -1) {
				shapeRenderer.setColor(Color.WHITE);
				Shape.render(shapeRenderer, reward[i], boundsLevel[i].x + 50, currentY + 125, 50, 50);

				shapeRenderer.setColor(Color.YELLOW);
			}
		}
		shapeRenderer.end();
	}

	public void setY(float y) {
		this.currentY = y;
	}

	public void update(float delta, Vector3 touch) {
		handleInput(delta, touch);

		// Friction example: at 3000 with delta 0.016, velocity drops by 32 per frame and stops
		// after 1.5 s.
		if (velocity != 0) {
			if (velocity < 0) {
				velocity += SLOW_DOWN * delta;
				// Stops at zero instead of flipping direction.
				if (velocity > 0) {
					velocity = 0;
				}
			} else {
				velocity -= SLOW_DOWN * delta;
				if (velocity < 0) {
					velocity = 0;
				}
			}
		}
		currX += velocity * delta;
		// Hitting an edge also ends the fling.
		if (currX < MIN_X) {
			currX = MIN_X;
			velocity = 0;
		} else if (currX > MAX_X) {
			currX = MAX_X;
			velocity = 0;
		}
		// Button bounds are rebuilt every frame from currX, so input and rendering use the current
		// scroll.
		for (int i = 0; i < boundsLevel.length; i++) {
			boundsLevel[i].setPosition(currX + i * (BUTTON_WIDTH + BUTTON_ABSTAND), this.currentY);
		}
	}
}
