/*
 * Clickable on-screen button drawn in one of three modes: a preset shape whose size, font and
 * colours come from shared tables, a pair of caller-supplied textures, or a custom rounded
 * rectangle filled through a ShapeRenderer with optional shape groups on top. handleInput marks
 * the button hovered while a touch is inside its touch area and fires the Action with the button
 * itself when the touch ends while hovered. setText centres the label inside the visible bounds,
 * and setPosition moves bounds, touch area and label together. Preset buttons need the matching
 * load method called first, since the shared texture table starts empty.
 */
package de.obrira.geometryconquer.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.objects.Shape;
import de.obrira.geometryconquer.objects.ShapeGroup;
import de.obrira.geometryconquer.textures.TextureManager;

import java.util.LinkedList;
import java.util.List;

public class Button {
    /**
     * CORNER_RADIUS, WIDTH and HEIGHT index the columns of a METRICS row.
     */
    public static final int CORNER_RADIUS = 2;

    public static final int HEIGHT = 1;
    /**
     * OFF and ON index the second dimension of COLORS and TEXTURES.
     */
    private static final int OFF = 0;
    private static final int ON = 1;

    /**
     * SHAPE_QUADRATIC to SHAPE_WHITE_RECTANGLE_L (0 to 2) index the rows of METRICS, FONTS,
     * COLOR_STRING, COLORS and TEXTURES; SHAPE_TEXTURE and SHAPE_CUSTOM fall outside those rows,
     * so setText and render branch away from the tables for them.
     */
    public static final int SHAPE_CUSTOM = 3;
    public static final int SHAPE_QUADRATIC = 0;
    public static final int SHAPE_TEXTURE = -1;
    public static final int SHAPE_WHITE_RECTANGLE = 1;
    public static final int SHAPE_WHITE_RECTANGLE_L = 2;
    public static final int WIDTH = 0;
    /**
     * Per preset: width, height and corner radius, e.g. the square is 100 by 100 with radius 30.
     */
    public static final int[][] METRICS = {{100, 100, 30}, {270, 60, 20}, {540, 60, 20}};

    private static final BitmapFont[] FONTS;
    private static final Color[] COLOR_STRING;
    private static final Color[][] COLORS;
    private static final Texture[][] TEXTURES;

    static {
        FONTS = new BitmapFont[]{Fonts.SMALL, Fonts.SMALL, Fonts.SMALL};
        COLOR_STRING = new Color[]{Color.BLACK, Color.BLACK, Color.BLACK};
        COLORS = new Color[][]{{Color.WHITE, Color.GREEN}, {Color.WHITE, Color.GREEN}, {Color.WHITE, Color.GREEN}};
        // Entries stay null until the matching load method fills them.
        TEXTURES = new Texture[3][2];
    }

    private Action action;
    private boolean enabled = true;
    private boolean hover;
    private boolean selected;

    /**
     * Used only to measure the label for centring; the preset-shape constructor may be handed one
     * by the caller.
     */
    private final GlyphLayout layout;
    private final int shape;
    private Rectangle bounds;
    private Rectangle boundsTouch;
    /**
     * colorDeactivate, colorOff and colorOn are drawn only for SHAPE_CUSTOM, and the texture
     * fields below only for SHAPE_TEXTURE.
     */
    private Color colorDeactivate;
    private Color colorOff;
    private Color colorOn;
    private Color colorText;
    private Color colorTextDeactivate;
    private BitmapFont font;
    private List<ShapeGroup> shapeGroup;
    private String text;
    private Texture textureDeactivate;
    private Texture textureOff;
    private Texture textureOn;
    /**
     * Label position; stringY is the top of the text, which is where font.draw places it.
     */
    private float stringX;
    private float stringY;

    public Button(int shape, String text, float x, float y, Action action) {
        this(shape, text, x, y, new GlyphLayout(), action);
    }

    /**
     * Custom button: the touch area is the same Rectangle as the visible bounds until
     * setTouchTolerance separates them. font is set before setText because setText measures with
     * it.
     */
    public Button(Color colorOff, Color colorOn, Color colorDeactivate, String text, BitmapFont font, Color colorText,
                  Color colorTextDeactivate, float x, float y, float width, float height, Action action) {
        this.shape = SHAPE_CUSTOM;
        this.colorOff = colorOff;
        this.colorOn = colorOn;
        this.colorDeactivate = colorDeactivate;
        this.colorText = colorText;
        this.colorTextDeactivate = colorTextDeactivate;
        this.action = action;
        this.font = font;
        this.layout = new GlyphLayout();
        this.bounds = new Rectangle(x, y, width, height);
        this.boundsTouch = this.bounds;
        setText(text);
    }

