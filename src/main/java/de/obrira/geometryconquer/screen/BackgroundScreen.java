/*
 * Wraps an AnimatedBackground as a screen layer. The constructor either switches a given
 * background's darker mode or creates a new one, update advances it every frame, and render draws
 * it only while visible. getState returns null.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import de.obrira.geometryconquer.objects.background.AnimatedBackground;

public class BackgroundScreen extends Screen{
    private static final String TAG = "BackgroundScreen";
    private final AnimatedBackground background;
    private boolean visible = true;

    public BackgroundScreen(AnimatedBackground background, boolean darkerMode, boolean darkModePermanent) {
        if (background != null) {
            background.setDarkerMode(darkerMode, darkModePermanent);
        } else {
            background = new AnimatedBackground(darkerMode);
        }
        this.background = background;
    }

    @Override
    protected ScreenManager.State getState() {
        return null;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    AnimatedBackground getBackground() {
        return background;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        // The visible flag gates drawing only; update keeps advancing the background, so it
        // carries on from where it is once shown again.
        if (visible) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            background.render(shapeRenderer);
            shapeRenderer.end();
        }
    }

    @Override
    public void update(float delta, ScreenManager.State state) {
        background.update(delta);
    }
}
