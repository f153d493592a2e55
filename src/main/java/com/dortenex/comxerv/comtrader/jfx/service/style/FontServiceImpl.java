/*
 * Keeps the current font family, font size, cell padding, vertical and horizontal border and panel
 * divider choices, persists them through SettingsService and applies them to the root node of
 * every registered scene. The six values are loaded once in the constructor and again whenever a
 * SettingsLoadedEvent arrives on the event bus. Each setter stores its value and reapplies only
 * that aspect to all registered scenes. Font is applied as an inline style plus a size-multiplier
 * style class, and each other aspect as one style class, after first removing the classes of every
 * value of the same enum. After a font change, table header rows are resized to match their nested
 * column headers.
 */
package com.dortenex.comxerv.comtrader.jfx.service.style;

import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;

@Singleton
public class FontServiceImpl implements FontService {
    /**
     * Current choices, read by the apply methods rather than passed to them; each must be non-null
     * once a scene is registered, since applying dereferences it.
     */
    private FontFamily fontFamily;
    private FontSize fontSize;
    private VerticalBorder verticalBorder;
    private HorizontalBorder horizontalBorder;
    private CellPadding cellPadding;
    private PanelDivider panelDivider;


    private final SettingsService settingsService;

    /**
     * Scenes that follow setting changes; backed by a WeakHashMap so the set never keeps a scene
     * alive, and a repeated registration of the same scene leaves a single entry.
     */
    private final Set<Scene> registeredScenes;

    /**
     * Setting keys and defaults for the six values; the unqualified DEFAULT_ constants are
     * inherited from the FontService interface.
     */
    protected static final SettingsService.Settings<FontFamily> FONT_FAMILY_SETTINGS =
            new SettingsService.Settings<>("fontFamily", DEFAULT_FONT_FAMILY);
    protected static final SettingsService.Settings<FontSize> FONT_SIZE_SETTINGS =
            new SettingsService.Settings<>("fontSize", DEFAULT_FONT_SIZE);
    protected static final SettingsService.Settings<VerticalBorder> VERTICAL_BORDER_SETTINGS =
            new SettingsService.Settings<>("verticalBorder", DEFAULT_VERTICAL_BORDER);
    protected static final SettingsService.Settings<HorizontalBorder> HORIZONTAL_BORDER_SETTINGS =
            new SettingsService.Settings<>("horizontalBorder", DEFAULT_HORIZONTAL_BORDER);
    protected static final SettingsService.Settings<CellPadding> CELL_PADDING_SETTINGS =
            new SettingsService.Settings<>("cellPadding", DEFAULT_CELL_PADDING);
    protected static final SettingsService.Settings<PanelDivider> PANEL_DIVIDER_SETTINGS =
            new SettingsService.Settings<>("panelDivider", DEFAULT_PANEL_DEVIDER);

    /**
     * Every size-multiplier style class, so applyFontToScene can strip whichever one an earlier
     * size added before adding the current one.
     */
    private static final Set<String> FONT_SIZE_STYLE_CLASSES = Stream.of(FontSize.values())
            .map(FontSize::getMultiplierStyleClass).collect(Collectors.toSet());

    @Inject
    public FontServiceImpl(final SettingsService settingsService,
                           final EventBus eventBus) {
        this.settingsService = settingsService;

        // Weakly referenced scenes, so closed scenes can be garbage collected
        registeredScenes = Collections.newSetFromMap(new WeakHashMap<>());

        // Fields are filled before any scene can be registered or any event handled, so the apply
        // methods never see them unset.
        loadSettings();

        // Subscribes handleSettingsLoadedEvent; done last so the object is fully initialised when
        // the bus can first call it.
        eventBus.register(this);
    }

    private void loadSettings() {
        fontFamily = settingsService.loadSettings(FONT_FAMILY_SETTINGS);
        fontSize = settingsService.loadSettings(FONT_SIZE_SETTINGS);
        verticalBorder = settingsService.loadSettings(VERTICAL_BORDER_SETTINGS);
        horizontalBorder = settingsService.loadSettings(HORIZONTAL_BORDER_SETTINGS);
        cellPadding = settingsService.loadSettings(CELL_PADDING_SETTINGS);
        panelDivider = settingsService.loadSettings(PANEL_DIVIDER_SETTINGS);
    }