    /**
     * Texture button: its size comes from textureOff, so that texture must not be null; the label
     * keeps colorText even when disabled.
     */
    public Button(Texture textureOff, Texture textureOn, Texture textureDeactivate, String text, BitmapFont font,
                  Color colorText, float x, float y, Action action) {
        this.shape = SHAPE_TEXTURE;
        this.textureOff = textureOff;
        this.textureOn = textureOn;
        this.textureDeactivate = textureDeactivate;
        this.action = action;
        this.font = font;
        this.colorText = colorText;
        this.layout = new GlyphLayout();
        this.bounds = new Rectangle(x, y, textureOff.getWidth(), textureOff.getHeight());
        this.boundsTouch = this.bounds;
        setText(text);
    }

    /**
     * Preset button: shape must be 0 to 2, since it indexes METRICS for the size here and FONTS
     * and TEXTURES later.
     */
    public Button(int shape, String text, float x, float y, GlyphLayout layout, Action action) {
        this.shape = shape;
        this.action = action;
        this.layout = layout;
        bounds = new Rectangle(x, y, METRICS[shape][WIDTH], METRICS[shape][HEIGHT]);
        // touch area extends 40 units beyond the visible bounds on every side
        boundsTouch = new Rectangle(x - Constants.DEFAULT_TOUCH_TOLERANCE, y - Constants.DEFAULT_TOUCH_TOLERANCE,
                bounds.width + 2 * Constants.DEFAULT_TOUCH_TOLERANCE, bounds.height + 2 * Constants.DEFAULT_TOUCH_TOLERANCE);
        setText(text);
    }

    /**
     * Builds the square's off and on textures from its METRICS row and colours and stores them for
     * every square button; must run before one is drawn.
     */
    public static void loadSquareTextures() {
        TextureManager.load(TextureManager.BTN_OFF_SQUARE, METRICS[0][WIDTH], METRICS[0][HEIGHT], METRICS[0][CORNER_RADIUS],
                COLORS[0][OFF]);
        TextureManager.load(TextureManager.BTN_ON_SQUARE, METRICS[0][WIDTH], METRICS[0][HEIGHT], METRICS[0][CORNER_RADIUS],
                COLORS[0][ON]);
        TEXTURES[0][OFF] = TextureManager.get(TextureManager.BTN_OFF_SQUARE);
        TEXTURES[0][ON] = TextureManager.get(TextureManager.BTN_ON_SQUARE);
    }

    public static void loadWhiteRectangleTextures() {
        TextureManager.load(TextureManager.BTN_OFF_WHITE_RECTANGLE, METRICS[1][WIDTH], METRICS[1][HEIGHT], METRICS[1][CORNER_RADIUS],
                COLORS[1][OFF]);
        TextureManager.load(TextureManager.BTN_ON_WHITE_RECTANGLE, METRICS[1][WIDTH], METRICS[1][HEIGHT], METRICS[1][CORNER_RADIUS],
                COLORS[1][ON]);
        TEXTURES[1][OFF] = TextureManager.get(TextureManager.BTN_OFF_WHITE_RECTANGLE);
        TEXTURES[1][ON] = TextureManager.get(TextureManager.BTN_ON_WHITE_RECTANGLE);
    }

    public static void loadWhiteRectangleLTextures() {
        TextureManager.load(TextureManager.BTN_OFF_WHITE_RECTANGLE_L, METRICS[2][WIDTH], METRICS[2][HEIGHT], METRICS[2][CORNER_RADIUS],
                COLORS[2][OFF]);
        TextureManager.load(TextureManager.BTN_ON_WHITE_RECTANGLE_L, METRICS[2][WIDTH], METRICS[2][HEIGHT], METRICS[2][CORNER_RADIUS],
                COLORS[2][ON]);
        TEXTURES[2][OFF] = TextureManager.get(TextureManager.BTN_OFF_WHITE_RECTANGLE_L);
        TEXTURES[2][ON] = TextureManager.get(TextureManager.BTN_ON_WHITE_RECTANGLE_L);
    }

    public void addShapeGroup(ShapeGroup shapeGroup) {
        if (this.shapeGroup == null) {
            this.shapeGroup = new LinkedList<>();
        }
        this.shapeGroup.add(shapeGroup);
    }

    /**
     * Tests the touch area, not the visible bounds.
     */
    public boolean contains(Vector3 inputVector) {
        return boundsTouch.contains(inputVector.x, inputVector.y);
    }

