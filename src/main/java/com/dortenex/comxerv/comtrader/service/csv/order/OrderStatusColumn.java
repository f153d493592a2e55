/*
 * Maps an order's status to and from a CSV column, parsing the cell as an OrderStatus enum value
 * through the base class and storing it on the order unchanged.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StatusColumn;

import java.util.Collection;

public class OrderStatusColumn extends StatusColumn<Order> implements ImportColumn<OrderStatus, Order> {

    protected OrderStatusColumn(String header) {
        super(header);
    }

    @Override
    public OrderStatus getValue(Order objectToExport) {
        return objectToExport.getStatus();
    }

    @Override
    public OrderStatus parseValue(String data) throws ImportException {
        return parseEnumValue(data);
    }

    @Override
    public void applyValue(OrderStatus value, Order importedObject) {
        importedObject.setStatus(value);
    }

    @Override
    public boolean isMandatory(Exchange exchange) {
        return false;
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return null;
    }
}
