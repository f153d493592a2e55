package com.dortenex.comxerv.comtrader.service.settings;

/**
 * Service for storing application settings.
 */
public interface SettingsService {

    /**
     * Load settings from in-memory cache.
     *
     * @param setting parameter structure
     * @param <T> type of returned parameter
     * @return parameter value
     */
    <T> T loadSettings(Settings<T> setting);

    /**
     * Save parameter value into in-memory cache.
     *
     * @param setting parameter structure (used only key)
     * @param value value of given parameter
     * @param <T> type of given parameter
     */
    <T> void storeSettings(Settings<T> setting, T value);

    /**
     * Load all stored application settings.
     */
    void loadAllSettings();

    /**
     * Settings structure.
     *
     * @param <T> type of always stored parameter
     */
    class Settings<T> {

        private final String key;

        private final T defaultValue;

        private final Class<T> classValue;

        /**
         * Without a class the stored value is returned unchecked, so a value of the wrong type
         * fails only when the caller uses it.
         */
        public Settings(String key, T defaultValue) {
            this(key, defaultValue, null);
        }

        public Settings(String key, T defaultValue, Class<T> classValue) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.classValue = classValue;
        }

        public String getKey() {
            return key;
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        public Class<T> getClassValue() {
            return classValue;
        }
    }
}
