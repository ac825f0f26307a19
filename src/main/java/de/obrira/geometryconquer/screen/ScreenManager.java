/*
 * Keeps a static stack of screens, updating and drawing them bottom to top each frame, while the
 * UI state follows the state of the most recently added or exposed screen. Escape presses go
 * through back(), which either starts a two-second confirmation window, exits from the main menu,
 * or sets prepareBack. update() then runs executeBack, which rebuilds the stack according to the
 * current state and skips that frame's screen updates. Over every screen it also draws a timed
 * centered info line, a queue notice while matchmaking, and a short rolling debug log.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;

public class ScreenManager {

    /**
     * The log is trimmed when it reaches this size after an add, so at most nine lines remain.
     */
    private static final int LOG_SIZE = 10;


    // current active screens
    private static Array<Screen> screens = new Array<Screen>();
    /**
     * Time of the last back press that opened a confirmation window; 0 means no window is open.
     */
    private static long lastTimeBackPressed = 0;
    /**
     * Set by back() and consumed by executeBack() in update(), which clears it afterwards.
     */
    private static boolean prepareBack = false;
    private static State state;
    /**
     * The last BackgroundScreen passed to addScreen; it survives removeAll so executeBack can
     * reuse its background.
     */
    private static BackgroundScreen currBackgroundScreen;

    static BackgroundScreen getBackgroundScreen() {
        return currBackgroundScreen;
    }

    /**
     * Removes by identity after disposing, then takes the state from the new top screen; an empty
     * stack keeps the old state.
     */
    protected static void removeScreen(Screen screen) {
        Logger.screenHandler("removeScreen: " + screen.getScreenName());
        screen.dispose();
        screens.removeValue(screen, true);
        updateState(getLatestScreen());
    }

    /**
     * Each line is prefixed with the clock in milliseconds modulo 100000; for example, 1234567 ms
     * gives "34567: ".
     */
    public static void addLog(String line) {
        if (log == null) log = new Array<String>();
        log.add("" + (System.currentTimeMillis() % 100000) + ": " + line);
        if (log.size == LOG_SIZE) log.removeIndex(0);
    }

    /**
     * The state comes from the new screen, but updateState keeps the old state if that screen
     * reports null.
     */
    public static void addScreen(Screen screen) {
        Logger.screenHandler("addScreen: " + screen.getScreenName());
        if (screen instanceof BackgroundScreen) {
            currBackgroundScreen = (BackgroundScreen) screen;
            Logger.screenHandler("new background recognized");
        }
        screens.add(screen);
        updateState(screen);
    }

    public static void addStartScreen(boolean displayIntro) {
        Logger.screenHandler("addStartScreen");
        StartScreen startScreen = new StartScreen(displayIntro);
        screens.add(startScreen);
        ScreenManager.updateState(startScreen);
    }

    /**
     * Only requests a back; the screen changes happen later in executeBack, called from update().
     */
    public static void back() {
        switch (state) {
            case STATE_CAMPAIGN:
            case STATE_SKIRMISH_SELECT:
            case STATE_ACT:
            case STATE_PAUSE:
            case STATE_MULTIPLAYER_CONNECT:
            case STATE_MULTIPLAYER_LOBBY:
            case STATE_STATISTICS:
            case STATE_SKIRMISH:
            case STATE_CREDITS: {
                Logger.screenHandler("prepare back for next frame");
                prepareBack = true;
                return;
            }
            // Game falls through to the end and editor cases, so it needs two presses within 2000
            // ms.
            case STATE_GAME: { // in game only back when pressed two times in 2 seconds
            }
            case STATE_END:
            case STATE_EDITOR: {
                if (System.currentTimeMillis() - lastTimeBackPressed < 2000) {
                    Logger.screenHandler("prepare back for next frame");
                    prepareBack = true;
                    // Used up, so the next screen's first press starts a new two-press window.
                    lastTimeBackPressed = 0;
                    return;
                }
                break;
            }
            // A second press within 2000 ms ends the process instead of going back.
            case STATE_MAIN_MENU: {
                if (System.currentTimeMillis() - lastTimeBackPressed < 2000) {
                    System.exit(0);
                    return;
                }
                break;
            }
            // Any other state, such as STATE_TRANSITION_GAME, ignores back.
            default:
                return;
        }
        // First press: open the window and show the exit hint for the same 2000 ms.
        lastTimeBackPressed = System.currentTimeMillis();
        showInfo(Language.get("exit"), Color.GREEN, 2000);
    }

    // do not call from outside
    private static void executeBack() {
        Logger.screenHandler("executeBack()");
        Screen nextScreen;
        switch (state) {
            // The preview is hidden, not removed, so the stack stays unchanged.
            case STATE_SKIRMISH_SELECT: {
                ((SkirmishPreviewScreen) screens.get(screens.size - 1)).hide();
                break;
            }
            case STATE_PAUSE: {
                removeLatestScreen();
                break;
            }
            case STATE_STATISTICS: {
                // The statistics screen is read before removal because it supplies the end screen
                // that replaces it.
                StatisticsScreen statisticsScreen = (StatisticsScreen) screens.get(screens.size - 1);
                removeLatestScreen();
                nextScreen = statisticsScreen.getEndScreen();
                addScreen(nextScreen);
                break;
            }
            case STATE_ACT: {
                ((ActScreen) screens.get(screens.size - 1)).back();
                break;
            }
            case STATE_MULTIPLAYER_LOBBY:
            case STATE_MULTIPLAYER_CONNECT:
            case STATE_SKIRMISH:
            case STATE_CREDITS:
            case STATE_EDITOR: {
                // The old background must be read before removeAll, because its image is reused
                // for the fresh BackgroundScreen below the start screen.
                BackgroundScreen back = getBackgroundScreen();
                removeAll();
                addScreen(new BackgroundScreen(back.getBackground(), false, true));
                addStartScreen(false);
                break;
            }
            case STATE_CAMPAIGN: {
                removeLatestScreen();
                nextScreen = new ActScreen();
                addScreen(nextScreen);
                break;
            }
            case STATE_END:
            case STATE_GAME: {
                // The top screens may be overlays above the PlayScreen (the type-reward popup over
                // the end screen), so the screens below are tried down to it.
                Screen play = screens.get(screens.size - 1);
                // The loop has no lower bound, so it depends on a PlayScreen being somewhere in
                // the stack.
                for (int i = screens.size - 2; !(play instanceof PlayScreen); i--) play = screens.get(i);
                Level level = ((PlayScreen) play).getLevel();
                removeAll();
                if (level.getLevelMetaData().multiplayer) {
                    // A running match is quit; from the end screen, only leftover match data is
                    // removed.
                    if (state == State.STATE_GAME) ConnectionManager.quitMatch();
                    else ConnectionManager.removeMatchData();
                    addScreen(new BackgroundScreen(null, false, false));
                    nextScreen = new MultiplayerLobbyScreen();
                    addScreen(nextScreen);
                } else if (level.getLevelMetaData().levelIndex == -1) {
                    // level of skirmish or editor map
                    addScreen(new BackgroundScreen(getBackgroundScreen().getBackground(), false, true));
                    // Skirmish and editor maps return to the skirmish screen for the same level.
                    addScreen(new SkirmishScreen(level, true));
                } else {
                    addScreen(new BackgroundScreen(getBackgroundScreen().getBackground(), false, false));
                    // Campaign levels reopen their act's campaign screen at the level's index,
                    // with the from-match animation.
                    addScreen(new CampaignScreen(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex,
                            CampaignScreen.CampaignAnimation.FROM_MATCH));
                }
                break;
            }
        }
        prepareBack = false;
    }

    public static Screen getLatestScreen() {
        if (screens.size > 0) {
            return screens.get(screens.size - 1);
        } else {
            return null;
        }
    }

    public static State getState() {
        return state;
    }

    /**
     * Leaves state and currBackgroundScreen untouched, so callers add new screens straight
     * afterwards.
     */
    public static void removeAll() {
        Logger.screenHandler("removeAll");
        int s = screens.size;
        for (int i = 0; i < s; i++) {
            screens.get(i).dispose();
        }
        screens.clear();
    }

    public static void removeLatestScreen() {
        Logger.screenHandler("removeLatestScreen");
        // Requires a non-empty stack; the state then follows the new top screen.
        screens.get(screens.size - 1).dispose();
        screens.removeIndex(screens.size - 1);
        updateState(getLatestScreen());
    }

    /**
     * The overlays are drawn after every screen, so the copy drawn after the top screen ends up
     * above all screens.
     */
    public static void render(SpriteBatch batcher, ShapeRenderer renderer) {
        for (Screen screen : screens) {
            screen.render(batcher, renderer);
            batcher.begin();
            // A pending info message takes priority over the queue notice.
            if (info != null) {
                Fonts.NANO.setColor(colorInfo);
                Fonts.NANO.draw(batcher, info, positionInfo.x, positionInfo.y);
            } else {
                if (ConnectionManager.hasInterface() && ConnectionManager.getNetStates().getConnection() == NetStates.Connection.CONNECTED &&
                        ConnectionManager.getNetStates().getMatch() == NetStates.Match.IN_QUEUE && state != State.STATE_MULTIPLAYER_LOBBY) {
                    // The queue position is computed lazily on first use.
                    if (positionQueue == null) updateLanguageStrings();
                    Fonts.NANO.setColor(Color.GREEN);
                    Fonts.NANO.draw(batcher, QUEUE, positionQueue.x, positionQueue.y);
                }
            }
            if (log != null) {
                Fonts.NANO.setColor(Color.PINK);
                for (int i = 0; i < log.size; i++)
                    Fonts.NANO.draw(batcher, log.get(i), 20, 1080 - 20 - i * 30);
            }
            batcher.end();
        }
    }

    private static String info;
    private static Color colorInfo;
    private static Vector2 positionInfo = new Vector2(0, 0);
    private static long showUntil;
    private static Array<String> log;

    /**
     * Coordinates assume a 1920 by 1080 layout.
     */
    public static void showInfo(String text, Color color, long duration) {
        info = text;
        colorInfo = color;
        showUntil = System.currentTimeMillis() + duration;
        // Centers the text; for example, a width of 200 gives x = 860.
        positionInfo.x = (1920.0f - Fonts.textWidth(text, Fonts.NANO)) / 2.0f;
        if (state == State.STATE_EDITOR) {
            // In the editor, the message sits at y = 990 instead of 1060.
            positionInfo.y = 1050 - 60;
        } else
            positionInfo.y = 1060;
    }

    public static void update(float delta) {
        // exit
        if (!InputManager.isEscapeHandled()) {
            back();
            InputManager.handleEscape();
        }
        // in back preparation, don't update anything
        if (prepareBack) {
            executeBack();
            Logger.screenHandler("back executed.");
            return;
        }
        for (Screen screen : screens) screen.update(delta, state);
        // Info expires only in frames where screens are updated, not in a frame that executes a
        // back.
        if (info != null && System.currentTimeMillis() > showUntil) info = null;
    }

    private static float frameRate;
    /**
     * Read when the class loads; updateLanguageStrings refreshes it after a language change.
     */
    private static String QUEUE = Language.get("queue");
    private static Vector2 positionQueue;

    /**
     * Measures the text with a GlyphLayout and centers it horizontally at the same height as info.
     */
    public static void updateLanguageStrings() {
        QUEUE = Language.get("queue");
        GlyphLayout layout = new GlyphLayout();
        layout.setText(Fonts.NANO, QUEUE);
        positionQueue = new Vector2((1920 - layout.width) / 2f, 1060);
    }

    /**
     * A null screen or a screen with no state keeps the previous state, so stateless overlays do
     * not change it.
     */
    private static void updateState(Screen screen) {
        if (screen == null) return;
        State newState = screen.getState();
        if (newState == null) return;
        state = newState;
    }

    public enum State {
        STATE_MAIN_MENU,
        STATE_ACT,
        STATE_CAMPAIGN,
        STATE_MULTIPLAYER_CONNECT,
        STATE_MULTIPLAYER_LOBBY,
        STATE_TRANSITION_GAME,
        STATE_SKIRMISH,
        STATE_SKIRMISH_SELECT,
        STATE_EDITOR,
        STATE_CREDITS,
        STATE_GAME,
        STATE_PAUSE,
        STATE_END,
        STATE_STATISTICS;
    }
}
