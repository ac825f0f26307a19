/*
 * Shows the end-of-round statistics over a darkened screen: it animates the round's History graph,
 * then shows a victory or defeat title with the final time and two buttons. update calls
 * handleInput each frame and drives a three-step animation: prepare the graph once, advance it
 * until its show percentage reaches 1, then finished. render draws more as the step advances.
 * Buttons act on touch release: touching sets hover flags from the touch point, and the first
 * frame without a touch fires the first hovered button. Back restores the EndScreen this screen
 * came from, and play again clears all screens and starts a new PlayScreen for the same level.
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
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.objects.History;
import de.obrira.geometryconquer.textures.TextureManager;

/**
 * Screen, that displays the history of a round
 */
class StatisticsScreen extends Screen {


    private static final String TAG = "StatisticsScreen";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_STATISTICS;

    /**
     * Black at 80% alpha; render enables blending so the round stays faintly visible underneath.
     */
    private static final Color BACKGROUND = new Color(0, 0, 0, 0.8f);
    private static final int BTN_BACK = 0;
    private static final int BTN_PLAY_AGAIN = 1;
    /**
     * Animation steps, which update only moves forward: 0, then 1, then 2.
     */
    private static final int STATE_GRAPH_PREPARE = 0;
    private static final int STATE_GRAPH = 1;
    private static final int STATE_FINISHED = 2;
    /**
     * Vertical offset added to each button label after centering it in the button texture.
     */
    private static final int MARGIN_BOT = 70;
    private final String stringTitle;

    private final History history;
    private final Level level;
    private final EndScreen endScreen;

    private int animationState = STATE_GRAPH_PREPARE;

    private final Vector2[] positionText;

    private final Rectangle[] boundsButton;
    /**
     * One flag per button, set while a touch is inside its bounds; a flag still true on a frame
     * with no touch triggers that button.
     */
    private boolean[] hoverButton;


    private final String[] STRING_BUTTON;

    private final Texture TEXTURE_OFF;
    private final Texture TEXTURE_ON;

