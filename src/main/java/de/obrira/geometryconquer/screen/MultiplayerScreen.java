/*
 * Runs the screen that connects to the multiplayer server and lets the player log in or register
 * before reaching the lobby. Each update polls the shared NetStates, and statusUpdated turns each
 * change into info text, a new connect attempt, an error or the switch to MultiplayerLobbyScreen.
 * Once connected without a login, a No/Yes question picks registering (name, password, repeat) or
 * logging in (name, password). The chosen TextInputs then slide in one at a time, driven by the
 * animation flag and the currentX offset that update, the shared input callback and the back
 * button all change. Submitting the last step sends login or register, and the answer returns
 * through NetStates.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.TextArea;
import de.obrira.geometryconquer.components.TextInput;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.textures.TextureManager;

/**
 * Screen for STATE_MULTIPLAYER_CONNECT, laid out in a 1920x1080 coordinate space, where every
 * slide moves content by exactly one screen width of 1920.
 */
class MultiplayerScreen extends Screen {
    private static final String TAG = "Multiplayer";
    /**
     * Slide speed in units per second: a full 1920 slide takes 1920 / 4000 = 0.48 s.
     */
    private static final int ANIMATION_SPEED = 4000;
    /**
     * The [GREEN] tag is colour markup, so render turns markup on only while drawing this title.
     */
    private final String TITLE = Language.get("menu.multiplayer") + "    [GREEN]BETA";
    private final String S_MENU = Language.get("multiplayer.menu");
    private final String S_NOTAVAILABLE = Language.get("multiplayer.notAvailable");
    private final String S_CONNECTING = Language.get("multiplayer.connecting");
    private final String S_BAD_VERSION = Language.get("multiplayer.badVersion");
    private final String S_LATEST_VERSION = Language.get("multiplayer.latestVersion");
    private final String S_AUTH = Language.get("multiplayer.auth");
    private final String S_QUESTION = Language.get("multiplayer.question");
    private final String S_NO = Language.get("multiplayer.no");
    private final String S_YES = Language.get("multiplayer.yes");
    private final String S_BACK = Language.get("multiplayer.back");
    private final String S_NAME = Language.get("multiplayer.name");
    private final String S_PASSWORD = Language.get("multiplayer.password");
    private final String S_PASSWORD2 = Language.get("multiplayer.password2");
    private final String S_USER_EXISTS = Language.get("multiplayer.userAlreadyExists");
    private final String S_NOT_SAME = Language.get("multiplayer.notsame");
    private final String S_EMPTY = Language.get("multiplayer.empty");
    private final String S_BAD_REGISTER = Language.get("multiplayer.badregister");
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_MULTIPLAYER_CONNECT;
    private final BitmapFont fontInfo = Fonts.SMALL;
    /**
     * Shared state object that is polled each frame; changes are detected through getLastChanged,
     * not through callbacks.
     */
    private NetStates netStates = ConnectionManager.getNetStates();
    /**
     * Zero means no status has been handled yet, which forces statusUpdated on the first update
     * and keeps the title and menu button hidden in render until then.
     */
    private long lastStateTime = 0;
    private PopupScreen popupScreen;
    private GlyphLayout layout = new GlyphLayout();
    /**
     * Null while the No/Yes question is on screen; otherwise the input now in view, found by
     * identity in steps to decide which step comes next.
     */
    private TextInput currInput = null;
    private Animation animation = Animation.NONE;
    /**
     * Set after a register name is submitted; update keeps polling the name check until a result
     * for the current name arrives.
     */
    private boolean waitingForCheckName = false;
    /**
     * False while a slide runs and true once it settles on an input, gating both drawing and input
     * of the back button.
     */
    private boolean showBack = false;

