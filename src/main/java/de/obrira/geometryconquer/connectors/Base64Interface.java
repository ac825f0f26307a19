/*
 * Declares byte-array Base64 decoding and encoding for an implementing class to supply.
 */
package de.obrira.geometryconquer.connectors;

public interface Base64Interface {
    byte[] decode(byte[] data);

    byte[] encode(byte[] data);
}
