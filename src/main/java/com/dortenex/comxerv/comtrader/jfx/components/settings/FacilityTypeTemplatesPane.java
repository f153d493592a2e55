/*
 * Templates pane for facility-type strings. It supplies the setting keys, limits and validation
 * pattern, and AbstractTemplatesPane provides the behaviour.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;

import java.util.Collections;
import java.util.List;

@OverrideGuiConfiguration(field = "#this", overrideId = "FacilityTypeTemplatesPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class FacilityTypeTemplatesPane extends AbstractTemplatesPane {

    /**
     * The stored template list defaults to empty, and the flag that treats the first template as
     * default starts false.
     */
    public static final SettingsService.Settings<List<String>> FACILITY_TYPE_TEMPLATES = new SettingsService.Settings<>("facilityType-templates", Collections.emptyList());
    public static final SettingsService.Settings<Boolean> FACILITY_TYPE_TEMPLATES_FIRST_IS_DEFAULT = new SettingsService.Settings<>("facilityType-templates-first-is-default", Boolean.FALSE);

    private static final String DEFAULT_TEMPLATE_TEXT = "";
    /**
     * Limits passed to the base class: up to 50 templates of at most 16 characters each.
     */
    private static final int MAX_NUM_OF_TEMPLATES = 50;
    private static final int MAX_LENGTH_OF_TEMPLATE = 16;
    /**
     * One or more ASCII letters or digits, so "Plant7" matches but "Plant-7" and "Pläne" do not.
     */
    private static final TemplateRegex TEMPLATE_REGEX = new TemplateRegex("[a-zA-Z0-9]+", "English alphanumerical characters");

    public FacilityTypeTemplatesPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public FacilityTypeTemplatesPane(ApplicationContext appContext) {
        super(appContext, FACILITY_TYPE_TEMPLATES, FACILITY_TYPE_TEMPLATES_FIRST_IS_DEFAULT, MAX_NUM_OF_TEMPLATES, MAX_LENGTH_OF_TEMPLATE, TEMPLATE_REGEX, DEFAULT_TEMPLATE_TEXT);
    }
}
