/*
 * Draws a set of filled symbols chosen by an integer type inside a box given by x, y, width and
 * height, plus helpers for a not-allowed cross and for rounded rectangles. A Shape instance only
 * stores a type and a box and passes them to the static render() on each call; its position and
 * type can change later, but its size is fixed at construction. Everything is drawn through
 * ShapeRenderer calls, so the caller controls begin(), end() and the colour.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

/**
 * The drawable shapes on the screen
 */
public class Shape {
    protected float x,y;
    protected float width, height;
    private int type;

    public Shape(int type, float x, float y, float width, float height) {
        this.type=type;
        this.x=x;
        this.y=y;
        this.width = width;
        this.height = height;
    }

    public static void drawNotAllowedIcon(ShapeRenderer sr, float x, float y, float width, float height) {
        float buffer = 0.1f * width;
        float thickness = 0.15f * width;

        float x1 = x+buffer;
        float y1 = y+height-buffer;

        float x2 = x+width-buffer;
        float y2 = y+buffer;

        sr.rectLine(x1, y1, x2, y2, thickness);

        y1 = y+buffer;
        y2=y+height-buffer;

        sr.rectLine(x1, y1, x2, y2, thickness);
    }

    /**
     * Draws a rect with rounded corners (different shape renderer methods)
     */
    public static void drawRoundedRect(float x, float y, float width, float height, float radius, ShapeRenderer shapeRenderer) {
        float innerX = x + radius;
        float innerY = y + radius;
        // Expects radius to be at most half the width and half the height, otherwise the inner
        // size goes negative; 200 by 100 with radius 10 gives an inner rectangle of 180 by 80.
        float innerWidth = width - 2 * radius;
        float innerHeight = height - 2 * radius;

        shapeRenderer.rect(innerX, innerY, innerWidth, innerHeight);

        // Four strips fill the edges between the corners: bottom, right, top and left.
        shapeRenderer.rect(innerX, y, innerWidth, radius);
        shapeRenderer.rect(x + width - radius, innerY, radius, innerHeight);
        shapeRenderer.rect(innerX, y + height - radius, innerWidth, radius);
        shapeRenderer.rect(x, innerY, radius, innerHeight);

        // Quarter arcs starting at 180, 270, 0 and 90 degrees round the bottom-left, bottom-right,
        // top-right and top-left corners; in Filled mode they fill the gaps between the strips.
        shapeRenderer.arc(innerX, innerY, radius, 180, 90);
        shapeRenderer.arc(x + width - radius, innerY, radius, 270, 90);
        shapeRenderer.arc(x + width - radius, y + height - radius, radius, 0, 90);
        shapeRenderer.arc(innerX, y + height - radius, radius, 90, 90);
    }

    public static void drawRoundedRect(Rectangle rect, float radius, ShapeRenderer sr) {
        drawRoundedRect(rect.x, rect.y, rect.width, rect.height, radius, sr);
    }

    // Variable offset is for small gaps
    public static void render(ShapeRenderer sr, int type, float x, float y, float width, float height) {
        // Different shapes with various types and details
        switch (type) {
            case 0: {
                // Circle
                float radius = (width)/2;
                // Only width sets the diameter; height is ignored, and the circle sits in the
                // width-sized square at x, y.
                sr.circle(x + radius, y + radius, radius);
                break;
            }
            case 1: {
                // Triangle pointing upwards
                float offset = 0.05f * width;
                // The base is widened by 5% on each side and the apex is raised by a term growing
                // with width squared: with width and height 100 the base runs from x-5 to x+105
                // and the apex is at y+103.5.
                sr.triangle(x - offset, y, x + width + offset, y, x + (width/2), y+(height+width*width*0.0015f)*0.9f);
                break;
            }
            case 2:
                // Square
                sr.rect(x, y, width, height);
                break;
            case 3: {
                // Positions
                float offset = width * 0.05f;
                // The blade tips extend 5% of the width above the box.
                float sharpTopY = y+height+offset;

                // Crossed swords
                //  First
                sr.triangle(
                        x - offset + width / 6, y - offset,
                        x + width / 2, sharpTopY,
                        x + width * 2 / 3, y + height / 3
                );
                //  Second
                sr.triangle(
                        x + width * 5 / 6, y - offset,
                        x + width / 2, sharpTopY,
                        x + width / 3, y + height / 3
                );

                // Crossguard
                sr.triangle(x - offset, y + height * 3 / 5, x + width / 2, y + 1 * height / 5, x + width + offset, y + height * 3 / 5);
                break;
            }
            case 4: {
                // Double arrow pointing left and right
                float middleY = y+(height/2);
                float innerX = x+(width/4);
                // The arrowheads reach 5 units beyond the box on each side, and the central bar
                // covers the middle half of the width.
                sr.triangle(x-5, middleY, innerX, y, innerX, y+height);
                sr.rect(innerX, y, width/2, height);
                sr.triangle(x+5+width, middleY, x+width*3/4, y, x+width*3/4, y+height);
                break;
            }
            case 5:
                // Plus sign
                sr.rect(x, y+height/4, width, height/2);
                sr.rect(x+width/4, y, width/2, height);
                break;
            case 6: {
                // Wrong sign (thick cross)
                float buffer = 0.1f * width;
                // Same layout as drawNotAllowedIcon(), but the lines are 40% of the width thick
                // instead of 15%.
                float thickness = 0.4f * width;

                float x1L = x+buffer;
                float y1L = y+height-buffer;

                float x2L = x+width-buffer;
                float y2L = y+buffer;

                sr.rectLine(x1L, y1L, x2L, y2L, thickness);

                y1L = y+buffer;
                y2L=y+height-buffer;

                sr.rectLine(x1L, y1L, x2L, y2L, thickness);
                break;
            }
            case 7:
                // Two opposed triangles pointing right and left
                sr.triangle(x, y + height, width + x, y + height / 2, x, y);
                sr.triangle(width + x, y + height, x, y + height / 2, width + x, y);
                break;
            // Any other type draws nothing.
            default:
                break;
        }

    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(float x) {
        this.x=x;
    }

    public void setY(float y) {
        this.y=y;
    }

    public void render(ShapeRenderer sr) {
        // Draws with the stored type and box, so setType() and setLocation() take effect on the
        // next call.
        render(sr,this.type, x, y, width, height);
    }
}
