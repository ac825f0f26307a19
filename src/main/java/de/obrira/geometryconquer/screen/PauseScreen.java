/*
 * Shows an in-match overlay that dims the view, slides a 1000x800 frame into place, and offers
 * quit, restart and continue buttons plus a sound toggle. The static loadTextures must run before
 * any instance is built, because the constructor reads the square texture's size. Each update does
 * one of three things: it advances the exit slide, advances the enter slide, or reads touch input
 * when both are idle. updatePosition moves every frame element with the frame's y. Quit, restart
 * and continue each start the exit slide and fade, then act in the exit animation's callback,
 * which clears or removes screens through ScreenManager.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.textures.TextureManager;

/**
 * Screen to pause and continue the match
 */
public class PauseScreen extends Screen {
    private static final String TAG = "PauseScreen";

    private static final int BTN_QUIT = 0;
    private static final int BTN_RESTART = 1;
    private static final int BTN_CONTINUE = 2;

    /**
     * Grows the sound hit area by 40 on every side, so the touch rectangle is the square's size
     * plus 80 in each dimension.
     */
    private static final int TOUCH_TOLERANCE = 40; // To make touching sound button easier

    private static Texture TEXTURE_BACKGROUND;
    private static Texture TEXTURE_BUTTON_OFF;
    private static Texture TEXTURE_BUTTON_ON;
    private static Texture TEXTURE_BUTTON_DEACTIVATE;
    private static Texture TEXTURE_SOUND_ON;
    private static Texture TEXTURE_SOUND_OFF;
    private static Texture TEXTURE_SQUARE_ON;
    private static Texture TEXTURE_SQUARE_OFF;
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_PAUSE;
    /**
     * Passed to TextureManager.load when the 1000x800 frame texture is created in loadTextures.
     */
    private static final Color COLOR_BACKGROUND = new Color(0.2f, 0.2f, 0.2f, 0.95f);

    /**
     * Labels are looked up once per instance, and their order must match the BTN_ indices: 0 quit,
     * 1 restart, 2 continue.
     */
    private final String[] STRING_BUTTON = {Language.get("pause.quit"), Language.get("pause.restart"), Language.get("pause.continue")};

    private final Rectangle[] boundsButtons = new Rectangle[STRING_BUTTON.length];
    private final Vector2[] positionTextButton = new Vector2[STRING_BUTTON.length];
    private final BitmapFont FONT = Fonts.BIG;
    /**
     * Set only while a finger is down, and on release the first true entry fires. In multiplayer
     * the restart entry is never set, so it stays false.
     */
    private boolean[] hoverButton = new boolean[STRING_BUTTON.length];

    private final Level level;
    private final String TITLE;

    private final Vector2 positionFrame;

    private final Animation animationEnter;
    private final Animation animationExit;
    private final Animation animationBackground;
    /**
     * Dimming colour for the full-screen overlay. It starts fully transparent, and update copies
     * animationBackground's value into its alpha.
     */
    private final Color background;

    private final Vector2 positionTitle;
    private final Rectangle boundsSound;
    /**
     * Enlarged copy of boundsSound used only for hit testing, while boundsSound itself gives the
     * drawing position.
     */
    private final Rectangle boundsSoundTouch;

    /**
     * Holds the saved sound setting from construction and after each toggle, and selects the
     * speaker icon.
     */
    private boolean isSoundOn;
    private boolean hoverSound;

