/*
 * Declares lookups of application properties by key as strings, booleans or integers, some with a
 * default.
 */
package com.dortenex.comxerv.comtrader.service;

public interface ApplicationConfigurationService {
    String getApplicationProperty(String key, String defaultValue);

    String getApplicationProperty(String key);

    boolean getBooleanApplicationProperty(String key);

    Integer getIntegerApplicationProperty(String key, Integer defaultValue);
}
