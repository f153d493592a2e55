/*
 * Static, lazily loaded access to the application properties read by Bootstrap, with string,
 * boolean and integer getters.
 */
package com.dortenex.comxerv.comtrader.util;

import java.util.Properties;

@Deprecated
public class ApplicationPropertiesUtil {
    private static Properties applicationConfig;

    public static String getApplicationProperty(String property) {
        return getApplicationProperty(property, null);
    }

    public static String getApplicationProperty(String property, String defaultValue) {
        initApplicationConfig();
        return applicationConfig.getProperty(property, defaultValue);
    }

    public static boolean getBooleanApplicationProperty(String property) {
        initApplicationConfig();
        // Only a value equal to "true", ignoring case, gives true; a missing key gives false.
        return Boolean.valueOf(applicationConfig.getProperty(property));
    }

    public static Integer getIntegerApplicationProperty(String name, Integer defaultValue) {
        initApplicationConfig();
        String strValue = applicationConfig.getProperty(name);
        if (strValue == null) {
            return defaultValue;
        }
        // A value that is not a plain integer throws NumberFormatException; only a missing key
        // falls back to defaultValue.
        return Integer.valueOf(strValue);
    }

    private static void initApplicationConfig() {
        // Loads once on first use; later calls reuse the same Properties object.
        if (applicationConfig == null) {
            applicationConfig = Bootstrap.getApplicationProperties();
        }
    }
}
