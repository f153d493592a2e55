/*
 * Declares the lookup of delivery areas by name, returned as a DataQuery.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;

public interface DeliveryAreaQueries {
    DataQuery<DeliveryArea> findByName(String name);
}
