/*
 * Shows the victory or defeat screen over a finished match: the title slides in, the buttons slide
 * in after it, then an optional popup is shown, and only after that do touches choose between
 * statistics, the next or repeated level, and leaving. update advances all three animations and
 * holds back input until they finish, while render draws whatever the animations currently place.
 * hide runs the background fade backwards and moves the title off screen before the chosen screen
 * change runs. Button textures live in static fields filled by the static load methods and shared
 * by every instance.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.levels.LevelGenerator;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.History;
import de.obrira.geometryconquer.textures.TextureManager;

public class EndScreen extends Screen {

    private static final String TAG = "EndScreen";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_END;

    /**
     * Its value becomes the alpha of the full-screen overlay in render; hide later reverses it and
     * hangs the screen change on its callback.
     */
    private final Animation animationBackground = new Animation(0.1f, 0.8f, 1.0f, true, false, null);
    private final String STRING_AI_USED = Language.get("end.replaceAIUsed");
    /**
     * These two flags make the rating redirect and the skirmish hint fire at most once per
     * EndScreen, since update reaches that code every frame after the title stops.
     */
    private boolean ratingShowed = false;
    private boolean trySkirmishShowed = false;

    private static final int BUTTON_WIDTH = 800, BUTTON_HEIGHT = 150;
    private static final int MARGIN_STRING = 110;

    /**
     * Static, so every EndScreen shares the textures the load methods fill.
     */
    private static Texture TEXTURE_ON, TEXTURE_OFF, TEXTURE_DEACTIVATE;

    private final History history;
    private final boolean win, aiUsed;
    private final PlayScreen playScreen;
    private final Level level;
    private PopupScreen popupScreen;

    private Animation animationTitle;
    private final Animation animationButton;
    private final int BUTTON_ABSTAND;
    private final String[] STRING_BUTTON;
    /**
     * Indexes into STRING_BUTTON and the parallel arrays below; in multiplayer only two buttons
     * exist, so BTN_BACK never matches there.
     */
    private static final int BTN_STATISTICS = 0, BTN_PLAY_AGAIN_OR_CONTINUE = 1, BTN_BACK = 2;

    private Vector2[] positionButtonText;
    private Rectangle[] boundsButtons;
    private boolean[] hoverButtons;

    private final String stringTitle;
    private Vector2 positionTitle;

    private final Vector2 POS_AI_USED;
    private Color background;

    /**
     * popupScreen may be null; if set, update shows it once the buttons finish sliding.
     */
    EndScreen(PlayScreen playScreen, History history, final boolean win, final Level level, final boolean aiUsed, PopupScreen popupScreen) {
        this.playScreen = playScreen;
        this.history = history;
        this.win = win;
        this.level = level;
        this.aiUsed = aiUsed;
        this.popupScreen = popupScreen;

        // Passed to the title animation as its callback: it pins the title to the animation's
        // value and only then starts the button slide. It reads positionTitle, which is assigned
        // further down in this constructor.
        final Action titleCallback = new Action() {
            @Override
            public void action(Object param) {
                positionTitle.y = animationTitle.get();
                animationButton.setRunning(true);
            }
        };

        // Multiplayer shows two buttons with wider spacing and a lower start, single player three;
        // a single-player win without AI offers continue, otherwise play again.
        if(level.getLevelMetaData().multiplayer) {
            animationTitle = new Animation(780, 930, 1, true, false, titleCallback);
            animationButton =  new Animation(420, 470, 0.5f, false, null);
            BUTTON_ABSTAND = 70;

            STRING_BUTTON = new String[] { Language.get("end.statistics"), Language.get("end.continue") };
        }
        else {
            animationTitle = new Animation(800, 950, 1, true, false, titleCallback);
            animationButton =  new Animation(500, 550, 0.5f, false, null);
            BUTTON_ABSTAND = 50;

            if(win && !aiUsed)
                STRING_BUTTON = new String[] { Language.get("end.statistics"), Language.get("end.continue"),Language.get("end.menu") };
            else
                STRING_BUTTON = new String[] { Language.get("end.statistics"), Language.get("end.playagain"),Language.get("end.menu") };
        }

        positionButtonText = new Vector2[STRING_BUTTON.length];
        boundsButtons = new Rectangle[STRING_BUTTON.length];
        hoverButtons = new boolean[STRING_BUTTON.length];

        stringTitle = Language.get(win ? "end.victory" : "end.defeat");

        // One GlyphLayout is reused to measure the title and every button label so each can be
        // centred on the 1920-wide view.
        GlyphLayout layout = new GlyphLayout();
        layout.setText(Fonts.GIANT, stringTitle);
        positionTitle = new Vector2((1920f - layout.width) / 2, animationTitle.get());

        for(int i = 0; i < boundsButtons.length; i++) {
            // Integer arithmetic: 960 - 400 gives x 560 for every button. Buttons stack downward
            // by BUTTON_ABSTAND + BUTTON_HEIGHT, which is 200 in single player, so if
            // animationButton.get() is 500 the buttons sit at y 500, 300 and 100, with labels 110
            // higher.
            float startX = 1920 / 2 - BUTTON_WIDTH / 2;
            boundsButtons[i] = new Rectangle(startX, animationButton.get() - i * (BUTTON_ABSTAND + BUTTON_HEIGHT), BUTTON_WIDTH, BUTTON_HEIGHT);

            layout.setText(Fonts.BIG, STRING_BUTTON[i]);
            positionButtonText[i] = new Vector2(startX + (BUTTON_WIDTH - layout.width) / 2, boundsButtons[i].y + MARGIN_STRING);
        }

        // The AI note is centred horizontally at y 90, near the bottom edge.
        POS_AI_USED = new Vector2((1920f - Fonts.textWidth(STRING_AI_USED, Fonts.SMALL)) / 2, 90);
        // Fully transparent at first; update copies the background animation's value into its
        // alpha.
        background = new Color(0,0,0,0);
    }

    /**
     * Reverses the fade over 0.6 seconds and swaps in a title animation from its current height to
     * 1380, above the 1080-high view; actionAfter becomes the background animation's callback, so
     * the screen change waits for that animation.
     */
    private void hide(final Action actionAfter) {
        animationBackground.startReverse();
        animationBackground.setAnimationTime(0.6f);
        animationTitle = new Animation(animationTitle.get(), 1380, 0.6f, true, null);
        animationBackground.setCallback(actionAfter);
    }

    /**
     * The button textures are loaded in three steps, each filling one TextureManager slot
     * (BTN_OFF_EndScreen, BTN_ON_EndScreen, BTN_Deactivate_EndScreen) with an 800x150 texture. TEXTURE_ON and TEXTURE_OFF must be loaded before render draws
     * them.
     */
    static void loadOffTexture() {
        Logger.debug("EndScreen.loadTextures()");

        TextureManager.load(TextureManager.BTN_OFF_EndScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE_DARKER[1]);
        TEXTURE_OFF = TextureManager.get(TextureManager.BTN_OFF_EndScreen);
    }

    /**
     * Same scheme as loadOffTexture with the brighter colour; render draws this one for a hovered
     * button.
     */
    static void loadOnTexture() {
        TextureManager.load(TextureManager.BTN_ON_EndScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE[1]);
        TEXTURE_ON = TextureManager.get(TextureManager.BTN_ON_EndScreen);
    }

    static void loadDeactivateTexture() {
        TextureManager.load(TextureManager.BTN_Deactivate_EndScreen, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Color.GRAY);
        TEXTURE_DEACTIVATE = TextureManager.get(TextureManager.BTN_Deactivate_EndScreen);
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
     * Works as press-and-release: while touching, each button's flag tracks whether the touch is
     * inside it; on a frame without a touch, the first flagged button fires. Releasing outside
     * every button leaves all flags false, so nothing fires.
     */
    protected void handleButtonTouch() {
        if(InputManager.isTouching()) {
            Vector3 touch = InputManager.getTouch().pos;

            for (int i = 0; i < boundsButtons.length; ++i) {
                hoverButtons[i] = boundsButtons[i].contains(touch.x, touch.y);
            }
        }
        else {
            for(int i = 0; i < hoverButtons.length; i++) {
                if(!hoverButtons[i])
                    continue;
                final BackgroundScreen backgroundScreen;

                switch(i) {
                    case BTN_STATISTICS:
                        // Cleared so that, when control comes back to this EndScreen, this button
                        // does not fire again on the next frame without a touch.
                        hoverButtons[BTN_STATISTICS] = false;
                        // This EndScreen is taken off the stack and handed to StatisticsScreen
                        // together with the match data.
                        ScreenManager.removeLatestScreen();
                        ScreenManager.addScreen(new StatisticsScreen(this, history, win, level));
                        break;
                    case BTN_PLAY_AGAIN_OR_CONTINUE:
                        // Taken before any removeAll so the callbacks below can still reuse its
                        // background.
                        backgroundScreen = ScreenManager.getBackgroundScreen();

                        if(level.getLevelMetaData().multiplayer) {
                            // Multiplayer drops every screen and the match data and goes back to
                            // the lobby over a fresh background.
                            ScreenManager.removeAll();
                            ConnectionManager.removeMatchData();
                            ScreenManager.addScreen(new BackgroundScreen(null, false, true));
                            ScreenManager.addScreen(new MultiplayerLobbyScreen());
                        }
                        else {
                            if (win && !aiUsed) {
                                hide(new Action() {
                                    @Override
                                    public void action(Object param) {
                                        Level nextLevel;

                                        // skirmish level
                                        if(EndScreen.this.level.getLevelMetaData().levelIndex == -1) {
                                            final Level.LevelMetaData metaData = EndScreen.this.level.getLevelMetaData();
                                            nextLevel = LevelGenerator.generate(
                                                    metaData.getGeneratorInfo().minNodes,
                                                    metaData.getGeneratorInfo().maxNodes,
                                                    metaData.getGeneratorInfo().startEnergies,
                                                    metaData.getGeneratorInfo().anzahlPlayer
                                                ).setLevelMetaData(metaData);
                                        }
                                        else {
                                            // After the last level of an act the player goes to
                                            // the act list instead of a next level, with the
                                            // shared background's darker mode switched off.
                                            if (EndScreen.this.level.getLevelMetaData().levelIndex == LevelHandler.getLevelAmount(EndScreen.this.level.getLevelMetaData().actIndex) - 1) {
                                                ScreenManager.removeAll();
                                                backgroundScreen.getBackground().setDarkerMode(false, false);
                                                ScreenManager.addScreen(backgroundScreen);
                                                ScreenManager.addScreen(new ActScreen());
                                                return;
                                            } else {
                                                int difficulty = EndScreen.this.level.getLevelMetaData().difficulty;
                                                int actIndex = EndScreen.this.level.getLevelMetaData().actIndex;
                                                // levelIndex is zero-based, so the description shows
                                                // it plus one: finishing index 2 loads index 3,
                                                // shown as level 4.
                                                int levelIndex = EndScreen.this.level.getLevelMetaData().levelIndex + 1;
                                                nextLevel = LevelHandler.getLevel(actIndex, levelIndex);

                                                // Mode 3 is chosen when the level has no TEXT, 0
                                                // otherwise.
                                                int textAnimationMode = nextLevel.TEXT == null ? 3 : 0;
                                                String stringDescription = LevelHandler.getActName(actIndex) + " / " + Language.get("level") + " " + (levelIndex + 1) + " / " + Language.getDifficulty(difficulty);

                                                nextLevel.setLevelMetaData(new Level.LevelMetaData(difficulty, actIndex, levelIndex, stringDescription, textAnimationMode, false));
                                                // Dark levels replace the whole stack with a new
                                                // PlayScreen instead of the transition below, still
                                                // reusing the background.
                                                if (nextLevel.DARK) {
                                                    ScreenManager.removeAll();
                                                    ScreenManager.addScreen(new PlayScreen(nextLevel, backgroundScreen.getBackground()));
                                                    return;
                                                }
                                            }
                                        }
                                        // Usual path: the existing PlayScreen switches to the next
                                        // level and this EndScreen, the latest screen, is removed.
                                        playScreen.startLevelTransition(nextLevel);
                                        ScreenManager.removeLatestScreen();
                                    }
                                });
                            } else {
                                // A loss or an AI-assisted win restarts the same level in a fresh
                                // PlayScreen.
                                ScreenManager.removeAll();
                                ScreenManager.addScreen(new PlayScreen(level, null));
                            }
                        }
                        break;
                    case BTN_BACK:
                        hide(new Action() {
                            @Override
                            public void action(Object param) {
                                ScreenManager.removeAll();
                                Screen screen;
                                // Campaign levels return to the campaign screen at the finished
                                // act and level; skirmish levels (index -1) return to the skirmish
                                // screen with this level, and the last BackgroundScreen flag
                                // differs between the two.
                                if(level.getLevelMetaData().levelIndex != -1) {
                                    ScreenManager.addScreen(new BackgroundScreen(ScreenManager.getBackgroundScreen().getBackground(), false, false));

                                    screen = new CampaignScreen(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex, CampaignScreen.CampaignAnimation.FROM_MATCH);
                                }
                                else {
                                    ScreenManager.addScreen(new BackgroundScreen(ScreenManager.getBackgroundScreen().getBackground(), false, true));

                                    screen = new SkirmishScreen(level, true);
                                }
                                ScreenManager.addScreen(screen);
                            }
                        });
                        break;
                }
                // Only one button is handled per release.
                break;
            }
        }
    }

    @Override
    public void dispose() { }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shape) {
        // Blending is on only for the translucent overlay, whose alpha follows the fade; it is
        // turned off again before the title and buttons are drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shape.begin(ShapeRenderer.ShapeType.Filled);
        shape.setColor(background);
        shape.rect(0, 0, 1920, 1080);
        shape.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
        Fonts.GIANT.draw(batch, stringTitle, positionTitle.x, positionTitle.y);

        // Buttons appear only once the title animation has stopped.
        if(!animationTitle.isRunning()) {
            Fonts.BIG.setColor(Color.WHITE);
            for (int i = 0; i < boundsButtons.length; i++) {
                batch.draw(hoverButtons[i] ? TEXTURE_ON : TEXTURE_OFF, boundsButtons[i].x, boundsButtons[i].y);
                Fonts.BIG.draw(batch, STRING_BUTTON[i], positionButtonText[i].x, positionButtonText[i].y);
            }

            // The AI note also waits for the button slide to finish.
            if (aiUsed && !animationTitle.isRunning() && !animationButton.isRunning()) {
                Fonts.SMALL.setColor(Color.WHITE);
                Fonts.SMALL.draw(batch, STRING_AI_USED, POS_AI_USED.x, POS_AI_USED.y);
            }
        }
        batch.end();
    }

    @Override
    public void update(float delta, ScreenManager.State lastState) {
        // Background alpha changes only while its animation runs, both for the fade-in and for the
        // reversed fade started by hide.
        if(animationBackground.isRunning()) {
            animationBackground.update(delta);
            background.a = animationBackground.get();
        }

        if(animationTitle.isRunning()) {
            animationTitle.update(delta);
            positionTitle.y = animationTitle.get();
        }
        else {
            // Once the title has stopped, each prompt runs once: the rating redirect after a win
            // on a level flagged for it when saves allow it, and the skirmish hint after winning
            // the final level of the final act without AI.
            if(!ratingShowed && win && level.APP_RATING && Saves.isRatingAllowed()) {
                Startup.redirectRateApp();
                ratingShowed = true;
            }

            if(!trySkirmishShowed && win && !aiUsed && level.getLevelMetaData().actIndex == LevelHandler.getActAmount() - 1 && level.getLevelMetaData().levelIndex == LevelHandler.getLevelAmount(level.getLevelMetaData().actIndex) - 1) {
                Startup.showTrySkirmish();
                trySkirmishShowed = true;
            }

            // Button rectangles and labels follow the slide using the same stacking formula as the
            // constructor.
            if (animationButton.isRunning()) {
                animationButton.update(delta);
                for (int i = 0; i < boundsButtons.length; i++) {
                    boundsButtons[i].y = animationButton.get() - i * (BUTTON_ABSTAND + BUTTON_HEIGHT);
                    positionButtonText[i].y = boundsButtons[i].y + MARGIN_STRING;
                }
            } else if (popupScreen != null) {
                if (popupScreen.isFlagAdded()) {
                    if (popupScreen.isConfirmed()) {
                        popupScreen = null;
                    }
                } else {
                    ScreenManager.addScreen(popupScreen);
                    popupScreen.setFlagAdded(true);
                }
            } else
                handleButtonTouch();
        }
    }

}
