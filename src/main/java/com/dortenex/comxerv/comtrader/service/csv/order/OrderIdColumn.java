package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.LongColumn;

/**
 * Orders Spreadsheet column for order id
 */
public class OrderIdColumn extends LongColumn<Order> {

    /**
     * Constructs OrderIdColumn with header
     * @param header Column header
     */
    public OrderIdColumn(String header) {
        super(header);
    }

    @Override
    public Long getValue(Order objectToExport) {
        return objectToExport.getId();
    }

}
