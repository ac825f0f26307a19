/*
 * Shows the main menu and, on the first launch, a loading screen that loads the game's resources
 * one group per frame before the menu appears. The constructor lays out localized strings, the
 * mode button rectangles and the language, sound and credits controls. Each frame, update either
 * runs the next loading step or reads input and slides the three mode buttons up into place.
 * render draws whichever view the static firstTime flag selects. It sets showLoading only after a
 * loading frame has been drawn, so loading starts on the following update.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.Startup;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.TextInput;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.objects.BackButton;
import de.obrira.geometryconquer.textures.TextureManager;

public class StartScreen extends Screen {

    private static final String TAG = "StartScreen";

    /**
     * Indices into boundsButtons, STRING_BUTTON and hoverButton; the index also sets the stacking,
     * with index 0 at the lowest y.
     */
    private static final int BTN_SKIRMISH = 0;
    private static final int BTN_MULTIPLAYER = 1;
    private static final int BTN_CAMPAIGN = 2;

    private static final ScreenManager.State STATE = ScreenManager.State.STATE_MAIN_MENU;

    /**
     * Static, so it is shared by every instance: set from the constructor's launch argument and
     * cleared only when loading reaches 100; while true, render draws the loading view.
     */
    private static boolean firstTime = true;

    private static final String TITLE = "GeoWar";

    private static final int BUTTON_WIDTH = 900;
    private static final int BUTTON_HEIGHT = 150;
    /**
     * Sizes the three per-button arrays, while calcPositions loops over STRING_BUTTON.length, so
     * both must stay at 3.
     */
    private static final int BUTTON_AMOUNT = 3;
    private static final int BUTTON_ABSTAND = 50;
    private static final int MARGIN_BOT = 110;
    /**
     * Margin added on every side of the 100 by 100 sound square to make a larger touch area: x
     * from 1790 - 40 = 1750 to 1790 + 100 + 40 = 1930.
     */
    private static final int TOUCH_TOLERANCE = 40;


    /**
     * Static flag set by render once the loading text has been drawn; update runs loading steps
     * only while it is true.
     */
    private static boolean showLoading = false;

    /**
     * Pixels per second the mode buttons rise; at dt 0.02 that is 6 px per frame.
     */
    private static final int ANIMATION_SPEED_FROM_BOTTOM = 300;
    private static final int ANIMATION_END_Y = 120;

    /**
     * Progress of the slide-in: calcPositions resets it to 70 and update raises it toward
     * ANIMATION_END_Y, so the buttons travel 50 px, the same as BUTTON_ABSTAND.
     */
    private int animationCurrentY;

    /**
     * Also selects the step in update's switch, so it must only ever hold values that are case
     * labels there.
     */
    private int loadingPercent = 0;

    private Rectangle[] boundsButtons = new Rectangle[BUTTON_AMOUNT];
    private Vector2[] positionTextButton = new Vector2[BUTTON_AMOUNT];
    private boolean[] hoverButton = new boolean[BUTTON_AMOUNT];

    private int languageIndex = 0;

    private String[] STRING_BUTTON;
    private String STRING_CREDITS;

    private final Vector2 posTitle;

    private Button btnLanguage;

    private Rectangle boundsSound;
    private Rectangle boundsSoundTouch;

    /**
     * Static and assigned during loading, so instances built later with launch false reuse them
     * without loading again.
     */
    private static Texture TEXTURE_BUTTON_OFF;
    private static Texture TEXTURE_BUTTON_ON;
    private static Texture TEXTURE_SOUND_OFF;
    private static Texture TEXTURE_SOUND_ON;
    private static Texture TEXTURE_SQUARE_OFF;
    private static Texture TEXTURE_SQUARE_ON;

    private boolean isSoundOn;
    private boolean hoverSound;

    private Button btnCredits;

    private final String stringLoading;
    private final Vector2 positionLoading;
    private final Vector2 positionLoadingPercent;


    private PopupScreen popupScreen;

    /**
     * launch true means the game is starting: the loading view is shown, the background screen is
     * hidden and input is initialized. False means the menu is being reopened: resources are
     * already loaded and only the menu music starts.
     */
    StartScreen(boolean launch) {
        StartScreen.firstTime = launch;

        if (!launch) {
            Audio.startMusicTemplate(Audio.TEMPLATE_MENU, false, false);
        }

        STRING_BUTTON = new String[]{
                Language.get("menu.skirmish"),
                Language.get("menu.multiplayer"),
                Language.get("menu.campaign")
        };
        STRING_CREDITS = Language.get("menu.credits");

        GlyphLayout layout = new GlyphLayout();

        layout.setText(Fonts.HUGE, TITLE);
        // Centres the title on the 1920-wide screen; a 600 px wide title starts at x 660.
        posTitle = new Vector2((1920 - layout.width) / 2f, 950);

        calcPositions();

        // Uses the saved language, falling back to the device's code; the loop keeps the last
        // match and leaves index 0 when nothing matches.
        String lang = Saves.getLanguage();
        if (lang == null) lang = Language.getLanguageCode();
        for (int i = 0; i < Language.LANGUAGES.length; i++) {
            if (Language.LANGUAGES[i].equals(lang))
                languageIndex = i;
        }
        btnLanguage = new Button(Button.SHAPE_QUADRATIC, Language.LANGUAGES[languageIndex], 1920 - 280, 30, layout, new Action() {
            @Override
            public void action(Object o) {
                // Cycles through the languages and wraps, so with three entries index 2 goes back
                // to 0.
                languageIndex = (languageIndex + 1) % Language.LANGUAGES.length;
                Language.loadLanguage(Language.LANGUAGE_CODE[languageIndex]);
                Saves.setLanguage(Language.LANGUAGE_CODE[languageIndex]);

                STRING_BUTTON = new String[]{
                        Language.get("menu.skirmish"),
                        Language.get("menu.multiplayer"),
                        Language.get("menu.campaign")
                };
                STRING_CREDITS = Language.get("menu.credits");

                // Runs after loadLanguage, so the levels are loaded again with the new language in
                // place.
                LevelHandler.loadLevels();

                // Recomputes text offsets for the new string widths; this also resets the
                // slide-in, so the buttons rise again.
                calcPositions();

                ScreenManager.updateLanguageStrings();

                btnLanguage.setText(Language.LANGUAGES[languageIndex]);
                btnCredits.setText(STRING_CREDITS);

                ConnectionManager.updateLocale(Language.LANGUAGES[languageIndex]);
            }
        });

        // Sound toggle square whose right edge sits at 1890, 30 px in from the screen's right
        // edge.
        boundsSound = new Rectangle(1920 - 130, 30, 100, 100);
        boundsSoundTouch = new Rectangle(1920 - 130 - TOUCH_TOLERANCE, 30 - TOUCH_TOLERANCE, 100 + 2 * TOUCH_TOLERANCE, 100 + 2 * TOUCH_TOLERANCE);

        isSoundOn = Saves.isSound();

        btnCredits = new Button(Button.SHAPE_WHITE_RECTANGLE, STRING_CREDITS, 30, 30, new Action() {
            @Override
            public void action(Object o) {
                ScreenManager.removeScreen(StartScreen.this);
                ScreenManager.addScreen(new CreditsScreen());
            }
        });

        this.stringLoading = Language.get("loading");
        // Loading text is centred at y 650 (1080 - 400 - 30); the percent line is centred by the
        // width of the sample "80 %", so it stays put while the digits change.
        positionLoading = new Vector2((1920 - Fonts.textWidth(stringLoading, Fonts.HUGE)) / 2f, 1080 - 400 - 30);
        positionLoadingPercent = new Vector2((1920 - Fonts.textWidth("80 %", Fonts.HUGE)) / 2f, 300);

        if (launch) {
            ScreenManager.getBackgroundScreen().setVisible(false);
            InputManager.init();
        }
    }

    /**
     * Places each mode button at the start of its slide-in: x is centred at (1920 - 900) / 2 = 510
     * and y = 120 + i * 200, so button 1 starts at 320. Its label is centred inside and raised by
     * MARGIN_BOT. Runs on construction and after every language change.
     */
    private void calcPositions() {
        animationCurrentY = 70;

        GlyphLayout layout = new GlyphLayout();

        for (int i = 0; i < STRING_BUTTON.length; i++) {
            boundsButtons[i] = new Rectangle((1920 - BUTTON_WIDTH) / 2f, ANIMATION_END_Y + i * (BUTTON_HEIGHT + BUTTON_ABSTAND), BUTTON_WIDTH, BUTTON_HEIGHT);
            layout.setText(Fonts.BIG, STRING_BUTTON[i]);
            positionTextButton[i] = new Vector2(boundsButtons[i].x + (BUTTON_WIDTH - layout.width) / 2f, boundsButtons[i].y + MARGIN_BOT);
        }
    }

    private static void loadButtonOffTexture() {
        // Texture for a mode button that is not under a touch; render picks it through
        // hoverButton.
        TextureManager.load(TextureManager.BTN_OFF_StartScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE_DARKER[1]);
    }

    private static void loadButtonOnTexture() {
        // Texture for a mode button under the current touch.
        TextureManager.load(TextureManager.BTN_ON_StartScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE[1]);
    }

    /**
     * Must run after loadButtonOffTexture and loadButtonOnTexture, since it reads their slots. It
     * reads the square button slots without loading them, so Button.loadSquareTextures must run
     * earlier.
     */
    private static void loadButtonDeactivateAndSoundTextures() {
        TextureManager.load(TextureManager.BTN_DEACTIVATE_StartScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Color.GRAY);

        TEXTURE_BUTTON_OFF = TextureManager.get(TextureManager.BTN_OFF_StartScreen);
        TEXTURE_BUTTON_ON = TextureManager.get(TextureManager.BTN_ON_StartScreen);

        TEXTURE_SQUARE_OFF = TextureManager.get(TextureManager.BTN_OFF_SQUARE);
        TEXTURE_SQUARE_ON = TextureManager.get(TextureManager.BTN_ON_SQUARE);

        // 80 by 80 speaker icons, drawn inset by 10 so they sit in the middle of the 100 by 100
        // square.
        TextureManager.load(TextureManager.BTN_OFF_SPEAKER, "speakerOff.png", 80, 80);
        TextureManager.load(TextureManager.BTN_ON_SPEAKER, "speakerOn.png", 80, 80);
        TEXTURE_SOUND_OFF = TextureManager.get(TextureManager.BTN_OFF_SPEAKER);
        TEXTURE_SOUND_ON = TextureManager.get(TextureManager.BTN_ON_SPEAKER);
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
     * Hover is tracked while a touch is held, and the action fires on release, so sliding off a
     * button before lifting cancels it. Nothing is handled while the first-run popup is open.
     */
    protected void processInput() {
        if (popupScreen != null) return;

        Vector3 touchPos = InputManager.getTouch().pos;

        if (InputManager.isTouching()) {
            // The sound area wins over the mode buttons and clears their hover, so a release there
            // only toggles sound.
            if (boundsSoundTouch.contains(touchPos.x, touchPos.y)) {
                hoverSound = true;
                for (int j = 0; j < boundsButtons.length; j++) {
                    hoverButton[j] = false;
                }
                return;
            } else hoverSound = false;

            for (int j = 0; j < boundsButtons.length; j++) {
                hoverButton[j] = boundsButtons[j].contains(touchPos.x, touchPos.y);
            }
        } else {
            // On release after hovering the sound square, flips the mute state read from Audio,
            // saves it and keeps isSoundOn in step for the icon render draws.
            if (hoverSound) {
                hoverSound = false;
                if (Audio.isMuted()) {
                    Audio.setMuted(false);
                    Saves.setSound(true);
                    isSoundOn = true;
                } else {
                    Audio.setMuted(true);
                    Saves.setSound(false);
                    isSoundOn = false;
                }
                return;
            }
            // Only the first hovered button acts, and this screen is removed before the chosen one
            // is added.
            for (int j = 0; j < hoverButton.length; j++) {
                Screen screen;
                if (hoverButton[j]) {
                    switch (j) {
                        case BTN_SKIRMISH:
                            ScreenManager.removeScreen(this);
                            screen = new SkirmishScreen(null, false);
                            break;
                        case BTN_MULTIPLAYER:
                            ScreenManager.removeScreen(this);
                            screen = new MultiplayerScreen();
                            break;
                        case BTN_CAMPAIGN:
                            ScreenManager.removeScreen(this);
                            screen = new ActScreen();
                            break;
                        default:
                            return;
                    }
                    ScreenManager.addScreen(screen);
                    return;
                }
            }
        }

        // Reached while touching outside the sound area, or on a release that hit no mode button;
        // the credits and language buttons get the touch position in both cases.
        btnCredits.handleInput(touchPos);

        btnLanguage.handleInput(touchPos);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        if (!firstTime) {
            // Returns before batch.begin, so skipping the menu while the popup is up leaves the
            // batch unopened and the later end is not reached.
            if (popupScreen != null) return;

            batch.begin();
            Fonts.HUGE.draw(batch, TITLE, posTitle.x, posTitle.y);

            Fonts.BIG.setColor(Color.WHITE);
            for (int i = 0; i < boundsButtons.length; i++) {
                batch.draw(hoverButton[i] ? TEXTURE_BUTTON_ON : TEXTURE_BUTTON_OFF, boundsButtons[i].x, boundsButtons[i].y);
                Fonts.BIG.draw(batch, STRING_BUTTON[i], positionTextButton[i].x, positionTextButton[i].y);
            }

            btnLanguage.render(batch, shapeRenderer);
            // The square backdrop lights while held; the speaker icon shows the saved sound state.
            batch.draw(hoverSound ? TEXTURE_SQUARE_ON : TEXTURE_SQUARE_OFF, boundsSound.x, boundsSound.y);
            batch.draw(isSoundOn ? TEXTURE_SOUND_ON : TEXTURE_SOUND_OFF, boundsSound.x + 10, boundsSound.y + 10);
            btnCredits.render(batch, shapeRenderer);
        } else {
            batch.begin();
            Fonts.HUGE.draw(batch, stringLoading, positionLoading.x, positionLoading.y);
            Fonts.HUGE.draw(batch, loadingPercent + " %", positionLoadingPercent.x, positionLoadingPercent.y);
            // Set only after the loading text is drawn, so the 0 % frame appears before the first
            // resource step runs.
            showLoading = true;
        }
        batch.end();
    }

    @Override
    public void update(float dt, ScreenManager.State currentState) {
        // One step per frame, and every increment must land exactly on another case label; at 15,
        // interval - 2 = 3 gives 18. A value that matches no case would run nothing and loading
        // would stay there.
        if (showLoading) {
            int interval = 5;

            // loads one resource group per frame so the loading screen can show progress
            switch (loadingPercent) {
                case 0:
                    Startup.printInterfaces();

                    loadingPercent += interval;
                    break;
                case 5:
                    Audio.loadSounds();
                    loadingPercent += interval;
                    break;
                case 10:
                    LevelHandler.loadLevels();
                    loadingPercent += interval;
                    break;
                case 15:
                    // Loads the square button textures that step 28 reads.
                    Button.loadSquareTextures();
                    loadingPercent += interval - 2;
                    break;
                case 18:
                    Button.loadWhiteRectangleTextures();
                    loadingPercent += interval - interval + 1;
                    break;
                case 19:
                    Button.loadWhiteRectangleLTextures();
                    loadingPercent += interval - 2;
                    break;
                case 22:
                    StartScreen.loadButtonOffTexture();
                    loadingPercent += interval - 1;
                    break;
                case 26:
                    StartScreen.loadButtonOnTexture();
                    loadingPercent += interval - 3;
                    break;
                case 28:
                    StartScreen.loadButtonDeactivateAndSoundTextures();
                    loadingPercent += interval - 3;
                    break;
                case 30:
                    BackButton.loadTextures();
                    // Jumps 20 points, from 30 straight to 50.
                    loadingPercent += interval * 4;
                    break;
                case 50:
                    CampaignScreen.loadLevelOffTexture();
                    loadingPercent += interval - 2;
                    break;
                case 53:
                    CampaignScreen.loadLevelOnTexture();
                    loadingPercent += interval - 3;
                    break;
                case 55:
                    CampaignScreen.loadLevelDeactivateTexture();
                    loadingPercent += interval - 2;
                    break;
                case 58:
                    CampaignScreen.loadPlayOffTexture();
                    loadingPercent += interval - interval + 2;
                    break;
                case 60:
                    CampaignScreen.loadPlayOnTexture();
                    loadingPercent += interval;
                    break;
                case 65:
                    CampaignScreen.loadCheckmarkTexture();
                    loadingPercent += interval - 1;
                    break;
                case 69:
                    EndScreen.loadOffTexture();
                    loadingPercent += interval - 3;
                    break;
                case 71:
                    EndScreen.loadOnTexture();
                    loadingPercent += interval - 2;
                    break;
                case 74:
                    EndScreen.loadDeactivateTexture();
                    loadingPercent += interval - 2;
                    break;
                case 77:
                    MultiplayerLobbyScreen.loadFriendsTexture();
                    loadingPercent += interval - 2;
                    break;
                case 80:
                    MultiplayerLobbyScreen.loadRankingTexture();
                    loadingPercent += interval - 3;
                    break;
                case 82:
                    MultiplayerLobbyScreen.loadQueueTexture();
                    loadingPercent += interval - 2;
                    break;
                case 85:
                    MultiplayerLobbyScreen.loadModeOffTexture();
                    loadingPercent += interval - 3;
                    break;
                case 87:
                    MultiplayerLobbyScreen.loadModeOnTexture();
                    loadingPercent += interval - 2;
                    break;
                case 90:
                    MultiplayerLobbyScreen.loadModeDeactivateTexture();
                    loadingPercent += interval - 3;
                    break;
                case 92:
                    MultiplayerScreen.loadDecideOffTexture();
                    loadingPercent += interval - 2;
                    break;
                case 95:
                    MultiplayerScreen.loadDecideOnTexture();
                    loadingPercent += interval - 3;
                    break;
                case 97:
                    TextInput.loadTextures();
                    loadingPercent += interval - 4;
                    break;
                case 98:
                    PauseScreen.loadTextures();
                    loadingPercent += interval - 3;
                    break;
                // Final step: the popup appears only on the first run, and its action clears
                // popupScreen so processInput and render resume. Resetting firstTime and
                // showLoading switches render to the menu and update to input. The background is
                // shown again, and the connection starts only after every resource is loaded.
                case 100:
                    if (Saves.isFirstTime()) {
                        popupScreen = new PopupScreen(Language.get("hello"), "OK", new PopupScreen.ActionEvent() {
                            @Override
                            public void action() {
                                popupScreen = null;
                                Saves.setFirstTime(false);
                            }
                        });
                        ScreenManager.addScreen(popupScreen);
                    }

                    // Refreshes the sound icon from the saved setting before the menu is first
                    // drawn.
                    isSoundOn = Saves.isSound();

                    firstTime = false;
                    showLoading = false;
                    Audio.startMusicTemplate(Audio.TEMPLATE_MENU, true, true);
                    ScreenManager.getBackgroundScreen().setVisible(true);
                    Logger.debug("LOADING FINISHED");
                    Logger.debug("------------------------");

                    ConnectionManager.connect();
                    break;
            }
        } else {
            processInput();

            // Rectangles and text move by the exact float step, while the counter uses the
            // truncated int step. Once the counter reaches 120, both snap to 170 + i * 200, so
            // button 2 ends at 570 with its text at 680, which removes any drift.
            if (animationCurrentY < ANIMATION_END_Y) {
                animationCurrentY += (int) (ANIMATION_SPEED_FROM_BOTTOM * dt);
                if (animationCurrentY >= ANIMATION_END_Y) {
                    for (int i = 0; i < STRING_BUTTON.length; i++) {
                        boundsButtons[i].setPosition(boundsButtons[i].getX(), ANIMATION_END_Y + BUTTON_ABSTAND + i * (BUTTON_HEIGHT + BUTTON_ABSTAND));
                        positionTextButton[i].set(positionTextButton[i].x, boundsButtons[i].y + MARGIN_BOT);
                    }
                } else {
                    for (int i = 0; i < STRING_BUTTON.length; i++) {
                        boundsButtons[i].setPosition(boundsButtons[i].getX(), boundsButtons[i].getY() + ANIMATION_SPEED_FROM_BOTTOM * dt);
                        positionTextButton[i].add(0, ANIMATION_SPEED_FROM_BOTTOM * dt);
                    }
                }
            }
        }
    }
}
