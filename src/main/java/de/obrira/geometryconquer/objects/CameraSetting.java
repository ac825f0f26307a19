package de.obrira.geometryconquer.objects;

/**
 * A camera position and zoom that CameraManager can move to.
 */
public class CameraSetting {
    public final float x;
    public final float y;
    public final float zoom;

    public CameraSetting(float x, float y, float zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }
}
