/*
 * Reports an operating system version string from an implementing class.
 */
package de.obrira.geometryconquer.connectors;

public interface OSVersionInterface {
    String getOSVersion();
}
