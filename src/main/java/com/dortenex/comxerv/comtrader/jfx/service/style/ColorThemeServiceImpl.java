/*
 * Keeps the list of selectable color themes, the theme applied to registered scenes, and the
 * user's stored choice. The constructor reads bundled themes from a classpath properties file and
 * custom themes from settings, and starts the current theme at the default. When settings finish
 * loading, the event handler rebuilds the custom part of the list, then persists and applies the
 * configured theme. Custom CSS is kept as bytes in settings and written to a temp file whose file
 * URL serves as the theme's stylesheet path. Switching swaps the old current stylesheet for the
 * new one on every registered scene, then updates the observable current theme.
 */
package com.dortenex.comxerv.comtrader.jfx.service.style;

import com.dortenex.comxerv.comtrader.jfx.service.CustomTheme;
import com.dortenex.comxerv.comtrader.jfx.service.Theme;
import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService.Settings;
import com.dortenex.comxerv.comtrader.util.ApplicationPropertiesUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Scene;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ColorThemeServiceImpl implements ColorThemeService {
	
	/**
	 * Each custom theme's CSS bytes are stored under this prefix followed by the theme name.
	 */
	private static final String CUSTOM_THEME_CSS_PATH_SETTINS_PREFIX = ColorThemeServiceImpl.class.getName() + "$customThemeCssPath$";
	
	/**
	 * Prepended to a temp file's absolute path to build a URL string that can go into a scene's
	 * stylesheet list.
	 */
	private static final String TEMP_FILE_RESOURCE_PREFIX = "file:///";

	private static final Logger LOG = LoggerFactory.getLogger(ColorThemeServiceImpl.class);

	/**
	 * A bundled theme whose name equals this value becomes the default.
	 */
	private static final String DEFAULT_THEME_NAME = ApplicationPropertiesUtil
			.getApplicationProperty("default_theme_name");

	private static final String THEME_PROPERTIES_NAME_KEY = "name";
	private static final String THEME_PROPERTIES_PATH_KEY = "path";
	private static final String CUSTOM_THEME_NAMES_SEPARATOR = ",";

	/**
	 * A null stored name means no choice was saved, so the default theme is used.
	 */
	private static final Settings<String> SELECTED_THEME_NAME_SETTINGS = new Settings<>("selectedThemeName",
			null);
	/**
	 * Only written for bundled themes; custom themes are found by name instead.
	 */
	private static final Settings<String> SELECTED_THEME_PATH_SETTINGS = new Settings<>("selectedThemePath",
			null);
	private static final Settings<Boolean> SELECTED_THEME_IS_CUSTOM_SETTINGS = new Settings<>(
			"selectedThemeIsCustom", false);
	/**
	 * Comma-joined names of the custom themes; the empty default gives an empty name list.
	 */
	private static final Settings<String> CUSTOM_THEME_NAMES_SETTINGS = new Settings<>("customThemeNames", "");

	/**
	 * Not final because it is assigned while bundled themes load; it stays null if the properties
	 * file is missing, unreadable or defines no valid theme.
	 */
	private Theme defaultTheme;
	/**
	 * Bundled themes come first, then custom ones; callers only get a read-only view.
	 */
	private final List<Theme> availableThemes;
	/**
	 * Observable, so listeners added through addThemeChangeListener are told of switches.
	 */
	private final ObjectProperty<Theme> currentTheme;
	private final Set<Scene> registeredScenes;

	private final SettingsService settingsService;

	@Inject
	public ColorThemeServiceImpl(SettingsService settingsService, EventBus eventBus) {
		this.settingsService = settingsService;
		// Backed by a WeakHashMap, so a scene referenced nowhere else can be garbage collected and
		// silently leave the set.
		registeredScenes = Collections.newSetFromMap(new WeakHashMap<>());
		availableThemes = new ArrayList<>();
		// Bundled themes must load first: they set defaultTheme, which the current theme starts
		// from.
		loadDefaultThemes();
		loadCustomThemes();
		currentTheme = new SimpleObjectProperty<>(getDefaultTheme());
		eventBus.register(this);
	}

	/**
	 * Removes every theme whose isDeletable() is true before reloading custom themes, so calling
	 * loadCustomThemes (which only appends) does not duplicate entries. Storing the resolved
	 * configured theme writes back any fallback, e.g. a stored custom name with no stored data is
	 * replaced by the default's name.
	 */
	@Subscribe
	public void handleSettingsLoaded(SettingsLoadedEvent settingsLoadedEvent) {
		Iterator<Theme> themeIterator = availableThemes.iterator();
		while (themeIterator.hasNext()) {
			if (themeIterator.next().isDeletable()) {
				themeIterator.remove();
			}
		}
		loadCustomThemes();
		storeConfiguredTheme(getConfiguredTheme());
		switchToTheme(getConfiguredTheme());
	}

	private void loadDefaultThemes() {
		URL themePropertiesUrl = ColorThemeServiceImpl.class.getResource("/guisettings/themes/color-theme.properties");

		if (themePropertiesUrl == null) {
			LOG.error("Cannot load default themes, property file not found.");
			return;
		}

		Properties themeProperties = new Properties();

		try (InputStream inputStream = themePropertiesUrl.openStream()) {
			themeProperties.load(inputStream);
			List<Theme> themesInPackage = readThemesFromProperties(themeProperties);
			availableThemes.addAll(themesInPackage);
			// If no name matched DEFAULT_THEME_NAME, the first loaded theme is used; its identity
			// depends on the unspecified iteration order of stringPropertyNames.
			if (defaultTheme == null && !availableThemes.isEmpty()) {
				defaultTheme = availableThemes.get(0);
			}
		} catch (IOException e) {
			LOG.error("Could not read color theme configuration from " + themePropertiesUrl.toString()
					+ ". Themes from this package will not be available.", e);
		}
	}

	/**
	 * Pairs keys "<id>.name" with "<id>.path": "dark.name=Dark" plus "dark.path=/themes/dark.css"
	 * gives Theme("Dark", "/themes/dark.css"). Keys with more than one dot, and entries with a
	 * missing or empty name or path, are skipped.
	 */
	private List<Theme> readThemesFromProperties(Properties properties) {
		List<Theme> themes = new ArrayList<>();
		for (String key : properties.stringPropertyNames()) {
			String[] keyParts = key.split("\\.");

			if (keyParts.length == 2 && keyParts[1].equals(THEME_PROPERTIES_NAME_KEY)) {
				String themeId = keyParts[0];
				String themeName = properties.getProperty(key);
				String themePath = properties.getProperty(themeId + "." + THEME_PROPERTIES_PATH_KEY);

				if (themeName != null && !themeName.isEmpty() && themePath != null && !themePath.isEmpty()) {
					Theme theme = new Theme(themeName, themePath);
					themes.add(theme);
					if (themeName.equals(DEFAULT_THEME_NAME)) {
						defaultTheme = theme;
					}
				}
			}
		}
		return themes;
	}

	/**
	 * Names with no stored data or whose temp file cannot be written are logged and left out of
	 * the list.
	 */
	private void loadCustomThemes() {
		for (String customThemeName : getCustomThemeNames()) {
			Theme customTheme = loadCustomTheme(customThemeName);
			if (customTheme != null) {
				availableThemes.add(customTheme);
			} else {
				LOG.error("Could not load custom theme " + customThemeName);
			}
		}
	}

	@Override
	public Theme getCurrentTheme() {
		Theme theme = currentTheme.get();

		// A null current theme, or one that fails isValid(), is reported as the default instead.
		if (theme == null || !theme.isValid()) {
			return getDefaultTheme();
		}

		return theme;
	}

	@Override
	public Theme getDefaultTheme() {
		return defaultTheme;
	}

	/**
	 * Falls back to the default in three cases: no stored name, a custom name not present in
	 * availableThemes, or a bundled path that no longer resolves on the classpath. A bundled
	 * result is a new Theme built from the stored values, not the instance in the list.
	 */
	@Override
	public Theme getConfiguredTheme() {
		String themeName = settingsService.loadSettings(SELECTED_THEME_NAME_SETTINGS);

		if (themeName == null) {
			return getDefaultTheme();
		}

		boolean isCustomTheme = settingsService.loadSettings(SELECTED_THEME_IS_CUSTOM_SETTINGS).booleanValue();

		if (isCustomTheme) {
			return Optional.ofNullable(getCustomThemeFromAvailableThemes(themeName)).orElse(getDefaultTheme());
		}

		String themePath = settingsService.loadSettings(SELECTED_THEME_PATH_SETTINGS);

		if (!resourceExists(themePath)) {
			return getDefaultTheme();
		}

		return new Theme(themeName, themePath);
	}

	private boolean resourceExists(String themePath) {
		if (themePath == null) {
			return false;
		}
		// Class.getResource resolves paths without a leading slash relative to this class's
		// package, so "themes/dark.css" becomes "/themes/dark.css" to search from the classpath
		// root.
		if (!themePath.startsWith("/")) {
			themePath = "/" + themePath;
		}
		return getClass().getResource(themePath) != null;
	}

	private Theme getCustomThemeFromAvailableThemes(String themeName) {
		for (Theme theme : availableThemes) {
			if (theme instanceof CustomTheme && themeName.equals(theme.getName())) {
				return theme;
			}
		}
		return null;
	}

	@Override
	public void storeConfiguredTheme(Theme theme) {
		boolean isCustomTheme = theme instanceof CustomTheme;
		settingsService.storeSettings(SELECTED_THEME_NAME_SETTINGS, theme.getName());
		settingsService.storeSettings(SELECTED_THEME_IS_CUSTOM_SETTINGS, isCustomTheme);
		// For a custom theme the previously stored path is left in place; it is ignored on load
		// because the custom flag is checked first.
		if (!isCustomTheme) {
			settingsService.storeSettings(SELECTED_THEME_PATH_SETTINGS, theme.getCssPath());
		}
	}

	@Override
	public List<Theme> getAvailableThemes() {
		return Collections.unmodifiableList(availableThemes);
	}

	@Override
	public void switchToTheme(Theme theme) {
		// Scenes must be updated before currentTheme is set, since switchSceneToTheme reads it to
		// know which stylesheet to remove; with the order reversed, the old stylesheet would stay
		// on every scene.
		for (Scene scene : registeredScenes) {
			switchSceneToTheme(theme, scene);
		}
		synchronized (currentTheme) {
			currentTheme.set(theme);
		}
	}

	private void switchSceneToTheme(Theme theme, Scene scene) {
		// A theme with no CSS path leaves the scene's stylesheets unchanged.
		if (theme.getCssPath() != null && scene != null) {
			scene.getStylesheets().remove(currentTheme.get().getCssPath());
			scene.getStylesheets().add(theme.getCssPath());
		}
	}

	@Override
	public void registerSceneForThemeSwitching(Scene scene) {
		if (scene != null) {
			// A newly registered scene gets the current theme, which may differ from the
			// configured one before settings have loaded.
			StyleUtil.addStylePath(scene, currentTheme.get().getCssPath());
			StyleUtil.addStylePath(scene, "/com/dortenex/comxerv/comtrader/jfx/style/style.css");
			StyleUtil.addStylePath(scene, "/com/dortenex/comxerv/comtrader/jfx/style/icons.css");
			StyleUtil.addStylePath(scene, "/com/dortenex/comxerv/comtrader/jfx/style/userCustomizable.css");
			registeredScenes.add(scene);
		}
	}

	@Override
	public Theme addCustomTheme(File sourceFile) throws IOException {
		byte[] bytes = FileUtils.readFileToByteArray(sourceFile);
		String themeName = FilenameUtils.removeExtension(sourceFile.getName());
		String themeTempFilePath = createTempThemeResourcePath(themeName, bytes);
		CustomTheme theme = new CustomTheme(themeName, themeTempFilePath, bytes);

		availableThemes.add(theme);
		addCustomTheme(theme);

		return theme;
	}

	@Override
	public void addThemeChangeListener(ChangeListener<Theme> listener) {
		synchronized (currentTheme) {
			currentTheme.addListener(listener);
		}
	}

	private void addCustomTheme(CustomTheme theme) {
		// Reads the stored name list, stores the theme's bytes, appends its name and writes the
		// comma-joined list back.
		List<String> customThemeNames = getCustomThemeNames();
		storeCustomTheme(theme);
		customThemeNames.add(theme.getName());
		storeCustomThemeNames(customThemeNames);
	}

	private void storeCustomTheme(CustomTheme theme) {
		String themeName = theme.getName();
		Settings<byte[]> themeDataSettings = getThemeDataSettings(themeName);
		settingsService.storeSettings(themeDataSettings, theme.getData());
	}

	private Settings<byte[]> getThemeDataSettings(String themeName) {
		return new Settings<byte[]>(CUSTOM_THEME_CSS_PATH_SETTINS_PREFIX + themeName, new byte[] {});
	}

	/**
	 * Returns null for missing or empty stored data or a temp file write failure; the caller logs
	 * and skips it.
	 */
	private CustomTheme loadCustomTheme(String themeName) {
		Settings<byte[]> themeDataSettings = new Settings<byte[]>(CUSTOM_THEME_CSS_PATH_SETTINS_PREFIX + themeName,
				new byte[] {});
		byte[] customThemeData = settingsService.loadSettings(themeDataSettings);
		if (customThemeData != null && customThemeData.length > 0) {
			try {
				String tempFileForCustomTheme = createTempThemeResourcePath(themeName, customThemeData);
				return new CustomTheme(themeName, tempFileForCustomTheme, customThemeData);
			} catch (IOException e) {
				LOG.error("Could not write temp file for theme. ", e);
				return null;
			}
		}
		return null;
	}

	@Override
	public void removeCustomTheme(Theme theme) {
		// Switching to the default first takes the removed theme's stylesheet off all registered
		// scenes.
		if (getCurrentTheme().equals(theme)) {
			switchToTheme(defaultTheme);
		}
		availableThemes.remove(theme);
		List<String> customThemeNames = getCustomThemeNames();
		customThemeNames.remove(theme.getName());
		storeCustomThemeNames(customThemeNames);
	}

	private List<String> getCustomThemeNames() {
		// Splits and trims the stored string, e.g. " a, ,b" gives ["a", "b"]; the result is a
		// mutable ArrayList that callers edit and store back.
		String storedCustomThemeNames = settingsService.loadSettings(CUSTOM_THEME_NAMES_SETTINGS);
		return Lists.newArrayList(Splitter.on(CUSTOM_THEME_NAMES_SEPARATOR).omitEmptyStrings().trimResults()
				.split(storedCustomThemeNames));
	}

	private void storeCustomThemeNames(List<String> customThemeNames) {
		String joinedThemeNames = Joiner.on(CUSTOM_THEME_NAMES_SEPARATOR).join(customThemeNames);
		settingsService.storeSettings(CUSTOM_THEME_NAMES_SETTINGS, joinedThemeNames);
	}

	private String createTempThemeResourcePath(String themeName, byte[] data) throws IOException {
		// File.createTempFile throws IllegalArgumentException for a prefix shorter than three
		// characters, so a theme name like "ab" fails here. Each call writes a new file, even for
		// a theme already written before.
		File tempCssFile = File.createTempFile(themeName, ".css");
		try (FileOutputStream fileOutputStream = new FileOutputStream(tempCssFile)) {
			IOUtils.write(data, fileOutputStream);
		}
		URL fileUrl = new URL(TEMP_FILE_RESOURCE_PREFIX + tempCssFile.getAbsolutePath());
		return fileUrl.toExternalForm();
	}

}