    public PauseScreen(Level level) {
        this.level = level;

        this.TITLE = Language.get(level.getLevelMetaData().multiplayer ? "pause.menu" : "pause.paused");

        // The frame starts at its resting y of 140, which the enter animation's callback restores
        // once the slide ends. An x of 460 centres the 1000-wide frame on the 1920-wide view.
        positionFrame = new Vector2(460, 140);

        animationEnter = new Animation(1080, 140, 0.4f, true, new Action() {
            @Override
            public void action(Object obj) {
                updatePosition(140);
            }
        });

        // Starts from the current frame y (140) and stays idle until a button or hide() sets it
        // running. The action to run afterwards is attached as its callback at that point.
        animationExit = new Animation(positionFrame.y, 1280, 0.5f, false, null);

        animationBackground = new Animation(0, 0.6f, 0.4f, true, null);
        background = new Color(0, 0, 0, 0);

        GlyphLayout layout = new GlyphLayout();

        for (int i = 0; i < STRING_BUTTON.length; i++) {
            // Buttons stack upward 200 apart. With the frame at y 140 they sit at 190, 390 and
            // 590, the same values updatePosition derives from frame y + 50.
            boundsButtons[i] = new Rectangle(positionFrame.x + 50, 190 + 200 * i, 900, 150);

            layout.setText(FONT, STRING_BUTTON[i]);
            // Centres the label horizontally in the 900-wide button and places it 110 above the
            // button's bottom edge.
            positionTextButton[i] = new Vector2(boundsButtons[i].x + (boundsButtons[i].getWidth() - layout.width) / 2f, boundsButtons[i].y + 110);
        }

        // the frame background is 1000 pixels wide
        positionTitle = new Vector2(positionFrame.x + (1000 - Fonts.textWidth(TITLE, FONT)) / 2f - 70, positionFrame.y + 800 - 60);

        // Places the sound square 100 from the frame's right edge and 150 below its top, so with
        // the frame at (460, 140) it sits at y 790. Reading TEXTURE_SQUARE_OFF here is why
        // loadTextures must run first.
        boundsSound = new Rectangle(positionFrame.x + 1000 - TEXTURE_SQUARE_OFF.getWidth() - 100, positionFrame.y + 800 - 150, TEXTURE_SQUARE_OFF.getWidth(), TEXTURE_SQUARE_OFF.getHeight());
        boundsSoundTouch = new Rectangle(boundsSound.x - TOUCH_TOLERANCE, boundsSound.y - TOUCH_TOLERANCE, TEXTURE_SQUARE_OFF.getWidth() + 2 * TOUCH_TOLERANCE, TEXTURE_SQUARE_OFF.getHeight() + 2 * TOUCH_TOLERANCE);

        isSoundOn = Saves.isSound();
    }

    /**
     * Fills the static textures shared by all instances, and must be called before the first
     * constructor.
     */
    static void loadTextures() {
        Logger.debug(TAG + ".loadTextures()");
        // The BACKGROUND_PauseScreen slot is created here as the 1000x800 frame texture. It has to
        // exist before the get below, and before PopupScreen uses it.
        TextureManager.load(TextureManager.BACKGROUND_PauseScreen, 1000, 800, 30, COLOR_BACKGROUND);

        TEXTURE_BACKGROUND = TextureManager.get(TextureManager.BACKGROUND_PauseScreen);
        TEXTURE_BUTTON_OFF = TextureManager.get(TextureManager.BTN_OFF_StartScreen);
        TEXTURE_BUTTON_ON = TextureManager.get(TextureManager.BTN_ON_StartScreen);
        TEXTURE_BUTTON_DEACTIVATE = TextureManager.get(TextureManager.BTN_DEACTIVATE_StartScreen);
        TEXTURE_SOUND_OFF = TextureManager.get(TextureManager.BTN_OFF_SPEAKER);
        TEXTURE_SOUND_ON = TextureManager.get(TextureManager.BTN_ON_SPEAKER);
        TEXTURE_SQUARE_OFF = TextureManager.get(TextureManager.BTN_OFF_SQUARE);
        TEXTURE_SQUARE_ON = TextureManager.get(TextureManager.BTN_ON_SQUARE);
    }

