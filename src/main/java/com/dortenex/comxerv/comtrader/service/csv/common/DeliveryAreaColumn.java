/*
 * Column base for DeliveryArea entities, mapping cells to areas by name and areas back to their
 * names.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.DeliveryAreaQueries;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;

public abstract class DeliveryAreaColumn<E> extends EntityColumn<DeliveryArea> implements ExportColumn<DeliveryArea, E> {

    private final DeliveryAreaQueries deliveryAreaQueries;


    public DeliveryAreaColumn(String headerLabel, ApplicationContext applicationContext) {
        super(headerLabel, DeliveryArea.class, applicationContext);
        // Looked up once here, so the context must already provide DeliveryAreaQueries when the
        // column is built.
        this.deliveryAreaQueries = applicationContext.getService(DeliveryAreaQueries.class);
    }


    public DeliveryArea parseDeliveryAreaValue(String data) {
        // Returns null when no area has this name.
        return deliveryAreaQueries.findByName(data).getFirst().orElse(null);
    }


    @Override
    public String getStringValue(DeliveryArea value) {
        return value.getName();
    }

    @Override
    public boolean isMandatory(Exchange exchange) {
        // Bypasses the class registry: required exactly when the exchange supports delivery areas.
        return exchange.supportsDeliveryAreas();
    }
}
