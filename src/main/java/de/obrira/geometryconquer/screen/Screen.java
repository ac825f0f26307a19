/*
 * Base type for the screens ScreenManager handles: each reports its state and name, draws with the
 * shared batch and renderer, and advances by time step.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public abstract class Screen {
    protected abstract ScreenManager.State getState();

    protected abstract String getScreenName();

    public abstract void dispose();

    public abstract void render(SpriteBatch batch, ShapeRenderer renderer);

    public abstract void update(float dt, ScreenManager.State currentState);
}
