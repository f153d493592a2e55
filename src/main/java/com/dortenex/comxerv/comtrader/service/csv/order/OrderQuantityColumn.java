/*
 * Maps an order's remaining quantity to and from a CSV column. Export reads the remaining
 * quantity; import parses the cell as a LongDisplayValue and, when the order already has a
 * contract with a product, scales it by that product's quantity decimal shift before setting it as
 * the remaining quantity.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.LongDisplayValueColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Arrays;
import java.util.Collection;

public class OrderQuantityColumn extends LongDisplayValueColumn<Order> implements ImportColumn<LongDisplayValue, Order> {

    public OrderQuantityColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        return objectToExport.getRemainingQuantity();
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        LongDisplayValue appliedValue = value;

        if (importedObject.getContract() != null && importedObject.getContract().getProduct() != null) {
            appliedValue = value.applyShift(importedObject.getContract().getProduct().getQuantityDecimalShift());
        }

        importedObject.setRemainingQuantity(appliedValue);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_REMAINING_QUANTITY.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_QUANTITY.getMessageKey());
    }
}
