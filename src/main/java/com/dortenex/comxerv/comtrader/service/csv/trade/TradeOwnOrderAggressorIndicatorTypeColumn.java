/*
 * Export column giving the aggressor indicator type of the half trade's order. The
 * AggressorIndicatorType class is handed to NamedTypeImportColumn together with the header.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.type.AggressorIndicatorType;
import com.dortenex.comxerv.comtrader.service.csv.common.NamedTypeImportColumn;

public class TradeOwnOrderAggressorIndicatorTypeColumn extends NamedTypeImportColumn<AggressorIndicatorType, HalfTrade> {
    public TradeOwnOrderAggressorIndicatorTypeColumn(String header) {
        super(header, AggressorIndicatorType.class);
    }

    @Override
    public AggressorIndicatorType getValue(HalfTrade objectToExport) {
        return objectToExport.getOrder().getAggressorIndicatorType();
    }
}
