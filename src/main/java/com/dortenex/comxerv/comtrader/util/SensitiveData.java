package com.dortenex.comxerv.comtrader.util;

import java.util.Arrays;

/**
 * Helpers for secrets held as char arrays, so passwords can be wiped from memory once used and
 * never have to live in Strings, logs or toString output.
 */
public final class SensitiveData {

    private SensitiveData() {
    }

    /**
     * Overwrites every character with '\0'; a null array is ignored.
     */
    public static void wipe(char[] secret) {
        if (secret != null) {
            Arrays.fill(secret, '\0');
        }
    }

    /**
     * Returns an independent copy that the receiver may wipe on its own; null stays null.
     */
    public static char[] copy(char[] secret) {
        return secret == null ? null : secret.clone();
    }
}
