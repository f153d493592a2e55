/*
 * Implements the configuration service by passing every lookup unchanged to the static methods of
 * ApplicationPropertiesUtil, so defaults, parsing and missing keys are all handled by that
 * utility.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.util.ApplicationPropertiesUtil;

public class ApplicationConfigurationServiceImpl implements ApplicationConfigurationService {

    @Override
    public String getApplicationProperty(String key) {
        return ApplicationPropertiesUtil.getApplicationProperty(key);
    }

    @Override
    public String getApplicationProperty(String key, String defaultValue) {
        return ApplicationPropertiesUtil.getApplicationProperty(key, defaultValue);
    }

    /**
     * Unlike the string and integer lookups, the boolean lookup takes no default; what a missing
     * key yields is up to the utility.
     */
    @Override
    public boolean getBooleanApplicationProperty(String key) {
        return ApplicationPropertiesUtil.getBooleanApplicationProperty(key);
    }

    @Override
    public Integer getIntegerApplicationProperty(String key, Integer defaultValue) {
        return ApplicationPropertiesUtil.getIntegerApplicationProperty(key, defaultValue);
    }
}
