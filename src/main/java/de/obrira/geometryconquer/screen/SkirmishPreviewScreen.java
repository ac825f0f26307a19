/*
 * Shows a generated skirmish map preview with controls to accept it, reroll it, or cycle its
 * complexity, starting energy and player count before starting a game. The constructor either
 * generates a level from the static selections or adopts a passed one, then sets up the fade-in
 * and camera moves. update() advances the background fade and polls input only once the fade has
 * finished. handleInput() marks the touched control while a finger is down and acts on release: OK
 * hands the level to a PlayScreen, and the other controls regenerate or adjust the level and
 * rebuild the preview. render() draws the dimmed overlay, then the map in the camera's viewport,
 * then the fixed UI.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.CameraManager;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.levels.LevelGenerator;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.BackButton;
import de.obrira.geometryconquer.objects.MapPreview;
import de.obrira.geometryconquer.objects.Shape;
import de.obrira.geometryconquer.objects.background.AnimatedBackground;

public class SkirmishPreviewScreen extends Screen {

    private static final String TAG = "SkrimishPreviewScreen";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_SKIRMISH_SELECT;

    private final String TITLE = Language.get("skirmish.prep");
    private final String STRING_OK = Language.get("skirmish.ok");
    private final String STRING_NO = Language.get("skirmish.no");
    private final String STRING_COMPLEXITY = Language.get("skirmish.complexity");
    private final String[] STRING_COMPLEXITY_ATTRIBUTE = {
            Language.get("skirmish.complexity.small"),
            Language.get("skirmish.complexity.normal"),
            Language.get("skirmish.complexity.big")
    };
    private final String STRING_ENERGY = Language.get("skirmish.energy");
    private final String[] STRING_ENERGY_ATTRIBUTE = {
            Language.get("skirmish.energy.lowest"),
            Language.get("skirmish.energy.low"),
            Language.get("skirmish.energy.normal"),
            Language.get("skirmish.energy.high")
    };
    private final String STRING_PLAYER = Language.get("skirmish.player");

    private final int difficulty;
    private final BackButton backButton;
    private final Vector2 positionTitle;
    private final String difficultyString;
    private final Vector2 positionDifficulty;

    private Level currentLevel;
    private MapPreview preview;
    private Rectangle boundsOK, boundsNo;
    private Vector2 positionOKString, positionNoString;
    private Vector2 positionComplexity, positionComplexityAttribute;
    private Rectangle boundsComplexity;
    private Vector2 positionEnergy, positionEnergyAttribute;
    private Rectangle boundsEnergy;
    private Vector2 positionPlayer, positionPlayerAttribute;
    private Rectangle boundsPlayer;
    private boolean hoverOK, hoverNo;
    private boolean hoverComplexity, hoverEnergy, hoverPlayer;
    private boolean hideContents;
    private Color background;
    private Animation animationBackground;

    private boolean hideAllExceptMap;

    /**
     * Static, so the chosen indices carry over to the next preview screen. Index 2 picks the last
     * row, so the default node range is 18 to 20.
     */
    private static int selectedComplexity = 2;
    /**
     * Each row holds the minimum and maximum node count for one complexity step; each row is
     * indexed together with STRING_COMPLEXITY_ATTRIBUTE.
     */
    private static final int[][] COMPLEXITY = {{7, 10}, {13, 15}, {18, 20}};
    private static int selectedEnergy = 2;
    /**
     * Each row is the list of starting energies passed on for one energy step; the default index 2
     * passes {10, 15, 20}.
     */
    private static final int[][] ENERGY = {{1}, {1, 2, 3, 4, 5}, {10, 15, 20}, {20, 25, 30}};
    private static int selectedPlayer = 2;
    /**
     * The default index 2 gives four players.
     */
    private static final int[] PLAYER = {2, 3, 4};
    /**
     * Static and shared across instances; rebuilt whenever the complexity, energy or player choice
     * changes or the map is rerolled, and attached to the level's metadata on OK.
     */
    private static Level.LevelMetaData.GeneratorInfo generatorInfo;

    private static final int BUTTON_WIDTH = 417;
    private static final int BUTTON_HEIGHT = 150;
    private static final int CORNER_RADIUS = 30;
    private static final float FINAL_ALPHA = 0.85f;
    /**
     * The preview sits at x 1440 and slides from y 756 down to 702 when a new map is shown, drawn
     * at zoom 1.8.
     */
    private static final float previewX = 1440, previewStartY = 756, previewFinalY = 702, previewZoom = 1.8f;
    private static final BitmapFont FONT_SETTINGS = Fonts.SMALL;


    /**
     * Konstruktor
     * @param difficulty als int [0 = easy, 1 = medium, 2 = hard]
     * @param currentLevel als Level (wenn null, neu generiert)
     */
    SkirmishPreviewScreen(int difficulty, Level currentLevel) {
        super();

        this.difficulty = difficulty;
        // Any value other than 0, 1 or 2 shows the label "Error".
        switch(difficulty) {
            case 0: difficultyString = Language.get("diff.easy");
                break;
            case 1: difficultyString = Language.get("diff.medium");
                break;
            case 2: difficultyString = Language.get("diff.hard");
                break;
            default: difficultyString = "Error";
        }

        backButton = new BackButton(50, 865);

        positionTitle = new Vector2(200, 965);
        positionDifficulty = new Vector2(positionTitle.x+50, 830);
        // A null level means this screen was opened fresh: the overlay fades from transparent to
        // FINAL_ALPHA over 0.5 and the contents stay hidden until 0.2 into the fade, while the
        // camera jumps straight to the preview spot.
        if (currentLevel == null) {
            hideContents = true;
            background = new Color(0, 0, 0, 0);
            animationBackground = new Animation(0, FINAL_ALPHA, 0.5f, true, null);
            animationBackground.addTimedCallback(0.2f, new Action() {
                @Override
                public void action(Object pObj) {hideContents = false;}
            });
            CameraManager.setSetting(previewX, previewFinalY, previewZoom);
        } else {
            // With a level given, the overlay is already at full alpha and the zero-length
            // animation ends at once; only the map shows until the camera has moved to the centre
            // and then to the preview spot, after which the controls appear.
            background = new Color(0, 0, 0, FINAL_ALPHA);
            animationBackground = new Animation(FINAL_ALPHA, FINAL_ALPHA, 0, true, null);
            hideAllExceptMap = true;
            CameraManager.animate(960, 540, previewZoom, 500, new Action() {
                @Override
                public void action(Object pObj) {
                    CameraManager.animate(previewX, previewFinalY, previewZoom, 500, new Action() {
                        @Override
                        public void action(Object pObj) {
                            hideAllExceptMap = false;
                        }
                    });
                }
            });
        }

        if(currentLevel == null) {
            // Builds the generator settings from the three static indices, so a fresh screen
            // reproduces the last choices.
            generatorInfo = new Level.LevelMetaData.GeneratorInfo(
                    COMPLEXITY[selectedComplexity][0], COMPLEXITY[selectedComplexity][1],
                    ENERGY[selectedEnergy], PLAYER[selectedPlayer]
            );
            this.currentLevel = LevelGenerator.generate(generatorInfo);
        } else
            this.currentLevel = currentLevel;
        preview = new MapPreview(this.currentLevel, Colors.VALUE[1]);
        boundsOK = new Rectangle(1350, 450, BUTTON_WIDTH, BUTTON_HEIGHT);
        boundsNo = new Rectangle(1350, 250, BUTTON_WIDTH, BUTTON_HEIGHT);
        // Centres the text horizontally in the button: with a text width of 117, x is 1350 + (417
        // - 117) / 2 = 1500; y sits 110 above the button's bottom edge.
        positionOKString = new Vector2(
                boundsOK.x + (BUTTON_WIDTH - Fonts.textWidth(STRING_OK, Fonts.BIG))/2,
                boundsOK.y + 110
        );
        positionNoString = new Vector2(
                boundsNo.x + (BUTTON_WIDTH - Fonts.textWidth(STRING_NO, Fonts.BIG))/2,
                boundsNo.y + 110
        );

        positionComplexity = new Vector2(50, 100);
        // The value label starts 20 pixels to the right of the measured label text, so it follows
        // the text's width in each language.
        positionComplexityAttribute = new Vector2(positionComplexity.x+Fonts.textWidth(STRING_COMPLEXITY, FONT_SETTINGS)+20, positionComplexity.y);
        // The three hit areas split the bottom 200 pixels of the screen: x 0 to 650, 775 to 1425,
        // and 1550 to 1920.
        boundsComplexity = new Rectangle(0, 0, 650, 200);
        positionEnergy = new Vector2(825, 100);
        positionEnergyAttribute = new Vector2(positionEnergy.x+Fonts.textWidth(STRING_ENERGY, FONT_SETTINGS)+20, positionEnergy.y);
        boundsEnergy = new Rectangle(775, 0, 650, 200);
        positionPlayer = new Vector2(1600, 100);
        positionPlayerAttribute = new Vector2(positionPlayer.x+Fonts.textWidth(STRING_PLAYER, FONT_SETTINGS)+20, positionPlayer.y);
        boundsPlayer = new Rectangle(1550, 0, 370, 200);

        InputManager.setManipulateCamera(false);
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
     * Works as press and release: while touching, only the first control in the order OK, No,
     * complexity, energy, player under the finger is flagged, and the action runs on the first
     * poll after the finger lifts.
     */
    protected void handleInput() {
        // The touch position is read even when not touching, so the back button sees the last
        // position too.
        Vector3 pos = InputManager.getTouch().pos;

        backButton.handleInput(pos);

        // Hidden controls take no touches, so none of them fires once they show.
        if (InputManager.isTouching() && !hideAllExceptMap) {
            if (boundsOK.contains(pos.x, pos.y))
                hoverOK = true;
            else {
                hoverOK = false;
                if (boundsNo.contains(pos.x, pos.y))
                    hoverNo = true;
                else {
                    hoverNo = false;
                    if (boundsComplexity.contains(pos.x, pos.y))
                        hoverComplexity = true;
                    else {
                        hoverComplexity = false;
                        if (boundsEnergy.contains(pos.x, pos.y))
                            hoverEnergy = true;
                        else {
                            hoverEnergy = false;
                            if (boundsPlayer.contains(pos.x, pos.y))
                                hoverPlayer = true;
                            else
                                hoverPlayer = false;
                        }
                    }
                }
            }
        } else if (hoverOK) {
            hideAllExceptMap = true;
            hoverOK = false;
            CameraManager.animate(960, 540, previewZoom, 500, new Action() {
                @Override
                public void action(Object pObj) {
                    CameraManager.animate(960, 540, 1, 500, new Action() {
                        @Override
                        public void action(Object pObj) {
                            AnimatedBackground background = ScreenManager.getBackgroundScreen().getBackground();
                            switch(difficulty) {
                                case 0: currentLevel.setLevelMetaData(
                                        new Level.LevelMetaData(0, -1, -1, Language.get("menu.skirmish")+" / "+Language.get("diff.easy"), 3, false)
                                );
                                    break;
                                case 1: currentLevel.setLevelMetaData(
                                        new Level.LevelMetaData(1, -1, -1, Language.get("menu.skirmish")+" / "+Language.get("diff.medium"), 3, false)
                                );
                                    break;
                                case 2: currentLevel.setLevelMetaData(
                                        new Level.LevelMetaData(2, -1, -1, Language.get("menu.skirmish")+" / "+Language.get("diff.hard"), 3, false)
                                );
                                    break;
                            }
                            // Keeps the settings used to build this level with it, read from the
                            // shared static field.
                            currentLevel.getLevelMetaData().setGeneratorInfo(generatorInfo);
                            // The running background is taken from the background screen and
                            // passed on in its darker mode.
                            background.setDarkerMode(true, true);
                            ScreenManager.removeAll();
                            ScreenManager.addScreen(new PlayScreen(currentLevel, background));
                        }
                    });
                }
            });
        } else if (!hideAllExceptMap) {
            // "No" rerolls a whole new level with the current settings and replays the preview's
            // slide from y 756 to 702 over 250.
            if (hoverNo) {
                generatorInfo = new Level.LevelMetaData.GeneratorInfo(
                        COMPLEXITY[selectedComplexity][0], COMPLEXITY[selectedComplexity][1],
                        ENERGY[selectedEnergy], PLAYER[selectedPlayer]
                );
                currentLevel = LevelGenerator.generate(generatorInfo);
                CameraManager.setSetting(previewX, previewStartY, previewZoom);
                CameraManager.animate(previewX, previewFinalY, previewZoom, 250, null);
                hoverNo = false;
            } else if (hoverComplexity) {
                // Cycles through the steps and wraps from the last back to 0, so index 2 goes to
                // 0.
                if (selectedComplexity == COMPLEXITY.length-1)
                    selectedComplexity = 0;
                else
                    selectedComplexity++;
                generatorInfo = new Level.LevelMetaData.GeneratorInfo(
                        COMPLEXITY[selectedComplexity][0], COMPLEXITY[selectedComplexity][1],
                        ENERGY[selectedEnergy], PLAYER[selectedPlayer]
                );
                // A new complexity changes the node range, so the whole level is regenerated
                // rather than adjusted.
                currentLevel = LevelGenerator.generate(generatorInfo);
                CameraManager.setSetting(previewX, previewStartY, previewZoom);
                CameraManager.animate(previewX, previewFinalY, previewZoom, 250, null);
                hoverComplexity = false;
            } else if (hoverEnergy) {
                if (selectedEnergy == ENERGY.length-1)
                    selectedEnergy = 0;
                else
                    selectedEnergy++;
                // Energy changes keep the previous node range and player count and adjust the
                // existing level in place, so the map layout stays the same and no slide is
                // replayed.
                generatorInfo = new Level.LevelMetaData.GeneratorInfo(
                        generatorInfo.minNodes, generatorInfo.maxNodes, ENERGY[selectedEnergy], generatorInfo.anzahlPlayer
                );
                currentLevel = LevelGenerator.refactorEnergy(currentLevel, ENERGY[selectedEnergy]);
                hoverEnergy = false;
            } else if (hoverPlayer) {
                if (selectedPlayer == PLAYER.length-1)
                    selectedPlayer = 0;
                else
                    selectedPlayer++;
                // Player count changes likewise keep the node range and energies and adjust the
                // current level instead of regenerating it.
                generatorInfo = new Level.LevelMetaData.GeneratorInfo(
                        generatorInfo.minNodes, generatorInfo.maxNodes, generatorInfo.startEnergies, PLAYER[selectedPlayer]
                );
                currentLevel = LevelGenerator.refactorPlayer(currentLevel, PLAYER[selectedPlayer]);
                hoverPlayer = false;
            }

            // A fast swipe can leave the flag of a control it passed set; only the first flag acts
            // on a release.
            hoverNo = hoverComplexity = hoverEnergy = hoverPlayer = false;
            // Rebuilt on every release while the controls show, so the preview always draws the
            // latest currentLevel.
            preview = new MapPreview(currentLevel, Colors.VALUE[1]);
        }
    }

    @Override
    public void dispose() {}


    /**
     * @return true, wenn die Hintergrundanimation beendet ist
     */
    boolean isAnimationDone() {
        return !animationBackground.isRunning();
    }


    /**
     * Macht durch setzen auf Animation Screen nicht sichtbar
     */
    void hide() {
        // Fades the overlay from its current alpha to 0 over 0.5; while it runs, update() skips
        // input, and when it ends this screen removes itself.
        animationBackground = new Animation(background.a, 0, 0.5f, true, new Action() {
            @Override
            public void action(Object pObj) {
                ScreenManager.removeLatestScreen();
            }
        });
        // Hides the map and controls 0.15 into the fade-out, leaving only the overlay and back
        // button.
        animationBackground.addTimedCallback(0.15f, new Action() {
            @Override
            public void action(Object pObj) {
                hideContents = true;
            }
        });
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        // Blending is switched on only for the overlay so its alpha dims what lies underneath.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(background);
        // The rectangle runs from x -400 to 2320 so the dimming also covers the area beyond the
        // 1920 by 1080 layout.
        shapeRenderer.rect(-400, 0, 2720, 1080);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        if (!hideAllExceptMap)
            backButton.render(batch, shapeRenderer);

        // Returning here skips the map and the controls but still leaves the overlay and back
        // button drawn.
        if (hideContents)
            return;

        // The map is drawn in the camera-driven viewport so the preview's pan and zoom apply, then
        // the fixed viewport is restored for the UI.
        CameraManager.switchDynamicViewport();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        preview.render(shapeRenderer);
        shapeRenderer.end();
        CameraManager.switchStaticViewport();

        if (!hideAllExceptMap) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(hoverOK ? Colors.VALUE[1] : Colors.VALUE_DARKER[1]);
            Shape.drawRoundedRect(boundsOK, CORNER_RADIUS, shapeRenderer);
            shapeRenderer.setColor(hoverNo ? Colors.VALUE[1] : Colors.VALUE_DARKER[1]);
            Shape.drawRoundedRect(boundsNo, CORNER_RADIUS, shapeRenderer);
            shapeRenderer.end();

            batch.begin();
            Fonts.HUGE.setColor(Color.WHITE);
            Fonts.HUGE.draw(batch, TITLE, positionTitle.x, positionTitle.y);
            Fonts.SMALL.setColor(Color.WHITE);
            Fonts.SMALL.draw(batch, difficultyString, positionDifficulty.x, positionDifficulty.y);
            Fonts.BIG.draw(batch, STRING_OK, positionOKString.x, positionOKString.y);
            Fonts.BIG.draw(batch, STRING_NO, positionNoString.x, positionNoString.y);

            // A setting's label and value turn green while it is pressed, matching the hover flag
            // set in handleInput.
            FONT_SETTINGS.setColor(hoverComplexity ? Color.GREEN : Color.WHITE);
            FONT_SETTINGS.draw(batch, STRING_COMPLEXITY, positionComplexity.x, positionComplexity.y);
            FONT_SETTINGS.draw(batch, STRING_COMPLEXITY_ATTRIBUTE[selectedComplexity],
                    positionComplexityAttribute.x, positionComplexityAttribute.y);
            FONT_SETTINGS.setColor(hoverEnergy ? Color.GREEN : Color.WHITE);
            FONT_SETTINGS.draw(batch, STRING_ENERGY, positionEnergy.x, positionEnergy.y);
            FONT_SETTINGS.draw(batch, STRING_ENERGY_ATTRIBUTE[selectedEnergy], positionEnergyAttribute.x, positionEnergyAttribute.y);
            FONT_SETTINGS.setColor(hoverPlayer ? Color.GREEN : Color.WHITE);
            FONT_SETTINGS.draw(batch, STRING_PLAYER, positionPlayer.x, positionPlayer.y);
            FONT_SETTINGS.draw(batch, ""+PLAYER[selectedPlayer], positionPlayerAttribute.x, positionPlayerAttribute.y);
            batch.end();
        }
    }



    @Override
    public void update(float pDeltaTimeInMilliS, ScreenManager.State pStateOfAbove) {
        // Input is ignored while the fade runs; each frame writes the animated value into the
        // overlay's alpha.
        if (animationBackground.isRunning()) {
            animationBackground.update(pDeltaTimeInMilliS);
            background.a = animationBackground.get();
        } else
            handleInput();
    }
}
