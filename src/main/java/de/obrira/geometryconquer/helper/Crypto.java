/*
 * Holds one shared CryptoInterface in a static field; getInstance returns null until setInstance
 * is called.
 */
package de.obrira.geometryconquer.helper;

public class Crypto {
    private static CryptoInterface instance;

    public static CryptoInterface getInstance() {
        return instance;
    }

    public static void setInstance(CryptoInterface cryptoInstance) {
        instance = cryptoInstance;
    }
}
