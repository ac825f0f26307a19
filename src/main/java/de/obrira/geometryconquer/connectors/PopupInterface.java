/*
 * Lets shared code ask an implementing class to show prompts or redirect to app rating.
 */
package de.obrira.geometryconquer.connectors;

public interface PopupInterface {
    void showTrySkirmish();
    void showToasterExit();
    void redirectRateApp();
}
