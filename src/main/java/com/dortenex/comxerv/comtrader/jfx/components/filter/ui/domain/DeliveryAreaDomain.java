/*
 * Offers the display name of every delivery area in the small data model. The no-argument
 * constructor takes the context from FXMLLoaderWithContext.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the name of the delivery area.
 *
 */
public class DeliveryAreaDomain extends AbstractEntityFilterDomain<String, DeliveryArea> {

    public DeliveryAreaDomain() {
        super(FXMLLoaderWithContext.getAppContext(), DeliveryArea.class, DeliveryArea::getDisplayName);
    }
}
