/*
 * Draws and drives the bottom bar that shows the selected Node and offers actions on it. It has
 * two modes: MAIN shows the node's shape, stats and level, plus the upgrade, type and action
 * buttons with their cost labels; TYPE shows one button per node type and a back button. showInfo
 * stores the node and refreshes colours and texts. update, called each frame, enables buttons by
 * energy, advances the shared slide animation and then polls input. render draws the current mode.
 * Button actions either send a request through ConnectionManager when online or change the node
 * locally and refresh the HUD.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.TextArea;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.ScreenManager;

/**
 * <p>
 * Head-up-display (HUD) that displays information about the selected Node.
 * It also has Buttons to perform actions, upgrade the Node or change the type.
 * </p>
 */
public class Hud {

    /**
     * Left inset in pixels, used for the back button, the node shape and the level numeral
     * positions.
     */
    private static final int MARGIN = 50;
    /**
     * Resting bottom y of the button rows and the cost labels.
     */
    private static final int MARGIN_BOT = 25;

    /**
     * Selects which button row update, handleInput and render work on; showInfo resets it to MAIN
     * whenever a node is set.
     */
    private enum Mode {
        MAIN,
        TYPE
    }

    /**
     * Static and assigned in the constructor, so every Hud shares it and it is only set once a Hud
     * has been built.
     */
    private static BitmapFont FONT;

    private static final Color COLOR_BACKGROUND = new Color(0.2f, 0.2f, 0.2f, 1.0f);
    /**
     * Added to the animated y of textActive so the label sits 25 pixels lower than the type
     * buttons while they slide.
     */
    private static final int deltaYanimationDown = -25;
    /**
     * Static, so all Hud instances share one animation; each mode switch and each local upgrade or
     * type change restarts it, and update copies its value into the y of the visible row.
     */
    private static final Animation animationDown = new Animation(35, Hud.MARGIN_BOT, 0.25f, false, null);
    private static final Color COLOR_NOT_ALLOWED = new Color(0.39215687f, 0.39215687f, 0.39215687f, 1.0f);

    // Internal
    private Node selectedNode;
    /**
     * Localized strings are fetched once here; the order in stringbtnMain matches btnMain (0
     * upgrade, 1 type, 2 action).
     */
    private final String stringSec = Language.get("sec");
    private final String stringDef = Language.get("hud.def");
    private final String[] stringbtnMain = new String[]{Language.get("hud.upgrade"), Language.get("hud.type"), Language.get("hud.action")};

    // Main-mode:
    private final Button[] btnMain = new Button[3];
    /**
     * Action icons are built once and swapped onto btnMain[2] by showInfo according to the node
     * type.
     */
    private final ShapeGroup masterCallIcon = new MasterCallIcon();
    private final ShapeGroup newBaseIcon = new NewBaseIcon();
    private final ShapeGroup newRoadIcon = new NewRoadIcon();
    private final ShapeGroup destroyRoadIcon = new DestroyRoadIcon();
    /**
     * A single instance is added to every type button that is unlocked but not allowed.
     */
    private final ShapeGroup notAllowedIcon = new NotAllowedIcon();

    // Type-mode:
    private final int typeWidth = 150;
    private final int backWidth = 80;
    /**
     * The index of each button is the type id passed to changeType and compared with
     * selectedNode.getType().
     */
    private final Button[] btnType = new Button[Node.TYPE_AMOUNT];

    // Shared:
    private Mode mode = Mode.MAIN;
    /**
     * Held by reference and indexed by type id; the constructor reads both arrays to set icons,
     * and update reads them again every frame.
     */
    private final boolean[] typeUnlocked;
    private final boolean[] typeNotAllowed;
    /**
     * One x per Roman numeral so the level label is centred over the 100-pixel node shape drawn at
     * MARGIN + 5.
     */
    private float[] positionLevelX;
    private float positionLevelY;
    private float positionLevelYSupporter;
    /**
     * Supporters and masters use different baselines, chosen in render by node type.
     */
    private float positionLevelYMaster;

    /**
     * Cost labels placed under the three main buttons, sharing their x.
     */
    private final TextArea textCostUpgrade;
    private final TextArea textCostType;
    private final TextArea textCostAction;

    private final Button btnBack;
    private final TextArea textActive;
    private final TextArea textCost;

