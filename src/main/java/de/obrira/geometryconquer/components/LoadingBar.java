/*
 * Progress bar drawn as a white outline, or in colorFinished once full, with a filled part
 * proportional to curr / max that grows upward when vertical and rightward otherwise. curr may
 * pass max; only drawing clamps it.
 */
package de.obrira.geometryconquer.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class LoadingBar {
    private float curr;
    private final Color colorFinished;
    private float height;
    private float max;
    private float width;
    private float x;
    private float y;
    private final boolean vertical;

    public LoadingBar(float x, float y, float width, float height, float curr, float max, Color colorFinished, boolean vertical) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.curr = curr;
        this.max = max;
        this.colorFinished = colorFinished;
        this.vertical = vertical;
    }

    public void addCurr(float increment) {
        curr += increment;
    }

    public float getCurr() {
        return curr;
    }

    public float getMax() {
        return max;
    }

    public boolean isMax() {
        return curr >= max;
    }

    /**
     * Leaves the ShapeRenderer begun in Filled mode unless endAfter is set, so the caller must end
     * it. The fill reuses the outline colour. Example: curr 30, max 120, width 200 fills 50 wide.
     */
    public void render(ShapeRenderer shapeRenderer, boolean endAfter) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        float curr = this.curr > max ? max : this.curr;
        shapeRenderer.setColor(curr == max ? colorFinished : Color.WHITE);
        shapeRenderer.rect(x, y, width, height);

        shapeRenderer.end();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        if (vertical) shapeRenderer.rect(x, y, width, height * (curr / max));
        else shapeRenderer.rect(x, y, width * (curr / max), height);
        if (endAfter) shapeRenderer.end();
    }

    public void setCurr(float curr) {
        this.curr = curr;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