    @Override
    public FontSize getFontSize() {
        return fontSize;
    }
    
    @Override
    public void setFontSize(FontSize fontSize) {
        // Order matters: field first, then persistence, then reapplying, because the apply methods
        // read the field rather than the argument; the other setters follow the same order.
        this.fontSize = fontSize;
        settingsService.storeSettings(FONT_SIZE_SETTINGS, fontSize);
        applyFontToAllRegisteredScenes();
    }

    @Override
    public FontFamily getFontFamily() {
        return fontFamily;
    }

    @Override
    public void setFontFamily(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
        settingsService.storeSettings(FONT_FAMILY_SETTINGS, fontFamily);
        applyFontToAllRegisteredScenes();
    }

    @Override
    public CellPadding getCellPadding() {
        return cellPadding;
    }

    @Override
    public void setCellPadding(CellPadding cellPadding) {
        this.cellPadding = cellPadding;
        settingsService.storeSettings(CELL_PADDING_SETTINGS, cellPadding);
        applyCellPaddingToAllScenes();
    }

    @Override
    public VerticalBorder getVerticalBorder() {
        return verticalBorder;
    }

    @Override
    public void setVerticalBorder(VerticalBorder verticalBorder) {
        this.verticalBorder = verticalBorder;
        settingsService.storeSettings(VERTICAL_BORDER_SETTINGS, verticalBorder);
        applyVerticalBorderToAllScenes();
    }

    @Override
    public HorizontalBorder getHorizontalBorder() {
        return horizontalBorder;
    }

    @Override
    public void setHorizontalBorder(HorizontalBorder hrizontalBorder) {
        this.horizontalBorder = hrizontalBorder;
        settingsService.storeSettings(HORIZONTAL_BORDER_SETTINGS, hrizontalBorder);
        applyHorizontalBorderToAllScenes();
    }
    
    @Override
    public PanelDivider getPanelDivider() {
        return panelDivider;
    }

    @Override
    public void setPanelDivider(PanelDivider selectedPanelDivider) {
        this.panelDivider = selectedPanelDivider;
        // Stores the field, which already holds the argument from the line above.
        settingsService.storeSettings(PANEL_DIVIDER_SETTINGS, panelDivider);
        applyPanelDividerToAlldScenes();
    }

    @Override
    public void registerSceneForFontSwitching(Scene scene) {
        // All five aspects are applied here because the setters only reach scenes already in the
        // set; a scene without a root is skipped by every apply call but is still added below.
        applyFontToScene(scene);
        applyCellPaddingToScene(scene);
        applyVerticalBorderToScene(scene);
        applyHorizontalBorderToScene(scene);
        applyPanelDividerToScene(scene);

        registeredScenes.add(scene);
    }
    
    /**
     * A reload of all settings reapplies font family and size, cell padding, borders and the panel
     * divider to every registered scene.
     */
    @Subscribe
    public void handleSettingsLoadedEvent(SettingsLoadedEvent settingsLoadedEvent) {
        // Reloads first so the apply calls below use the freshly loaded values rather than the
        // previous ones.
        loadSettings();
        applyFontToAllRegisteredScenes();
        applyCellPaddingToAllScenes();
        applyVerticalBorderToAllScenes();
        applyHorizontalBorderToAllScenes();
        applyPanelDividerToAlldScenes();
    }

    private void applyFontToAllRegisteredScenes() {
        registeredScenes.forEach(this::applyFontToScene);
    }

