/*
 * Covers the switch from lobby to a networked match with an overlay that runs through a sequence
 * of steps, held in step and driven by update. It fades in a black layer while showing a loading
 * label. Once the layer is fully black it reads player names and colors from ConnectionManager,
 * slides each name in from off-screen, and then lets the names drift on with explosions under a VS
 * label. When ConnectionManager supplies the level and MIN_TIME_LOAD has passed since
 * construction, it rebuilds the screen stack as PlayScreen with itself added after. It then waits
 * for the match to be in game and fades out while a countdown digit drops, and finally removes
 * itself. render reads the same step to decide what to draw.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.objects.Explosion;

public class TransitionGameScreen extends Screen {

    private static final String TAG = "TransitionGameScreen";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_TRANSITION_GAME;
    /**
     * Steps in order; update only moves step forward, and render compares against these values
     * with < and >.
     */
    private static final int TRANSITION_BLACK = 0;
    private static final int ANIMATION_PLAYERS = 1;
    private static final int WAIT_FOR_MAP = 2;
    private static final int WAIT_FOR_GAME_START = 3;
    private static final int TRANSITION_GAME = 4;
    /**
     * Slide progress per second, so the names take one second to reach their end positions.
     */
    private static final float SPEED_PLAYER = 1f;
    /**
     * Drift speed in units per second once the slide is over.
     */
    private static final float SPEED_PLAYER_2 = 20f;
    /**
     * Units per second the countdown digit moves down in the final step, from y 580 toward 160;
     * those 420 units would take 2.1 seconds.
     */
    private static final float SPEED_COUNTDOWN = 200;
    private static final int ADDITIONAL_MARGIN = 300;
    private static final int MARGIN_INSIDE = 100;
    /**
     * At 0.5 per second the fade-in and the fade-out each take two seconds.
     */
    private static final float ANIMATION_ALPHA_PER_SEC = 0.5f;

    private static final BitmapFont FONT_PLAYER = Fonts.BIG;
    private static final BitmapFont FONT_COUNT_DOWN = Fonts.GIANT;
    private static final String S_VS = "VS";

    private int step;
    /**
     * Slide progress from 0 to 1, clamped at 1 when the slide ends.
     */
    private float currPercentAnimation;
    private final String S_LOADING = Language.get("loading");

    private Explosion[] playersExplosion;

    private Vector2[] playersCurr;
    private Vector2[] playersStart;
    private Vector2[] playersEnd;
    private String[] players;
    private final int positionCountdownEnd = 160;

    private Level level;
    private GlyphLayout layout;
    private Color background;
    private final Vector2 positionCountDown;
    private final Vector2 positionVS;
    private final Vector2 positionLoading;
    /**
     * Wall-clock milliseconds at construction; the minimum load time is counted from here, so it
     * includes the fade-in and the slide.
     */
    private final long startTime;
    private Color[] colors;

    /**
     * Milliseconds; the fade-in and the slide use at least three seconds of this before
     * WAIT_FOR_MAP starts.
     */
    private static final long MIN_TIME_LOAD = 8000;

    private static final float FINAL_ALPHA_1 = 1f;
    private static final float FINAL_ALPHA_2 = 0;

    TransitionGameScreen() {
        step = TRANSITION_BLACK;
        currPercentAnimation = 0;

        // layout is the shared Fonts.layout, so each setText overwrites its width, and that width
        // is read right after each call.
        layout = Fonts.layout;
        background = new Color(0, 0, 0, 0);

        Fonts.layout.setText(FONT_COUNT_DOWN, "3");
        // Centers the countdown digit horizontally; for example, a 100-wide glyph gives x 910.
        positionCountDown = new Vector2((1920 - Fonts.layout.width) / 2, 240 + 340);
        layout.setText(FONT_COUNT_DOWN, S_VS);
        positionVS = new Vector2((1920 - layout.width) / 2, 240 + 340);
        layout.setText(Fonts.SMALL, S_LOADING);
        positionLoading = new Vector2((1920 - layout.width) / 2, 1060);

        startTime = System.currentTimeMillis();
    }

    /**
     * Builds start, current and end positions plus one explosion per player. Names alternate
     * sides: even indices enter from the left and end at x 100, while odd indices enter from the
     * right and end 100 units from the right edge, each starting 300 units beyond the screen edge.
     * Example: a 400-wide name on the left starts at x -700; on the right it ends at x 1420 and
     * starts at 2220. Positions are set only for two, three or four names, and colors needs an
     * entry for each name.
     */
    private void initPlayerAnimation() {
        int maxWidth = 1920;
        Logger.debug("total amount of players: " + players.length);
        playersCurr = new Vector2[players.length];
        playersStart = new Vector2[players.length];
        playersEnd = new Vector2[players.length];
        playersExplosion = new Explosion[players.length];
        float[] width = new float[players.length];
        switch (players.length) {
            case 2:
                layout.setText(FONT_PLAYER, players[0]);
                width[0] = layout.width;
                playersStart[0] = new Vector2(-width[0] - ADDITIONAL_MARGIN, 870);
                playersEnd[0] = new Vector2(MARGIN_INSIDE, 870);

                layout.setText(FONT_PLAYER, players[1]);
                width[1] = layout.width;
                playersStart[1] = new Vector2(maxWidth + ADDITIONAL_MARGIN, 250);
                playersEnd[1] = new Vector2(maxWidth - layout.width - MARGIN_INSIDE, 250);
                break;
            case 3:
                layout.setText(FONT_PLAYER, players[0]);
                width[0] = layout.width;
                playersStart[0] = new Vector2(-width[0] - ADDITIONAL_MARGIN, 1000);
                playersEnd[0] = new Vector2(MARGIN_INSIDE, 1000);

                layout.setText(FONT_PLAYER, players[1]);
                width[1] = layout.width;
                playersStart[1] = new Vector2(maxWidth + ADDITIONAL_MARGIN, 800);
                playersEnd[1] = new Vector2(maxWidth - layout.width - MARGIN_INSIDE, 800);

                layout.setText(FONT_PLAYER, players[2]);
                width[2] = layout.width;
                playersStart[2] = new Vector2(-width[2] - ADDITIONAL_MARGIN, 250);
                playersEnd[2] = new Vector2(MARGIN_INSIDE, 250);
                break;
            case 4:
                layout.setText(FONT_PLAYER, players[0]);
                width[0] = layout.width;
                playersStart[0] = new Vector2(-width[0] - ADDITIONAL_MARGIN, 1000);
                playersEnd[0] = new Vector2(MARGIN_INSIDE, 1000);
                layout.setText(FONT_PLAYER, players[1]);
                width[1] = layout.width;
                playersStart[1] = new Vector2(maxWidth + ADDITIONAL_MARGIN, 800);
                playersEnd[1] = new Vector2(maxWidth - layout.width - MARGIN_INSIDE, 800);

                layout.setText(FONT_PLAYER, players[2]);
                width[2] = layout.width;
                playersStart[2] = new Vector2(-width[2] - ADDITIONAL_MARGIN, 300);
                playersEnd[2] = new Vector2(MARGIN_INSIDE, 300);

                layout.setText(FONT_PLAYER, players[3]);
                width[3] = layout.width;
                playersStart[3] = new Vector2(maxWidth + ADDITIONAL_MARGIN, 150);
                playersEnd[3] = new Vector2(maxWidth - layout.width - MARGIN_INSIDE, 150);
                break;
        }
        // Current positions are new copies of the start vectors, so moving them leaves the start
        // vectors unchanged. Each explosion is centered horizontally on the name at its end
        // position, at its end y minus 30.
        for (int i = 0; i < players.length; i++) {
            playersCurr[i] = new Vector2(playersStart[i]);
            playersExplosion[i] = new Explosion((int) (playersEnd[i].x + (width[i] / 2)),
                    (int) playersEnd[i].y - 30, 0, 1000, colors[i], 250);
        }
    }

    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(background);
        // The rectangle spans x -400 to 2320, reaching 400 units past each side of the 1920-wide
        // area.
        shapeRenderer.rect(-400, 0, 1920 + 800, 1080);
        shapeRenderer.end();

        // Explosions appear only once the slide has finished.
        if (step > ANIMATION_PLAYERS) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            for (Explosion explosion : playersExplosion) {
                explosion.render(shapeRenderer);
            }
            shapeRenderer.end();
        }
        Gdx.gl.glDisable(GL20.GL_BLEND);

        batch.begin();
        // Names are white while sliding, then drawn in their player colors until the final step.
        if (step >= ANIMATION_PLAYERS && step < TRANSITION_GAME) {
            if (step == ANIMATION_PLAYERS) {
                FONT_PLAYER.setColor(Color.WHITE);
            }
            for (int i = 0; i < players.length; i++) {
                if (step != ANIMATION_PLAYERS) {
                    FONT_PLAYER.setColor(colors[i]);
                }
                FONT_PLAYER.draw(batch, players[i], playersCurr[i].x, playersCurr[i].y);
            }
        }
        if (step > ANIMATION_PLAYERS) {
            FONT_COUNT_DOWN.setColor(Color.WHITE);
            // VS is shown while waiting for the map and the game start; the countdown digit
            // replaces it in the final step.
            if (step == TRANSITION_GAME) {
                FONT_COUNT_DOWN.draw(batch, "3", positionCountDown.x, positionCountDown.y);
            } else {
                FONT_COUNT_DOWN.draw(batch, S_VS, positionVS.x, positionVS.y);
            }
        }
        // The loading label shows only during the fade-in.
        if (step == TRANSITION_BLACK) {
            Fonts.SMALL.setColor(Color.GREEN);
            Fonts.SMALL.draw(batch, S_LOADING, positionLoading.x, positionLoading.y);
        }
        batch.end();
    }

    @Override
    public void update(float delta, ScreenManager.State state) {
        switch (step) {
            case TRANSITION_BLACK:
                // Alpha rises by 0.5 per second and is clamped to exactly 1, so the equality check
                // below can become true.
                if (background.a < 1) {
                    background.a += ANIMATION_ALPHA_PER_SEC * delta;
                }
                if (background.a > 1) {
                    background.a = 1;
                }
                if (background.a == 1) {
                    // Names and colors are polled on every frame once the layer is opaque; while
                    // getNames returns null the step stays here.
                    players = ConnectionManager.getNames();
                    colors = ConnectionManager.getColors();
                    if (players != null) {
                        step = ANIMATION_PLAYERS;
                        initPlayerAnimation();
                    }
                }
                break;
            case ANIMATION_PLAYERS:
                // Linear interpolation. For example, a left name going from -700 to 100 has diffX
                // 800, so at progress 0.5 it is at x -300. Progress is clamped to 1 before
                // positions are set, so the last frame lands each name on its end position.
                currPercentAnimation += delta * SPEED_PLAYER;
                if (currPercentAnimation >= 1) {
                    currPercentAnimation = 1;
                    step = WAIT_FOR_MAP;
                }
                for (int i = 0; i < players.length; i++) {
                    int diffX = (int) (playersEnd[i].x - playersStart[i].x);
                    int diffY = (int) (playersEnd[i].x - playersStart[i].x);
                    if (diffX != 0) {
                        playersCurr[i].x = playersStart[i].x + (diffX * currPercentAnimation);
                    } else {
                        playersCurr[i].y = playersStart[i].y + (diffY * currPercentAnimation);
                    }
                }
                break;
            case WAIT_FOR_MAP:
                level = ConnectionManager.getLevel();
                // Needs both a level and the minimum elapsed time; until then the level is fetched
                // again on every frame.
                if (level != null && (System.currentTimeMillis() - startTime) >= MIN_TIME_LOAD) {
                    // Rebuilds the stack as PlayScreen with this screen added after it, so the
                    // overlay keeps covering the game while the game starts.
                    ScreenManager.removeAll();
                    PlayScreen screen = new PlayScreen(level, null);
                    ScreenManager.addScreen(screen);
                    ScreenManager.addScreen(this);
                    step = WAIT_FOR_GAME_START;
                    ConnectionManager.setPlayScreen(screen);
                }
                break;
            case WAIT_FOR_GAME_START:
                // Waits for the network match state to report IN_GAME before fading out.
                if (ConnectionManager.getNetStates().getMatch() == NetStates.Match.IN_GAME) {
                    step = TRANSITION_GAME;
                }
                break;
            case TRANSITION_GAME:
                if (background.a > 0) {
                    background.a -= ANIMATION_ALPHA_PER_SEC * delta;
                }
                // Removal happens when the two-second fade ends; by then the digit has dropped 400
                // units to about y 180.
                if (background.a <= 0) {
                    background.a = 0;
                    ScreenManager.removeScreen(this);
                }
                // The digit moves down 200 units per second and is clamped at
                // positionCountdownEnd.
                positionCountDown.y -= SPEED_COUNTDOWN * delta;
                if (positionCountDown.y < positionCountdownEnd) {
                    positionCountDown.y = positionCountdownEnd;
                }
                break;
        }
        // In every step after the slide, the explosions advance and each name keeps moving in its
        // slide direction at 20 units per second, toward the center.
        if (step > ANIMATION_PLAYERS) {
            for (int i = 0; i < players.length; i++) {
                playersExplosion[i].update(delta);

                int diffX = (int) (playersEnd[i].x - playersStart[i].x);
                int diffY = (int) (playersEnd[i].x - playersStart[i].x);
                if (diffX != 0) {
                    if (diffX < 0) {
                        playersCurr[i].x -= SPEED_PLAYER_2 * delta;
                    } else {
                        playersCurr[i].x += SPEED_PLAYER_2 * delta;
                    }
                } else {
                    if (diffY < 0) {
                        playersCurr[i].y -= SPEED_PLAYER_2 * delta;
                    } else {
                        playersCurr[i].y += SPEED_PLAYER_2 * delta;
                    }
                }
            }
        }
    }
}
