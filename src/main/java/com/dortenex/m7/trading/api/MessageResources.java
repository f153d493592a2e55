/*
 * Formats message texts from a properties bundle. The constructor loads the default bundle from
 * the classpath, updateProperties overrides its entries, and format fills a pattern's placeholders
 * or falls back to the key.
 */
package com.dortenex.m7.trading.api;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

public class MessageResources {
    private static final String DEFAULT_NAME = MessageResources.class.getSimpleName();

    private Properties bundle;

    public MessageResources() throws IOException {
        loadDefaultBundle();
    }

    public void updateProperties(Properties bundle) {
        // replace only changes keys that are already in the default bundle, so any key found only
        // in the argument is ignored.
        bundle.forEach((key, value) -> this.bundle.replace(key, value));
    }

    private void loadDefaultBundle() throws IOException {
        final String suffix = ".properties";

        // The simple name has no dots, so this reads MessageResources.properties from the
        // classpath root, and that file must exist for construction to succeed.
        String file = DEFAULT_NAME.replace('.', '/');
        String defaultFileName = file + suffix;

        bundle = new Properties();
        try (InputStream inputStream = MessageResources.class.getClassLoader().getResourceAsStream(defaultFileName)) {
            bundle.load(inputStream);
        }
    }

    public String format(ErrorCodeAndKey errorCodeAndKey, Object ... args) {
        return format(errorCodeAndKey.getText(), args);
    }

    public String format(String key, Object ... args) {
        // An unknown key is returned unchanged. For a pattern Order {0} rejected with argument 42,
        // the result is Order 42 rejected.
        String pattern = (String)bundle.get(key);
        if (pattern != null) {
            return MessageFormat.format(pattern, args);
        }
        return key;
    }
}
