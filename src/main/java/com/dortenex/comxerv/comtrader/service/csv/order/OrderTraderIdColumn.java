/*
 * Maps an order's trader user code to and from a CSV column as a plain string: parseStringValue
 * from the base class reads the cell, and the result is set on the order unchanged.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

import java.util.Collection;

public class OrderTraderIdColumn extends StringColumn<Order> implements ImportColumn<String, Order> {

    public OrderTraderIdColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getTraderUserCode();
    }

    @Override
    public String parseValue(String data) throws ImportException {
        return parseStringValue(data);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        importedObject.setTraderUserCode(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return null;
    }
}
