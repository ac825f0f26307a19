/*
 * Asks an implementing class for a language code string; the contract fixes no format.
 */
package de.obrira.geometryconquer.connectors;

public interface LanguageInterface {
    String getLanguageCode();
}
