package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * An interface representing any groups of shapes
 */
public interface ShapeGroup {
    /**
     * Implementations draw with the given renderer, shifted by offX and offY.
     */
    public void render(ShapeRenderer sr, float offX, float offY);
}
