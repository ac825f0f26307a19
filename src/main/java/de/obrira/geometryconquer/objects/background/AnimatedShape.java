/*
 * Moves a background shape right by a given amount and wraps it far to the left once it passes
 * returnX.
 */
package de.obrira.geometryconquer.objects.background;

import de.obrira.geometryconquer.objects.Shape;

class AnimatedShape extends Shape {
    private final int returnX;
    private final int startX;
    final int speed;

    AnimatedShape(int shape, int x, int y, int w, int h, int returnX, int startX, int velocity) {
        super(shape, x, y, w, h);
        this.startX = startX;
        this.returnX = returnX;
        this.speed = velocity;
    }

    void moveBy(float velocity) {
        x += velocity;
        // With returnX 2320 and startX -300, the shape jumps back to -2620.
        if (x > returnX) x = -(returnX - startX);
    }
}
