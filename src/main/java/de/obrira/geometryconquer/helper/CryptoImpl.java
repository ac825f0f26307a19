package de.obrira.geometryconquer.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import de.obrira.geometryconquer.connectors.Base64Interface;

/**
 * Encryption of the network events and the auth block, on the JDK's javax.crypto and
 * java.security; the game server uses the same class.
 * <p>
 * Events: the AES key is the SHA-256 digest of the session key's UTF-8 bytes. encrypt gives
 * Base64(iv ‖ AES-GCM(text)) with a fresh random 12-byte iv, so equal texts differ on the wire.
 * Without a session key, text passes through unchanged both ways. decrypt returns null for
 * anything it cannot open, and never throws.
 * <p>
 * Auth block (getAuth(name, password, token, version)): a is a random nonce, b the time in
 * milliseconds, c the hex SHA-256 of "a\nb\nname\npassword\ntoken\nversion" (null as empty)
 * and e the version. The server recomputes c from the packet's own fields and rejects a mismatch.
 * <p>
 * Thread-safe: the key is volatile and each call makes its own Cipher.
 */
public class CryptoImpl implements CryptoInterface {
    private static final int IV_LENGTH = 12, TAG_BITS = 128;

    private final Base64Interface base64;
    private final SecureRandom random = new SecureRandom();
    private volatile SecretKeySpec key;

    public CryptoImpl(Base64Interface base64) {
        this.base64 = base64;
    }

    /**
     * Called positionally as getAuth(name, password, token, version).
     */
    @Override
    public String[] getAuth(String name, String password, String token, String version) {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        String a = text(base64.encode(nonce)).trim();
        String b = Long.toString(System.currentTimeMillis());
        return new String[]{a, b, authDigest(a, b, name, password, token, version), version};
    }

    /**
     * The value c of an auth block with the given fields.
     */
    public static String authDigest(String a, String b, String name, String password, String token, String version) {
        StringBuilder hex = new StringBuilder();
        for (byte value : sha256(a + "\n" + b + "\n" + empty(name) + "\n" + empty(password) + "\n" + empty(token) + "\n" + empty(version)))
            hex.append(String.format("%02x", value));
        return hex.toString();
    }

    @Override
    public String encrypt(String string) {
        SecretKeySpec current = key;
        if (current == null) return string;
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, current, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(string.getBytes(StandardCharsets.UTF_8));
            byte[] message = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, message, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, message, IV_LENGTH, sealed.length);
            return text(base64.encode(message));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decrypt(String string) {
        SecretKeySpec current = key;
        if (current == null) return string;
        try {
            byte[] message = base64.decode(string.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, current, new GCMParameterSpec(TAG_BITS, message, 0, IV_LENGTH));
            return text(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setSessionKey(String newSessionKey) {
        key = newSessionKey == null ? null : new SecretKeySpec(sha256(newSessionKey), "AES");
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String empty(String value) {
        return value == null ? "" : value;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
