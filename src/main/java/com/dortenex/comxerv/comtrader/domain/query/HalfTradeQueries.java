/*
 * Binds the generic trade lookups to HalfTrade and adds one that selects by contract, delivery
 * area and member id together.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;

public interface HalfTradeQueries extends TradeQueries<HalfTrade> {
    DataQuery<HalfTrade> findByContractDeliveryAreaAndMemberId(Contract contract, DeliveryArea deliveryArea, String memberId);
}
