package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.value.ObservableValue;

/**
 * Button which toggles the visibility of the processing order popup.
 */
public class ProcessingOrderButton extends AbstractOrderToolbarButton<ProcessingOrderOverview> {

    public ProcessingOrderButton() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * The icon and disabled state follow whether any processing orders are listed.
     */
    protected ProcessingOrderButton(ApplicationContext applicationContext) {
        super(applicationContext.getService(ProcessingOrderOverview.class));
        /*
         * Disables the button when the order data are empty.
         */
        final ObservableValue<Boolean> isEmpty = getPopupContent().isEmpty();
        isEmpty.addListener((value, oldValue, newValue) -> updateStyleClass(newValue));
        disableProperty().bind(isEmpty);
        // The listener reacts only to later changes, so the initial icon is set here.
        updateStyleClass(isEmpty.getValue());

        setDescription(Util.getLabel("descriptions_processingOrderButton"));
    }

    /**
     * Changes the icon color of the button if the processing orders popup is empty or not.
     *
     * @param processingOrdersEmpty True if the processing orders popup is empty, false otherwise.
     */
    private void updateStyleClass(Boolean processingOrdersEmpty) {
        // Plain icon when empty, active icon while orders are processing.
        if (processingOrdersEmpty) {
            setIconStyleClass("button-processing");
        } else {
            setIconStyleClass("button-processing-active");
        }
    }
}
