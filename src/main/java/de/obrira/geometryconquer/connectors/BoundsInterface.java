/*
 * Supplies safe-area insets, packed into a libGDX Vector2, from an implementing class.
 */
package de.obrira.geometryconquer.connectors;

import com.badlogic.gdx.math.Vector2;

public interface BoundsInterface {
    Vector2 getSafeAreaInsets();
}
