/*
 * Keeps the current profile's settings in a concurrent in-memory map keyed by setting key.
 * loadAllSettings replaces the map with the profile's stored settings and then posts
 * SettingsLoadedEvent. storeSettings changes only the map, which is written back to the profile
 * when a SaveConfigurationEvent arrives.
 */
package com.dortenex.comxerv.comtrader.service.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.event.SaveConfigurationEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SettingsServiceImpl implements SettingsService {

    private static final Logger LOG = LoggerFactory.getLogger(SettingsServiceImpl.class);

    private final ProfileManager profileManager;

    private final Map<String, Object> settings;


    private final EventBus eventBus;

    @Inject
    public SettingsServiceImpl(ApplicationContext appContext) {
        profileManager = appContext.getService(ProfileManager.class);
        settings = new ConcurrentHashMap<>();
        eventBus = appContext.getService(EventBus.class);
        eventBus.register(this);
    }

    @Override
    public <T> T loadSettings(Settings<T> setting) {
        // A missing key yields the default. The default is also returned when classValue is set
        // and the value is not an instance of it, for example a String stored under a setting
        // declared with Integer.class.
        T value = (T) settings.getOrDefault(setting.getKey(), setting.getDefaultValue());
        if (setting.getClassValue() != null && !setting.getClassValue().isAssignableFrom(value.getClass())) {
            LOG.warn("Setting {} corrupted: {}", setting.getKey(), value);
            return setting.getDefaultValue();
        }
        return value;
    }

    @Override
    public <T> void storeSettings(Settings<T> setting, T value) {
        // ConcurrentHashMap rejects null values, so storing null throws NullPointerException.
        settings.put(setting.getKey(), value);
    }

    @Override
    public void loadAllSettings() {
        // Clearing first drops keys that the newly loaded profile lacks; concurrent readers may
        // briefly see defaults between the two calls.
        settings.clear();
        settings.putAll(profileManager.getCurrentProfile().getSettings());

        // Publish event to other services
        eventBus.post(new SettingsLoadedEvent());
    }

    @Subscribe
    public void handleSaveConfiguration(SaveConfigurationEvent saveConfigurationEvent) {
        profileManager.getCurrentProfile().setSettings(settings);
    }
}
