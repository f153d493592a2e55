/*
 * A bottom-toolbar label warning that the shown data is confidential. It sets up centred
 * alignment, a tooltip and a minimum width, but leaves its own text to be set elsewhere. Its
 * configuration preview falls back to the confidential label text while its text is empty. It
 * reports itself as not hidable.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.binding.Bindings;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.text.TextAlignment;

/**
 * Bottom toolbar node that represents a text label warning the user about
 * confidentiality of the data.
 */
public class ConfidentialBottomToolbarLabel extends Label implements BottomToolbarNode {
    public ConfidentialBottomToolbarLabel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * The application context is not used here. It is accepted so construction matches the other
     * toolbar nodes built through FXMLLoaderWithContext.
     */
    protected ConfidentialBottomToolbarLabel(ApplicationContext applicationContext) {
        TooltipUtils.setTooltip(this, getDescription());
        setTextAlignment(TextAlignment.CENTER);
        setAlignment(Pos.BASELINE_CENTER);
        // Keeps at least 120 pixels for the label when the toolbar is tight.
        setMinWidth(120);
    }

    @Override
    public String getDescription() {
        return Util.getLabel("commons_confidential_tooltip");
    }

    @Override
    public Node getPreviewForConfigTable() {
        Label label = new Label();
        // While this label's text is empty, the preview shows the generic confidential label. Once
        // text is set, it shows that text and follows any later changes.
        label.textProperty()
            .bind(Bindings
                .when(textProperty().isEmpty())
                .then(Util.getLabel("commons_confidential"))
                .otherwise(textProperty()));
        return label;
    }

    @Override
    public boolean isHidable() {
        return false;
    }
}
