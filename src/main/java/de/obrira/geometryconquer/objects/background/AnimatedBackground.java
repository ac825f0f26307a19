/*
 * Draws twelve large shapes that drift right across the screen and wrap around, all in one shared
 * grey. The constructor picks random heights and unlocked shape types. update moves the shapes and
 * steps whichever brightness animation is running. setDarkerMode switches between two grey levels,
 * either at once or animated.
 */
package de.obrira.geometryconquer.objects.background;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.Node;

import java.util.Arrays;
import java.util.Random;

public class AnimatedBackground {
    private static final int ANZAHL = 12;
    private static final float DARK = 0.1f;
    private static final float BRIGHT = 0.15f;
    private static final int VELOCITY = 200;
    /**
     * Both animations are static, so every AnimatedBackground instance shares and restarts the
     * same pair.
     */
    private static final Animation animationDarker = new Animation(BRIGHT, DARK, 1, false, null);
    private static final Animation animationBrighter = animationDarker.getInverse();
    private final Array<AnimatedShape> shapes;
    private float currRGB = BRIGHT;

    public AnimatedBackground(boolean darker) {
        Logger.debug("new animated background");
        Random r = new Random();
        shapes = new Array<>(ANZAHL);

        boolean[] allowedShapes = Saves.getTypeUnlocked();
        int anzAllowed = 0;
        // Counts unlocked types; with one or none unlocked, every shape uses type 0.
        for (boolean b : allowedShapes)
            if (b) anzAllowed++;

        Logger.debug("unlocked shapes: " + Arrays.toString(allowedShapes));

        int oldY = -1;
        int oldType = -1;


        for (int i = 0; i < ANZAHL; i++) {
            int y;
            // Retries until y is at least 300 from the previous y, the shape height; since oldY
            // starts at -1, the first y lands in 299 to 779.
            do {
                y = r.nextInt(780);
            } while (Math.abs(oldY - y) < 300);
            int type = 0;
            if (anzAllowed > 1) {
                do {
                    // Rejects the previous type and any locked type, so neighbouring shapes
                    // differ.
                    type = r.nextInt(Node.TYPE_AMOUNT);
                } while (oldType == type || !allowedShapes[type]);
            }
            // Start x values run from 1620 down to 1620 - 11 * 400 = -2780, so the shapes enter
            // one after another.
            shapes.add(new AnimatedShape(type, 1620 - i * 400, y, 300, 300, 2320, -300, VELOCITY));
            oldType = type;
            oldY = y;
        }

        // Passing override as true sets the grey level immediately, with no animation.
        setDarkerMode(darker, true);
    }

    public void render(ShapeRenderer sr) {
        sr.setColor(currRGB, currRGB, currRGB, 1);
        for (AnimatedShape shape : shapes) {
            shape.render(sr);
        }
    }

    public void setDarkerMode(boolean mode, boolean override) {
        Animation objToStart;
        float objToStartValue;
        if (mode) {
            objToStartValue = DARK;
            if (override) {
                animationBrighter.setRunning(false);
                animationDarker.setRunning(false);
                currRGB = objToStartValue;
                return;
            }
            // Already at the target level, so there is nothing to animate; otherwise the opposite
            // animation is stopped so only one writes currRGB.
            if (currRGB == DARK) return;
            objToStart = animationDarker;
            animationBrighter.setRunning(false);
        } else {
            objToStartValue = BRIGHT;
            if (override) {
                animationBrighter.setRunning(false);
                animationDarker.setRunning(false);
                currRGB = objToStartValue;
                return;
            }
            if (currRGB == BRIGHT) return;
            objToStart = animationBrighter;
            animationDarker.setRunning(false);
        }
        objToStart.restart();
    }

    public void update(float delta) {
        // Frame gaps over half a second count as 0.1 s, so the shapes do not jump after a stall.
        if (delta > 0.5f) delta = 0.1f;
        for (AnimatedShape shape : shapes) {
            shape.moveBy(shape.speed * delta);
        }
        if (animationDarker.isRunning()) {
            animationDarker.update(delta);
            currRGB = animationDarker.get();
        }
        if (animationBrighter.isRunning()) {
            animationBrighter.update(delta);
            currRGB = animationBrighter.get();
        }

    }
}
