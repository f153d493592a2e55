/*
 * Adapts the all-product input field for the bottom toolbar. It gives the field a localized
 * description, which is also used as its tooltip. It also supplies a separate disabled text field
 * as its preview in the configuration table.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AllProductField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Node;
import javafx.scene.control.TextField;

public class AllProductBottomToolbarField extends AllProductField implements BottomToolbarNode {

    /**
     * Takes the application context from FXMLLoaderWithContext, for callers that cannot pass one
     * in.
     */
    public AllProductBottomToolbarField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AllProductBottomToolbarField(ApplicationContext appContext) {
        super(appContext);
        // The tooltip text is the same localized label that getDescription returns.
        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_impliedPriceRulesPanel_product");
    }

    @Override
    public Node getPreviewForConfigTable() {
        // Each call builds a new text field showing the product label; disabling it keeps the
        // preview read-only, apart from this field's own input.
        TextField textField = new TextField(Util.getLabel("commons_product"));
        textField.setDisable(true);
        return textField;
    }

}