    public Hud(final PlayScreen playScreen, final boolean online, final boolean[] typeUnlocked, final boolean[] typeNotAllowed) {
        this.typeUnlocked = typeUnlocked;
        this.typeNotAllowed = typeNotAllowed;
        FONT = Fonts.SMALL;
        GlyphLayout layout = new GlyphLayout();
        positionLevelX = new float[Node.ROMAN_NUMERALS.length];
        for (int i = 0; i < positionLevelX.length; i++) {
            layout.setText(Fonts.ROMAN, Node.ROMAN_NUMERALS[i]);
            // Centres the numeral in a 100-pixel box; for example, a layout width of 40 gives 50 +
            // 5 + 30 = 85.
            positionLevelX[i] = Hud.MARGIN + 5 + (100 - layout.width) / 2f;
        }
        positionLevelY = 95;
        positionLevelYSupporter = 75;
        positionLevelYMaster = 85;

        /**
         * Main-Mode
         */
        for (int i = 0; i < btnMain.length; i++) {
            // Buttons are 417 wide and spaced 467 apart, so they start at x 480, 947 and 1414 with
            // 50-pixel gaps.
            btnMain[i] = new Button(Color.WHITE, Color.WHITE, Color.GRAY, stringbtnMain[i] + "\n\n", Hud.FONT, Color.WHITE, Color.WHITE, 480 + 467 * i, Hud.MARGIN_BOT, 417, 150, new Action() {
                @Override
                public void action(Object o) {
                    // The shared Action finds which button fired by comparing identity; this loop
                    // variable shadows the outer one.
                    for (int i = 0; i < btnMain.length; i++) {
                        if (btnMain[i] == o) {
                            switch (i) {
                                case 0:
                                    // Online, only the request is sent: the node is not refreshed
                                    // here and the animation is not restarted. Offline, showInfo
                                    // recomputes costs and texts after the upgrade.
                                    if (online) {
                                        ConnectionManager.upgrade(selectedNode.getId());
                                    } else {
                                        selectedNode.upgrade();
                                        showInfo(selectedNode);
                                        animationDown.restart();
                                    }
                                    break;
                                case 1:
                                    mode = Mode.TYPE;
                                    animationDown.restart();
                                    break;
                                case 2:
                                    // Toggles the action button; isActionActive exposes this
                                    // state, and showInfo and deselectAction clear it.
                                    btnMain[i].setSelected(!btnMain[i].isSelected());
                                    // Disconnector: show where the road ends
                                    if (btnMain[i].isSelected() && selectedNode.getType() == Node.TYPE_DISCONNECTOR) {
                                        playScreen.highlightRoadEndpoint(selectedNode);
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
        }
        btnMain[0].addShapeGroup(new UpgradeIcon());
        btnMain[1].addShapeGroup(new TypesIcon());

        textCostUpgrade = new TextArea("", Hud.FONT, btnMain[0].getX(), Hud.MARGIN_BOT, 417, 75, Color.WHITE);
        textCostType = new TextArea("", Hud.FONT, btnMain[1].getX(), Hud.MARGIN_BOT, 417, 75, Color.WHITE);
        textCostAction = new TextArea("", Hud.FONT, btnMain[2].getX(), Hud.MARGIN_BOT, 417, 75, Color.WHITE);

        /**
         * Type-Mode
         */
        for (int i = 0; i < btnType.length; i++) {
            // x is 50 + 80 + 50 + i * 200, so the type buttons start at 180, 380, 580 and so on,
            // after the back button.
            btnType[i] = new Button(Color.WHITE, Color.WHITE, Color.GRAY, null, Fonts.STANDARD, Color.WHITE, Color.WHITE, Hud.MARGIN + backWidth + 50 + i * (typeWidth + 50), Hud.MARGIN_BOT, typeWidth, 150, new Action() {
                @Override
                public void action(Object o) {
                    for (int i = 0; i < btnType.length; i++) {
                        if (btnType[i] == o) {
                            // showInfo runs in both branches, which also returns the HUD to MAIN
                            // mode after a type is picked.
                            if (online) {
                                ConnectionManager.changeType(selectedNode.getId(), i);
                            } else {
                                selectedNode.changeType(i);
                            }
                            showInfo(selectedNode);
                            animationDown.restart();
                        }
                    }
                }
            });
            // Locked types show "?" and unlocked but not allowed types get the overlay icon; both
            // stay disabled, because update skips them when it re-enables buttons.
            if (typeUnlocked[i]) {
                btnType[i].addShapeGroup(new ShapeIcon(i));
                if (typeNotAllowed[i]) {
                    btnType[i].setEnabled(false);
                    btnType[i].addShapeGroup(notAllowedIcon);
                }
            } else {
                btnType[i].setText("?");
                btnType[i].setEnabled(false);
            }
        }
        // The back button only returns to MAIN mode and restarts the slide.
        btnBack = new Button(Color.WHITE, null, null, null, Hud.FONT, null, null, Hud.MARGIN, Hud.MARGIN_BOT, backWidth, 150, new Action() {
            @Override
            public void action(Object o) {
                mode = Mode.MAIN;
                animationDown.restart();
            }
        });
        btnBack.addShapeGroup(new BackIcon());
        btnBack.setTouchTolerance(Constants.DEFAULT_TOUCH_TOLERANCE);

        // Starts at the animation's from value; its x is set in showInfo to the button of the
        // node's current type.
        textActive = new TextArea(Language.get("hud.active"), Fonts.NANO, 0, Hud.animationDown.getFrom(), typeWidth, 35, Color.GREEN);
        // textCost fills the space from the right edge of the last type button to the 1920-pixel
        // width.
        float textCostX = btnType[btnType.length - 1].getX() + btnType[btnType.length - 1].getWidth();
        textCost = new TextArea("", Fonts.NANO, textCostX, 0, 1920 - textCostX, 200, Color.WHITE);
    }

    // Rounds to 2 decimal places
    private float round(float number) {
        // Math.round(float) returns an int, and dividing by 100 as a float keeps two decimals; for
        // example, 1.2345 becomes 123.45, then 123, then 1.23.
        return (float) Math.round(number * 100) / 100;
    }
    /**
     * Clears the action toggle without changing the selection.
     */
    public void deselectAction() {
        btnMain[2].setSelected(false);
    }

    public Node getSelectedNode() {
        return selectedNode;
    }

    /**
     * Input is ignored when nothing is selected or the game is paused; only the visible row
     * receives the touch position.
     */
    public void handleInput() {
        if (selectedNode == null) { return; }
        if (ScreenManager.getState() == ScreenManager.State.STATE_PAUSE) { return; }

        // Check for any button-clicks:
        Vector3 pos = InputManager.getTouch().pos;
        switch (mode) {
            case MAIN:
                for (Button btn : btnMain) {
                    btn.handleInput(pos);
                }
                break;
            case TYPE:
                for (Button btn : btnType) {
                    btn.handleInput(pos);
                }
                btnBack.handleInput(pos);
                break;
        }
    }

    public boolean isActionActive() {
        return btnMain[2].isSelected();
    }

    /**
     * Expects neither batch nor renderer to be begun: it opens the renderer for filled shapes,
     * ends it, then begins and ends the batch itself for text.
     */
    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        if (selectedNode == null) { return; }

        renderer.begin(ShapeRenderer.ShapeType.Filled);

        // Render background for HUD:
        renderer.setColor(COLOR_BACKGROUND);
        // A full-width band 200 pixels high that sits behind both modes.
        renderer.rect(0, 0, 1920, 200);

        switch (mode) {
            case MAIN:
                // Show node shape and color:
                if (selectedNode.getLevel() == Node.MAXIMUM_LEVEL) {
                    renderer.setColor(selectedNode.getColorDarker());
                    Shape.render(renderer, selectedNode.getType(), Hud.MARGIN - 5, Hud.MARGIN_BOT + 15, 120, 120);
                }
                renderer.setColor(selectedNode.getColor());
                Shape.render(renderer, selectedNode.getType(), Hud.MARGIN + 5, Hud.MARGIN_BOT + 25, 100, 100);

                for (Button btn : btnMain) {
                    btn.render(batch, renderer);
                }
                renderer.end();
                batch.begin();
                textCostUpgrade.render(batch);
                textCostType.render(batch);
                textCostAction.render(batch);

                // Each type shows current and maximum energy; some add a growth or defence line at
                // type-specific positions.
                switch (selectedNode.getType()) {
                    case Node.TYPE_GENERATOR:
                        Hud.FONT.draw(batch, (int) selectedNode.getEnergy() + "/" + selectedNode.getMaxEnergy(), 200, Hud.MARGIN_BOT + 110);
                        Hud.FONT.draw(batch, "+ " + round(selectedNode.getGrowth()) + "/" + stringSec, 200, Hud.MARGIN_BOT + 70);
                        break;
                    case Node.TYPE_SUPPORTER:
                        Hud.FONT.draw(batch, (int) selectedNode.getEnergy() + "/" + selectedNode.getMaxEnergy(), 200, Hud.MARGIN_BOT + 130);
                        float growthPerNeighbor = round(selectedNode.getGrowthPerNeighbour());
                        // Whole numbers are printed without a decimal part; for example, 3
                        // neighbours with 2.0 each show "3*2", while 1.5 shows "3*1.5".
                        Hud.FONT.draw(batch, selectedNode.getFriendlyNeighboursAmount() + "*" + (growthPerNeighbor == (int) growthPerNeighbor ? String.valueOf((int) growthPerNeighbor) : String.valueOf(growthPerNeighbor)), 230, Hud.MARGIN_BOT + 90);
                        float growth = round(selectedNode.getGrowth());
                        Hud.FONT.draw(batch, "= " + (growth == (int) growth ? String.valueOf((int) growth) : String.valueOf(growth)) + "/" + stringSec, 200, Hud.MARGIN_BOT + 50);
                        break;
                    case Node.TYPE_DEFENDER:
                        Hud.FONT.draw(batch, (int) selectedNode.getEnergy() + "/" + selectedNode.getMaxEnergy(), 190, Hud.MARGIN_BOT + 110);
                        // Defence is 100 divided by the ratio, rounded and then truncated; for
                        // example, a ratio of 3 gives 33.333, then 33.33, then 33%.
                        Hud.FONT.draw(batch, stringDef + ": " + (int) round((1/selectedNode.getDefenderRatio()) * 100) + "%", 190, Hud.MARGIN_BOT + 70);
                        break;
                    case Node.TYPE_MASTER:
                        Hud.FONT.draw(batch, (int) selectedNode.getEnergy() + "/" + selectedNode.getMaxEnergy(), 190, Hud.MARGIN_BOT + 110);
                        Hud.FONT.draw(batch, "+ " + round(selectedNode.getGrowth()) + "/" + stringSec, 190, Hud.MARGIN_BOT + 70);
                        break;
                    case Node.TYPE_SETTLER:
                    case Node.TYPE_CONNECTOR:
                    case Node.TYPE_DISCONNECTOR:
                    case Node.TYPE_FLYER:
                        Hud.FONT.draw(batch, (int) selectedNode.getEnergy() + "/" + selectedNode.getMaxEnergy(), 190, Hud.MARGIN_BOT + 90);
                        break;
                }

                // The numeral is indexed by level, so the level must be within ROMAN_NUMERALS and
                // positionLevelX.
                Fonts.ROMAN.setColor(selectedNode.getColorDarker());
                switch (selectedNode.getType()) {
                    case Node.TYPE_SUPPORTER:
                        // Supporters and masters use their own baseline for the level numeral. All
                        // other types use positionLevelY.
                        Fonts.ROMAN.draw(batch, Node.ROMAN_NUMERALS[selectedNode.getLevel()], positionLevelX[selectedNode.getLevel()], positionLevelYSupporter);
                        break;
                    case Node.TYPE_MASTER:
                        Fonts.ROMAN.draw(batch, Node.ROMAN_NUMERALS[selectedNode.getLevel()], positionLevelX[selectedNode.getLevel()], positionLevelYMaster);
                        break;
                    default:
                        Fonts.ROMAN.draw(batch, Node.ROMAN_NUMERALS[selectedNode.getLevel()], positionLevelX[selectedNode.getLevel()], positionLevelY);
                        break;
                }
                break;
            case TYPE:
                btnBack.render(batch, renderer);
                for (Button btn : btnType) {
                    btn.render(batch, renderer);
                }
                renderer.end();
                batch.begin();
                textActive.render(batch);
                textCost.render(batch);
                break;
        }
        batch.end();
    }

    /**
     * Passing null hides the HUD, because render, update and handleInput return early. The method
     * must be called again after the node's level or type changes so costs, colours and the action
     * button stay current.
     */
    public void showInfo(Node selectedNode) {
        this.selectedNode = selectedNode;
        // Any pending action toggle is dropped whenever the selection is refreshed.
        btnMain[2].setSelected(false);

        if (selectedNode != null) {
            mode = Hud.Mode.MAIN;
            for (Button btn : btnMain) {
                btn.setColorOff(selectedNode.getColorDarker());
                btn.setColorOn(selectedNode.getColor());
            }
            for (Button btn : btnType) {
                btn.setColorOff(selectedNode.getColorDarker());
                btn.setColorOn(selectedNode.getColor());
            }
            btnBack.setColorOn(selectedNode.getColor());

            GlyphLayout layout = new GlyphLayout();

            // An upgrade cost of -1 marks a node that cannot be upgraded further; update uses the
            // same marker.
            if (this.selectedNode.getUpgradeCost() != -1) {
                textCostUpgrade.setText(String.valueOf(this.selectedNode.getUpgradeCost()), layout);
            } else {
                textCostUpgrade.setText("maximum", layout);
            }
            textCostType.setText(String.valueOf(this.selectedNode.getChangeTypeCost()), layout);
            textCost.setText(Language.get("hud.cost") + "\n" + this.selectedNode.getChangeTypeCost(), layout);

            // When the current type is locked, the label is pushed to x 10000, off the 1920-wide
            // bar.
            textActive.setX(typeUnlocked[this.selectedNode.getType()] ? btnType[this.selectedNode.getType()].getX() : 10000);

            // Icons are cleared first; without this, repeated calls would stack action icons on
            // the button.
            btnMain[2].removeAllShapeGroups();
            switch (this.selectedNode.getType()) {
                case Node.TYPE_MASTER:
                    textCostAction.setText(Language.get("hud.action.mastercall"), layout);
                    btnMain[2].setText(Language.get("hud.action") + "\n\n");
                    btnMain[2].addShapeGroup(masterCallIcon);
                    btnMain[2].setEnabled(true);
                    break;
                case Node.TYPE_SETTLER:
                    textCostAction.setText(String.valueOf(this.selectedNode.getActionCost()), layout);
                    btnMain[2].setText(Language.get("hud.action.newBase") + "\n\n");
                    btnMain[2].addShapeGroup(newBaseIcon);
                    btnMain[2].setEnabled(true);
                    break;
                case Node.TYPE_CONNECTOR:
                    textCostAction.setText(String.valueOf(this.selectedNode.getActionCost()), layout);
                    btnMain[2].setText(Language.get("hud.action.newRoad") + "\n\n");
                    btnMain[2].addShapeGroup(newRoadIcon);
                    btnMain[2].setEnabled(true);
                    break;
                case Node.TYPE_DISCONNECTOR:
                    textCostAction.setText(String.valueOf(this.selectedNode.getActionCost()), layout);
                    btnMain[2].setText(Language.get("hud.action.destroyRoad") + "\n\n");
                    btnMain[2].addShapeGroup(destroyRoadIcon);
                    btnMain[2].setEnabled(true);
                    break;
                // Types without an action get a disabled button and the localized "none" label.
                default:
                    textCostAction.setText(Language.get("none"), layout);
                    btnMain[2].setText(Language.get("hud.action") + "\n\n");
                    btnMain[2].setEnabled(false);
                    break;
            }
        }
    }

    /**
     * The order matters: buttons are enabled from current energy before input is handled, so a
     * click cannot use a button the node can no longer afford.
     */
    public void update(float delta) {
        if (selectedNode == null) { return; }

        // Disable buttons if not enough energy:
        int cost = selectedNode.getUpgradeCost();
        // Disabled when the cost is -1 or energy is below the cost.
        btnMain[0].setEnabled(cost != -1 && selectedNode.getEnergy() >= cost);
        boolean enoughForType = selectedNode.getEnergy() >= selectedNode.getChangeTypeCost();
        for (int i = 0; i < btnType.length; i++) {
            if (typeUnlocked[i]) {
                if (!typeNotAllowed[i]) {
                    btnType[i].setEnabled(enoughForType);
                }
            }
        }
        // Runs after the loop so the current type is always disabled, even if it is unlocked and
        // affordable.
        btnType[selectedNode.getType()].setEnabled(false);

        // While the animation runs, only the visible mode's elements follow it; textCostType and
        // the others keep their last y.
        if (Hud.animationDown.isRunning()) {
            Hud.animationDown.update(delta);
            switch (mode) {
                case MAIN:
                    for (Button btn : btnMain) {
                        btn.setY(Hud.animationDown.get());
                    }
                    textCostUpgrade.setY(Hud.animationDown.get());
                    textCostType.setY(Hud.animationDown.get());
                    textCostAction.setY(Hud.animationDown.get());
                    break;
                case TYPE:
                    for (Button btn : btnType) {
                        btn.setY(Hud.animationDown.get());
                    }
                    btnBack.setY(Hud.animationDown.get());
                    textActive.setY(Hud.animationDown.get() + Hud.deltaYanimationDown);
                    break;
            }
        }
        handleInput();
    }

    /**
     * Ignores the given x and y and centres a 100 by 100 arrow in the button bounds; a 417 by 150
     * button gives offsets (417 - 100) / 2 = 158 by integer division, and 25.
     */
    private class UpgradeIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            // Enabled buttons brighten on hover; disabled ones use the first darker-darker colour.
            renderer.setColor(btnMain[0].isEnabled() ? (btnMain[0].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker()) : Colors.VALUE_DARKER_DARKER[0]);
            Rectangle btn = btnMain[0].getBounds();
            x = btn.x + ((int) btn.width - 100) / 2;
            y = btn.y + ((int) btn.height - 100) / 2;
            renderer.triangle(
                    x,
                    y + 50,
                    x + 100,
                    y + 50,
                    x + 50,
                    y + 100);
            renderer.rect(
                    x + 30,
                    y,
                    40,
                    50);
        }
    }

    /**
     * Draws three small shapes for type ids 0, 3 and 1 across the button, brightening on hover.
     */
    private class TypesIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnMain[1].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker());

            Shape.render(renderer, 0, x + 50, y + 25, 100, 100);
            Shape.render(renderer, 3, x + 155, y + 25, 100, 100);
            Shape.render(renderer, 1, x + 250, y + 25, 100, 100);
        }
    }

    /**
     * A left-pointing triangle, white on hover and black otherwise.
     */
    private class BackIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnBack.isHover() ? Color.WHITE : Color.BLACK);
            renderer.triangle(
                    x + 15,
                    y + 75,
                    x + 55,
                    y + 110,
                    x + 55,
                    y + 30);
        }
    }

    /**
     * This and the following action icons brighten while the action is toggled on or hovered, so
     * the active state stays visible.
     */
    private class MasterCallIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnMain[2].isSelected() || btnMain[2].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker());
            Shape.render(renderer, 3, x + 155, y + 25, 100, 100);
        }
    }

    private class NewBaseIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnMain[2].isSelected() || btnMain[2].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker());
            Shape.render(renderer, 0, x + 155, y + 25, 100, 100);
        }
    }

    private class NewRoadIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnMain[2].isSelected() || btnMain[2].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker());
            Shape.render(renderer, 0, x + 50, y + 25, 100, 100);
            renderer.rectLine(
                    x + 100,
                    y + 75,
                    x + 310,
                    y + 75,
                    10);
            Shape.render(renderer, 0, x + 260, y + 25, 100, 100);
        }
    }

    /**
     * The same road picture as NewRoadIcon, with a bar across its middle.
     */
    private class DestroyRoadIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(btnMain[2].isSelected() || btnMain[2].isHover() ? selectedNode.getColorSemiDark() : selectedNode.getColorDarkerDarker());
            Shape.render(renderer, 0, x + 50, y + 25, 100, 100);
            renderer.rectLine(
                    x + 100,
                    y + 75,
                    x + 310,
                    y + 75,
                    10);

            // A 10-pixel segment drawn with line width 100 makes a vertical bar, 10 by 100,
            // centred on the road.
            renderer.rectLine(
                    x + 200,
                    y + 75,
                    x + 210,
                    y + 75,
                    100);

            Shape.render(renderer, 0, x + 260, y + 25, 100, 100);
        }
    }

    /**
     * Inset by 20 pixels, giving a 110 by 110 box inside a 150-wide type button.
     */
    private class NotAllowedIcon implements ShapeGroup {
        @Override
        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(COLOR_NOT_ALLOWED);
            Shape.drawNotAllowedIcon(renderer, x + 20, y + 20, typeWidth - 40, 110);
        }
    }

    /**
     * Draws the type's shape in white at 80 pixels, inset by 35 on each side, which centres it in
     * a 150 by 150 button.
     */
    private class ShapeIcon implements ShapeGroup {
        private int type;

        ShapeIcon(int type) {
            this.type = type;
        }

        public void render(ShapeRenderer renderer, float x, float y) {
            renderer.setColor(Color.WHITE);
            Shape.render(renderer, type, x + 35, y + 35, 80, 80);
        }
    }
}
