/*
 * Creates the order entry panel's basket button. It uses the panel's shared button style class, is
 * sized to its label and icon, and is disabled while the active basket is submitting. The public
 * constructor fetches the basket service from the application context, while the protected
 * constructor accepts it directly.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

public class AddToBasketButton extends DefaultButton {
    public AddToBasketButton() {
        this(FXMLLoaderWithContext.getAppContext().getService(BasketService.class));
    }

    protected AddToBasketButton(BasketService basketService) {
        StyleUtil.addStyleClass(this, "orderEntryPanelButton");

        setText(Util.getLabel("commons_basket"));
        setPrefWidth(USE_COMPUTED_SIZE);
        setMinWidth(USE_PREF_SIZE);
        setGraphic(new IconView("button-add-to-basket"));

        disableProperty().bind(basketService.getActiveBasket().submitting());
    }
}
