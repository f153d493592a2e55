/*
 * Holds a product timeline panel's saved state: the bottom toolbar state passed to the parent
 * class, a delivery area entity id and a list of product ids. Both values are kept as given, and
 * the getter returns the same list reference without copying it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;

import java.util.List;

public class ProductTimeLineState extends PanelWithBottomToolbarState {

    private final String deliveryAreaEntityId;
    private final List<String> productIds;


    public ProductTimeLineState(BottomToolbarStoredState bottomToolbarStoredState, String deliveryAreaEntityId, List<String> productIds) {
        super(bottomToolbarStoredState);
        this.deliveryAreaEntityId = deliveryAreaEntityId;
        this.productIds = productIds;
    }

    public String getDeliveryAreaEntityId() {
        return deliveryAreaEntityId;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
