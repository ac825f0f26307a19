/*
 * Renders the multiplayer lobby and drives it from network state held in ConnectionManager. The
 * lobby holds friends, stats, news and matchmaking-queue panels, plus an account panel that starts
 * off to the right. Each update runs input unless a popup is open, then polls change timestamps on
 * NetStates, News and Stats and rebuilds text only when one moved, and finally steps a slide
 * animation. Every panel and widget shares one offset, pos: setPosition shifts them all by the
 * difference to a new offset, and updatePosition eases pos toward finalPos. Button and input
 * actions set finalPos to switch between the standard view, the account panel and two password
 * steps.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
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
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.network.News;
import de.obrira.geometryconquer.network.Stats;
import de.obrira.geometryconquer.textures.TextureManager;

public class MultiplayerLobbyScreen extends Screen {

    private static final String TAG = "MultiplayerLobby";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_MULTIPLAYER_LOBBY;

    /**
     * Read once when the screen is built; drawn as the heading and as the account name inside the
     * account panel text.
     */
    private final String TITLE = ConnectionManager.getNameFromServer();

    private final String S_MENU = Language.get("multiplayer.menu");
    private final String S_FRIENDS = Language.get("lobby.friends");
    private final String S_STATS_LOADING = Language.get("lobby.stats");
    private final String S_STATS_PREFIX = Language.get("lobby.statsPrefix");
    private final String S_NEWS = Language.get("lobby.news");
    private final String S_SELECT = Language.get("lobby.select");
    private final String S_IN_QUEUE = Language.get("queue");
    private final String S_STOP = Language.get("queue.stop");
    private final String S_MATCH_FOUND = Language.get("queue.matchFound");

    private final String STATS_PLAYED_GAMES = Language.get("lobby.stats.playedGames");
    private final String STATS_VICTORIES = Language.get("lobby.stats.victories");
    private final String STATS_PLAYED_TIME = Language.get("lobby.stats.playedTime");
    private final String STATS_CONQUERED_BASES = Language.get("lobby.stats.conqueredBases");
    private final String STATS_UPGRADED_BASES = Language.get("lobby.stats.upgradedBases");
    private final String STATS_CHANGED_TYPES = Language.get("lobby.stats.changedTypes");
    private final String STATS_SENT_TROOPS = Language.get("lobby.stats.sentTroops");

    /**
     * Queue panel size; the constructor centres the select label, the mode boxes and the stop
     * button inside it.
     */
    private static final int QUEUE_WIDTH = 1250;
    private static final int QUEUE_HEIGHT = 400;
    private static final int MODE_WIDTH = 400;
    private static final int MODE_HEIGHT = 230;
    private static final int MODE_MARGIN = 50;

    private static final int FRIENDS_WIDTH = 500;
    private static final int FRIENDS_HEIGHT = 900;
    private static final int RANKING_WIDTH = 600;
    private static final int RANKING_HEIGHT = 450;

    /**
     * Units per second, since updatePosition multiplies it by the frame delta; the first password
     * step raises it to 4000 for one slide and updatePosition restores it when that slide ends.
     */
    private static final int DEFAULT_POSITION_SPEED = 2000;

    /**
     * Target values for pos; every target has y 0, so slides are horizontal only.
     */
    private static final Vector2 POS_STANDARD = new Vector2(0,0);
    /**
     * Shifts everything 810 left, bringing the account panel from x 2150 to 1340, so its 500 width
     * ends at 1840.
     */
    private static final Vector2 POS_ACCOUNT = new Vector2(-810, 0);
    /**
     * Same as the standard offset: the panels return to their home places, but render hides them
     * and shows only the password inputs.
     */
    private static final Vector2 POS_PASSWORD = new Vector2(0,0);
    /**
     * Moves everything 2320 left, which lands inputPassword2 (placed 2320 right of inputPassword)
     * on inputPassword's home x.
     */
    private static final Vector2 POS_PASSWORD_2 = new Vector2(-1920-400, 0);

    private static final Color COLOR_BACKGROUND = new Color(0.4f, 0.4f, 0.4f, 0.9f);

    /**
     * lastStateTime is compared with getLastChanged each update, so statusUpdated runs on the
     * first update unless the timestamp is still 0.
     */
    private NetStates netStates = ConnectionManager.getNetStates();
    private long lastStateTime = 0;

    /**
     * Indexed in parallel with MODES and MODES_BACKEND; a false entry is drawn with the
     * deactivated texture and never gets hover, so it can't be queued.
     */
    private static final boolean[] AVAILABLE_MODES = new boolean[]{true, false};

    private News news = ConnectionManager.getNews();
    private long lastNewsTime = 0;

    /**
     * Assigned in an instance initializer placed before boundsMode, hoverMode and textAreaMode,
     * because their initializers read MODES.length and Java runs field initializers and
     * initializer blocks in textual order.
     */
    private final String[] MODES;
    {
        MODES = new String[]{
            Language.get("queue.deathmatch"),
            Language.get("queue.king")
        };
    }

    /**
     * The strings sent to ConnectionManager.enqueue; they must keep the same order as MODES.
     */
    private final String[] MODES_BACKEND = new String[]{"deathmatch", "king"};

    private Rectangle[] boundsMode = new Rectangle[MODES.length];
    private boolean[] hoverMode = new boolean[MODES.length];
    private TextArea[] textAreaMode = new TextArea[MODES.length];

    /**
     * The backend name of the last mode sent to the queue.
     */
    private String selectedMode = null;
    /**
     * Set only by statusUpdated on MATCH_FOUND; after that processInput returns at once for the
     * rest of this screen's life.
     */
    private boolean disableInput = false;

    /**
     * Shared by the constructor, statusUpdated, loadStats and the buttons for measuring text; each
     * width must be read right after setText, since the next measurement overwrites it.
     */
    private GlyphLayout layout = new GlyphLayout();

    private final Vector2 positionTitle = new Vector2(400, 1080 - 35);
    /**
     * Top-left with a 30 margin. The white rectangle button's height is used here, and its width
     * elsewhere.
     */
    private Button btnMenu = new Button(
        Button.SHAPE_WHITE_RECTANGLE,
        S_MENU,
        30,
        1080 - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.HEIGHT] - 30,
        layout,
        new Action() {
            @Override
            public void action(Object params) {
                ScreenManager.back();
            }
        }
    );

    @SuppressWarnings("unused")
    private final Texture TEXTURE_FRIENDS = TextureManager.get(TextureManager.PANEL_FRIENDS);
    /**
     * Home bounds of the friends panel; setPosition shifts them, and render draws the panel
     * texture at their corner.
     */
    private Rectangle boundsFriends = new Rectangle(
        60,
        50,
        FRIENDS_WIDTH,
        FRIENDS_HEIGHT
    );
    @SuppressWarnings("unused")
    private final Texture TEXTURE_RANKING = TextureManager.get(TextureManager.PANEL_RANKING);
    /**
     * The stats and news panels share the ranking size and texture, side by side at y 500.
     */
    private Rectangle boundsStats = new Rectangle(
        610,
        500,
        RANKING_WIDTH,
        RANKING_HEIGHT
    );
    private Rectangle boundsNews = new Rectangle(
        1260,
        500,
        RANKING_WIDTH,
        RANKING_HEIGHT
    );
    @SuppressWarnings("unused")
    private final Texture TEXTURE_QUEUE = TextureManager.get(TextureManager.PANEL_QUEUE);
    private Rectangle boundsQueue = new Rectangle(
        610,
        50,
        QUEUE_WIDTH,
        QUEUE_HEIGHT
    );

    private TextArea textAreaFriends = new TextArea(
        S_FRIENDS,
        Fonts.NANO,
        boundsFriends,
        Color.WHITE
    );
    private TextArea textAreaStats = new TextArea(
        S_STATS_LOADING,
        Fonts.NANO,
        boundsStats,
        Color.WHITE
    );
    private TextArea textAreaNews = new TextArea(
        S_NEWS,
        Fonts.NANO,
        boundsNews,
        Color.WHITE
    );
    private final Stats stats = ConnectionManager.getStats();
    /**
     * Starts at 0, so the first update with a nonzero Stats timestamp calls loadStats.
     */
    private long statsLastUpdated;

    private Vector2 positionSelect;
    @SuppressWarnings("unused")
    private final Texture TEXTURE_MODE_OFF = TextureManager.get(TextureManager.BTN_OFF_Mode);
    @SuppressWarnings("unused")
    private final Texture TEXTURE_MODE_ON = TextureManager.get(TextureManager.BTN_ON_Mode);
    @SuppressWarnings("unused")
    private final Texture TEXTURE_MODE_DEACTIVATE = TextureManager.get(TextureManager.BTN_DEACTIVATE_Mode);
    private Vector2 positionInQueue;
    /**
     * Stays null until statusUpdated sees MATCH_FOUND; render checks for null before drawing the
     * label.
     */
    private Vector2 positionMatchFound;
    private Button btnStop;

    private Button btnAccount = new Button(
        Button.SHAPE_WHITE_RECTANGLE,
        Language.get("lobby.account"),
        1615,
        btnMenu.getY(),
        new Action() {
            @Override
            public void action(Object params) {
                // From the standard view, slide left to reveal the account panel.
                if (displayState == State.STANDARD) {
                    finalPos.x = POS_ACCOUNT.x;
                    finalPos.y = POS_ACCOUNT.y;
                    displayState = State.ACCOUNT;

                } else if (displayState == State.PASSWORD_2) {
                    finalPos.x = POS_STANDARD.x;
                    finalPos.y = POS_STANDARD.y;
                    setPosition(finalPos.x, finalPos.y);
                    displayState = State.STANDARD;

                } else {
                    // From ACCOUNT this slides back; from PASSWORD pos is already 0, so only the
                    // state changes and the panels show again.
                    finalPos.x = POS_STANDARD.x;
                    finalPos.y = POS_STANDARD.y;
                    displayState = State.STANDARD;
                }

                // Runs in every branch, because the password inputs may have left the on-screen
                // keyboard open.
                Gdx.input.setOnscreenKeyboardVisible(false);
            }
        }
    );

    /**
     * Placed at x 2150, off the right edge until the POS_ACCOUNT offset slides it into view.
     */
    private Rectangle boundsAccount;

    private Button btnPassword;

    private TextInput inputPassword;
    private TextInput inputPassword2;

    private TextArea textAreaAccount;

    /**
     * pos is the offset last applied by setPosition; finalPos is the target updatePosition moves
     * pos toward each frame.
     */
    private Vector2 pos = new Vector2(0, 0);
    private Vector2 finalPos = new Vector2(0, 0);
    /**
     * Kept as a field so one slide can run faster; updatePosition resets it when a slide ends or
     * when there is nothing to move.
     */
    private int displaySpeed = DEFAULT_POSITION_SPEED;
    /**
     * Selects which widgets processInput feeds and which parts render draws.
     */
    enum State {
        STANDARD,
        ACCOUNT,
        PASSWORD,
        PASSWORD_2
    }
    private State displayState = State.STANDARD;
    /**
     * One-shot callback that updatePosition runs when a slide reaches finalPos; snapping clears it
     * without running it.
     */
    private Action actionOnFinish = null;

    /**
     * Non-null while a popup is open; update skips processInput until the popup's callback sets it
     * back to null.
     */
    private PopupScreen popup;

    public MultiplayerLobbyScreen() {
        // The label is centred in the queue panel: x = 610 + (1250 - text width) / 2, at 350 above
        // the panel's bottom.
        layout.setText(Fonts.SMALL, S_SELECT);
        positionSelect = new Vector2(
            boundsQueue.x + (QUEUE_WIDTH - layout.width) / 2,
            boundsQueue.y + 350
        );

        // With two modes: 2 × 400 + 1 × 50 = 850 wide, so left = 610 + (1250 - 850) / 2 = 810, and
        // the boxes sit at x 810 and 1260, y 100.
        int totalWidth = (MODES.length * MODE_WIDTH) + (MODES.length - 1) * MODE_MARGIN;
        int left = (int) (boundsQueue.x + (boundsQueue.width - totalWidth) / 2);
        for (int i = 0; i < MODES.length; i++) {
            boundsMode[i] = new Rectangle(
                left + i * (MODE_WIDTH + MODE_MARGIN),
                100,
                MODE_WIDTH,
                MODE_HEIGHT
            );
            // Each mode label gets the same rectangle object as its box, so both are kept at one
            // place.
            textAreaMode[i] = new TextArea(
                MODES[i],
                Fonts.NANO,
                boundsMode[i],
                Color.WHITE
            );
        }

        layout.setText(Fonts.SMALL, S_IN_QUEUE);
        positionInQueue = new Vector2(
            boundsQueue.x + (QUEUE_WIDTH - layout.width) / 2,
            boundsQueue.y + 260
        );
        // Centred in the queue panel; processInput and render use it only while the match state is
        // IN_QUEUE, and its action leaves the queue.
        btnStop = new Button(
            Button.SHAPE_WHITE_RECTANGLE,
            S_STOP,
            boundsQueue.x + (QUEUE_WIDTH - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.WIDTH]) / 2,
            boundsQueue.y + 110,
            layout,
            new Action() {
                @Override
                public void action(Object object) {
                    ConnectionManager.dequeue();
                }
            }
        );

        boundsAccount = new Rectangle(
            2160 - 10,
            50,
            500,
            900
        );
        // The blank lines space out the title, the account name and the password label; the
        // change-password button is drawn over this panel.
        textAreaAccount = new TextArea(
            Language.get("lobby.account.title")
                + "\n\n\n\n"
                + Language.get("lobby.account.name")
                + "\n\n"
                + TITLE
                + "\n\n\n\n"
                + Language.get("lobby.account.password")
                + "\n\n\n ",
            Fonts.SMALL,
            boundsAccount,
            Color.WHITE
        );
        // Centred horizontally in the account panel at y 200.
        btnPassword = new Button(
            Button.SHAPE_WHITE_RECTANGLE,
            Language.get("lobby.account.changePassword"),
            boundsAccount.x + (boundsAccount.width - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.WIDTH]) / 2,
            200,
            layout,
            new Action() {
                @Override
                public void action(Object params) {
                    // Snaps rather than slides: from ACCOUNT pos jumps from -810 to 0 in one step,
                    // and render then draws only the two inputs.
                    finalPos.x = POS_PASSWORD.x;
                    finalPos.y = POS_PASSWORD.y;
                    setPosition(finalPos.x, finalPos.y);
                    displayState = State.PASSWORD;
                    // Both inputs are activated and cleared of earlier messages; only the first
                    // takes focus, and the second gets it after the slide to step two.
                    inputPassword.setActivated(true);
                    inputPassword.setFocus(true);
                    inputPassword.setResponse(null, null);
                    inputPassword2.setActivated(true);
                    inputPassword2.setResponse(null, null);
                }
            }
        );

        // Centred on a 1920-wide view at y 400; setPosition later moves it horizontally only,
        // through setX.
        inputPassword = new TextInput(
           InputManager.InputKeyType.PASSWORD,
            40,
            Language.get("multiplayer.password"),
            (1920 - TextInput.getTotalWidth()) / 2,
            400,
            700,
            new Action() {
                @Override
                public void action(Object params) {
                    // An entry that is empty after trimming is rejected; the input is reactivated
                    // and focused, with a red message.
                    if (inputPassword.getCurrentString().trim().equals("")) {
                        inputPassword.setActivated(true);
                        inputPassword.setFocus(true);
                        inputPassword.setResponse(Language.get("multiplayer.empty"), Color.RED);
                    } else {
                        inputPassword.setResponse(null, null);

                        // Slides to step two at 4000 units per second, so the 2320-unit move takes
                        // about 0.58 s. At the end, actionOnFinish focuses the second input.
                        finalPos.x = POS_PASSWORD_2.x;
                        finalPos.y = POS_PASSWORD_2.y;
                        displaySpeed = 4000;
                        actionOnFinish = new Action() {
                            @Override
                            public void action(Object param) {
                                inputPassword2.setFocus(true);
                            }
                        };
                        displayState = State.PASSWORD_2;
                    }
                }
            }
        );
        // Placed 1920 + 400 right of the first input, the exact distance POS_PASSWORD_2 moves
        // everything left.
        inputPassword2 = new TextInput(
            InputManager.InputKeyType.PASSWORD,
            40,
            Language.get("multiplayer.password2"),
            inputPassword.getX() + 1920 + 400,
            400,
            700,
            new Action() {
                @Override
                public void action(Object params) {
                    // Same empty check as the first step, applied to the repeated entry.
                    if (inputPassword2.getCurrentString().trim().equals("")) {
                        inputPassword2.setActivated(true);
                        inputPassword2.setFocus(true);
                        inputPassword2.setResponse(Language.get("multiplayer.empty"), Color.RED);
                    } else {
                        // Compared untrimmed, so matching passwords that differ in surrounding
                        // spaces are rejected. On a match the password goes to ConnectionManager
                        // and the view snaps back to standard.
                        if (inputPassword.getCurrentString().equals(inputPassword2.getCurrentString())) {
                            ConnectionManager.changePassword(inputPassword.getCurrentString());
                            inputPassword2.setResponse(null, null);
                            finalPos.x = POS_STANDARD.x;
                            finalPos.y = POS_STANDARD.y;
                            setPosition(finalPos.x, finalPos.y);
                            displayState = State.STANDARD;
                        } else {
                            // On a mismatch the view stays on step two; the first entry keeps its
                            // value and is not asked for again.
                            inputPassword2.setActivated(true);
                            inputPassword2.setFocus(true);
                            inputPassword2.setResponse(Language.get("multiplayer.notsame"), Color.RED);
                        }
                    }
                }
            }
        );
    }

    /**
     * Builds one "label value" line per counter under the prefix, then records the Stats timestamp
     * so update won't rebuild until Stats changes again.
     */
    private void loadStats() {
        StringBuilder sb = new StringBuilder();
        sb.append(S_STATS_PREFIX).append("\n\n");
        sb.append(STATS_PLAYED_GAMES).append(" ").append(stats.getPlayedGames()).append("\n");
        sb.append(STATS_VICTORIES).append(" ").append(stats.getVictories()).append("\n");
        sb.append(STATS_PLAYED_TIME).append(" ").append(stats.getPlayedTimeString()).append("\n");
        sb.append(STATS_CONQUERED_BASES).append(" ").append(stats.getConqueredBases()).append("\n");
        sb.append(STATS_UPGRADED_BASES).append(" ").append(stats.getUpgradedBases()).append("\n");
        sb.append(STATS_CHANGED_TYPES).append(" ").append(stats.getChangedTypes()).append("\n");
        sb.append(STATS_SENT_TROOPS).append(" ").append(stats.getSentTroops()).append("\n");

        textAreaStats.setText(sb.toString(), layout);
        statsLastUpdated = stats.getLastUpdated();

    }

    /**
     * Builds the PANEL_FRIENDS texture, which backs both the friends and account panels.
     */
    public static void loadFriendsTexture() {
        Logger.debug("MultiplayerLobbyScreen.loadTextures()");
        TextureManager.load(
            TextureManager.PANEL_FRIENDS,
            FRIENDS_WIDTH,
            FRIENDS_HEIGHT,
            50,
            COLOR_BACKGROUND
        );
    }

    /**
     * Like the other static loaders, registers a rounded-panel texture under a TextureManager key;
     * the instance fields fetch these keys with TextureManager.get when a screen is built.
     */
    public static void loadRankingTexture() {
        TextureManager.load(
            TextureManager.PANEL_RANKING,
            RANKING_WIDTH,
            RANKING_HEIGHT,
            50,
            COLOR_BACKGROUND
        );
    }

    public static void loadQueueTexture() {
        TextureManager.load(
            TextureManager.PANEL_QUEUE,
            QUEUE_WIDTH,
            QUEUE_HEIGHT,
            50,
            COLOR_BACKGROUND
        );
    }

    /**
     * The off, on and deactivated mode textures differ only in colour: the darker and plain
     * entries of Colors index 1, and gray.
     */
    public static void loadModeOffTexture() {
        TextureManager.load(
            TextureManager.BTN_OFF_Mode,
            MODE_WIDTH,
            MODE_HEIGHT,
            50,
            Colors.VALUE_DARKER[1]
        );
    }

    public static void loadModeOnTexture() {
        TextureManager.load(
            TextureManager.BTN_ON_Mode,
            MODE_WIDTH,
            MODE_HEIGHT,
            50,
            Colors.VALUE[1]
        );
    }

    public static void loadModeDeactivateTexture() {
        TextureManager.load(
            TextureManager.BTN_DEACTIVATE_Mode,
            MODE_WIDTH,
            MODE_HEIGHT,
            50,
            Color.GRAY
        );
    }

    /**
     * Works from the difference to the old offset because the widgets offer relative moves
     * (setPositionRelative, setX). For example, going from 0 to -810 shifts every listed x by
     * -810. Anything drawn but not listed here stays put, as btnMenu and btnAccount do.
     */
    private void setPosition(float x, float y) {

        float changeX = x - pos.x;
        float changeY = y - pos.y;

        boundsFriends.x += changeX;
        boundsFriends.y += changeY;
        boundsStats.x += changeX;
        boundsStats.y += changeY;
        boundsNews.x += changeX;
        boundsNews.y += changeY;
        boundsQueue.x += changeX;
        boundsQueue.y += changeY;
        textAreaFriends.setPositionRelative(changeX, changeY);
        textAreaStats.setPositionRelative(changeX, changeY);
        textAreaNews.setPositionRelative(changeX, changeY);
        positionSelect.add(changeX, changeY);
        for (int i = 0; i < MODES.length; i++) {
            boundsMode[i].x += changeX;
            boundsMode[i].y += changeY;
            textAreaMode[i].setPositionRelative(changeX, changeY);
        }
        positionInQueue.add(changeX, changeY);
        btnStop.setPositionRelative(changeX, changeY);
        boundsAccount.x += changeX;
        boundsAccount.y += changeY;
        textAreaAccount.setPositionRelative(changeX, changeY);
        btnPassword.setPositionRelative(changeX, changeY);
        // The text inputs only take an x, so a vertical change would not move them; every target
        // offset has y 0.
        inputPassword.setX(inputPassword.getX() + changeX);
        inputPassword2.setX(inputPassword2.getX() + changeX);

        // pos is updated last, so the next call measures its change from this offset.
        pos.x = x;
        pos.y = y;
    }

    /**
     * Checks the connection first and authentication second; losing either rebuilds the screen
     * stack with a background and the multiplayer menu and returns, leaving match state unchecked.
     */
    private void statusUpdated(NetStates states) {
        MultiplayerScreen menu;
        switch (states.getConnection()) {
            case NOT_CONNECTED:
            case BAD_VERSION:
            case CONNECTING:
                ScreenManager.removeAll();
                ScreenManager.addScreen(new BackgroundScreen(null, false, true));
                menu = new MultiplayerScreen();
                ScreenManager.addScreen(menu);
                return;
        }

        switch (states.getAuth()) {
            case NO_TOKEN:
            case LOGIN_FAILED:
            case AUTHENTICATING:
                ScreenManager.removeAll();
                ScreenManager.addScreen(new BackgroundScreen(null, false, true));
                menu = new MultiplayerScreen();
                ScreenManager.addScreen(menu);
                return;
        }

        // Only MATCH_FOUND needs work here; render and processInput read the match state directly
        // each frame for the others.
        switch (states.getMatch()) {

            case NO_MATCH:
                break;

            case IN_QUEUE:
                break;

            case MATCH_FOUND:
                // Measured from boundsQueue as it stands now, so the label matches the current
                // slide offset.
                layout.setText(Fonts.SMALL, S_MATCH_FOUND);
                positionMatchFound = new Vector2(
                    boundsQueue.x + (QUEUE_WIDTH - layout.width) / 2,
                    boundsQueue.y + 230
                );

                // The game transition is pushed on top, and input is turned off so no mode or
                // button can fire.
                ScreenManager.addScreen(
                    new TransitionGameScreen()
                );

                disableInput = true;
                break;

            case IN_GAME:
                break;

        }
    }

    /**
     * Moves pos one frame's step toward finalPos. At speed 2000 and delta 0.016 a step is 32
     * units, so the 810-unit slide to the account panel takes 26 frames, the last one clamped.
     */
    private void updatePosition(float delta) {
        float currentX = pos.x;
        float currentY = pos.y;

        // Callers that snap by calling setPosition with finalPos leave nothing to animate, so they
        // return here. A slide cut short that way leaves no doubled speed and no pending action.
        if (currentX == finalPos.x && currentY == finalPos.y) {
            displaySpeed = DEFAULT_POSITION_SPEED;
            actionOnFinish = null;
            return;
        }

        // move horizontally first, vertically only once x is in place
        if (currentX < finalPos.x) {
            currentX += displaySpeed * delta;
            if (currentX > finalPos.x) {
                currentX = finalPos.x;
            }
        } else if (currentX > finalPos.x) {
            currentX -= displaySpeed * delta;
            if (currentX < finalPos.x) {
                currentX = finalPos.x;
            }
        } else if (currentY < finalPos.y) {
            currentY += displaySpeed * delta;
            if (currentY > finalPos.y) {
                currentY = finalPos.y;
            }
        } else if (currentY > finalPos.y) {
            currentY -= displaySpeed * delta;
            if (currentY < finalPos.y) {
                currentY = finalPos.y;
            }
        }

        // Checked on the step that arrives, so the speed resets and actionOnFinish runs exactly
        // once before the final offset is applied.
        if (currentX == finalPos.x && currentY == finalPos.y) {
            displaySpeed = DEFAULT_POSITION_SPEED;
            if (actionOnFinish != null) {
                actionOnFinish.action(null);
                actionOnFinish = null;
            }
        }

        setPosition(currentX, currentY);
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
     * Hides the on-screen keyboard in case a password input left it open.
     */
    @Override
    public void dispose() {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Choosing a mode works as press and release: while touching, hover follows the finger over
     * available boxes; on the first frame without a touch, the hovered mode is enqueued and its
     * hover cleared, so each release enqueues at most once. Dragging off a box before releasing
     * clears its hover, so nothing is sent.
     */
    protected void processInput() {
        if (disableInput) {
            return;
        }

        Vector3 posInput = InputManager.getTouch().pos;

        if (InputManager.isTouching()) {
            // Modes respond only with no match, so nothing can be enqueued twice while queued or
            // in a game.
            if (netStates.getMatch() == NetStates.Match.NO_MATCH) {
                for (int i = 0; i < MODES.length; i++) {
                    if (AVAILABLE_MODES[i] && boundsMode[i].contains(posInput.x, posInput.y)) {
                        hoverMode[i] = true;
                    } else {
                        hoverMode[i] = false;
                    }
                }
            }
        } else {
            if (netStates.getMatch() == NetStates.Match.NO_MATCH) {
                for (int i = 0; i < MODES.length; i++) {
                    if (hoverMode[i]) {
                        hoverMode[i] = false;
                        selectedMode = MODES_BACKEND[i];
                        ConnectionManager.enqueue(selectedMode);
                    }
                }
            }
        }

        btnMenu.handleInput(posInput);
        btnAccount.handleInput(posInput);

        // The stop button responds only while queued, the only state in which render draws it.
        if (netStates.getMatch() == NetStates.Match.IN_QUEUE) {
            btnStop.handleInput(posInput);
        }

        // Only the widgets of the current view get input; each text input's update is also called
        // here, so it runs only on its own step.
        switch (displayState) {
            case ACCOUNT:
                btnPassword.handleInput(posInput);
                break;

            case PASSWORD:
                inputPassword.handleInput(posInput);
                inputPassword.update();
                break;

            case PASSWORD_2:
                inputPassword2.handleInput(posInput);
                inputPassword2.update();
                break;
        }

    }

    /**
     * Keeps the popup in the field so update blocks lobby input until the OK callback clears it.
     */
    public void passwordChanged() {
        popup = new PopupScreen(
            Language.get("lobby.account.passwordChanged"),
            "OK",
            new PopupScreen.ActionEvent() {
                @Override
                public void action() {
                    popup = null;
                }
            },
            100
        );
        ScreenManager.addScreen(popup);
    }

    /**
     * Same flow as passwordChanged, with the failure text.
     */
    public void passwordNotChanged() {
        popup = new PopupScreen(
            Language.get("lobby.account.passwordNotChanged"),
            "OK",
            new PopupScreen.ActionEvent() {
                @Override
                public void action() {
                    popup = null;
                }
            },
            100
        );
        ScreenManager.addScreen(popup);
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {

        // All drawing goes through one batch begin/end pair, so every component must draw with the
        // batch alone.
        batch.begin();

        btnMenu.render(batch, shapeRenderer);

        // On mobile the title is hidden during the password steps. Markup is switched on only
        // around this draw, so markup in TITLE is applied without changing other text drawn with
        // the STANDARD font.
        if (!(Constants.isMobile() && (displayState == State.PASSWORD || displayState == State.PASSWORD_2))) {
            Fonts.STANDARD.getData().markupEnabled = true;
            Fonts.STANDARD.setColor(Color.WHITE);
            Fonts.STANDARD.draw(batch, TITLE, positionTitle.x, positionTitle.y);
            Fonts.STANDARD.getData().markupEnabled = false;
        }

        btnAccount.render(batch, shapeRenderer);

        // During the password steps only the two inputs are drawn; in every other view the panels
        // draw at their shifted bounds.
        if (!(displayState == State.PASSWORD || displayState == State.PASSWORD_2)) {

            batch.draw(TEXTURE_FRIENDS, boundsFriends.x, boundsFriends.y);
            textAreaFriends.render(batch);
            batch.draw(TEXTURE_RANKING, boundsStats.x, boundsStats.y);
            textAreaStats.render(batch);
            batch.draw(TEXTURE_RANKING, boundsNews.x, boundsNews.y);
            textAreaNews.render(batch);

            batch.draw(TEXTURE_QUEUE, boundsQueue.x, boundsQueue.y);
            switch (netStates.getMatch()) {
                case NO_MATCH:
                    Fonts.SMALL.setColor(Color.WHITE);
                    Fonts.SMALL.draw(batch, S_SELECT, positionSelect.x, positionSelect.y);
                    for (int i = 0; i < MODES.length; i++) {
                        Texture texture;
                        float x;
                        Rectangle bounds;
                        // Deactivated takes priority over hover, though processInput never sets
                        // hover on an unavailable mode.
                        if (!AVAILABLE_MODES[i]) {
                            texture = TEXTURE_MODE_DEACTIVATE;
                            x = boundsMode[i].x;
                            bounds = boundsMode[i];
                        } else if (hoverMode[i]) {
                            texture = TEXTURE_MODE_ON;
                            x = boundsMode[i].x;
                            bounds = boundsMode[i];
                        } else {
                            texture = TEXTURE_MODE_OFF;
                            x = boundsMode[i].x;
                            bounds = boundsMode[i];
                        }
                        batch.draw(texture, x, bounds.y);
                        textAreaMode[i].render(batch);
                    }
                    break;

                case IN_QUEUE:
                    Fonts.SMALL.setColor(Color.WHITE);
                    Fonts.SMALL.draw(batch, S_IN_QUEUE, positionInQueue.x, positionInQueue.y);
                    btnStop.render(batch, shapeRenderer);
                    break;

                // MATCH_FOUND and IN_GAME share one branch; the null check covers reaching them
                // before statusUpdated has set the label position.
                case MATCH_FOUND:

                case IN_GAME:

                    if (positionMatchFound != null) {
                        Fonts.SMALL.setColor(Color.WHITE);
                        Fonts.SMALL.draw(batch, S_MATCH_FOUND, positionMatchFound.x, positionMatchFound.y);
                    }
                    break;
            }

            // The account panel reuses the friends texture, which has the same 500 × 900 size as
            // boundsAccount.
            batch.draw(TEXTURE_FRIENDS, boundsAccount.x, boundsAccount.y);
            textAreaAccount.render(batch);
            btnPassword.render(batch, shapeRenderer);

        } else {

            inputPassword.render(batch);
            inputPassword2.render(batch);

        }

        batch.end();

    }

    /**
     * Runs input, then network state, news, stats, the campaign popup, and the slide animation
     * last, so changes made by input this frame already move the view.
     */
    @Override
    public void update(float delta, ScreenManager.State previousState) {

        if (popup == null) {
            processInput();
        }

        // A changed timestamp, not a changed value, triggers the handler, so every state change is
        // seen once.
        if (lastStateTime != netStates.getLastChanged()) {
            statusUpdated(netStates);
            lastStateTime = netStates.getLastChanged();
        }

        long newsLastUpdated = news.getLastUpdated();
        // The news text is reset only when News reports a new update time.
        if (lastNewsTime != newsLastUpdated) {
            textAreaNews.setText(news.getNews(), layout);
            lastNewsTime = newsLastUpdated;
            Logger.debug("updated news");
        }

        long statsCurrentUpdate = stats.getLastUpdated();
        if (statsLastUpdated != statsCurrentUpdate) {
            loadStats();
            Logger.debug("updated stats");
        }

        // When ConnectionManager reports the campaign synchronized, a popup is shown and the event
        // is handed back through handleCampaignSynchronized.
        if (ConnectionManager.isCampaignSynchronized()) {
            popup = new PopupScreen(
                Language.get("lobby.sync"),
                "OK",
                new PopupScreen.ActionEvent() {
                    @Override
                    public void action() {
                        popup = null;
                    }
                },
                100
            );
            ScreenManager.addScreen(popup);
            ConnectionManager.handleCampaignSynchronized();
        }

        updatePosition(delta);

    }

}
