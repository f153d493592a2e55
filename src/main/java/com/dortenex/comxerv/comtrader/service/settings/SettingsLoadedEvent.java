package com.dortenex.comxerv.comtrader.service.settings;

/**
 * Indication that all application settings are loaded.
 */
public class SettingsLoadedEvent {
}
