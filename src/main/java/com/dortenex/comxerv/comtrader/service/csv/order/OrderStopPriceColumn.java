/*
 * Maps an order's stop price to and from a CSV column. The parsed LongDisplayValue is written to
 * the order unchanged, with no product decimal shift, unlike the limit price and quantity columns,
 * which scale by the contract's product.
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

public class OrderStopPriceColumn extends LongDisplayValueColumn<Order> implements ImportColumn<LongDisplayValue, Order> {

    public OrderStopPriceColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        return objectToExport.getStopPrice();
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        importedObject.setStopPrice(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_SPRC_NOT_SUPPORTED.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_STOP_PRICE.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC_GRATER_THEN_LIMIT_PRC.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC_LOWER_THEN_LIMIT_PRICE.getMessageKey());
    }
}
