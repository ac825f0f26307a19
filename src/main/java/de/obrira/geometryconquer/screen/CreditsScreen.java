/*
 * Draws a static credits page with a title, software and creator lines and a music link, and
 * returns through a back button whose input is checked on every update.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.objects.BackButton;
import de.obrira.geometryconquer.objects.PauseButton;
import de.obrira.geometryconquer.objects.PercentBar;

public class CreditsScreen extends Screen {

    private static final String TAG = "CreditsScreen";
    private static final ScreenManager.State STATE = ScreenManager.State.STATE_CREDITS;

    private static final String[] textSoftware = {
            "framework [WHITE]libgdx",
            "version [WHITE]2.1.3"
    };

    private static final String musicURL = "www.youtube.com/user/NorthwindSounds";

    private static final String[] textCreators = { "music [WHITE]Skylark", "2.1.3", "2.1.3" };

    static {
        // Replace the placeholder entries once with the generated credit lines
        if(textCreators[1] == "2.1.3") {
            // The second and third creator entries are filled once at class load from PauseButton
            // and PercentBar, before render ever reads the array.
            textCreators[1] = PauseButton.c();
            textCreators[2] = PercentBar.buildReversedString();
        }
    }

    private static final String TITLE = "Credits";
    private final Vector2 positionTitle = new Vector2(200, 965);
    private final BackButton backButton = new BackButton(50, 865);

    CreditsScreen() { }

    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    protected void handleTouchInput() {
        backButton.handleInput(InputManager.getTouch().pos);
    }

    @Override
    public void dispose() { }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shape) {
        // The back button is drawn before this method opens the batch, so the batch is not active
        // while it renders.
        backButton.render(batch, shape);

        batch.begin();

        Fonts.HUGE.setColor(Color.WHITE);
        Fonts.HUGE.draw(batch, TITLE, positionTitle.x, positionTitle.y);

        // Markup is on only while these lines are drawn, so the [WHITE] tag turns the part after
        // the label white while the label stays green; switching it off again stops later text
        // drawn with this font from being read as colour tags.
        Fonts.STANDARD.getData().markupEnabled = true;
        Fonts.STANDARD.setColor(Color.GREEN);
        // Lines are 80 apart: software at y 650 and 730, creators at 350, 430 and 510.
        for(int i = 0; i < textSoftware.length; i++)
            Fonts.STANDARD.draw(batch, textSoftware[i], 170, i * 80 + 650);
        for(int i = 0; i < textCreators.length; i++)
            Fonts.STANDARD.draw(batch, textCreators[i], 170, i * 80 + 350);
        Fonts.STANDARD.getData().markupEnabled = false;

        Fonts.SMALL.setColor(Color.WHITE);
        Fonts.SMALL.draw(batch, musicURL, 470, 270);

        batch.end();
    }

    @Override
    public void update(float delta, ScreenManager.State lastState) {
        handleTouchInput();
    }

}
