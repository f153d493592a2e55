/*
 * Keeps delivery areas in memory keyed by a string id, relying on the base class for storage and
 * naming DeliveryArea as its entity class.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;

public class DeliveryAreaDataModel extends SmallFastDataModelBase<String, DeliveryArea> {

    public DeliveryAreaDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<DeliveryArea> getEntityClass() {
        return DeliveryArea.class;
    }

}
