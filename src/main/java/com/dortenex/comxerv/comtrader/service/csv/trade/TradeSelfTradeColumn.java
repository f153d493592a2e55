package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.util.Util;

/**
 * CSV exporter column - Self Trade
 */
public class TradeSelfTradeColumn extends StringColumn<HalfTrade> {

    /**
     * Default translation support for YES.
     */
    static final String LABEL_YES = Util.getLabel("commons_yes");

    /**
     * Default translation support for NO.
     */
    static final String LABEL_NO = Util.getLabel("commons_no");

    /**
     * Constructor.
     * @param exportHeader Export header of a column in exported file.
     */
    public TradeSelfTradeColumn(String exportHeader) {
        // Only half trades are accepted, since the self-trade flag is read from the half-trade
        // entity.
        super(exportHeader);
    }

    /**
     * Get the label to be displayed in a column of a table viewer for the given element.
     * @param trade Object to export.
     * @return Self-trade flag.
     */
    @Override
    public String getValue(HalfTrade trade) {
        // Both labels are resolved once when the class loads, so a language change after that is
        // not reflected in exported files.
        return trade.isSelfTrade() ? LABEL_YES : LABEL_NO;
    }

}
