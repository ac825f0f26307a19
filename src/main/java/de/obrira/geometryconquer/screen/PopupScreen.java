/*
 * Shows a modal message in the pause frame texture, with wrapped text above a single confirm
 * button. Releasing a touch over the button removes the popup through ScreenManager, marks it
 * confirmed, then runs the optional ActionEvent. It relies on PauseScreen.loadTextures having
 * created the BACKGROUND_PauseScreen texture first. The flagAdded value is only stored and
 * returned here, for callers to set and read.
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

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.TextArea;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.textures.TextureManager;

public class PopupScreen extends Screen {
    private static final String TAG = "PopupScreen";

    /**
     * Gap kept between the frame edges, the button and the text area.
     */
    private static final int MARGIN = 30;

    private final BitmapFont FONT = Fonts.STANDARD;

    private ActionEvent actionEvent;

    private final Texture BACKGROUND;
    private final Texture BUTTON_OFF;
    private final Texture BUTTON_ON;

    protected final Vector2 positionFrame;

    private final Rectangle boundsButton;
    private final TextArea textArea;
    private final Vector2 positionButtonText;
    private final String confirmString;

    private boolean hoverButton = false;
    private boolean confirmed = false;
    private boolean flagAdded = false;

    PopupScreen(String text, String confirmString, ActionEvent actionEvent) {
        // Defaults to y 140, the same resting height the pause frame uses.
        this(text, confirmString, actionEvent, 140);
    }

    PopupScreen(String text, String confirmString, ActionEvent actionEvent, int y) {
        this.confirmString = confirmString;
        this.actionEvent = actionEvent;

        BACKGROUND = TextureManager.get(TextureManager.BACKGROUND_PauseScreen);
        BUTTON_OFF = TextureManager.get(TextureManager.BTN_OFF_StartScreen);
        BUTTON_ON = TextureManager.get(TextureManager.BTN_ON_StartScreen);

        // Centres the frame on the 1920-wide view. For the 1000-wide pause background frame, x
        // is 460.
        int x = (1920 - BACKGROUND.getWidth()) / 2;
        positionFrame = new Vector2(x, y);

        // Centres the button horizontally and puts it MARGIN above the frame's bottom edge.
        boundsButton = new Rectangle(positionFrame.x + (BACKGROUND.getWidth() - BUTTON_OFF.getWidth()) / 2, positionFrame.y + MARGIN,
                BUTTON_OFF.getWidth(), BUTTON_OFF.getHeight());

        GlyphLayout layout = new GlyphLayout();
        // The text area starts above the button and fills the rest of the frame. With the 1000x800
        // frame and a button of height h, it is 940 wide and 710 - h high, leaving MARGIN on every
        // side.
        textArea = new TextArea(text, FONT, x + MARGIN, y + 2 * MARGIN + BUTTON_OFF.getHeight(), BACKGROUND.getWidth() - 2 * MARGIN, BACKGROUND.getHeight() - 3 * MARGIN - BUTTON_OFF.getHeight(), Color.WHITE, layout);

        // Measured with Fonts.BIG because render draws the label with it, not with FONT.
        layout.setText(Fonts.BIG, confirmString);
        positionButtonText = new Vector2(boundsButton.x + (boundsButton.getWidth() - layout.width) / 2f, boundsButton.y + 110);
    }

    @Override
    protected ScreenManager.State getState() {
        // Returns null, so the popup reports no ScreenManager state.
        return null;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    /**
     * A release while hoverButton is set confirms. The screen is removed first, then confirmed is
     * set, then the action runs if one is present.
     */
    protected void handleInput() {
        Vector3 pos = InputManager.getTouch().pos;

        if (InputManager.isTouching()) {
            hoverButton = boundsButton.contains(pos.x, pos.y);
        } else {
            if (hoverButton) { //confirm button clicked
                ScreenManager.removeScreen(this);
                confirmed = true;
                if (actionEvent != null) {
                    actionEvent.action();
                }
            }
        }
    }

    @Override
    public void dispose() {

    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isFlagAdded() {
        return flagAdded;
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        batch.begin();

        batch.draw(BACKGROUND, positionFrame.x, positionFrame.y);

        textArea.render(batch);

        batch.draw(hoverButton ? BUTTON_ON : BUTTON_OFF, boundsButton.x, boundsButton.y);

        Fonts.BIG.setColor(Color.WHITE);
        Fonts.BIG.draw(batch, confirmString, positionButtonText.x, positionButtonText.y);

        batch.end();
    }

    public void setActionEvent(ActionEvent actionEvent) {
        // A null action makes confirm only close the popup.
        this.actionEvent = actionEvent;
    }

    public void setFlagAdded(boolean flagAdded) {
        this.flagAdded = flagAdded;
    }

    @Override
    public void update(float dt, ScreenManager.State topScreen) {
        handleInput();
    }

    public interface ActionEvent {
        void action();
    }
}
