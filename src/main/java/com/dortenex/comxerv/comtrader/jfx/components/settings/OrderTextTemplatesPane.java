/*
 * Configures a settings pane for order text templates by passing the shared template base class
 * its two setting keys, a limit of 20 templates of at most 250 characters each,
 * TemplateRegex.NO_RESTRICTION for the allowed characters, and an empty default text. The
 * no-argument constructor takes the application context from the FXML loader, and both
 * constructors end in the same superclass call.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;

import java.util.Collections;
import java.util.List;

@OverrideGuiConfiguration(field = "#this", overrideId = "OrderTextTemplatesPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class OrderTextTemplatesPane extends AbstractTemplatesPane {
    /**
     * Stored under "order-templates"; when nothing is stored the value is an empty list.
     */
    public static final SettingsService.Settings<List<String>> ORDER_TEMPLATES = new SettingsService.Settings<>("order-templates", Collections.emptyList());
    /**
     * Defaults to FALSE when the setting has never been stored.
     */
    public static final SettingsService.Settings<Boolean> ORDER_TEMPLATES_FIRST_IS_DEFAULT = new SettingsService.Settings<>("order-templates-first-is-default", Boolean.FALSE);
    private static final String DEFAULT_TEMPLATE_TEXT = "";
    private static final int MAX_NUM_OF_TEMPLATES = 20;
    private static final int MAX_LENGTH_OF_TEMPLATE = 250;


    public OrderTextTemplatesPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OrderTextTemplatesPane(ApplicationContext appContext) {
        super(appContext, ORDER_TEMPLATES, ORDER_TEMPLATES_FIRST_IS_DEFAULT, MAX_NUM_OF_TEMPLATES, MAX_LENGTH_OF_TEMPLATE, TemplateRegex.NO_RESTRICTION, DEFAULT_TEMPLATE_TEXT);
    }

}