    public Action getAction() {
        return action;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public float getHeight() {
        return bounds.height;
    }

    public float getWidth() {
        return bounds.width;
    }

    public float getX() {
        return bounds.x;
    }

    public float getY() {
        return bounds.y;
    }

    /**
     * Trace: a touch inside sets hover and returns true; moving out while still touching clears
     * it; lifting the touch while hover is set fires the action once with this button, clears
     * hover and returns false. A disabled button ignores input and keeps its hover state.
     */
    public boolean handleInput(Vector3 worldInputVector) {
        if (!enabled) {
            return false;
        }
        if (InputManager.isTouching()) {
            hover = boundsTouch.contains(worldInputVector.x, worldInputVector.y);
            return hover;
        }
        if (hover) {
            if (action != null) {
                action.action(this);
            }
            hover = false;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHover() {
        return hover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void removeAllShapeGroups() {
        if (shapeGroup == null) {
            return;
        }
        shapeGroup.clear();
    }

    /**
     * The list exists only after addShapeGroup has run once.
     */
    public void removeShapeGroup(ShapeGroup shapeGroup) {
        this.shapeGroup.remove(shapeGroup);
    }

    /**
     * The caller's renderer state depends on the shape: SHAPE_CUSTOM expects the ShapeRenderer
     * begun and the SpriteBatch not begun, and ends and restores the ShapeRenderer's type around
     * the label; the other shapes draw into an already begun SpriteBatch.
     */
    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        BitmapFont font;

        switch (shape) {
            case SHAPE_CUSTOM:
                // Disabled wins, then hover or selected picks the on colour, else the off colour.
                shapeRenderer.setColor(enabled ? hover || selected ? this.colorOn :
                        this.colorOff : colorDeactivate);
                Shape.drawRoundedRect(bounds, 30, shapeRenderer);

                // Shape groups draw relative to the button's lower left corner.
                if (shapeGroup != null)
                    for (ShapeGroup shapeGroup0 : shapeGroup) shapeGroup0.render(shapeRenderer, bounds.x, bounds.y);

                if (text != null) {
                    ShapeRenderer.ShapeType shapeType = shapeRenderer.getCurrentType();
                    shapeRenderer.end();

                    spriteBatch.begin();
                    font = this.font;
                    font.setColor(enabled ? colorText : colorTextDeactivate);
                    font.draw(spriteBatch, text, stringX, stringY);
                    spriteBatch.end();

                    shapeRenderer.begin(shapeType);
                }
                return;

            case SHAPE_TEXTURE:
                Texture texture = enabled ? hover || selected ? textureOn : textureOff : textureDeactivate;
                spriteBatch.draw(texture, bounds.x, bounds.y);
                if (text == null) {
                    return;
                }
                font = this.font;
                font.setColor(colorText);
                break;

            default:
                // Preset textures switch only on hover or selected.
                texture = hover || selected ? TEXTURES[shape][ON] : TEXTURES[shape][OFF];
                spriteBatch.draw(texture, bounds.x, bounds.y);
                if (text == null) {
                    return;
                }
                font = FONTS[shape];
                font.setColor(COLOR_STRING[shape]);
                break;
        }

        // Reached only by the two texture modes with a label; font was set in the case above.
        font.draw(spriteBatch, text, stringX, stringY);
    }

    public void setColorOff(Color color) {
        colorOff = color;
    }

    public void setColorOn(Color color) {
        colorOn = color;
    }

    public void setColorText(Color color) {
        colorText = color;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Moves by the difference from the current corner so the touch margin and label offset are
     * kept, e.g. moving from (100, 50) to (120, 40) shifts all three by (20, -10). A shared touch
     * Rectangle is skipped so it isn't moved twice.
     */
    public void setPosition(float x, float y) {
        float dx = x - bounds.x;
        float dy = y - bounds.y;
        bounds.x += dx;
        bounds.y += dy;

        if (bounds != boundsTouch) {
            boundsTouch.x += dx;
            boundsTouch.y += dy;
        }

        stringX += dx;
        stringY += dy;
    }

    public void setPositionRelative(float dx, float dy) {
        setPosition(bounds.x + dx, bounds.y + dy);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A null text only hides the label; the last label position stays.
     */
    public void setText(String text) {
        this.text = text;
        if (text == null) {
            return;
        }
        if (shape != SHAPE_TEXTURE && shape != SHAPE_CUSTOM) {
            layout.setText(FONTS[shape], text);
        } else {
            layout.setText(font, text);
        }
        // Example: bounds (0, 0, 270, 60) and a label 100 wide and 20 high give stringX 85 and
        // stringY 40, centring the text.
        stringX = bounds.x + (bounds.width - layout.width) / 2;
        stringY = bounds.y + (bounds.height + layout.height) / 2;
    }

    /**
     * When the touch area still shares the bounds Rectangle, a new one is made so the visible
     * bounds are not enlarged. Example: tolerance 10 on bounds (50, 50, 100, 100) gives a touch
     * area (40, 40, 120, 120).
     */
    public void setTouchTolerance(float tolerance) {
        if (bounds == boundsTouch) {
            boundsTouch = new Rectangle(bounds.x - tolerance, bounds.y - tolerance,
                    bounds.width + 2 * tolerance, bounds.height + 2 * tolerance);
            return;
        }
        boundsTouch.x = bounds.x - tolerance;
        boundsTouch.y = bounds.y - tolerance;
        boundsTouch.width = bounds.width + 2 * tolerance;
        boundsTouch.height = bounds.height + 2 * tolerance;
    }

    public void setX(float x) {
        setPosition(x, bounds.y);
    }

    public void setY(float y) {
        setPosition(bounds.x, y);
    }
}
