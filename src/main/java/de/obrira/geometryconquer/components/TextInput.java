/*
 * A single-line text field with an info label above it, an optional coloured response message
 * below it and an OK button to its right. Typed text lives in InputManager's shared input buffer,
 * and update() copies it into the field while the field has focus. handleInput acts when a touch
 * is released: a release on the field gives it focus, a release elsewhere takes focus away, and a
 * release on the OK button calls the Action. The Action can also fire through InputManager's
 * return handling while the field is hovered. The OK button works once and then stays inactive
 * until setActivated(true). On mobile, focus also shows the onscreen keyboard and moves the widget
 * to focusedY.
 */
package de.obrira.geometryconquer.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.InputManager.InputKeyType;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.textures.TextureManager;

public class TextInput {

	/**
	 * Pixels added on each side of the OK button to make it easier to hit by touch.
	 */
	private static final int TOUCH_TOLERANCE = 40;
	private static final int OK_SIZE = 150;
	private static final int RESPONSE_MARGIN = 60;
	private static final int OK_MARGIN = 50;
	private static final String S_OK = "OK";
	private static final int INPUT_HEIGHT = 150;
	private static final int INPUT_WIDTH = 1400;
	private static final int INFO_MARGIN = 90;
	private static final int INPUT_STRING_CORRECTION = 100;

	private static final BitmapFont fontInfo = Fonts.SMALL;
	private final InputKeyType inputKeyType;
	private final int maxLength;
	/**
	 * inputValue holds the real text, while inputValueWithCursor is what gets drawn: masked for
	 * passwords, with a trailing '|' while focused.
	 */
	private String stringInfo, inputValue = "", inputValueWithCursor = "", response;

	/**
	 * activated starts true and becomes false after the Action fires, which hides the OK button
	 * and stops further triggers.
	 */
	private boolean hoverInput, hoverOK, focusInput, activated = true;
	private float x, normalY, focusedY;
	private Vector2 positionInputText = new Vector2(), positionInfo, positionOK, positionResponse;
	private Action action;
	private GlyphLayout layout = new GlyphLayout();
	private Rectangle boundsInput, boundsOK, boundsOKTouch;
	private Color responseColor;

	private final Texture TEXTURE_INPUT, TEXTURE_OK_OFF, TEXTURE_OK_ON;

	/**
	 * The TEXT_FIELD texture must already be loaded, because its size sets the field bounds.
	 */
	public TextInput(InputKeyType inputKeyType, int maxLength, String stringInfo, float x, int normalY, int focusedY, Action action) {
		this.inputKeyType = inputKeyType;
		this.maxLength = maxLength;
		this.stringInfo = stringInfo;
		this.x = x;
		this.normalY = normalY;
		this.focusedY = focusedY;
		this.action = action;

		TEXTURE_INPUT = TextureManager.get(TextureManager.TEXT_FIELD);
		TEXTURE_OK_OFF = TextureManager.get(TextureManager.BTN_OFF_Level);
		TEXTURE_OK_ON = TextureManager.get(TextureManager.BTN_ON_Level);

		boundsInput = new Rectangle(x, this.normalY, TEXTURE_INPUT.getWidth(), TEXTURE_INPUT.getHeight());
		boundsOK = new Rectangle(boundsInput.x + boundsInput.width + OK_MARGIN, boundsInput.y, TEXTURE_OK_ON.getWidth(), TEXTURE_OK_ON.getHeight());
		boundsOKTouch = new Rectangle(boundsOK.x - TOUCH_TOLERANCE, boundsOK.y - TOUCH_TOLERANCE, boundsOK.width + 2 * TOUCH_TOLERANCE, boundsOK.height + 2 * TOUCH_TOLERANCE);
		layout.setText(Fonts.STANDARD, S_OK);
		// OK_SIZE * 2 / 3f is 100, so the label is drawn 100 above the button's bottom edge.
		positionOK = new Vector2(boundsOK.x + (boundsOK.width - layout.width) / 2f, boundsOK.y + OK_SIZE * 2 / 3f);
		layout.setText(fontInfo, this.stringInfo);
		positionInfo = new Vector2(boundsInput.x + (boundsInput.width - layout.width) / 2f, boundsInput.y + boundsInput.height + INFO_MARGIN);

		// Clears the shared input buffer so the new field starts empty.
		InputManager.setPreInput("");
		updateInput(true);
	}

	public static int getTextfieldWidth() {
		return INPUT_WIDTH;
	}

	public static int getTotalWidth() {
		// Adds up the constants, 1400 + 150 + 50 = 1600, and does not use the loaded texture
		// sizes.
		return INPUT_WIDTH + OK_SIZE + OK_MARGIN;
	}

	public static void loadTextures() {
		Logger.debug("loadTextures()");
		TextureManager.load(TextureManager.TEXT_FIELD, INPUT_WIDTH, INPUT_HEIGHT, 30, Color.WHITE);
	}

	private void updateInput(boolean forced) {
		String inputValueCandidate = InputManager.getCurrentStringInput();
		// Runs only when forced or when the buffer differs from the stored value, so the text is
		// not measured again every frame.
		if (forced || (!inputValueCandidate.equals(inputValue))) {
			inputValue = inputValueCandidate;
			if (inputKeyType == InputKeyType.PASSWORD) {
				// As a regex, "." turns each character except line terminators into '*', so the
				// real password never reaches the screen.
				inputValueCandidate = inputValueCandidate.replaceAll(".", "*");
				inputValueWithCursor = (focusInput) ? inputValueCandidate + '|' : inputValueCandidate;
				// The layout is measured without the cursor, so adding or removing '|' does not
				// shift the centred text.
				layout.setText(Fonts.STANDARD, inputValueCandidate);
			} else {
				inputValueWithCursor = (focusInput) ? inputValueCandidate + '|' : inputValueCandidate;
				layout.setText(Fonts.STANDARD, inputValueCandidate);
			}
			positionInputText.x = boundsInput.x + (boundsInput.width - layout.width) / 2f;
			positionInputText.y = boundsInput.y + INPUT_STRING_CORRECTION;
		}
	}

