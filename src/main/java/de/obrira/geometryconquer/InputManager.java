/*
 * Keeps all keyboard, mouse and touch state for the game in static fields fed by libGDX callbacks,
 * which other code then polls. init() builds an InputMultiplexer in which an InputAdapter records
 * typed text, escape and enter releases, scroll and per-pointer touches, and a GestureDetector
 * pans and pinch-zooms the dynamic camera when camera manipulation is enabled. update() must run
 * each frame to turn raw touch positions into virtual coordinates. Escape and return use a flag
 * that a key release clears and the consumer sets again through handleEscape() or handleReturn().
 */
package de.obrira.geometryconquer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.screen.ScreenManager;

import java.util.LinkedList;
import java.util.regex.Pattern;

public class InputManager {
    public enum InputKeyType {
        ONLY_ALPHA_NUMERIC,
        EMAIL,
        PASSWORD
    }

    /**
     * Per-pointer state: pos holds raw screen coordinates until update() converts it in place to
     * static-camera coordinates, and unprojected marks that this conversion is already done so it
     * is not applied twice.
     */
    public static class Touch {
        public boolean touching = false;
        public boolean unprojected = false;
        public Vector3 pos = new Vector3();
        public Vector3 posZoom = new Vector3();

        private Touch() {
        }
    }

    /**
     * Each pattern is tested with matches() against a one-character string, so it accepts exactly
     * one character.
     */
    private static final Pattern patternAlphaNumeric = Pattern.compile("[a-zA-Z0-9]");
    private static final Pattern patternEmail = Pattern.compile("[\\Q.-_@\\E]");
    private static final Pattern patternPassword = Pattern.compile("[\\Q^!§$%&/()=?\\}][{*-+~#'._,;<>|\\E]");

    private static InputKeyType inputKeyType = InputKeyType.ONLY_ALPHA_NUMERIC;
    private static StringBuilder builder;
    private static int maxLength = 25;
    private static boolean escapeHandled = true;
    private static boolean returnHandled = true;
    private static int scroll;
    private static boolean initialized;

    /**
     * Read-and-clear: returns true once after a pan or pinch has moved the camera, then false
     * until the next one ends.
     */
    public static boolean cameraPosZoomChanged() {
        boolean ret = changedRecently;
        changedRecently = false;
        return ret;
    }

    public static boolean cameraPosZoomChanging() {
        return changing;
    }

    /**
     * init() must run first, since the buffer is only created there.
     */
    public static void clear() {
        builder.setLength(0);
    }

    public static String getCurrentStringInput() {
        return builder.toString();
    }

    public static int getScroll() {
        return scroll;
    }

    /**
     * Returns the pointer 0 entry, which exists only after init() has filled the list.
     */
    public static Touch getTouch() {
        return touches.get(0);
    }

    public static LinkedList<Touch> getTouches() {
        return touches;
    }

    /**
     * Consumers call this after acting on escape so the same release is not handled again; keyUp
     * sets the flag back to false.
     */
    public static void handleEscape() {
        escapeHandled = true;
    }

    public static void handleReturn() {
        returnHandled = true;
    }

