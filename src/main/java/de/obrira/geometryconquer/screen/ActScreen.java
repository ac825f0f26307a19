/*
 * Shows the campaign act map: nodes joined by roads, each labelled with its saved progress, plus a
 * side panel that slides in when an act is picked and lists its name, level count and reward
 * shapes, with checkmarks on obtained ones. The constructor loads the map, copies saved progress
 * into each node and unlocks every node reachable from the first node through fully completed
 * nodes. Each update runs handleInput first, which turns a touch released over an enabled node
 * into a selection. It then advances the panel and title animations and drags the panel's contents
 * along with the panel. The enter button moves the camera onto the selected node and hands it a
 * callback that swaps this screen for a CampaignScreen, while the entering flag blocks all further
 * input.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.CameraManager;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.TextArea;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.AbstractNode;
import de.obrira.geometryconquer.levels.AbstractRoad;
import de.obrira.geometryconquer.levels.ActMap;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.Shape;
import de.obrira.geometryconquer.textures.TextureManager;

public class ActScreen extends Screen {
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_ACT;
    private static final int SHAPE_SIZE = 100;
    private static final int SHAPE_MARGIN = 50;
    private static final String TAG = "ActScreen";
    private final String TITLE = Language.get("menu.campaign");
    private final String S_REWARDS = Language.get("rewards");
    private final String S_NONE = Language.get("none");
    private final Vector2 positionTitle;
    private final Animation animationTitle = new Animation(1265, 1045, .5f, true, null);
    private final Animation animationPanelIn = new Animation(2200, 800, 1, false, null);
    /**
     * Restarted whenever the panel must close, while the slide-in is stopped, so only one of the
     * two drives boundsPanel.x at a time.
     */
    private final Animation animationPanelOut = animationPanelIn.getInverse();
    private final float deltaBackY;
    private final Button backButton;
    private final Texture TEXTURE_PANEL;
    private final Texture TEXTURE_CHECKMARK;
    /**
     * -1 means no act is selected; back, handleInput and the enter action all branch on this
     * value.
     */
    private int selectedAct = -1;
    /**
     * Parallel to obtained: both are rebuilt with the same length on every selection and start
     * empty, so the reward loops in render draw nothing before a choice.
     */
    private Shape[] shapes = new Shape[0];
    private boolean[] obtained = new boolean[0];
    /**
     * shapeMarginX is recomputed per selection to centre the reward row, while shapeMarginY is a
     * fixed offset of 265 above the panel's bottom edge.
     */
    private float shapeMarginX, shapeMarginY = 265;
    private boolean entering = false;
    private int marginX = 50, marginY = 50;
    private AbstractNode[] nodes;
    private AbstractRoad[] roads;
    /**
     * Indices match nodes; the touch rectangle grows each 100 by 100 box by 40 on every side, to
     * 180 by 180, so nodes are easier to hit.
     */
    private Rectangle[] boundsAct, boundsActTouch;
    /**
     * hoverAct marks the node currently under the finger, and enabled marks unlocked nodes, which
     * are the only ones that can be hovered or labelled.
     */
    private boolean[] hoverAct, enabled;
    private GlyphLayout layout = new GlyphLayout();
    private Rectangle boundsPanel;
    private TextArea textAreaTitle, textAreaBody;
    private Button btnEnter;

    ActScreen() {
        Audio.startMusicTemplate(Audio.TEMPLATE_MENU, false, false);

        positionTitle = new Vector2(400, 1365);
        // Fixed gap between title and back button, chosen so the button lands at 1080 minus the
        // button height minus 30 once the title reaches its end value.
        deltaBackY = 1080 - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.HEIGHT] - 30 - animationTitle.getTo();
        // Starts at y 2000; update keeps it deltaBackY above the title while the title animation
        // runs.
        backButton = new Button(Button.SHAPE_WHITE_RECTANGLE, Language.get("multiplayer.back"), 30, 2000,
                new GlyphLayout(), new Action() {
            @Override
            public void action(Object e) {
                back();
            }
        });

        ActMap map = ActMap.get();
        nodes = map.NODES;
        roads = map.ROADS;

        boundsAct = new Rectangle[nodes.length];
        boundsActTouch = new Rectangle[nodes.length];
        hoverAct = new boolean[nodes.length];
        enabled = new boolean[nodes.length];

        for (int i = 0; i < nodes.length; i++) {
            boundsAct[i] = new Rectangle(nodes[i].POS.x, nodes[i].POS.y, 100, 100);
            boundsActTouch[i] = new Rectangle(boundsAct[i].x - 40, boundsAct[i].y - 40, 180, 180);
        }

        // Progress must be copied before enableNodes runs, because unlocking compares each node's
        // CURR against its MAX.
        for (int x = 0; x < nodes.length; x++) {
            int curr = Saves.getActProgress(x);
            int max = LevelHandler.getLevelAmount(x);

            nodes[x].CURR = curr;
            nodes[x].MAX = max;
        }
        // The first node is the root of unlocking, so the map must contain at least one node.
        enableNodes(nodes[0]);

        TEXTURE_PANEL = TextureManager.get(TextureManager.BACKGROUND_PauseScreen);
        // The panel starts at the slide-in's start x and sits 100 units above the bottom of the
        // static view.
        boundsPanel = new Rectangle(animationPanelIn.getFromX(), 100, TEXTURE_PANEL.getWidth(), TEXTURE_PANEL.getHeight());

        // The title strip takes the top 170 units of the panel and the body the 400 units just
        // below it.
        textAreaTitle = new TextArea("", Fonts.STANDARD, boundsPanel.x, boundsPanel.y + boundsPanel.height - 170,
                boundsPanel.width, 170, Color.GREEN);
        textAreaBody = new TextArea("", Fonts.STANDARD, boundsPanel.x, boundsPanel.y + boundsPanel.height - 170 - 400,
                boundsPanel.width, 400, Color.WHITE);

        Texture TEXTURE_ENTER = TextureManager.get(TextureManager.BTN_OFF_StartScreen);
        Texture TEXTURE_ENTER_ALT = TextureManager.get(TextureManager.BTN_ON_StartScreen);
        btnEnter = new Button(TEXTURE_ENTER, TEXTURE_ENTER_ALT, null, Language.get("enter"), Fonts.BIG, Color.WHITE,
                animationPanelIn.getFromX() + marginX, boundsPanel.y + marginY, new Action() {
            @Override
            public void action(Object e) {
                if (selectedAct != -1) {
                    // Reads selectedAct inside the callback; it cannot change in the meantime
                    // because entering makes handleInput return at once, so the back button is
                    // ignored too.
                    CameraManager.animate(nodes[selectedAct].POS.x + 50, nodes[selectedAct].POS.y + 150, .05f, 1000, new Action() {
                        @Override
                        public void action(Object e) {
                            ScreenManager.removeLatestScreen();
                            ScreenManager.addScreen(new CampaignScreen(selectedAct, Saves.getDefaultLevelIndex(selectedAct),
                                    CampaignScreen.CampaignAnimation.FROM_ACT));
                        }
                    });

                    // The panel slides out and the title reverses while the camera is still moving
                    // toward the node.
                    animationPanelIn.setRunning(false);
                    animationPanelOut.restart();
                    animationTitle.startReverse();
                    entering = true;
                }
            }
        });

        TEXTURE_CHECKMARK = TextureManager.get(TextureManager.TICK);

        // Sets a starting camera and then animates to 960,540 at zoom value 1, the same target
        // used elsewhere to reset the view.
        CameraManager.setSetting(960, 432, 1.5f);
        CameraManager.animate(960, 540, 1, 1000, null);
        InputManager.setManipulateCamera(false);
    }

    /**
     * Recursive flood fill: marks the node unlocked in red, and only if it is complete (CURR
     * equals MAX) turns it green and recurses into each neighbour joined by a road in either
     * direction. The enabled check stops endless recursion on cycles. For example, with roads A-B
     * and B-C, A at 5/5 and B at 2/5, A and B are unlocked but C stays locked. getId must lie in 0
     * to nodes.length - 1 because it indexes enabled.
     */
    private void enableNodes(AbstractNode n) {
        enabled[n.getId()] = true;
        n.COLOR = Color.RED;

        if (n.CURR == n.MAX) {
            n.COLOR = Color.GREEN;
            for (AbstractRoad sr : roads) {
                if (sr.FROM == n && !enabled[sr.TO.getId()]) {
                    enableNodes(sr.TO);
                }
                if (sr.TO == n && !enabled[sr.FROM.getId()]) {
                    enableNodes(sr.FROM);
                }
            }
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

    /**
     * With no act selected, the screen stack is rebuilt: everything is removed, a fresh
     * BackgroundScreen reuses the current animated background, and the start screen goes on top.
     * Otherwise only the panel closes and the camera resets.
     */
    public void back() {
        if (selectedAct == -1) {
            BackgroundScreen s = ScreenManager.getBackgroundScreen();
            ScreenManager.removeAll();
            ScreenManager.addScreen(new BackgroundScreen(s.getBackground(), false, true));
            ScreenManager.addStartScreen(false);

        } else {
            CameraManager.animate(960, 540, 1, 1000, null);
            animationPanelIn.setRunning(false);
            animationPanelOut.restart();
            selectedAct = -1;
        }
    }

    /**
     * A node is chosen on release, not on press. While touching, hoverAct follows the enabled node
     * under the finger; on the first frame without a touch, the first hovered node becomes
     * selected and the method returns, skipping button input for that frame.
     */
    protected void handleInput() {
        if (entering) return;

        if (InputManager.isTouching()) {
            boolean cancel = false;

            // With the panel open, a touch outside both the back button and the panel closes it,
            // and hover tracking runs on that same touch. A touch inside sets cancel so that nodes
            // behind the panel are not hovered.
            if (selectedAct != -1) {
                Vector3 posTouch = InputManager.getTouch().pos;
                if (!backButton.contains(posTouch) && !boundsPanel.contains(posTouch.x, posTouch.y)) {
                    CameraManager.animate(960, 540, 1, 1000, null);
                    animationPanelIn.setRunning(false);
                    animationPanelOut.restart();
                    selectedAct = -1;

                } else {
                    cancel = true;
                }
            }

            if (!cancel) {
                // Node bounds are in map coordinates, so they are tested against the zoomed touch
                // position, while the panel and buttons use the plain position.
                Vector3 posTouchZoom = InputManager.getTouch().posZoom;
                for (int i = 0; i < boundsActTouch.length; i++) {
                    if (enabled[i] && boundsActTouch[i].contains(posTouchZoom.x, posTouchZoom.y)) {
                        hoverAct[i] = true;
                    } else {
                        hoverAct[i] = false;
                    }
                }
            }
        } else {
            for (int i = 0; i < hoverAct.length; i++) {
                if (hoverAct[i]) {
                    CameraManager.animate(boundsAct[i].x + 400, boundsAct[i].y + 75, .5f, 1000, null);
                    animationPanelIn.restart();
                    animationPanelOut.setRunning(false);
                    selectedAct = i;
                    hoverAct[i] = false;

                    textAreaTitle.setText(LevelHandler.getActName(i), layout);
                    int[][] rewards = LevelHandler.getActRewards(i);
                    if (rewards == null) {
                        textAreaBody.setText(nodes[i].CURR + "/" + nodes[i].MAX + " Levels" + "\n\n" +
                                S_REWARDS + ":" + "\n \n" + S_NONE, layout);
                        shapes = new Shape[0];
                        obtained = new boolean[0];

                    } else {
                        textAreaBody.setText(nodes[i].CURR + "/" + nodes[i].MAX + " Levels" + "\n\n" +
                                S_REWARDS + ":" + "\n \n ", layout);
                        shapes = new Shape[rewards.length];
                        obtained = new boolean[rewards.length];

                        // Example with 3 rewards: 3*100 + 2*50 = 400 wide, so with a panel of
                        // width W the row starts (W - 400) / 2 from the panel's left edge.
                        int shapesWidth = rewards.length * SHAPE_SIZE + (rewards.length - 1) * SHAPE_MARGIN;
                        shapeMarginX = (boundsPanel.width - shapesWidth) / 2;
                        float shapeX = boundsPanel.x + shapeMarginX;

                        for (int j = 0; j < rewards.length; j++) {
                            shapes[j] = new Shape(rewards[j][0], shapeX + j * (SHAPE_SIZE + SHAPE_MARGIN), boundsPanel.y + shapeMarginY, SHAPE_SIZE, SHAPE_SIZE);
                            // Each reward row holds the value passed to Shape at index 0 and an
                            // obtained flag at index 1, where only 1 counts as obtained.
                            obtained[j] = rewards[j][1] == 1;
                        }
                    }
                    return;
                }
            }
        }

        // Runs on touching frames too, and on release frames that made no selection.
        Vector3 posTouch = InputManager.getTouch().pos;
        backButton.handleInput(posTouch);
        btnEnter.handleInput(posTouch);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Roads and nodes are drawn in the dynamic, camera-moved viewport; hovered nodes show
        // white instead of their red or green state colour.
        CameraManager.switchDynamicViewport();

        shapeRenderer.setColor(Color.DARK_GRAY);
        for (AbstractRoad r : roads) {
            shapeRenderer.rectLine(r.FROM.POS_CENTERED.x, r.FROM.POS_CENTERED.y,
                    r.TO.POS_CENTERED.x, r.TO.POS_CENTERED.y,
                    5f);
        }

        for (int i = 0; i < nodes.length; i++) {
            shapeRenderer.setColor(hoverAct[i] ? Color.WHITE : nodes[i].COLOR);
            shapeRenderer.circle(nodes[i].POS_CENTERED.x, nodes[i].POS_CENTERED.y, 50);
        }
        shapeRenderer.end();

        batch.begin();
        Fonts.SMALL.setColor(Color.WHITE);
        // Only unlocked nodes get a progress label, offset to the right of the node's box.
        for (int i = 0; i < nodes.length; i++) {
            if (enabled[i]) {
                Fonts.SMALL.draw(batch, nodes[i].CURR + "/" + nodes[i].MAX, nodes[i].POS.x + 110, nodes[i].POS.y + 115);
            }
        }

        // Everything after this point is screen-fixed UI, unaffected by camera zoom and movement.
        CameraManager.switchStaticViewport();

        Fonts.STANDARD.setColor(Color.WHITE);
        Fonts.STANDARD.draw(batch, TITLE, positionTitle.x, positionTitle.y);
        batch.draw(TEXTURE_PANEL, boundsPanel.x, boundsPanel.y);

        textAreaTitle.render(batch);
        textAreaBody.render(batch);
        btnEnter.render(batch, shapeRenderer);
        backButton.render(batch, shapeRenderer);

        // The batch is ended before the shape renderer begins, since libGDX expects only one of
        // them to be between begin and end at a time.
        batch.end();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < shapes.length; i++) {
            shapeRenderer.setColor(Color.WHITE);
            shapes[i].render(shapeRenderer);
        }
        shapeRenderer.end();

        batch.begin();
        for (int i = 0; i < shapes.length; i++) {
            if (obtained[i]) {
                // The checkmark sits over the top-right corner of each obtained reward shape.
                batch.draw(TEXTURE_CHECKMARK, shapes[i].getX() + 65, shapes[i].getY() - 10, 53, 40);
            }
        }
        batch.end();
    }

    @Override
    public void update(float delta, ScreenManager.State state) {
        handleInput();

        boolean nextPlace = false;

        // The panel's children are moved only on frames where either slide animation has moved the
        // panel.
        if (animationPanelIn.isRunning()) {
            animationPanelIn.update(delta);
            boundsPanel.x = animationPanelIn.getX();
            nextPlace = true;
        }
        if (animationPanelOut.isRunning()) {
            animationPanelOut.update(delta);
            boundsPanel.x = animationPanelOut.getX();
            nextPlace = true;
        }
        if (nextPlace) {
            btnEnter.setX(boundsPanel.x + marginX);
            textAreaTitle.setX(boundsPanel.x);
            textAreaBody.setX(boundsPanel.x);
            for (int i = 0; i < shapes.length; i++) {
                shapes[i].setX(boundsPanel.x + shapeMarginX + i * (SHAPE_SIZE + SHAPE_MARGIN));
            }
        }

        // Title and back button move together, keeping the fixed deltaBackY gap between them.
        if (animationTitle.isRunning()) {
            animationTitle.update(delta);
            positionTitle.y = animationTitle.get();
            backButton.setY(animationTitle.get() + deltaBackY);
        }
    }
}
