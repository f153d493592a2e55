/*
 * Keeps the user's language, number style, grouping separator and date format choices in the
 * settings service and pushes the locale and number options into the global Util state. When
 * settings finish loading, the handler first restores a custom bundle from its stored text, then
 * applies the locale, the grouping flag and the number style in that order. The locale, number
 * style and grouping setters store the value and then apply it at once, while the getters read
 * from settings on every call. A custom bundle can be read from a file on the worker executor,
 * checked against every label key Util knows, stored as text and then chosen as the active locale.
 * Dates become text through the stored Joda format types, and a null DateTime gives an empty
 * string.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.entities.type.NumberStyleType;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.csv.FormattedBigDecimal;
import com.dortenex.comxerv.comtrader.service.event.SaveConfigurationEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Optional;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class LocalServiceImpl implements LocalService {

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(LocalServiceImpl.class);

    /**
     * Holds a language string that getConfiguredLocale turns into a Locale; the default is en.
     */
    protected static final SettingsService.Settings<String> SELECTED_LANGUAGE_SETTINGS = new SettingsService.Settings<>("locale-lang", "en");

    /**
     * Holds the whole text of a custom properties bundle; null or empty means no bundle is
     * restored when settings load.
     */
    protected static final SettingsService.Settings<String> CUSTOM_BUNDLE_SETTINGS = new SettingsService.Settings<>("custom-bundle", "");

    protected static final SettingsService.Settings<NumberStyleType> SELECTED_NUMBER_STYLE_SETTINGS = new SettingsService.Settings<>("number-style", DEFAULT_NUMBER_STYLE);

    /**
     * Grouping separators are off unless the user turns them on.
     */
    protected static final SettingsService.Settings<Boolean> ENABLED_GROUPING_SEPARATOR_SETTINGS = new SettingsService.Settings<>("enabled-grouping-separator", false);

    protected static final SettingsService.Settings<JodaDateFormatType> SELECTED_JODA_DATE_FORMAT_SETTINGS = new SettingsService.Settings<>("joda-date-format", DEFAULT_JODA_TIME_FORMAT);

    /**
     * Stored under its own key, so storing the plain date format does not take the time zone out of
     * the dates formatted with one.
     */
    protected static final SettingsService.Settings<JodaDateFormatType> SELECTED_JODA_DATE_TIMEZONE_FORMAT_SETTINGS = new SettingsService.Settings<>("joda-date-timezone-format", DEFAULT_JODA_TIME_WITH_TIMEZONE_FORMAT);

    /**
     * Stands for the custom bundle as a language: getAvailableLanguages offers it only while
     * customBundle is non-null, and applying it makes applyLocale install customBundle in Util.
     */
    protected static final Locale CUSTOM_LOCALE = new Locale("Custom");

    private final ProfileManager profileManager;

    private final SettingsService settingsService;

    /**
     * A supplier, so the login window is looked up in the context only when a locale change needs
     * it, not at construction.
     */
    private final Supplier<MasterLoginWindow> masterLoginWindow;

    private final ApplicationConfigurationService configurationService;

    private final ExecutorService executorService;

    /**
     * Parsed custom bundle, or null when none is loaded; it is written both by the settings-load
     * handler and by the file-load path, which runs on the worker executor.
     */
    private ResourceBundle customBundle;

    @Inject
    public LocalServiceImpl(ApplicationContext appContext) {
        this.profileManager = appContext.getService(ProfileManager.class);
        this.settingsService = appContext.getService(SettingsService.class);
        this.masterLoginWindow = () -> appContext.getService(MasterLoginWindow.class);
        this.configurationService = appContext.getService(ApplicationConfigurationService.class);
        this.executorService = appContext.getService(ExecutorService.class, WorkerExecutor.class);
        // Registration is what lets the two @Subscribe handlers receive settings-load and
        // save-configuration events.
        appContext.getService(EventBus.class).register(this);
    }

    @Subscribe
    public void handleSettingsLoaded(SettingsLoadedEvent event) {
        String customBundleContent = settingsService.loadSettings(CUSTOM_BUNDLE_SETTINGS);
        // Clearing the bundle on empty stored text makes getAvailableLanguages stop offering
        // CUSTOM_LOCALE.
        if (customBundleContent == null || customBundleContent.isEmpty()) {
            customBundle = null;
        } else {
            loadCustomBundle(customBundleContent);
        }

        // The bundle must be loaded first, because getConfiguredLocale accepts the custom locale
        // only while customBundle is set, and applyLocale installs that bundle.
        applyLocale(getConfiguredLocale());
        applyGroupingSeparator(isGroupingSeparatorEnabled());
        applyUpdateNumberStyle(getNumberStyleType());
    }

    @Subscribe
    public void handleSaveConfiguration(SaveConfigurationEvent event) {
        // Writes whatever locale Util currently holds, in Locale.toString form, straight into the
        // current profile under the language key, not through the settings service.
        profileManager.getCurrentProfile().setSetting(SELECTED_LANGUAGE_SETTINGS.getKey(), Util.getCurrentOrDefaultLocale().toString());
    }

    @Override
    public Locale getConfiguredLocale() {
        String localeLanguage = settingsService.loadSettings(SELECTED_LANGUAGE_SETTINGS);

        // Example: stored "de" becomes Locale("de") and is kept only if availableLanguages lists
        // de; an empty string or an unlisted language falls back to the JVM default locale.
        // Optional.of requires loadSettings to return non-null here.
        return Optional.of(localeLanguage)
                .filter(lang -> !lang.isEmpty())
                .map(Locale::new)
                .filter(this.getAvailableLanguages()::contains)
                .orElse(Locale.getDefault());
    }

    @Override
    public void storeConfiguredLocale(Locale locale) {
        // Only the language part is stored, so the country or variant is lost on the next load,
        // though applyLocale still receives the full locale now.
        settingsService.storeSettings(SELECTED_LANGUAGE_SETTINGS, locale.getLanguage());
        applyLocale(locale);
    }

    @Override
    public void storeNumberStyleType(NumberStyleType numberStyleType) {
        settingsService.storeSettings(SELECTED_NUMBER_STYLE_SETTINGS, numberStyleType);
        applyUpdateNumberStyle(numberStyleType);
    }

    @Override
    public NumberStyleType getNumberStyleType() {
        return settingsService.loadSettings(SELECTED_NUMBER_STYLE_SETTINGS);
    }

    @Override
    public void storeGroupingSeparatorEnabled(boolean groupingSeparatorEnabled) {
        settingsService.storeSettings(ENABLED_GROUPING_SEPARATOR_SETTINGS, groupingSeparatorEnabled);
        applyGroupingSeparator(groupingSeparatorEnabled);
    }

    @Override
    public boolean isGroupingSeparatorEnabled() {
        return settingsService.loadSettings(ENABLED_GROUPING_SEPARATOR_SETTINGS);
    }

    @Override
    public void storeJodaDateFormat(JodaDateFormatType dateFormatType) {
        // Only stored, not applied: the format methods read this setting on each call, so the new
        // choice takes effect on the next formatting.
        settingsService.storeSettings(SELECTED_JODA_DATE_FORMAT_SETTINGS, dateFormatType);
    }

    @Override
    public JodaDateFormatType getJodaDateFormat() {
        return settingsService.loadSettings(SELECTED_JODA_DATE_FORMAT_SETTINGS);
    }

    @Override
    public JodaDateFormatType getJodaDateWithTimezoneFormat() {
        return settingsService.loadSettings(SELECTED_JODA_DATE_TIMEZONE_FORMAT_SETTINGS);
    }

    @Override
    public String formatDateTime(DateTime date) {
        return date == null ? "" : getJodaDateFormat().printSimpleDateFormat(date);
    }

    @Override
    public String formatDateTime(DateTime date, String timeZone) {
        // timeZone is a Joda zone id such as Europe/Paris; DateTimeZone.forID throws
        // IllegalArgumentException for an id it does not know.
        return date == null ? "" : getJodaDateWithTimezoneFormat().printSimpleDateFormatWithTimezone(date, DateTimeZone.forID(timeZone));
    }

    @Override
    public String formatDate(DateTime date) {
        return date == null ? "" : getJodaDateFormat().printJustDateDateFormat(date);
    }

    @Override
    public String formatData(LocalDate localDate) {
        // Converts to the start of that day in the default zone, then prints only the date part.
        return formatDate(localDate.toDateTimeAtStartOfDay());
    }

    @Override
    public Object format(BigDecimal bigDecimal) {
        // Returns a wrapper object, not text; how the number is shown is left to
        // FormattedBigDecimal.
        return new FormattedBigDecimal(bigDecimal);
    }

    @Override
    public String formatLongDisplayValue(LongDisplayValue longDisplayValue) {
        // Reads the style and the grouping flag from settings on each call.
        return getNumberStyleType().format(longDisplayValue.getDisplayValue(), isGroupingSeparatorEnabled());
    }

    private void applyUpdateNumberStyle(NumberStyleType numberStyleType) {
        Util.updateNumberStyle(numberStyleType);
    }

    private void applyGroupingSeparator(boolean enabled) {
        Util.updateGroupingSeparator(enabled);
    }

    private void applyLocale(Locale locale) {
        // Does nothing when the locale already matches, so labels are not reloaded; choosing the
        // custom locale again while it is current therefore does not reinstall a newly parsed
        // customBundle.
        if (!Util.getCurrentOrDefaultLocale().equals(locale)) {
            Util.setLocale(locale);

            // Custom bundle should be set only directly when its applied
            if (CUSTOM_LOCALE.equals(locale)) {
                Util.setBundle(customBundle);
            }

            // Refreshes the login window's text after the switch; the window is fetched from the
            // context at this moment.
            masterLoginWindow.get().reloadLabels();
        }
    }

    @Override
    public Future<Locale> loadCustomBundle(File bundle) {
        // The Future yields CUSTOM_LOCALE, or fails with the IOException or
        // MissingResourceException raised while loading.
        return executorService.submit(() -> loadCustomBundleSync(bundle));
    }

    private Locale loadCustomBundleSync(File bundle) throws IOException {
        // Steps run as read, parse, validate, persist, select; a missing label throws before the
        // text is stored, but by then customBundle already holds the new parse.
        try (FileInputStream fileInputStream = new FileInputStream(bundle)) {
            String bundleContent = IOUtils.toString(fileInputStream, StandardCharsets.UTF_8);
            loadCustomBundle(bundleContent);
            validateCustomBundle();
            settingsService.storeSettings(CUSTOM_BUNDLE_SETTINGS, bundleContent);
            // Stores the custom locale's language and applies it, which installs customBundle in
            // Util when the custom locale is not already current.
            storeConfiguredLocale(CUSTOM_LOCALE);

            return CUSTOM_LOCALE;
        } catch (IOException e) {
            LOG.error("Could not read custom locale", e);
            // Logged and rethrown so the Future fails with the same exception.
            throw e;
        }
    }

    private void loadCustomBundle(String bundleContent) {
        try {
            // A parse failure is only logged and leaves customBundle at its previous value.
            customBundle = new PropertyResourceBundle(IOUtils.toInputStream(bundleContent, StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOG.error("Could not parse custom bundle", e);
        }
    }

    private void validateCustomBundle() {
        // Every key in Util's current label set must exist in the custom bundle; the first missing
        // key stops the check.
        for (String commonLabel : Util.getLabels().keySet()) {
            if (!customBundle.containsKey(commonLabel)) {
                String errorText = "Could not find '" + commonLabel + "' in custom locale.";
                LOG.error(errorText);
                throw new MissingResourceException(errorText, "custom locale", commonLabel);
            }
        }
    }

    @Override
    public Collection<Locale> getAvailableLanguages() {
        // Example: property "en,de" gives [en, de], and with a bundle loaded, [en, de,
        // CUSTOM_LOCALE]; an empty property gives one Locale with an empty language, since
        // splitting "" yields one empty string. A new list is built on each call.
        List<Locale> availableLanguages = Stream.of(configurationService.getApplicationProperty("availableLanguages", "").split(","))
                .map(Locale::new)
                .collect(Collectors.toList());
        if (customBundle != null) {
            availableLanguages.add(CUSTOM_LOCALE);
        }

        return availableLanguages;
    }
}
