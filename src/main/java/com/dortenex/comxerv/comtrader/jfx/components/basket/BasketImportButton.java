/*
 * Icon button for importing into the active basket. It is disabled whenever that basket stops
 * accepting new entries, the same way as the basket's add button.
 */
package com.dortenex.comxerv.comtrader.jfx.components.basket;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;

import javafx.beans.property.ReadOnlyBooleanProperty;

public class BasketImportButton extends ButtonWithIcon {

    /**
     * Uses the context from FXMLLoaderWithContext so the button can be built from FXML with no
     * arguments.
     */
    public BasketImportButton() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BasketImportButton(ApplicationContext applicationContext) {
        ReadOnlyBooleanProperty addingNewEntriesAllowed = applicationContext.getService(BasketService.class)
                                                                            .getActiveBasket()
                                                                            .addingNewEntriesAllowed();
        // Bound to the negation of the basket's permission, read from the basket that is active
        // when the button is built, so the button re-enables as soon as new entries are allowed
        // again.
        this.disableProperty()
            .bind(addingNewEntriesAllowed.not());
    }
}