    private final Vector2 positionTitle = new Vector2(400, 1080 - 35);
    /**
     * The y places the button's top edge 30 units below the top of the screen; pressing it leaves
     * this screen.
     */
    private Button btnMenu = new Button(Button.SHAPE_WHITE_RECTANGLE, S_MENU, 30, 1080 - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.HEIGHT] - 30, layout, new Action() {
        @Override
        public void action(Object value) {
            ScreenManager.back();
        }
    });
    private final Texture TEXTURE_DECIDE_OFF = TextureManager.get(TextureManager.BTN_OFF_No_Yes);
    private final Texture TEXTURE_DECIDE_ON = TextureManager.get(TextureManager.BTN_ON_No_Yes);
    /**
     * Vertical distance from the current input's y to the back button, applied each update.
     */
    private static final int BACK_MARGIN = 200;
    /**
     * Left x that centres a TextInput horizontally; every slide position adds this to currentX.
     */
    private final int textInputXMargin;
    private TextArea textAreaInfo;
    private Rectangle boundsNo;
    private Rectangle boundsYes;
    private Vector2 positionNo;
    /**
     * Offset of the No label inside its box, kept so setPositionYesNo can move the label with the
     * box without measuring the text again.
     */
    private final int noXMargin;
    private Vector2 positionYes;
    private final int yesXMargin;
    private TextArea textAreaQuestion;
    private boolean hoverNo;
    private boolean hoverYes;
    /**
     * Server error text shown in red under the question when a login fails while no input is
     * active.
     */
    private String response;
    private Vector2 positionResponse;
    /**
     * Height of the "decide" labels.
     */
    private static final int DECIDE_HEIGHT = 300;
    /**
     * Width of the "decide" labels.
     */
    private static final int DECIDE_WIDTH = 500;
    private Button btnBack;
    /**
     * Ordered inputs of the chosen flow: three for registering, two for logging in. Slides step
     * through this array by index.
     */
    private TextInput[] steps;
    /**
     * Null while the question is shown; set when a box is released.
     */
    private Selection selection;
    private TextInput inputName;
    private TextInput inputPassword;
    private TextInput inputPasswordRepeat;

    /**
     * NEXT moves content left (currentX toward -1920), PREV moves it right (toward +1920).
     */
    private enum Animation {
        NONE, PREV, NEXT
    }

    /**
     * The No box starts registration, the Yes box starts login.
     */
    private enum Selection {
        SELECT_NO_REGISTER, SELECT_YES_LOGIN
    }

    MultiplayerScreen() {
        super();
        // Without a network interface only the info text is built; update and render return early
        // in that case, so the other fields are never touched.
        if (ConnectionManager.hasInterface()) {
            textInputXMargin = (1920 - TextInput.getTotalWidth()) / 2;
            textAreaInfo = new TextArea(S_CONNECTING, fontInfo, 0, 0, 1920, 1080, Color.WHITE);
            boundsNo = new Rectangle(300, 150, DECIDE_WIDTH, DECIDE_HEIGHT);
            boundsYes = new Rectangle(1100, 150, DECIDE_WIDTH, DECIDE_HEIGHT);
            layout.setText(Fonts.BIG, S_NO);
            // Centres the label in its box. The y adds the text height because the font draws
            // downward from y. Example: a 100 wide, 40 high label gives x = 300 + 200 = 500 and y
            // = 150 + 40 + 130 = 320.
            positionNo = new Vector2(boundsNo.x + (DECIDE_WIDTH - layout.width) / 2, boundsNo.y + layout.height + (DECIDE_HEIGHT - layout.height) / 2);
            noXMargin = (int) (DECIDE_WIDTH - layout.width) / 2;
            layout.setText(Fonts.BIG, S_YES);
            positionYes = new Vector2(boundsYes.x + (DECIDE_WIDTH - layout.width) / 2, boundsYes.y + layout.height + (DECIDE_HEIGHT - layout.height) / 2);
            yesXMargin = (int) (DECIDE_WIDTH - layout.width) / 2;
            textAreaQuestion = new TextArea(S_QUESTION, Fonts.BIG, 0, 500f, 1920, 300f, Color.WHITE, layout);

            // Starts at y -999, off screen, until update places it relative to the current input.
            btnBack = new Button(Button.SHAPE_WHITE_RECTANGLE, S_BACK, textInputXMargin, -999f, layout, new Action() {
                @Override
                public void action(Object value) {
                    // Starts a slide back to the previous step, or to the question from the first
                    // step. The current input is deactivated so it takes no typing while moving.
                    animation = Animation.PREV;
                    if (currInput != null) {
                        currInput.setActivated(false);
                    }
                }
            });

            // One callback is shared by all three inputs, so it uses currInput to tell which step
            // was submitted.
            Action inputAction = new Action() {
                @Override
                public void action(Object value) {
                    // Whitespace-only input is rejected and the same input is focused again with
                    // an error. The check trims, but the values sent later are not trimmed.
                    if (currInput.getCurrentString().trim().equals("")) {
                        currInput.setActivated(true);
                        currInput.setFocus(true);
                        currInput.setResponse(S_EMPTY, Color.RED);
                        return;
                    }

                    // The repeat step moves on only when both passwords match exactly; otherwise
                    // it stays focused with an error.
                    if (currInput == inputPasswordRepeat) {
                        if (inputPassword.getCurrentString().equals(inputPasswordRepeat.getCurrentString())) {
                            inputPasswordRepeat.setResponse(null, null);
                            inputPasswordRepeat.setActivated(false);
                            animation = Animation.NEXT;
                        } else {
                            inputPasswordRepeat.setActivated(true);
                            inputPasswordRepeat.setFocus(true);
                            inputPasswordRepeat.setResponse(S_NOT_SAME, Color.RED);
                        }
                    } else {
                        // Check if the name is available if: Creating a user and the first step.
                        if (selection == Selection.SELECT_NO_REGISTER && currInput == inputName) {
                            // Registering does not advance here: the slide starts in update once
                            // the server says the name is free.
                            ConnectionManager.checkName(inputName.getCurrentString());
                            waitingForCheckName = true;
                            inputName.setActivated(false);
                        } else {
                            animation = Animation.NEXT;
                            currInput.setResponse(null, null);
                            currInput.setActivated(false);
                        }
                    }
                }
            };
            // All inputs start at x 3840, two screen widths to the right, and are only moved into
            // view by the slide code.
            inputName = new TextInput(InputManager.InputKeyType.ONLY_ALPHA_NUMERIC, 15, S_NAME, 1920 * 2, 400, 700, inputAction);
            inputPassword = new TextInput(InputManager.InputKeyType.PASSWORD, 40, S_PASSWORD, 1920 * 2, 400, 700, inputAction);
            inputPasswordRepeat = new TextInput(InputManager.InputKeyType.PASSWORD, 40, S_PASSWORD2, 1920 * 2, 400, 700, inputAction);
            // Zero is the resting offset that every slide starts from.
            currentX = 0;
        } else {
            textAreaInfo = new TextArea(S_NOTAVAILABLE, fontInfo, 0, 0, 1920, 1080, Color.WHITE);
            // The final margins must be assigned on this path as well; zero is never used because
            // nothing is laid out without an interface.
            textInputXMargin = noXMargin = yesXMargin = 0;
        }
    }

    /**
     * Fills the texture slot read by TEXTURE_DECIDE_OFF, at the box size, so it must be loaded
     * before a screen is constructed.
     */
    public static void loadDecideOffTexture() {
        Logger.debug("MultiplayerScreen.loadTextures()");
        // These slots must match TEXTURE_DECIDE_OFF and TEXTURE_DECIDE_ON. The off box uses the
        // darker colour.
        TextureManager.load(TextureManager.BTN_OFF_No_Yes, DECIDE_WIDTH, DECIDE_HEIGHT, 50, Colors.VALUE_DARKER[1]);
    }

    /**
     * Fills the slot read by TEXTURE_DECIDE_ON, the brighter box drawn while a box is hovered.
     */
    public static void loadDecideOnTexture() {
        TextureManager.load(TextureManager.BTN_ON_No_Yes, DECIDE_WIDTH, DECIDE_HEIGHT, 50, Colors.VALUE[1]);
    }

    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    /**
     * Shifts the whole question panel by x from its rest layout. Example: x = -960 gives
     * boundsNo.x = -660, and at x = -1920 the panel is fully off the left edge.
     */
    private void setPositionYesNo(int x) {
        boundsNo.x = x + 300;
        boundsYes.x = x + 1100;
        positionNo.x = boundsNo.x + noXMargin;
        positionYes.x = boundsYes.x + yesXMargin;
        textAreaQuestion.setX(x);
    }

    /**
     * Maps the connection state first and the auth state second. Any connection state not listed
     * falls to the auth switch.
     */
    private void statusUpdated(NetStates status) {
        switch (status.getConnection()) {
            case NOT_CONNECTED:
                // Starts a connection, then falls through so the connecting text is shown as well.
                ConnectionManager.connect();
                // continue
            case CONNECTING:
                textAreaInfo.setText(S_CONNECTING, layout);
                return;
            case BAD_VERSION:
                String latest = ConnectionManager.getLatestVersionFromServer();
                // The server's latest version is appended only when it is known.
                if (latest != null) {
                    textAreaInfo.setText(S_BAD_VERSION + "\n" + S_LATEST_VERSION + " " + latest, layout);
                } else {
                    textAreaInfo.setText(S_BAD_VERSION, layout);
                }
                return;
            default:
                switch (status.getAuth()) {
                    case NO_TOKEN:
                        // Clearing the info text leaves room for the question, which render draws
                        // in this state.
                        textAreaInfo.setText("", layout);
                        break;
                    case LOGIN_FAILED:
                    {
                        textAreaInfo.setText("", layout);
                        if (currInput != null) {
                            // Resets the flow to the first step with all inputs editable. With
                            // currentX at -1919, the next update's NEXT slide clamps to -1920 in
                            // one frame. The question stays off screen, the name input lands at
                            // textInputXMargin and becomes current, and currentX returns to 0.
                            animation = Animation.NEXT;
                            currentX = -1919;

                            currInput = null;
                            // Every input goes back off screen to the right. Only the name input
                            // slides back in, so the others wait there until their step comes.
                            inputName.setX(1920 * 2);
                            inputName.setActivated(true);
                            inputPassword.setX(1920 * 2);
                            inputPassword.setActivated(true);
                            inputPasswordRepeat.setX(1920 * 2);
                            inputPasswordRepeat.setActivated(true);

                            if (selection == Selection.SELECT_YES_LOGIN) {
                                inputName.setResponse(ConnectionManager.getErrorResponseString(), Color.RED);
                            } else {
                                inputName.setResponse(S_BAD_REGISTER, Color.RED);
                            }
                        } else {
                            // No input was active, so the error is shown under the question
                            // instead, centred horizontally at y 850.
                            response = ConnectionManager.getErrorResponseString();
                            if (response != null) {
                                layout.setText(fontInfo, response);
                                positionResponse = new Vector2((1920 - layout.width) / 2f, 850);
                            }
                        }
                        break;
                    }
                    case AUTHENTICATING:
                        // The layout is measured before setText, which lays the text out with it.
                        layout.setText(fontInfo, S_AUTH);
                        textAreaInfo.setText(S_AUTH, layout);
                        return;
                    case LOGIN_SUCCESSFUL:
                        // A successful login replaces this screen with the lobby.
                        ScreenManager.removeScreen(this);
                        ScreenManager.addScreen(new MultiplayerLobbyScreen());
                        return;
                }
        }
    }

    protected void handleTouchInput() {
        Vector3 touchedPoint = InputManager.getTouch().pos;

        // Text inputs get touches only in the states where render draws them, and only once a flow
        // is chosen.
        if (netStates.getAuth() == NetStates.Auth.NO_TOKEN || netStates.getAuth() == NetStates.Auth.LOGIN_FAILED) {
            if (selection != null) {
                inputName.handleInput(touchedPoint);
                inputPassword.handleInput(touchedPoint);
                inputPasswordRepeat.handleInput(touchedPoint);
            }
        }

        if (InputManager.isTouching()) {
            // While a touch is held and the question is shown, the hover flags follow the finger.
            // Dragging off a box clears its flag, so releasing there selects nothing.
            if (selection == null) {
                if (boundsNo.contains(touchedPoint.x, touchedPoint.y)) {
                    hoverNo = true;
                } else {
                    hoverNo = false;
                }
                if (boundsYes.contains(touchedPoint.x, touchedPoint.y)) {
                    hoverYes = true;
                } else {
                    hoverYes = false;
                }
            }
        } else {
            //no longer touching the screen
            if (hoverNo) {
                selection = Selection.SELECT_NO_REGISTER;
                hoverNo = false;
                animation = Animation.NEXT;
                steps = new TextInput[] {
                        inputName,
                        inputPassword,
                        inputPasswordRepeat
                };
            } else if (hoverYes) {
                selection = Selection.SELECT_YES_LOGIN;
                hoverYes = false;
                animation = Animation.NEXT;
                steps = new TextInput[] {
                        inputName,
                        inputPassword
                };
            }
        }
    }

    @Override
    public void dispose() {
        // Hides the on-screen keyboard that a focused input may have opened.
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        // While the first-time popup is up, it is the only screen that draws.
        if (popupScreen != null) {
            return;
        }
        batch.begin();
        if (lastStateTime != 0) {
            // On mobile, the title and menu button are hidden while an input has focus, as update
            // also ignores the menu button then.
            if (!(currInput != null && Constants.isMobile() && currInput.isFocused())) {
                btnMenu.render(batch, shapeRenderer);

                // Markup is on only for this draw, because the font is shared with other text.
                Fonts.STANDARD.getData().markupEnabled = true;
                Fonts.STANDARD.setColor(Color.WHITE);
                Fonts.STANDARD.draw(batch, TITLE, positionTitle.x, positionTitle.y);
                Fonts.STANDARD.getData().markupEnabled = false;
            }
        }
        textAreaInfo.render(batch);

        // no interface available
        if (!ConnectionManager.hasInterface()) {
            // Without an interface lastStateTime stays 0, because update returns before setting
            // it, so the menu button is drawn here instead.
            btnMenu.render(batch, shapeRenderer);
            batch.end();
            return;
        }

        if (netStates.getConnection() == NetStates.Connection.CONNECTED) {
            if (netStates.getAuth() == NetStates.Auth.NO_TOKEN || netStates.getAuth() == NetStates.Auth.LOGIN_FAILED) {
                //draw question
                textAreaQuestion.render(batch);

                Fonts.BIG.setColor(Color.WHITE);
                Texture boxNo = hoverNo ? TEXTURE_DECIDE_ON : TEXTURE_DECIDE_OFF;
                Texture boxYes = hoverYes ? TEXTURE_DECIDE_ON : TEXTURE_DECIDE_OFF;

                batch.draw(boxNo, boundsNo.x, boundsNo.y);
                batch.draw(boxYes, boundsYes.x, boundsYes.y);

                Fonts.BIG.draw(batch, S_NO, positionNo.x, positionNo.y);
                Fonts.BIG.draw(batch, S_YES, positionYes.x, positionYes.y);

                // All three inputs are drawn in both flows. In the login flow the repeat input is
                // never moved from x 3840, so it stays out of view.
                if (selection != null) {
                    inputName.render(batch);
                    inputPassword.render(batch);
                    inputPasswordRepeat.render(batch);
                    if (showBack) { // don't show the back button during animation
                        btnBack.render(batch, shapeRenderer);
                    }
                } else if (response != null) {
                    fontInfo.setColor(Color.RED);
                    fontInfo.draw(batch, response, positionResponse.x, positionResponse.y);
                }
            }
        }
        batch.end();
    }

    /**
     * Slide offset in virtual units, 0 at rest. Inputs and the question panel are placed relative
     * to it each frame, and it returns to 0 when a slide ends, so positions set at the end stay
     * fixed.
     */
    private int currentX;

    @Override
    public void update(float delta, ScreenManager.State state) {
        if (!ConnectionManager.hasInterface()) {
            btnMenu.handleInput(InputManager.getTouch().pos);
            return;
        }
        // The popup is shown once: its action clears popupScreen and stores the flag, and until
        // then this screen skips all input.
        if (popupScreen == null && Saves.isFirstTimeMultiplayer()) {
            popupScreen = new PopupScreen(Language.get("firstTimeMultiplayer"), "OK", new PopupScreen.ActionEvent() {
                @Override
                public void action() {
                    popupScreen = null;
                    Saves.setFirstTimeMultiplayer(false);
                }
            });
            ScreenManager.addScreen(popupScreen);
            // let the popup be the only screen to work now
        }
        if (popupScreen == null) {
            Vector3 touchedPoint = InputManager.getTouch().pos;

            handleTouchInput();
            if (!(currInput != null && Constants.isMobile() && currInput.isFocused())) {
                btnMenu.handleInput(touchedPoint);
            }
            if (showBack) {
                btnBack.handleInput(touchedPoint);
            }

            // Handles each new NetStates change once, plus the first frame.
            if (lastStateTime == 0 || lastStateTime != netStates.getLastChanged()) {
                statusUpdated(netStates);
                lastStateTime = netStates.getLastChanged();
            }

            if (waitingForCheckName) {
                ConnectionManager.NameCheck result = ConnectionManager.getResultNameCheck();
                // Results for a name other than the one now typed are ignored, and the wait goes
                // on.
                if (result != null && result.name.equals(inputName.getCurrentString())) {
                    if (result.available) {
                        animation = Animation.NEXT;
                        inputName.setResponse(null, null);
                        inputName.setActivated(false);
                    } else {
                        inputName.setActivated(true);
                        inputName.setFocus(true);
                        inputName.setResponse(S_USER_EXISTS, Color.RED);
                    }
                    waitingForCheckName = false;
                }
            }

            if (netStates.getConnection() == NetStates.Connection.CONNECTED) {
                if (selection != null) {
                    if (netStates.getAuth() == NetStates.Auth.NO_TOKEN ||
                            netStates.getAuth() == NetStates.Auth.LOGIN_FAILED) {
                        if (showBack) {
                            if (currInput != null) {
                                // The back button follows the current input, 200 units above it.
                                btnBack.setY(currInput.getY() + BACK_MARGIN);
                            }
                        }
                        if (animation != Animation.NONE) {
                            showBack = false;
                            if (animation == Animation.NEXT) {
                                // The int field truncates after each step. Example: delta 0.0166
                                // moves 0 to -66.
                                currentX -= delta * ANIMATION_SPEED;
                                if (currentX <= -1920) {
                                    currentX = -1920;
                                    animation = Animation.NONE;
                                }
                                if (currInput != null) {
                                    for (int i = 0; i < steps.length; i++) {
                                        if (steps[i] == currInput) {
                                            // A next step exists: the current input slides from
                                            // textInputXMargin to textInputXMargin - 1920, while
                                            // the next comes in from textInputXMargin + 1920. When
                                            // the slide ends, the next becomes current and gets
                                            // focus.
                                            if (i + 1 < steps.length) {
                                                steps[i].setX(currentX + textInputXMargin);
                                                steps[i + 1].setX(currentX + 1920 + textInputXMargin);
                                                if (animation == Animation.NONE) {
                                                    if (steps[i] == currInput) {
                                                        steps[i].setX(currentX + textInputXMargin);
                                                        steps[i + 1].setX(currentX + 1920 + textInputXMargin);
                                                        currInput = steps[i + 1];
                                                        currInput.setActivated(true);
                                                        currInput.setFocus(true);
                                                        showBack = true;
                                                    }
                                                }
                                            } else {
                                                // The last step was submitted, so the request is
                                                // sent at once without a slide, and the current
                                                // state is handled again right away.
                                                if (selection == Selection.SELECT_YES_LOGIN) {
                                                    ConnectionManager.login(inputName.getCurrentString(), inputPassword.getCurrentString());
                                                } else {
                                                    ConnectionManager.register(inputName.getCurrentString(), inputPassword.getCurrentString());
                                                }
                                                animation = Animation.NONE;
                                                statusUpdated(netStates);
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    // Leaving the question: the panel slides out left while the
                                    // name input comes in from the right and becomes current once
                                    // it settles.
                                    setPositionYesNo(currentX);
                                    inputName.setX(currentX + 1920 + textInputXMargin);
                                    if (animation == Animation.NONE) {
                                        currInput = inputName;
                                        currInput.setActivated(true);
                                        currInput.setFocus(true);
                                        showBack = true;
                                    }
                                }
                            } else {
                                currentX += delta * ANIMATION_SPEED;
                                if (currentX >= 1920) {
                                    currentX = 1920;
                                    animation = Animation.NONE;
                                }
                                for (int i = 0; i < steps.length; i++) {
                                    if (steps[i] == currInput) {
                                        // Going back one step is the mirror of NEXT: the previous
                                        // input comes in from the left as the current one leaves
                                        // to the right.
                                        if (i - 1 >= 0) {
                                            steps[i].setX(currentX + textInputXMargin);
                                            steps[i - 1].setX(currentX - 1920 + textInputXMargin);
                                            if (animation == Animation.NONE) {
                                                currInput = steps[i - 1];
                                                currInput.setActivated(true);
                                                currInput.setFocus(true);
                                                showBack = true;
                                            }
                                        } else {
                                            // Back from the first step: the question panel returns
                                            // from -1920 to 0 and the name input slides off to the
                                            // right. At the end the flow is cleared, showing the
                                            // question again.
                                            setPositionYesNo(currentX - 1920);
                                            inputName.setX(currentX + textInputXMargin);
                                            if (animation == Animation.NONE) {
                                                setPositionYesNo(currentX - 1920);
                                                inputName.setX(currentX + textInputXMargin);
                                                selection = null;
                                                currInput = null;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // Resets the offset once a slide finishes or a request is sent, so the
                            // next slide starts from 0.
                            if (animation == Animation.NONE) {
                                currentX = 0;
                            }
                        }

                        // Inputs are updated only while they can be used: connected, in an entry
                        // state and with a flow chosen.
                        inputName.update();
                        inputPassword.update();
                        inputPasswordRepeat.update();
                    }
                }
             }
        }
    }
}
