package com.dortenex.comxerv.comtrader.util;

/**
 * Sanitizes path strings taken from outside the program (such as system properties) before they
 * are used to build files.
 */
public final class CleanPath {

    /**
     * Punctuation that may appear in a directory path besides letters, digits and spaces. Control
     * characters and the characters no file system accepts in a name (* ? " < > |) are not in it.
     */
    private static final String ALLOWED_PUNCTUATION = "/\\:._-~'()&+,@#$%!=[]{};";

    private CleanPath() {
    }

    /**
     * Keeps only whitelisted characters: letters, digits, spaces and {@link #ALLOWED_PUNCTUATION};
     * every other character is dropped. A null path stays null.
     */
    public static String cleanString(String path) {
        if (path == null) {
            return null;
        }
        StringBuilder cleaned = new StringBuilder(path.length());
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || ALLOWED_PUNCTUATION.indexOf(c) >= 0) {
                cleaned.append(c);
            }
        }
        return cleaned.toString();
    }
}
