/*
 * Decides whether an exchange login still has to accept an end user licence agreement, and records
 * acceptances. The constructor reads the comma-separated availableEulas property once, turns each
 * entry into an Eula backed by a bundled HTML resource, and keeps only those in an available
 * language. showEulaIfNeeded looks for a stored agreement with the EULA for the configured locale,
 * falling back to English. Otherwise it shows the UI with that locale first, stores any accepted
 * EULA for the login, and reports the outcome only through the callback.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.common.base.Splitter;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class EulaServiceImpl implements EulaService {
    private static final Logger LOG = LoggerFactory.getLogger(EulaServiceImpl.class);

    /**
     * Starts as an empty list; each acceptance appends one entry, and entries are never removed or
     * deduplicated here.
     */
    protected static final SettingsService.Settings<List<AgreedEula>> EULA_SETTINGS = new SettingsService.Settings<>("eulaSettigs", new ArrayList<>());
    private static final Locale FALLBACK_LANGUAGE = Locale.ENGLISH;

    private final ApplicationContext applicationContext;
    private final List<Eula> eulas;
    private final LocalService localService;
    private final SettingsService settingsService;

    @Inject
    public EulaServiceImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.localService = applicationContext.getService(LocalService.class);
        this.settingsService = applicationContext.getService(SettingsService.class);
        // Computed once, so later changes to the property or to the available languages are not
        // picked up.
        this.eulas = loadEulas();
    }

    private List<Eula> loadEulas() {
        String availableEulas = applicationContext
                .getService(ApplicationConfigurationService.class)
                .getApplicationProperty("availableEulas", "");

        Collection<Locale> availableLanguages = localService.getAvailableLanguages();

        // For example, "terms_de_3,,terms_en_2" gives two entries because the empty piece is
        // dropped; each entry survives only if its resource exists and its locale is among the
        // available languages. Stream.toList returns an unmodifiable list.
        return Splitter
                .on(",")
                .omitEmptyStrings()
                .splitToList(availableEulas)
                .stream()
                .map(this::loadEula)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(eula -> availableLanguages.contains(eula.getLocale()))
                .toList();
    }

    private Optional<Eula> loadEula(final String eulaVariant) {
        // An entry must split on "_" into exactly three parts: the second is the language and the
        // third the version, and the whole entry names the resource. For example, "terms_en_2"
        // gives language en, version 2 and file eula/terms_en_2.html.
        String[] langAndVersion = eulaVariant.split("_");
        if (langAndVersion.length == 3) {
            String language = langAndVersion[1];
            try {
                int version = Integer.parseInt(langAndVersion[2]);
                URL resource = EulaServiceImpl.class.getResource("/com/dortenex/comxerv/comtrader/service/eula/"+eulaVariant+".html");
                if (resource != null) {
                    return Optional.of(new EulaImpl(resource, new Locale(language), version));
                } else {
                    LOG.warn("Eula {} specified but not available.", eulaVariant);
                }
            } catch (NumberFormatException e) {
                LOG.warn("Invalid eula version {}", langAndVersion[2]);
            }
        }
        // Reached by every failure path, so a bad version or a missing resource logs two warnings.
        LOG.warn("Invalid eula {}", eulaVariant);
        return Optional.empty();
    }

    @Override
    public void showEulaIfNeeded(String exchangeLogin, Consumer<EulaDialogResult> eulaAccepted) {
        // Agreement is checked before the empty case; with no EULAs, hasAlreadyAgreed is false, so
        // the result is NO_EULAS_CONFIGURED.
        if (hasAlreadyAgreed(exchangeLogin)) {
            eulaAccepted.accept(EulaDialogResult.ALREADY_AGREED);
        } else if (eulas.isEmpty()) {
            eulaAccepted.accept(EulaDialogResult.NO_EULAS_CONFIGURED);
        } else {
            List<Eula> eulasWithCurrentLocaleFirst = getEulasWithCurrentLocaleFirst();

            EulaUi ui = applicationContext.getService(EulaUi.class);
            // The outcome, AGREE or DISAGREE, arrives later through the UI callback.
            ui.show(eulasWithCurrentLocaleFirst, eula -> handleEulaUiResult(eula, eulaAccepted, exchangeLogin));
        }
    }

    /**
     * Works on a LinkedList copy because eulas cannot be modified. It moves the first EULA
     * matching the configured locale to the front and keeps the others in order; if none matches,
     * the order is unchanged.
     */
    private List<Eula> getEulasWithCurrentLocaleFirst() {
        List<Eula> eulasReordered = new LinkedList<>(eulas);
        Locale configuredLocale = localService.getConfiguredLocale();
        Optional<Eula> eulaInPreferedLanguage = eulas.stream().filter(e -> e.getLocale().equals(configuredLocale)).findFirst();
        if (eulaInPreferedLanguage.isPresent()) {
            eulasReordered.remove(eulaInPreferedLanguage.get());
            eulasReordered.add(0, eulaInPreferedLanguage.get());
        }
        return eulasReordered;
    }

    private void handleEulaUiResult(Optional<Eula> eula, Consumer<EulaDialogResult> eulaAccepted, String exchangeLogin) {
        // The agreement is stored before the callback runs, so a check made inside the callback
        // already sees it.
        eula.ifPresent(acceptedEula -> storeAgreedEula(acceptedEula, exchangeLogin));
        eulaAccepted.accept(eula.isPresent() ? EulaDialogResult.AGREE : EulaDialogResult.DISAGREE);
    }

    private void storeAgreedEula(Eula eula, String exchangeLogin) {
        ArrayList<AgreedEula> agreedEulas = new ArrayList<>(settingsService.loadSettings(EULA_SETTINGS));
        agreedEulas.add(new AgreedEula(eula.getVersion(), eula.getLocale(), exchangeLogin));
        settingsService.storeSettings(EULA_SETTINGS, agreedEulas);
    }

    /**
     * Only the EULA for the configured locale counts, or the English one if that locale has none.
     * For example, with German configured and only English version 2 present, the login needs a
     * stored agreement with English version 2.
     */
    private boolean hasAlreadyAgreed(String exchangeLogin) {
        Locale lang = localService.getConfiguredLocale();
        Optional<Eula> eulaForCurrentLang = getEulaForLangOrDefault(lang);
        if (eulaForCurrentLang.isPresent()) {
            return settingsService.loadSettings(EULA_SETTINGS).stream()
                    .anyMatch(agreedEula -> eulaMatchesAgreedVersion(eulaForCurrentLang.get(), agreedEula, exchangeLogin));
        }
        return false;
    }

    /**
     * Login, version and locale must all match, so a new version number or a different locale
     * requires a new agreement.
     */
    private boolean eulaMatchesAgreedVersion(Eula eula, AgreedEula agreedEula, String exchangeLogin) {
        return agreedEula.exchangeLogin.equals(exchangeLogin)
                && agreedEula.verion == eula.getVersion()
                && agreedEula.locale.equals(eula.getLocale());
    }

    /**
     * Stream.of runs both lookups up front; the configured-locale result wins when present.
     */
    private Optional<Eula> getEulaForLangOrDefault(Locale locale) {
        return Stream
                .of(getEulaByLocale(locale), getEulaByLocale(FALLBACK_LANGUAGE))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst();
    }

    private Optional<Eula> getEulaByLocale(Locale locale) {
        return eulas.stream().filter(eula -> eula.getLocale().equals(locale)).findFirst();
    }

    protected static class EulaImpl implements Eula {
        private final URL resource;
        private final Locale locale;
        private final int version;

        public EulaImpl(URL resource, Locale locale, int version) {
            this.resource = resource;
            this.locale = locale;
            this.version = version;
        }

        @Override
        public int getVersion() {
            return version;
        }

        @Override
        public URL getResource() {
            return resource;
        }

        @Override
        public Locale getLocale() {
            return locale;
        }
    }

    protected static class AgreedEula {
        private final int verion;
        private final Locale locale;
        private final String exchangeLogin;

        public AgreedEula(int version, Locale locale, String exchangeLogin) {
            this.verion = version;
            this.locale = locale;
            this.exchangeLogin = exchangeLogin;
        }
    }
}
