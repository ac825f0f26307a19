/*
 * Abstract type with no members, so subclasses inherit no state or behaviour.
 */
package de.obrira.geometryconquer.levels;

public abstract class Act {
}
