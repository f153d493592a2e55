/*
 * Builds the single header row for the default orderbook export. It has eight localized labels
 * mirrored around bid and ask, without the owner and member columns of the admin layout, and it
 * ignores the orderbook argument.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

public class DefaultExcelHeadersStrategy implements ExcelHeadersStrategy<Orderbook> {

    @Override
    public List<List<Object>> consume(Orderbook orderbook) {
        List<List<Object>> result = Lists.newArrayList();
        // Each label is looked up by key through Util.getLabel every time consume runs.
        result.add(Arrays.asList(new Object[]{Util.getLabel("commons_vwapShort"), Util.getLabel("commons_accQty"),
                Util.getLabel("commons_quantityShort"), Util.getLabel("commons_bid"), Util.getLabel("commons_ask"),
                Util.getLabel("commons_quantityShort"), Util.getLabel("commons_accQty"), Util.getLabel("commons_vwapShort")}));
        return result;
    }

}
