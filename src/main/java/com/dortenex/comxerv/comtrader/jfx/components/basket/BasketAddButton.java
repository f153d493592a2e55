/*
 * Toolbar button tied to the active basket: it is enabled only while that basket accepts new
 * entries, and it is disabled otherwise.
 */
package com.dortenex.comxerv.comtrader.jfx.components.basket;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarButton;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;

import javafx.beans.property.ReadOnlyBooleanProperty;

public class BasketAddButton extends LabeledBottomToolbarButton {

    /**
     * Takes the context from FXMLLoaderWithContext so that FXML can create the button without
     * arguments.
     */
    public BasketAddButton() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BasketAddButton(ApplicationContext applicationContext) {
        ReadOnlyBooleanProperty addingNewEntriesAllowed = applicationContext.getService(BasketService.class)
                                                                            .getActiveBasket()
                                                                            .addingNewEntriesAllowed();
        // The active basket is looked up once, here. After that, the inverted binding alone drives
        // the enabled state, which changes whenever the basket's permission changes.
        this.disableProperty()
            .bind(addingNewEntriesAllowed.not());
    }
}