    private void applyFontToScene(Scene scene) {
        if (scene != null && scene.getRoot() != null) {
            Parent root = scene.getRoot();

            // Replaces the root's whole inline style; for example, if getCssName returns Arial and
            // getFontSize returns 12, the style becomes "-fx-font-family: Arial; -fx-font-size:
            // 12".
            root.setStyle("-fx-font-family: " + fontFamily.getCssName() + "; " +
                    "-fx-font-size: " + fontSize.getFontSize());

            // removeAll drops every occurrence of any multiplier class before the current one is
            // added, so repeated size changes never pile up classes.
            root.getStyleClass().removeAll(FONT_SIZE_STYLE_CLASSES);
            root.getStyleClass().add(fontSize.getMultiplierStyleClass());

            // Runs after the style change so header rows are measured with the new font.
            workaroundTableHeaderSize(root);
        }
    }

    private void applyCellPaddingToScene(Scene scene) {
        if (scene != null && scene.getRoot() != null) {
            // Removes the class of every CellPadding value, then adds the current one through
            // StyleUtil; the border and divider methods below follow the same pattern.
            Stream.of(CellPadding.values())
                    .map(CellPadding::getStyleClass)
                    .forEach(scene.getRoot().getStyleClass()::remove);
            StyleUtil.addStyleClass(scene.getRoot(), cellPadding.getStyleClass());
        }
    }

    private void applyVerticalBorderToScene(Scene scene) {
        if (scene != null && scene.getRoot() != null) {
            Stream.of(VerticalBorder.values())
                    .map(VerticalBorder::getStyleClass)
                    .forEach(scene.getRoot().getStyleClass()::remove);
            StyleUtil.addStyleClass(scene.getRoot(), verticalBorder.getStyleClass());
        }
    }

    private void applyHorizontalBorderToScene(Scene scene) {
        if (scene != null && scene.getRoot() != null) {
            Stream.of(HorizontalBorder.values())
                    .map(HorizontalBorder::getStyleClass)
                    .forEach(scene.getRoot().getStyleClass()::remove);
            StyleUtil.addStyleClass(scene.getRoot(), horizontalBorder.getStyleClass());
        }
    }
    
    private void applyPanelDividerToScene(Scene scene) {
        if (scene != null && scene.getRoot() != null) {
            Stream.of(PanelDivider.values())
                    .map(PanelDivider::getStyleClass)
                    .forEach(scene.getRoot().getStyleClass()::remove);
            StyleUtil.addStyleClass(scene.getRoot(), panelDivider.getStyleClass());
        }
    }

    private void applyCellPaddingToAllScenes() {
        registeredScenes.forEach(this::applyCellPaddingToScene);
    }

    private void applyVerticalBorderToAllScenes() {
        registeredScenes.forEach(this::applyVerticalBorderToScene);
    }

    private void applyHorizontalBorderToAllScenes() {
        registeredScenes.forEach(this::applyHorizontalBorderToScene);
    }
    
    private void applyPanelDividerToAlldScenes() {
        registeredScenes.forEach(this::applyPanelDividerToScene);
    }

    private void workaroundTableHeaderSize(Parent root) {
        // lookupAll searches the root and its descendants for the column-header-background class,
        // and only StackPane matches are resized.
        root.lookupAll(".column-header-background").stream()
                // Resize table header rows to the height of their nested column headers
                .filter(StackPane.class::isInstance)
                .map(StackPane.class::cast)
                .forEach(this::fixHeaderSize);
    }

    private void fixHeaderSize(StackPane headerRow) {
        Node button = headerRow.lookup(".show-hide-columns-button");
        Node header = headerRow.lookup(".nested-column-header");

        // Only rows holding both a StackPane button and a nested column header are resized; other
        // rows keep their layout.
        if (button instanceof StackPane && null != header) {
            // Forces CSS onto the row now so the preferred sizes below reflect the new font rather
            // than the previous one.
            headerRow.applyCss();

            // Height comes from the nested header, with -1 meaning no width constraint; for
            // example, a header preferring 28 gives a button 28 high at its preferred width for
            // that height, and the row keeps its width but becomes 28 high.
            double height = header.prefHeight(-1);
            double width = button.prefWidth(height);

            button.resize(width, height);
            headerRow.resize(headerRow.getWidth(), height);
        }
    }
}
