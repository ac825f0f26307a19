/*
 * Declares encryption, decryption, session-key and authentication operations for an implementing
 * class.
 */
package de.obrira.geometryconquer.helper;

public interface CryptoInterface {
    String[] getAuth(String currentVersion, String random, String key, String decryptedCommand);

    String encrypt(String string);

    String decrypt(String string);

    void setSessionKey(String newSessionKey);
}
