/*
 * Pairs a player colour with a flag marking whether the player is human.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;

public class AbstractPlayer {
    public final Color COLOR;
    public final boolean isHuman;

    public AbstractPlayer(Color COLOR, boolean isHuman) {
        this.COLOR = COLOR;
        this.isHuman = isHuman;
    }
}
