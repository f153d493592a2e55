/*
 * Maps an order's limit price to and from a CSV column like the shifted price column, but stores
 * the parsed value exactly as parsed, with no product decimal shift.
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

public class OrderPriceExchangeColumn extends LongDisplayValueColumn<Order> implements ImportColumn<LongDisplayValue, Order>  {

    public OrderPriceExchangeColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        return objectToExport.getLimitPrice();
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        importedObject.setLimitPrice(value);
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PRICE.getMessageKey());
    }
}
