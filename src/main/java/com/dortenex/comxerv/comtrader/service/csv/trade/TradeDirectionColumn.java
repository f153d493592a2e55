/*
 * Export column for the side of a half trade, taken from getDirection; turning it into text is
 * left to DirectionColumn.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.csv.common.DirectionColumn;

public class TradeDirectionColumn extends DirectionColumn<HalfTrade> {
    public TradeDirectionColumn(String header) {
        super(header);
    }

    @Override
    public Direction getValue(HalfTrade objectToExport) {
        return objectToExport.getDirection();
    }
}
