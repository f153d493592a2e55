package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.SpreadProductField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Node;
import javafx.scene.control.TextField;

/**
 * Spread product field that can also be placed in the bottom toolbar, with a tooltip and a
 * disabled config preview.
 */
public class SpreadProductBottomToolbarField extends SpreadProductField implements BottomToolbarNode {

    /**
     * Constructor that obtains {@link ApplicationContext} instance from {@link FXMLLoaderWithContext}. This constructor
     * is meant to be used when the component is constructed from a FXML document.
     */
    public SpreadProductBottomToolbarField() {
        // Takes its context from the FXML loader, so it only works while one is available.
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * @param appContext the {@link ApplicationContext} instance passed on to the product field
     */
    public SpreadProductBottomToolbarField(ApplicationContext appContext) {
        super(appContext);
        // The tooltip is set after the super constructor so the field is fully built before it is
        // used.
        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_spreadMatrixPanel_product");
    }

    @Override
    public Node getPreviewForConfigTable() {
        TextField textField = new TextField(Util.getLabel("commons_product"));
        textField.setDisable(true);
        return textField;
    }
}
