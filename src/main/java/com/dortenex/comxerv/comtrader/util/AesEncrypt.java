package com.dortenex.comxerv.comtrader.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts short secrets (the certificate password) with a password, so they can be stored in the
 * user preferences and read back only with the same password.
 * <p>
 * The AES-256 key is derived from the password with PBKDF2 (HMAC-SHA256) and a random salt; the
 * text is encrypted with AES/GCM, which also detects a wrong password. The result is the Base64
 * text of salt, IV and cipher text.
 */
public final class AesEncrypt {

    private static final String KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int KEY_DERIVATION_ITERATIONS = 100_000;
    private static final int KEY_LENGTH_BITS = 256;
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AesEncrypt() {
    }

    /**
     * Encrypts the text with the given password. The password array is wiped before returning.
     *
     * @return Base64 text of salt, IV and cipher text
     */
    public static String encrypt(char[] key, String plain) {
        try {
            byte[] salt = new byte[SALT_LENGTH];
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(salt);
            RANDOM.nextBytes(iv);

            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key, salt), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));

            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(SALT_LENGTH + IV_LENGTH + encrypted.length)
                    .put(salt)
                    .put(iv)
                    .put(encrypted)
                    .array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encryption failed", e);
        } finally {
            SensitiveData.wipe(key);
        }
    }

    /**
     * Decrypts text made by {@link #encrypt(char[], String)} with the same password. The password
     * array is wiped before returning, so callers pass a copy.
     *
     * @throws IllegalArgumentException if the text is no encrypted value or the password does not
     *                                  match it
     */
    public static String decrypt(char[] key, String cipherText) {
        try {
            if (cipherText == null || cipherText.isEmpty()) {
                throw new IllegalArgumentException("No encrypted value to decrypt");
            }
            byte[] data = Base64.getDecoder().decode(cipherText);
            if (data.length <= SALT_LENGTH + IV_LENGTH) {
                throw new IllegalArgumentException("Encrypted value is too short");
            }
            byte[] salt = Arrays.copyOfRange(data, 0, SALT_LENGTH);
            byte[] iv = Arrays.copyOfRange(data, SALT_LENGTH, SALT_LENGTH + IV_LENGTH);

            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(key, salt), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] plain = cipher.doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
            try {
                return new String(plain, StandardCharsets.UTF_8);
            } finally {
                Arrays.fill(plain, (byte) 0);
            }
        } catch (AEADBadTagException e) {
            throw new IllegalArgumentException("Wrong password or corrupted encrypted value", e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Decryption failed", e);
        } finally {
            SensitiveData.wipe(key);
        }
    }

    private static SecretKeySpec deriveKey(char[] password, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec keySpec = new PBEKeySpec(password == null ? new char[0] : password, salt,
                KEY_DERIVATION_ITERATIONS, KEY_LENGTH_BITS);
        try {
            byte[] keyBytes = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM).generateSecret(keySpec).getEncoded();
            try {
                return new SecretKeySpec(keyBytes, "AES");
            } finally {
                Arrays.fill(keyBytes, (byte) 0);
            }
        } finally {
            keySpec.clearPassword();
        }
    }
}
