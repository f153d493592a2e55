/*
 * Settings pane for language, color theme, flash duration, date and number formats, table font and
 * border layout, and a capacity threshold. initialize fills the injected controls from the
 * services. loadSettings and cancelChanges copy stored values back into the controls, and
 * resetToDefault puts default values into them without storing anything. applyChanges compares
 * each control with its stored value, writes only the groups that differ and requests a full UI
 * refresh for language and formatting changes. Font and border choices are kept in the selected*
 * fields that menu items set, because menu buttons hold no value of their own. Custom bundles load
 * asynchronously, while custom themes load synchronously.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.entities.type.NumberStyleType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.DecimalTextField;
import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.Theme;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;
import com.dortenex.comxerv.comtrader.jfx.service.flash.FlashDuration;
import com.dortenex.comxerv.comtrader.jfx.service.style.ColorThemeService;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontService;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.FutureExecutor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.GridPane;
import javafx.stage.FileChooser;
import javafx.util.StringConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Component displaying the other (non-color) configurations.
 *
 */
@OverrideGuiConfiguration(field = "#this", overrideId = "GeneralSettingsPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class GeneralSettingsPane extends GridPane implements SettingsSection {

    private static final Logger LOG = LoggerFactory.getLogger(GeneralSettingsPane.class);
    /**
     * The default of -1 stands for "no threshold": getThreshold yields -1 for an empty field, and
     * cancelChanges clears the field when it loads -1 or null.
     */
    public static final SettingsService.Settings<Long> CAPACITY_THRESHOLD = new SettingsService.Settings<>("capacity-threshold", -1L);

    private final ApplicationContext appContext;
    private final UserAlertService userAlertService;
    private final ColorThemeService colorThemeService;
    private final LocalService localService;
    private final ColorFlashFactory colorFlashFactory;
    private final FontService fontService;
    private final SettingsService settingsService;
    @FXML private ChoiceBox<Locale> languageChoice;
    @FXML private ChoiceBox<Theme> themeChoice;
    @FXML private ChoiceBox<FlashDuration> flashDurationChoice;
    @FXML private Label flashPreviewRectangle;
    @FXML private DisplayNameArrowKeyBlockingChoiceBox<JodaDateFormatType> dateFormatChoiceBox;
    @FXML private CheckBox enableGroupingSeparatorCheckBox;
    @FXML private DisplayNameArrowKeyBlockingChoiceBox<NumberStyleType> numberStyleChoiceBox;
    @FXML private Label numberStyleExampleLabel;
    private ColorFlash colorFlash;
    @FXML private DecimalTextField capacityThreshold;
    @FXML private Button removeThemeButton;
    @FXML private Button loadThemeButton;
    @FXML private Button loadBundleButton;
    @FXML private MenuButton fontSizeMenuButton;
    @FXML private MenuButton fontFamilyMenuButton;
    @FXML private MenuButton cellPaddingMenuButton;
    @FXML private MenuButton verticalBorderMenuButton;
    @FXML private MenuButton horizontalBorderMenuButton;
    @FXML private MenuButton panelDividerMenuButton;
    /**
     * A separate property is handed to the preview flash, so the preview plays with the duration
     * picked in the box before that duration is stored.
     */
    private SimpleObjectProperty<FlashDuration> selectedDurationProperty;
    /**
     * Pending choices from the font and border menus. applyChanges compares them with the
     * FontService values to decide what to write.
     */
    private FontService.FontSize selectedFontSize;
    private FontService.FontFamily selectedFontFamily;
    private FontService.VerticalBorder selectedVerticalBorder;
    private FontService.HorizontalBorder selectedHorizontalBorder;
    private FontService.CellPadding selectedCellPadding;
    private FontService.PanelDivider selectedPanelDivider;
    /**
     * Waits on the custom bundle future using the worker executor and then calls the success or
     * failure callback.
     */
    private FutureExecutor asyncGuiUpdatesExecutor;

    /**
     * Constructs GeneralSettingsPane.
     */
    public GeneralSettingsPane() {
        // Takes the context from FXMLLoaderWithContext, so instances built without arguments, as
        // from FXML, share the application's services.
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * Constructs GeneralSettingsPane.
     *
     * @param appContext current application context
     */
    public GeneralSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        this.localService = appContext.getService(LocalService.class);
        this.colorThemeService = appContext.getService(ColorThemeService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.colorFlashFactory = appContext.getService(ColorFlashFactory.class);
        this.fontService = appContext.getService(FontService.class);
        this.settingsService = appContext.getService(SettingsService.class);
        asyncGuiUpdatesExecutor = new FutureExecutor(appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class));
        // Kept after the service lookups, so anything this load triggers already sees those fields
        // assigned.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    public void initialize() {
        Locale currentLocale = Util.getCurrentOrDefaultLocale();
        // The HashSet drops duplicate locales but loses their order, which the sort below
        // restores.
        Set<Locale> availableLanguages = new HashSet<>(localService.getAvailableLanguages());
        languageChoice.getItems().addAll(availableLanguages);
        // Exact match first. Otherwise the first locale with the same language code, e.g. current
        // de_AT with only de available selects de. With no match, nothing is selected. findFirst
        // here follows HashSet order, because the sort happens later.
        if (availableLanguages.contains(currentLocale)) {
            languageChoice.setValue(currentLocale);
        } else {
            languageChoice.setValue(availableLanguages.stream()
                    .filter(locale -> locale.getLanguage().equals(currentLocale.getLanguage()))
                    .findFirst()
                    .orElse(null));
        }
        // Sorted by language code, e.g. de before en, not by display name.
        FXCollections.sort(languageChoice.getItems(), Comparator.comparing(Locale::getLanguage));
        languageChoice.setConverter(new StringConverter<Locale>() {

            @Override
            public String toString(Locale locale) {
                // Each language is shown in its own language, e.g. German as "Deutsch".
                return locale.getDisplayLanguage(locale);
            }

            @Override
            public Locale fromString(String s) {
                // A ChoiceBox never turns text back into a value, so this direction is never
                // needed.
                throw new UnsupportedOperationException();
            }
        });
        flashDurationChoice.setConverter(new DisplayNameConverter<>());
        flashDurationChoice.getItems().addAll(FlashDuration.values());
        flashDurationChoice.setValue(colorFlashFactory.getFlashDuration());
        selectedDurationProperty = new SimpleObjectProperty<>(flashDurationChoice.getValue());
        colorFlash = colorFlashFactory.getFlash(flashPreviewRectangle, selectedDurationProperty);
        // The property is updated before flashing, so the preview uses the newly chosen duration.
        flashDurationChoice.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            selectedDurationProperty.setValue(newValue);
            colorFlash.flash();
        });
        // Selects the configured theme, or the default theme if it is no longer available.
        loadThemeChoiceBoxItems(colorThemeService.getConfiguredTheme());
        themeChoice.setConverter(new DisplayNameConverter<>());
        // The remove button is shown only while the selected theme is deletable, so removeTheme
        // only sees such themes.
        removeThemeButton.visibleProperty().bind(DependentBinding.get(Theme::isDeletable, themeChoice.valueProperty()));

        ObservableList<JodaDateFormatType> dateFormatList = FXCollections.observableArrayList();
        dateFormatList.addAll(JodaDateFormatType.values());
        dateFormatChoiceBox.setListedItems(dateFormatList);
        numberStyleChoiceBox.setListedItems(EnumSet.allOf(NumberStyleType.class));

        // Recomputed whenever the checkbox or the number style changes. It formats a fixed sample
        // value built from 999966 and 2 so the user can see how the style looks, and shows an
        // empty string when no style is chosen.
        numberStyleExampleLabel.textProperty().bind(new DependentBinding<String>(enableGroupingSeparatorCheckBox.selectedProperty(), numberStyleChoiceBox.valueProperty()) {

            @Override
            protected String computeValue() {
                if (numberStyleChoiceBox.getValue() != null) {
                    LongDisplayValue longDisplayValue = new LongDisplayValue(999966L, 2);
                    return numberStyleChoiceBox.getValue().format(longDisplayValue.getDisplayValue(), enableGroupingSeparatorCheckBox.isSelected());
                } else {
                    return "";
                }
            }
            
        });
        // The menus are built before loadSettings sets the button texts. The GUI overrides are
        // applied last, once every control is filled.
        loadFontMenuButtons();
        loadSettings();

        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    /**
     * Builds one item per constant for each of the six menus. The font size and family items are
     * styled with their own size or family as a preview. Each item's action only records a pending
     * choice through a setter; nothing is stored until applyChanges.
     */
    private void loadFontMenuButtons() {

        for (FontService.FontSize fontSize : FontService.FontSize.values()) {
            MenuItem fontSizeMenuItem = new MenuItem(fontSize.getDisplayName());
            fontSizeMenuItem.setStyle("-fx-font-size: " + fontSize.getFontSize());
            fontSizeMenuItem.setOnAction(event -> setSelectedFontSize(fontSize));
            fontSizeMenuButton.getItems().add(fontSizeMenuItem);
        }

        for (FontService.FontFamily fontFamily : FontService.FontFamily.values()) {
            MenuItem fontFamilyMenuItem = new MenuItem(fontFamily.getDisplayName());
            fontFamilyMenuItem.setStyle("-fx-font-family: " + fontFamily.getCssName());
            fontFamilyMenuItem.setOnAction(event -> setSelectedFontFamily(fontFamily));
            fontFamilyMenuButton.getItems().add(fontFamilyMenuItem);
        }

        for (FontService.CellPadding cellPadding : FontService.CellPadding.values()) {
            MenuItem cellPaddingMenuItem = new MenuItem(cellPadding.getDisplayName());
            cellPaddingMenuItem.setOnAction(event -> setSelectedCellPadding(cellPadding));
            cellPaddingMenuButton.getItems().add(cellPaddingMenuItem);
        }

        for (FontService.VerticalBorder verticalBorder : FontService.VerticalBorder.values()) {
            MenuItem verticalBorderMenuItem = new MenuItem(verticalBorder.getDisplayName());
            verticalBorderMenuItem.setOnAction(event -> setSelectedVerticalBorder(verticalBorder));
            verticalBorderMenuButton.getItems().add(verticalBorderMenuItem);
        }

        for (FontService.HorizontalBorder horizontalBorder : FontService.HorizontalBorder.values()) {
            MenuItem horizontalBorderMenuItem = new MenuItem(horizontalBorder.getDisplayName());
            horizontalBorderMenuItem.setOnAction(event -> setSelectedHorizontalBorder(horizontalBorder));
            horizontalBorderMenuButton.getItems().add(horizontalBorderMenuItem);
        }

        for (FontService.PanelDivider panelDivider : FontService.PanelDivider.values()) {
            MenuItem panelDividerMenuItem = new MenuItem(panelDivider.getDisplayName());
            panelDividerMenuItem.setOnAction(event -> setSelectedPanelDivider(panelDivider));
            panelDividerMenuButton.getItems().add(panelDividerMenuItem);
        }
    }

    private void loadThemeChoiceBoxItems(Theme theme) {
        // The service list is copied before sorting by name, so the service's own list is left in
        // its order.
        List<Theme> selectableThemes = new ArrayList<>(colorThemeService.getAvailableThemes());
        Collections.sort(selectableThemes, Comparator.comparing(Theme::getName));
        themeChoice.getItems().clear();
        themeChoice.getItems().addAll(FXCollections.observableArrayList(selectableThemes));
        // Selection is deferred with FxUtil.runLater until after the items are replaced. A theme
        // missing from the list, e.g. one just removed, falls back to the default theme.
        FxUtil.runLater(() -> {
            if (themeChoice.getItems().contains(theme)) {
                themeChoice.setValue(theme);
            } else {
                themeChoice.setValue(colorThemeService.getDefaultTheme());
            }
            themeChoice.requestLayout();
        });
    }

    @Override
    public boolean applyChanges() {
        Locale selectedLocale = languageChoice.getValue();
        // Compared against Util.getCurrentLocale, so a locale chosen only by the language fallback
        // still counts as a change.
        if (hasLanguageChanged()) {
            localService.storeConfiguredLocale(selectedLocale);
            appContext.getService(MainPanelService.class).requestCompleteUiRefresh();
        }
        Theme selectedTheme = themeChoice.getValue();
        // With no theme selected, the theme is neither stored nor switched, since switchToTheme
        // needs a theme.
        if (selectedTheme != null) {
            colorThemeService.storeConfiguredTheme(selectedTheme);
            colorThemeService.switchToTheme(selectedTheme);
        }

        // Size and family are written together when either changes, so both match what the pane
        // shows.
        if (hasFontFamilyChanged() || hasFontSizeChanged()) {
            fontService.setFontSize(selectedFontSize);
            fontService.setFontFamily(selectedFontFamily);
        }
        if (hasCellPaddingChanged()) {
            fontService.setCellPadding(selectedCellPadding);
        }
        if (hasVerticalBorderChanged()) {
            fontService.setVerticalBorder(selectedVerticalBorder);
        }
        if (hasHorizontalBorderChanged()) {
            fontService.setHorizontalBorder(selectedHorizontalBorder);
        }
        if (hasPanelDividerChanged()) {
            fontService.setPanelDivider(selectedPanelDivider);
        }

        // These five settings form one group: a change to any of them stores all five and triggers
        // a single refresh. Flash duration and capacity threshold are part of the group.
        boolean uiReloadNeeded = hasGroupingSeparatorChange() || hasNumberFormatChanged() || hasDateFormatChanged()
                || hasFlashDurationChanged() || hasCapacityThresholdChanged();
        if (uiReloadNeeded) {
            localService.storeGroupingSeparatorEnabled(enableGroupingSeparatorCheckBox.isSelected());
            localService.storeNumberStyleType(numberStyleChoiceBox.getValue());
            localService.storeJodaDateFormat(dateFormatChoiceBox.getValue());
            colorFlashFactory.storeFlashDuration(flashDurationChoice.getValue());
            // An empty threshold field is stored as -1.
            settingsService.storeSettings(CAPACITY_THRESHOLD, getThreshold());
            appContext.getService(MainPanelService.class).requestCompleteUiRefresh();
        }

        return true;
    }

    private boolean hasGroupingSeparatorChange() {
        // Compares the stored setting with the pending checkbox state.
        return localService.isGroupingSeparatorEnabled() != enableGroupingSeparatorCheckBox.isSelected();
    }

    private boolean hasNumberFormatChanged() {
        // equals is called on the stored value, so an empty box counts as a change, because
        // equals(null) is false.
        return !localService.getNumberStyleType().equals(numberStyleChoiceBox.getValue());
    }

    private boolean hasDateFormatChanged() {
        // As above, an empty date format box counts as a change.
        return !localService.getJodaDateFormat().equals(dateFormatChoiceBox.getValue());
    }

    @Override
    public void cancelChanges() {
        Locale currentLocale = Util.getCurrentOrDefaultLocale();
        languageChoice.setValue(languageChoice.getItems().contains(currentLocale) ? currentLocale
                : languageChoice.getItems().stream()
                        .filter(locale -> locale.getLanguage().equals(currentLocale.getLanguage()))
                        .findFirst()
                        .orElse(null));
        loadThemeChoiceBoxItems(colorThemeService.getConfiguredTheme());
        flashDurationChoice.setValue(colorFlashFactory.getFlashDuration());
        loadSettings();
        // A stored null or -1 clears the field. Any other value is shown as text from a
        // LongDisplayValue with 3 as its second argument.
        Long threshold = settingsService.loadSettings(CAPACITY_THRESHOLD);
        if (threshold == null || threshold.equals(-1L)) {
            capacityThreshold.clear();
        } else {
            capacityThreshold.setText(new LongDisplayValue(threshold, 3).toString());
        }
    }

    @Override
    public void resetToDefault() {
        loadThemeChoiceBoxItems(colorThemeService.getDefaultTheme());
        flashDurationChoice.setValue(ColorFlashFactory.DEFAULT_FLASH_DURATION);
        numberStyleChoiceBox.setValue(LocalService.DEFAULT_NUMBER_STYLE);
        enableGroupingSeparatorCheckBox.setSelected(false);
        dateFormatChoiceBox.setValue(LocalService.DEFAULT_JODA_TIME_FORMAT);
        setSelectedFontSize(FontService.DEFAULT_FONT_SIZE);
        setSelectedFontFamily(FontService.DEFAULT_FONT_FAMILY);
        setSelectedCellPadding(FontService.DEFAULT_CELL_PADDING);
        setSelectedVerticalBorder(FontService.DEFAULT_VERTICAL_BORDER);
        setSelectedHorizontalBorder(FontService.DEFAULT_HORIZONTAL_BORDER);
        setSelectedPanelDivider(FontService.DEFAULT_PANEL_DEVIDER);
        capacityThreshold.clear();
    }

    /**
     * Copies only the format, font and border settings. The language, theme, flash duration and
     * threshold are set by initialize or cancelChanges.
     */
    public void loadSettings() {
        numberStyleChoiceBox.setValue(localService.getNumberStyleType());
        enableGroupingSeparatorCheckBox.setSelected(localService.isGroupingSeparatorEnabled());
        dateFormatChoiceBox.setValue(localService.getJodaDateFormat());
        setSelectedFontSize(fontService.getFontSize());
        setSelectedFontFamily(fontService.getFontFamily());
        setSelectedCellPadding(fontService.getCellPadding());
        setSelectedVerticalBorder(fontService.getVerticalBorder());
        setSelectedHorizontalBorder(fontService.getHorizontalBorder());
        setSelectedPanelDivider(fontService.getPanelDivider());
    }

    /**
     * Opens a chooser of *.properties file and loads it as a custom bundle. <br>
     * New language is appended to the language choice box items.
     */
    @FXML
    public void loadBundle() {
        FileChooser fileChooser = new FileChooser();
        FileChooser.ExtensionFilter propsFilter = new FileChooser.ExtensionFilter(
                Util.getLabel("settingsPanel_generalTab_propertiesFilesFilter"), "*.properties");
        FileChooser.ExtensionFilter allFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_allFiles"), "*.*");
        fileChooser.getExtensionFilters().addAll(propsFilter, allFilter);
        File sourceFile = fileChooser.showOpenDialog(null);
        if (sourceFile != null) {
            Future<Locale> loadCustomLocale = localService.loadCustomBundle(sourceFile);
            asyncGuiUpdatesExecutor.waitForFutureToComplete(loadCustomLocale, this::customBundleLoaded, this::customBundleLoadingFailed);
        }
    }

    /**
     * Wrapped in runInFxThread because the callback may run on a worker thread. A locale already
     * in the list is not added again; it is only selected. applyChanges stores it later.
     */
    private void customBundleLoaded(Locale locale) {
        FxUtil.runInFxThread(()->{
            if (!languageChoice.getItems().contains(locale)) {
                languageChoice.getItems().add(locale);
            }
            languageChoice.setValue(locale);
        });
    }

    private void customBundleLoadingFailed(Exception e) {
        // Shows the exception message in an error dialog and also logs the full exception.
        userAlertService.showConfirmationDialog(Util.getLabel("commons_error"), Util.getLabel("commons_error"), e.getMessage(),
            UserAlertService.Flag.ERROR);
        LOG.error("Could not load custom bundle", e);
    }

    /**
     * Opens a chooser of *.css file and adds it as a custom theme. <br>
     * New theme is appended to the theme choice box items and is also set as current source theme.
     */
    @FXML
    public void loadTheme() {
        FileChooser fileChooser = new FileChooser();
        FileChooser.ExtensionFilter cssFilter = new FileChooser.ExtensionFilter(Util.getLabel("settingsPanel_generalTab_cssFilesFilter"),
                "*.css", "*.CSS");
        FileChooser.ExtensionFilter allFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_allFiles"), "*.*");
        fileChooser.getExtensionFilters().addAll(cssFilter, allFilter);

        File sourceFile = fileChooser.showOpenDialog(null);
        if (sourceFile != null) {
            try {
                Theme newCustomTheme = colorThemeService.addCustomTheme(sourceFile);
                colorThemeService.switchToTheme(newCustomTheme);
                loadThemeChoiceBoxItems(colorThemeService.getCurrentTheme());
            } catch (IOException e) {
                userAlertService.showConfirmationDialog(Util.getLabel("commons_error"), Util.getLabel("commons_error"), e.getMessage(),
                    UserAlertService.Flag.ERROR);
                LOG.error("Could not load custom theme", e);
            }
        }
    }

    @FXML
    public void playPreview() {
        // Replays the preview with the duration currently chosen in the box, through
        // selectedDurationProperty.
        colorFlash.flash();
    }

    @FXML
    public void removeTheme() {
        // Selection moves to the default theme before removal, so the box no longer holds the
        // removed theme. The reload then selects the current theme, or the default if the current
        // one is gone.
        Theme themeToRemove = themeChoice.getValue();
        themeChoice.setValue(colorThemeService.getDefaultTheme());
        colorThemeService.removeCustomTheme(themeToRemove);
        loadThemeChoiceBoxItems(colorThemeService.getCurrentTheme());
    }

    private boolean hasLanguageChanged() {
        // Objects.equals accepts nulls: no current locale and no selection count as unchanged.
        return !Objects.equals(languageChoice.getValue(), Util.getCurrentLocale());
    }

    private boolean hasFlashDurationChanged() {
        return !Objects.equals(flashDurationChoice.getValue(), colorFlashFactory.getFlashDuration());
    }
    
    private boolean hasFontSizeChanged() {
        // Compared by reference against the pending value set from the menus.
        return fontService.getFontSize() != selectedFontSize;
    }

    private boolean hasFontFamilyChanged() {
        return fontService.getFontFamily() != selectedFontFamily;
    }
    
    private boolean hasCellPaddingChanged() {
        return fontService.getCellPadding() != selectedCellPadding;
    }

    private boolean hasVerticalBorderChanged() {
        return fontService.getVerticalBorder() != selectedVerticalBorder;
    }

    private boolean hasHorizontalBorderChanged() {
        return fontService.getHorizontalBorder() != selectedHorizontalBorder;
    }

    private boolean hasPanelDividerChanged() {
        return fontService.getPanelDivider() != selectedPanelDivider;
    }
    

    private boolean hasCapacityThresholdChanged() {
        // Compares the stored Long with the field value. E.g. an empty field gives -1, which
        // matches a stored -1; a stored null against -1 counts as a change.
        return !Objects.equals(settingsService.loadSettings(CAPACITY_THRESHOLD), getThreshold());
    }

    /**
     * Records the pending family and restyles the button in that family as a preview. The argument
     * must be non-null, because getDisplayName is called on it.
     */
    private void setSelectedFontFamily(FontService.FontFamily selectedFontFamily) {
        this.selectedFontFamily = selectedFontFamily;
        fontFamilyMenuButton.setText(selectedFontFamily.getDisplayName());
        fontFamilyMenuButton.setStyle("-fx-font-family: "+selectedFontFamily.getCssName());
    }

    /**
     * Records the pending size and previews it on the button's own font size.
     */
    private void setSelectedFontSize(FontService.FontSize selectedFontSize) {
        this.selectedFontSize = selectedFontSize;
        fontSizeMenuButton.setText(selectedFontSize.getDisplayName());
        fontSizeMenuButton.setStyle("-fx-font-size: "+selectedFontSize.getFontSize());
    }

    /**
     * Each of the four setters below records the pending value and only updates its button's text.
     */
    private void setSelectedVerticalBorder(FontService.VerticalBorder selectedVerticalBorder) {
        this.selectedVerticalBorder = selectedVerticalBorder;
        verticalBorderMenuButton.setText(selectedVerticalBorder.getDisplayName());
    }

    private void setSelectedHorizontalBorder(FontService.HorizontalBorder selectedHorizontalBorder) {
        this.selectedHorizontalBorder = selectedHorizontalBorder;
        horizontalBorderMenuButton.setText(selectedHorizontalBorder.getDisplayName());
    }

    private void setSelectedCellPadding(FontService.CellPadding selectedCellPadding) {
        this.selectedCellPadding = selectedCellPadding;
        cellPaddingMenuButton.setText(selectedCellPadding.getDisplayName());
    }

    private void setSelectedPanelDivider(FontService.PanelDivider panelDivider) {
        this.selectedPanelDivider = panelDivider;
        panelDividerMenuButton.setText(panelDivider.getDisplayName());
    }

    private long getThreshold() {
        // An empty field maps to -1, the same value as the setting's default.
        return capacityThreshold.getValue().map(LongDisplayValue::getValue).orElse(-1L);
    }
}
