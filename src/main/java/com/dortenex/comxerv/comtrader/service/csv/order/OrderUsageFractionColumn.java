/*
 * Maps an order's usage fraction to and from a CSV column as an Integer, parsed by the base class
 * and stored on the order with no range check in this class.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.IntegerColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Collection;
import java.util.Collections;

public class OrderUsageFractionColumn extends IntegerColumn<Order> implements ImportColumn<Integer, Order> {

    public OrderUsageFractionColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(Integer value, Order importedObject) {
        importedObject.setUsageFraction(value);
    }

    @Override
    public Integer parseValue(String data) throws ImportException {
        return parseIntegerValue(data);
    }

    @Override
    public Integer getValue(Order objectToExport) {
        return objectToExport.getUsageFraction();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Collections.singletonList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_USAGE_FRACTION_RANGE.getMessageKey());
    }
}
