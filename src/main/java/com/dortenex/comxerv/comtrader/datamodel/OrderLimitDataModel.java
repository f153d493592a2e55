/*
 * Holds OrderLimit entities keyed by a Long id; storage, listeners and broadcast handling come
 * from SmallFastDataModelBase, and this class only names the entity class.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;

public class OrderLimitDataModel extends SmallFastDataModelBase<Long, OrderLimit> {

    public OrderLimitDataModel(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public Class<OrderLimit> getEntityClass() {
        return OrderLimit.class;
    }
}