    public static void init() {
        initialized = true;
        for (int i = 0; i < MAX_TOUCH_COUNT; i++) {
            touches.add(new Touch());
        }

        // The adapter is added first; its callbacks mostly return the InputAdapter default of
        // false, so events also reach the gesture detector.
        InputMultiplexer multiplexer = new InputMultiplexer();

        InputAdapter inputAdapter = new InputAdapter() {
            private long lastTouchTime = 0;

            @Override
            public boolean keyTyped(char character) {
                if (Constants.CLIENT == Constants.Client.IOS && character == '\r') {
                    returnHandled = false;
                    return super.keyTyped(character);
                }
                // Backspace removes only when the buffer is non-empty and never counts against
                // maxLength.
                if (builder.length() != 0 && character == '\b') {
                    builder.setLength(builder.length() - 1);
                    return super.keyTyped(character);
                }
                String s = String.valueOf(character);
                // Once the buffer reaches maxLength, characters are dropped; with the default 25,
                // the 26th is ignored.
                if (builder.length() < maxLength) {
                    switch (inputKeyType) {
                        case ONLY_ALPHA_NUMERIC:
                            if (patternAlphaNumeric.matcher(s).matches()) {
                                // Alphanumeric mode stores letters upper-cased, so typing "a" adds
                                // "A".
                                builder.append(s.toUpperCase());
                            }
                            break;
                        case EMAIL:
                            if (patternAlphaNumeric.matcher(s).matches() || patternEmail.matcher(s).matches()) {
                                builder.append(s);
                            }
                            break;
                        case PASSWORD:
                            if (patternAlphaNumeric.matcher(s).matches() || patternPassword.matcher(s).matches()) {
                                builder.append(s);
                            }
                            break;
                    }
                }
                return super.keyTyped(character);
            }

            @Override
            public boolean keyUp(int keycode) {
                // escape key
                if (keycode == Input.Keys.ESCAPE) {
                    escapeHandled = false;
                    return super.keyUp(keycode);
                }
                if (keycode == Input.Keys.ENTER) {
                    returnHandled = false;
                    return super.keyUp(keycode);
                }
                return super.keyUp(keycode);
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                // Only the sign is used, so each scroll event is one step whatever its magnitude.
                int amount = (int) Math.signum(amountY);
                if (manipulateCamera) {
                    OrthographicCamera camera = CameraManager.getDynamicCamera();
                    if (amount > 0) {
                        // Steps of 0.3 clamped to the range 0.5 to 10; for example 9.9 becomes
                        // 10.2 and is clamped to 10.
                        camera.zoom += 0.3f;
                        if (camera.zoom > 10) {
                            camera.zoom = 10;
                        }
                    } else {
                        camera.zoom -= 0.3f;
                        if (camera.zoom < 0.5f) {
                            camera.zoom = 0.5f;
                        }
                    }
                    camera.update();
                }
                // The scroll counter grows even when the camera is not being manipulated; callers
                // clear it with resetScroll().
                scroll += amount;
                return super.scrolled(amountX, amountY);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Only pointers 0 to MAX_TOUCH_COUNT - 1 are tracked; others are ignored.
                if (pointer < MAX_TOUCH_COUNT) {
                    Touch touch = touches.get(pointer);
                    touch.pos.x = screenX;
                    touch.pos.y = screenY;
                    touch.unprojected = false;
                    touch.touching = true;
                    // One timestamp is shared by all pointers and is compared in touchUp.
                    lastTouchTime = System.currentTimeMillis();
                    if (button == Input.Buttons.RIGHT) {
                        // A right click marks the pointer as not touching, so the drag pans the
                        // camera instead of counting as a touch.
                        rightClick = true;
                        touch.touching = false;
                    }
                }
                return super.touchDown(screenX, screenY, pointer, button);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                if (pointer < MAX_TOUCH_COUNT) {
                    Touch touch = touches.get(pointer);
                    touch.pos.x = screenX;
                    touch.pos.y = screenY;
                    touch.unprojected = false;
                }
                return super.touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                if (pointer < MAX_TOUCH_COUNT) {
                    // lastTouchTime is shared by all pointers, so a release is compared with the
                    // most recent press of any of them.
                    if (System.currentTimeMillis() - lastTouchTime == 0) {
                        //a release in the same millisecond as the press is handled on the next frame
                        Startup.addNextFrameAction(bugfixAction);
                        // Returning true stops the multiplexer here, so the gesture detector does
                        // not see this release, and the pointer stays touching until update()
                        // clears it.
                        return true;
                    }
                    touches.get(pointer).touching = false;
                    if (button == Input.Buttons.RIGHT) {
                        rightClick = false;
                    }
                }
                return super.touchUp(screenX, screenY, pointer, button);
            }
        };

        GestureDetector.GestureAdapter gestureAdapter = new GestureDetector.GestureAdapter() {
            private Vector3 oldCenter;
            private Vector3 oldCameraPosition;
            private float oldScale;

            @Override
            public boolean pan(float x, float y, float deltaX, float deltaY) {
                if (!manipulateCamera) {
                    return true;
                }
                // Pans with a right-button drag, or with a drag on mobile once unlockPan is set;
                // && binds tighter than ||.
                if (rightClick || Constants.isMobile() && unlockPan) {
                    OrthographicCamera camera = CameraManager.getDynamicCamera();
                    // Pixel deltas are scaled to world units by viewportWidth * zoom / screen
                    // width; for a viewport of 800 at zoom 2 on a 1600-pixel screen that is 1 unit
                    // per pixel. x is negated and y is not, which moves the view against the drag
                    // on x and with it on y.
                    camera.translate(
                            -1 * deltaX * (camera.viewportWidth * camera.zoom / Gdx.graphics.getWidth()),
                            deltaY * (camera.viewportHeight * camera.zoom / Gdx.graphics.getHeight()));
                    camera.update();
                    changing = true;
                }
                return true;
            }

            @Override
            public boolean panStop(float x, float y, int pointer, int button) {
                // Only a pan that actually moved the camera is reported through
                // cameraPosZoomChanged().
                if (changing) {
                    changedRecently = true;
                }
                changing = false;
                return true;
            }

            @Override
            public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                if (!manipulateCamera) {
                    return true;
                }
                OrthographicCamera camera = CameraManager.getDynamicCamera();
                // The first pinch event captures the starting zoom, centre and camera position;
                // later events are measured against them until pinchStop.
                if (!pinching) {
                    oldScale = camera.zoom;
                    pinching = true;
                    oldCenter = new Vector3((pointer1.x + initialPointer2.x) / 2, (pointer1.y + initialPointer2.y) / 2, 0);
                    oldCameraPosition = camera.position.cpy();
                }
                Vector3 center = new Vector3((pointer1.x + initialPointer2.x) / 2, (pointer1.y + initialPointer2.y) / 2, 0);
                // Target zoom shrinks as the fingers spread: old zoom 2, start distance 100,
                // current distance 200 gives 1.
                float scale = oldScale * initialPointer1.dst(initialPointer2) / pointer1.dst(pointer2);
                // Eases 25% toward the target per event, so zoom 2 with target 1 becomes 1.75,
                // then it is clamped to 0.5 to 10.
                camera.zoom += (scale - camera.zoom) * 0.25f;
                if (camera.zoom > 10) {
                    camera.zoom = 10;
                } else if (camera.zoom < 0.5f) {
                    camera.zoom = 0.5f;
                }

                // The camera is placed from its saved start position plus twice the centre shift
                // in world units, not moved by small steps, so errors do not add up across events.
                camera.position.x = oldCameraPosition.x + -(center.x - oldCenter.x) * (camera.viewportWidth * camera.zoom / Gdx.graphics.getWidth()) * 2;
                camera.position.y = oldCameraPosition.y + (center.y - oldCenter.y) * (camera.viewportHeight * camera.zoom / Gdx.graphics.getHeight()) * 2;

                camera.update();
                changing = true;

                return true;
            }

            @Override
            public void pinchStop() {
                // Resets pinch state so the next pinch captures a new start, and always reports a
                // change.
                pinching = false;
                changing = false;
                changedRecently = true;
            }
        };

