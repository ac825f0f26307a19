/*
 * Declares an empty public class with no fields or methods.
 */
package de.obrira.geometryconquer.levels;

public class Multiplayer {
}