	public String getCurrentString() {
		return inputValue;
	}

	public float getX() {
		return x;
	}

	public int getY() {
		return (int) boundsInput.y;
	}

	public void handleInput(Vector3 touchPos) {
		// While the touch is held, only the hover flags change, so nothing fires until the finger
		// lifts.
		if (InputManager.isTouching()) {
			if (boundsInput.contains(touchPos.x, touchPos.y)) {
				hoverInput = true;
			} else {
				hoverInput = false;
			}
			if (boundsOKTouch.contains(touchPos.x, touchPos.y)) {
				hoverOK = true;
			} else {
				hoverOK = false;
			}
		} else {
			if (hoverInput) {
				if (!focusInput) {
					setFocus(true);
				}
				// After InputManager's return handling, this turns activated off before calling
				// the Action, so it runs once.
				if (!InputManager.isReturnHandled() && activated) {
					activated = false;
					InputManager.handleReturn();
					setFocus(false);
					if (action != null) {
						action.action(this);
					}
				}
			} else {
				if (focusInput) {
					setFocus(false);
				}
				if (hoverOK && activated) {
					// Clears hoverOK so that a later release outside the button does not fire the
					// Action again.
					hoverOK = false;
					activated = false;
					InputManager.handleReturn();
					if (action != null) {
						action.action(this);
					}
				}
			}
		}
	}

	public boolean isFocused() {
		return focusInput;
	}

	public void render(SpriteBatch batch) {
		fontInfo.setColor(Color.WHITE);
		fontInfo.draw(batch, stringInfo, positionInfo.x, positionInfo.y);
		if (response != null) {
			fontInfo.setColor(responseColor);
			fontInfo.draw(batch, response, positionResponse.x, positionResponse.y);
		}
		batch.draw(TEXTURE_INPUT, boundsInput.x, boundsInput.y);
		Fonts.STANDARD.setColor(Color.BLACK);
		Fonts.STANDARD.draw(batch, inputValueWithCursor, positionInputText.x, positionInputText.y);
		if (activated) {
			batch.draw((hoverOK) ? TEXTURE_OK_ON : TEXTURE_OK_OFF, boundsOK.x, boundsOK.y);
			Fonts.STANDARD.setColor(Color.WHITE);
			Fonts.STANDARD.draw(batch, S_OK, positionOK.x, positionOK.y);
		}
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public void setFocus(boolean focus) {
		if (focus) {
			if (Constants.isMobile()) {
				Gdx.input.setOnscreenKeyboardVisible(true);
				// Raises the field to focusedY, while normalY stays unchanged so losing focus can
				// move it back.
				setY(focusedY);
			}
			// Loads the field's current text into the shared buffer so typing continues from it,
			// then applies this field's key type and length limit.
			InputManager.setPreInput(inputValue);
			InputManager.setInputKeyType(inputKeyType);
			InputManager.setMaxLength(maxLength);
		} else {
			if (Constants.isMobile()) {
				Gdx.input.setOnscreenKeyboardVisible(false);
				setY(normalY);
			}
		}
		hoverInput = focus;
		focusInput = focus;
		// A forced update adds or removes the cursor to match the new focus state.
		updateInput(true);
		InputManager.handleReturn();
	}

	public void setResponse(String response, Color color) {
		this.response = response;
		this.responseColor = color;
		if (response == null) {
			// A null response also clears its position, which render, setX and setY check.
			this.positionResponse = null;
		} else {
			layout.setText(fontInfo, response);
			// Centred on INPUT_WIDTH from this.x and placed RESPONSE_MARGIN below the field.
			this.positionResponse = new Vector2(this.x + (INPUT_WIDTH - layout.width) / 2f, boundsInput.y - RESPONSE_MARGIN);
		}
	}

	public void setX(float x) {
		// Moves every cached position and rectangle by the same offset, so their layout relative
		// to each other stays the same.
		float diffX = x - this.x;
		this.x = x;
		this.boundsInput.x += diffX;
		this.positionInputText.x += diffX;
		this.positionInfo.x += diffX;
		this.boundsOK.x += diffX;
		this.boundsOKTouch.x += diffX;
		this.positionOK.x += diffX;
		if (this.positionResponse != null) {
			this.positionResponse.x += diffX;
		}
	}

	public void setY(float y) {
		// Sets an absolute y and derives every dependent coordinate from the new field bottom,
		// which is why boundsOKTouch is placed from boundsOK and not shifted.
		boundsInput.y = y;
		positionInputText.y = boundsInput.y + INPUT_STRING_CORRECTION;
		positionInfo.y = boundsInput.y + boundsInput.height + INFO_MARGIN;
		boundsOK.y = boundsInput.y;
		boundsOKTouch.y = boundsOK.y - TOUCH_TOLERANCE;
		positionOK.y = boundsOK.y + OK_SIZE * 2 / 3f;
		if (positionResponse != null) {
			positionResponse.y = boundsInput.y - RESPONSE_MARGIN;
		}
	}

	public void update() {
		if (focusInput) {
			// Reads the shared buffer only while focused, so typing for another field does not
			// change this one.
			updateInput(false);
		}
	}

}
