/*
 * Callback taking an object; Button passes itself when it fires.
 */
package de.obrira.geometryconquer.components;

public interface Action {
    void action(Object object);
}
