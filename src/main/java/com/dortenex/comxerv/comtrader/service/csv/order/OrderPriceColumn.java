/*
 * Maps an order's limit price to and from one CSV column: export reads the limit price, and import
 * parses the cell into a LongDisplayValue and writes it back to the order after scaling it by the
 * product's price decimal shift. The shift comes from the order's contract, so that contract
 * should be set before this column is applied.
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

public class OrderPriceColumn extends LongDisplayValueColumn<Order> implements ImportColumn<LongDisplayValue, Order> {

    public OrderPriceColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        return objectToExport.getLimitPrice();
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        LongDisplayValue appliedValue = value;

        if (importedObject.getContract() != null && importedObject.getContract().getProduct() != null) {
            appliedValue = value.applyShift(importedObject.getContract().getProduct().getPriceDecimalShift());
        }

        importedObject.setLimitPrice(appliedValue);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PRICE.getMessageKey());
    }
}
