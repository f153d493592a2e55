/*
 * Export column giving the account stored on the order that the half trade belongs to.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderAccountColumn extends StringColumn<HalfTrade> {
    public TradeOwnOrderAccountColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        return objectToExport.getOrder().getAccount();
    }
}