    /**
     * Moves every element to follow a new frame y, keeping the offsets the constructor used. No x
     * value changes during a slide, so only y is written.
     */
    private void updatePosition(float y) {
        positionFrame.y = y;

        for (int i = 0; i < STRING_BUTTON.length; i++) {
            boundsButtons[i].y = positionFrame.y + 50 + 200 * i;
            positionTextButton[i].y = boundsButtons[i].y + 110;
        }

        positionTitle.y = positionFrame.y + 800 - 60;

        boundsSound.y = positionFrame.y + 800 - 150;
        // The touch box keeps its 40 margin below the square as it moves.
        boundsSoundTouch.y = boundsSound.y - TOUCH_TOLERANCE;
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
     * Hover state is built while the finger is down and acted on in the first frame it is up, so a
     * press counts only when released over a control.
     */
    protected void handleInput() {
        if (InputManager.isTouching()) {
            Vector3 pos = InputManager.getTouch().pos;

            // The sound box takes priority and clears every button hover, so a release there only
            // toggles sound.
            if (boundsSoundTouch.contains(pos.x, pos.y)) {
                hoverSound = true;

                for (int i = 0; i < boundsButtons.length; i++) {
                    hoverButton[i] = false;
                }
            } else {
                hoverSound = false;
                for (int i = 0; i < boundsButtons.length; i++) {
                    if (!level.getLevelMetaData().multiplayer || i != BTN_RESTART) {  // Prevent restarting level in multiplayer
                        hoverButton[i] = boundsButtons[i].contains(pos.x, pos.y);
                    }
                }
            }
        } else {
            // Flips mute, persists it through Saves and updates the icon flag together, so the
            // three agree after a toggle.
            if (hoverSound) {
                hoverSound = false;
                if (Audio.isMuted()){
                    Audio.setMuted(false);
                    Saves.setSound(true);
                    isSoundOn = true;
                } else {
                    Audio.setMuted(true);
                    Saves.setSound(false);
                    isSoundOn = false;
                }
            } else {
                // Only the first hovered button acts, and the return skips the rest. hoverButton
                // is not cleared here, but the exit slide that follows keeps update from calling
                // handleInput.
                for (int i = 0; i < hoverButton.length; i++) {
                    if (hoverButton[i]) {
                        switch (i) {
                            case BTN_QUIT:
                                animationExit.setRunning(true);
                                animationBackground.startReverse();
                                animationExit.setCallback(new Action() {
                                    @Override
                                    public void action(Object obj) {
                                        // Every screen, the match included, is removed before
                                        // anything is added. The background screen is added before
                                        // the destination screen.
                                        ScreenManager.removeAll();

                                        Screen screen;

                                        // Multiplayer quits the match on the connection and
                                        // returns to the lobby with a background built from null.
                                        // A levelIndex of -1 means a skirmish, which keeps the
                                        // current background. Any other index returns to that act
                                        // and level in the campaign.
                                        if (level.getLevelMetaData().multiplayer) {
                                            ConnectionManager.quitMatch();

                                            ScreenManager.addScreen(new BackgroundScreen(null, false, true));
                                            screen = new MultiplayerLobbyScreen();
                                        } else {
                                            if (level.getLevelMetaData().levelIndex == -1) {
                                                ScreenManager.addScreen(new BackgroundScreen(ScreenManager.getBackgroundScreen().getBackground(), false, true));
                                                screen = new SkirmishScreen(level, true);
                                            } else {
                                                ScreenManager.addScreen(new BackgroundScreen(ScreenManager.getBackgroundScreen().getBackground(), false, false));
                                                screen = new CampaignScreen(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex, CampaignScreen.CampaignAnimation.FROM_MATCH);
                                            }
                                        }

                                        ScreenManager.addScreen(screen);
                                    }
                                });
                                break;

                            case BTN_RESTART:
                                animationExit.setRunning(true);
                                animationBackground.startReverse();
                                animationExit.setCallback(new Action() {
                                    @Override
                                    public void action(Object obj) {
                                        // Restart rebuilds the stack with only a new PlayScreen
                                        // for the same level object.
                                        ScreenManager.removeAll();
                                        ScreenManager.addScreen(new PlayScreen(level, null));
                                    }
                                });
                                break;

                            case BTN_CONTINUE:
                                hide();
                                break;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void dispose() {

    }

    /**
     * Async hide frame
     */
    public void hide() {
        // The exit slide and reverse fade run together, and the screen removes itself only when
        // the slide's callback fires, so isHiding() is true in between.
        animationExit.setRunning(true);
        animationBackground.startReverse();
        animationExit.setCallback(new Action() {
            @Override
            public void action(Object obj) {
                ScreenManager.removeScreen(PauseScreen.this);
            }
        });
    }

    /**
     * Interrupt all issued animations and show instantly popup screen
     */
    public void interruptAndShow() {
        // Resetting both animations and stopping the exit lets update() play the enter slide
        // again. It also makes isHiding() report false. The button that started the hide is no
        // longer hovered, so input after the slide does not fire it again.
        java.util.Arrays.fill(hoverButton, false);
        animationEnter.restart();
        animationExit.restart();
        animationExit.setRunning(false);

        animationBackground.startReverse();
    }

    /**
     * True from the moment a button or hide() starts the exit slide until it finishes or
     * interruptAndShow stops it.
     */
    public boolean isHiding() {
        return animationExit.isRunning();
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        // Blending lets the overlay's partial alpha dim the match instead of covering it. It is
        // switched off again right after the rectangle.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        renderer.setColor(background);
        renderer.rect(0, 0, 1920, 1080);
        renderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        batch.begin();

        batch.draw(TEXTURE_BACKGROUND, positionFrame.x, positionFrame.y);

        FONT.setColor(Color.WHITE);

        for (int i = 0; i < boundsButtons.length; i++) {
            Texture buttonTexture;
            float buttonX;
            float buttonY;

            // In multiplayer, restart is always drawn deactivated, whatever the hover state. All
            // three cases draw at the button's own position.
            if (level.getLevelMetaData().multiplayer && i == BTN_RESTART) { // Prevent restarting level in multiplayer
                buttonTexture = TEXTURE_BUTTON_DEACTIVATE;
                buttonX = boundsButtons[i].x;
                buttonY = boundsButtons[i].y;
            } else if (hoverButton[i]) {
                buttonTexture = TEXTURE_BUTTON_ON;
                buttonX = boundsButtons[i].x;
                buttonY = boundsButtons[i].y;
            } else {
                buttonTexture = TEXTURE_BUTTON_OFF;
                buttonX = boundsButtons[i].x;
                buttonY = boundsButtons[i].y;
            }
            batch.draw(buttonTexture, buttonX, buttonY);
            FONT.draw(batch, STRING_BUTTON[i], positionTextButton[i].x, positionTextButton[i].y);
        }

        FONT.draw(batch, TITLE, positionTitle.x, positionTitle.y);

        batch.draw(hoverSound ? TEXTURE_SQUARE_ON : TEXTURE_SQUARE_OFF, boundsSound.x, boundsSound.y);
        // The speaker icon is drawn 10 in from the square's corner, on top of it.
        batch.draw(isSoundOn ? TEXTURE_SOUND_ON : TEXTURE_SOUND_OFF, boundsSound.x + 10, boundsSound.y + 10);

        batch.end();
    }

    @Override
    public void update(float dt, ScreenManager.State topScreen) {
        // Exit takes precedence over enter, so a hide during the enter slide takes over at once.
        // The position uses the value from before this frame's step.
        if (animationExit.isRunning()) {
            updatePosition(animationExit.get());
            animationExit.update(dt);
        } else if (animationEnter.isRunning()) {
            updatePosition(animationEnter.get());
            animationEnter.update(dt);
        } else {
            // Input is read only while the frame is at rest, and the return skips the fade step,
            // so the background alpha changes only during slides.
            handleInput();
            return;
        }

        animationBackground.update(dt);
        background.a = animationBackground.get();
    }
}