    /**
     * Creates the StatisticsScreen
     *
     * @param screen    EndScreen
     * @param history   history
     * @param win       whether the client has won
     * @param level     level
     */
    StatisticsScreen(final EndScreen screen, final History history, final boolean win, final Level level) {
        this.history = history;
        this.level = level;
        this.endScreen = screen;
        if (level.getLevelMetaData().levelIndex == -1) {
            STRING_BUTTON = new String[]{Language.get("stats.back"), Language.get("stats.playagain")};
        } else {
            STRING_BUTTON = new String[]{Language.get("stats.back"), Language.get("stats.playagain")};
        }

        // Title is two blocks separated by a blank line: the victory or defeat text, then the time
        // label, three spaces and History's final time.
        stringTitle = (win ? Language.get("end.victory") : Language.get("end.defeat")) + "\n\n"
                + Language.get("stats.time") + ":   " + history.getFinalTime();

        boundsButton = new Rectangle[STRING_BUTTON.length];
        positionText = new Vector2[STRING_BUTTON.length];
        hoverButton = new boolean[STRING_BUTTON.length];

        TEXTURE_OFF = TextureManager.get(TextureManager.BTN_OFF_EndScreen);
        TEXTURE_ON = TextureManager.get(TextureManager.BTN_ON_EndScreen);

        GlyphLayout layout = new GlyphLayout();
        // Outside multiplayer the buttons stack at x 1000, with back at y 50 and play again at y
        // 250. In multiplayer back sits at y 150 and play again at y 3000, beyond the 1080 height
        // that render covers.
        for (int i = 0; i < boundsButton.length; i++) {
            if (level.getLevelMetaData().multiplayer) {
                // in multiplayer the play again button is moved out of sight
                if (i == BTN_PLAY_AGAIN) {
                    boundsButton[i] = new Rectangle(1000, 3000, TEXTURE_OFF.getWidth(), TEXTURE_OFF.getHeight());
                } else {
                    boundsButton[i] = new Rectangle(1000, 150, TEXTURE_OFF.getWidth(), TEXTURE_OFF.getHeight());
                }
            } else {
                boundsButton[i] = new Rectangle(1000, i * 200 + 50, TEXTURE_OFF.getWidth(), TEXTURE_OFF.getHeight());
            }
            layout.setText(Fonts.BIG, STRING_BUTTON[i]);

            // Centers the label in the texture; a 400-wide texture and a 200-wide label give
            // offsetX 100.
            float offsetX = (TEXTURE_OFF.getWidth() - layout.width) / 2;
            float offsetY = (TEXTURE_OFF.getHeight() - layout.height) / 2;
            positionText[i] = new Vector2(boundsButton[i].x + offsetX, boundsButton[i].y + offsetY + MARGIN_BOT);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getScreenName() {
        return TAG;
    }

    /**
     * Checks which button is pressed or hovered over
     */
    protected void handleInput() {
        if (InputManager.isTouching()) {
            Vector3 pos = InputManager.getTouch().pos;
            for (int i = 0; i < boundsButton.length; i++) {
                // In multiplayer the play-again hover flag is never set, so that button cannot
                // fire there.
                if (!level.getLevelMetaData().multiplayer || i != BTN_PLAY_AGAIN) {
                    hoverButton[i] = boundsButton[i].contains(pos.x, pos.y);
                }
            }
            return;
        }

        // Reached only on frames without a touch, so a button fires on release rather than on
        // press; the break means only the first hovered button is handled.
        for (int i = 0; i < hoverButton.length; i++) {
            if (hoverButton[i]) {
                Screen screenTmp = null;
                switch (i) {
                    case BTN_BACK:
                        screenTmp = endScreen;
                        // Removes the newest screen before endScreen is added again below, so
                        // endScreen ends up as the latest screen.
                        ScreenManager.removeLatestScreen();
                        break;
                    case BTN_PLAY_AGAIN:
                        // Clears every screen, including this one and endScreen, so the new round
                        // starts on an empty stack.
                        ScreenManager.removeAll();
                        screenTmp = new PlayScreen(level, null);
                        break;
                    default:
                        return;
                }
                ScreenManager.addScreen(screenTmp);
                break;
            }
        }
    }

    /**
     * Not used
     */
    @Override
    public void dispose() {

    }


    public EndScreen getEndScreen() {
        return endScreen;
    }

    /**
     * Renders the popup in an animated way:
     * first the history graph is drawn and then the text and the buttons
     */
    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // print background
        shapeRenderer.setColor(BACKGROUND);
        shapeRenderer.rect(0, 0, 1920, 1080);

        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        // The graph is drawn from STATE_GRAPH onward, so it stays visible once finished; the title
        // and buttons appear only in STATE_FINISHED.
        if (animationState >= STATE_GRAPH) {
            history.render(batch, shapeRenderer);
        }

        if (animationState == STATE_FINISHED) {
            batch.begin();
            Fonts.BIG.setColor(Color.WHITE);
            Fonts.BIG.draw(batch, stringTitle, 130, 360);

            Texture texture;
            for (int i = 0; i < boundsButton.length; i++) {
                if (hoverButton[i]) {
                    texture = TEXTURE_ON;
                    batch.draw(texture, boundsButton[i].x, boundsButton[i].y);
                } else {
                    texture = TEXTURE_OFF;
                    batch.draw(texture, boundsButton[i].x, boundsButton[i].y);
                }
                Fonts.BIG.draw(batch, STRING_BUTTON[i], positionText[i].x, positionText[i].y);
            }

            batch.end();
        }
    }

    /**
     * Prepares and animates the history graph. Once the animation is complete,
     * text and buttons are shown.
     */
    @Override
    public void update(float delta, ScreenManager.State state) {
        // Input is handled in every animation step, so hover flags and button actions are live
        // even before the buttons are drawn.
        handleInput();
        switch (animationState) {
            case STATE_GRAPH_PREPARE:
                // Runs only on the first update, before any History.update call, and then moves on
                // to animating the graph.
                history.prepareToDraw(170, 1730, 480, 960);
                animationState = STATE_GRAPH;
                break;
            case STATE_GRAPH:
                history.update(delta);
                // Once the graph is fully shown the step becomes finished; otherwise it stays
                // here. The case then falls through into STATE_FINISHED, which only ends the
                // switch.
                if (history.getShowPercent() >= 1) {
                    animationState = STATE_FINISHED;
                }
            case STATE_FINISHED:
                break;
        }
    }
}
