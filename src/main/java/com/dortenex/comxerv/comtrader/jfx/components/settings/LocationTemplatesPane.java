/*
 * Configures a settings pane for location templates by passing the shared template base class its
 * two setting keys, a limit of 50 templates of at most 64 characters each, a character restriction
 * and an empty default text. Both constructors end in the same superclass call, and the
 * no-argument one takes the application context from the FXML loader.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;

import java.util.Collections;
import java.util.List;

@OverrideGuiConfiguration(field = "#this", overrideId = "LocationTemplatesPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class LocationTemplatesPane extends AbstractTemplatesPane {
    /**
     * Stored under "location-templates"; when nothing is stored the value is an empty list.
     */
    public static final SettingsService.Settings<List<String>> LOCATION_TEMPLATES = new SettingsService.Settings<>("location-templates", Collections.emptyList());
    /**
     * Defaults to FALSE when the setting has never been stored.
     */
    public static final SettingsService.Settings<Boolean> LOCATION_TEMPLATES_FIRST_IS_DEFAULT = new SettingsService.Settings<>("location-templates-first-is-default", Boolean.FALSE);
    private static final String DEFAULT_TEMPLATE_TEXT = "";
    private static final int MAX_NUM_OF_TEMPLATES = 50;
    private static final int MAX_LENGTH_OF_TEMPLATE = 64;
    /**
     * The pattern is anchored at both ends and uses *, so it must match the whole text and also
     * accepts an empty string; the second argument lists the same allowed characters in readable
     * form.
     */
    private static final TemplateRegex TEMPLATE_REGEX = new TemplateRegex(
            "^[a-zA-Z0-9_\\-./\\\\&()#]*$",
            "English alphanumerical characters and _ - . / \\ & ( ) #");



    public LocationTemplatesPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public LocationTemplatesPane(ApplicationContext appContext) {
        super(appContext, LOCATION_TEMPLATES, LOCATION_TEMPLATES_FIRST_IS_DEFAULT, MAX_NUM_OF_TEMPLATES, MAX_LENGTH_OF_TEMPLATE, TEMPLATE_REGEX, DEFAULT_TEMPLATE_TEXT);
    }

}