        multiplexer.addProcessor(inputAdapter);
        multiplexer.addProcessor(new GestureDetector(gestureAdapter));
        Gdx.input.setInputProcessor(multiplexer);

        builder = new StringBuilder();

        Logger.input("initialized");
    }

    public static boolean isEscapeHandled() {
        return escapeHandled;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isManipulateCamera() {
        return manipulateCamera;
    }

    public static boolean isPinching() {
        return pinching;
    }

    public static boolean isReturnHandled() {
        return returnHandled;
    }

    public static boolean isTouching() {
        return touching;
    }

    public static boolean isUnlockPan() {
        return unlockPan;
    }

    public static void resetScroll() {
        scroll = 0;
    }

    public static void setInputKeyType(InputKeyType inputKeyType) {
        InputManager.inputKeyType = inputKeyType;
        String message;
        switch (inputKeyType) {
            case ONLY_ALPHA_NUMERIC:
                message = "mode = ONLY_ALPHA_NUMERIC";
                break;
            case EMAIL:
                message = "mode = EMAIL";
                break;
            case PASSWORD:
                message = "mode = PASSWORD";
                break;
            default:
                return;
        }
        Logger.input(message);
    }

    public static void setManipulateCamera(boolean manipulateCamera) {
        InputManager.manipulateCamera = manipulateCamera;
    }

    public static void setMaxLength(int maxLength) {
        InputManager.maxLength = maxLength;
        Logger.input("maxLength = " + maxLength);
    }

    /**
     * Replaces the buffer with preInput, which is neither filtered nor cut to maxLength.
     */
    public static void setPreInput(String preInput) {
        builder.setLength(0);
        builder.append(preInput);
    }

    public static void setUnlockPan(boolean unlockPan) {
        InputManager.unlockPan = unlockPan;
    }

    /**
     * Expected once per frame; it recomputes the global touching flag from the per-pointer state.
     */
    public static void update() {
        touching = false;
        // Runs one frame after a same-millisecond release; once no pointer is down, every pointer
        // is cleared and the frame's touch processing is skipped.
        if (waitingTouchUpBugfix && !Gdx.input.isTouched()) {
            for (Touch touch : touches) {
                touch.touching = false;
            }
            waitingTouchUpBugfix = false;
            return;
        }
        for (Touch touch : touches) {
            if (!touch.touching) {
                continue;
            }
            touching = true;
            if (!touch.unprojected) {
                // The dynamic-camera position is computed only in game, act and editor states;
                // elsewhere posZoom keeps its last value.
                ScreenManager.State state = ScreenManager.getState();
                if (state == ScreenManager.State.STATE_GAME || state == ScreenManager.State.STATE_ACT || state == ScreenManager.State.STATE_EDITOR) {
                    touch.posZoom.set(touch.pos);
                    CameraManager.toVirtualDynamic(touch.posZoom);
                }
                CameraManager.toVirtualStatic(touch.pos);
                touch.unprojected = true;
            }
            // Only the first touching pointer is converted; later ones stay in screen coordinates
            // until they become the first.
            break;
        }
    }

    //private
    private static final TouchBugfixAction bugfixAction = new TouchBugfixAction();
    /**
     * Sets both how many Touch entries init() creates and the highest pointer index the callbacks
     * accept.
     */
    private static final int MAX_TOUCH_COUNT = 3;
    private static boolean changing = false;
    private static boolean changedRecently = false;
    private static boolean manipulateCamera = false;
    private static boolean pinching = false;
    private static boolean rightClick = false;
    private static boolean touching = false;
    private static boolean unlockPan = false;
    private static boolean waitingTouchUpBugfix = false;
    private static LinkedList<Touch> touches = new LinkedList<>();

    /**
     * Scheduled from touchUp through Startup; when it runs it sets the flag that update() waits
     * for.
     */
    private static class TouchBugfixAction implements Startup.NextFrameAction {
        @Override
        public void action() {
            waitingTouchUpBugfix = true;
        }
    }
}
