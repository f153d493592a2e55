/*
 * Imports and exports the order's peak price delta as a LongDisplayValue. On import the parsed
 * value is shifted by the product's price decimal shift, but only when a contract with a product
 * is already on the order. Export turns a missing delta into ZERO. The two declared keys route
 * peak-price-delta validation errors back to this column.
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

public class OrderPeakPriceDeltaColumn extends LongDisplayValueColumn<Order>
        implements ImportColumn<LongDisplayValue, Order> {

    public OrderPeakPriceDeltaColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        LongDisplayValue peakPriceDelta = objectToExport.getPeakPriceDelta();
        // A null delta is written as ZERO, so the exported cell is never empty.
        return peakPriceDelta == null ? LongDisplayValue.ZERO : peakPriceDelta;
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        LongDisplayValue appliedValue = value;
        // Whether the shift is applied depends on column order in importRecord: if the contract
        // column has not run yet, the parsed value is stored unshifted.
        if (importedObject.getContract() != null && importedObject.getContract().getProduct() != null) {
            // The shift comes from the order's getProduct(), while the guard above tests the
            // contract's product.
            appliedValue = value.applyShift(importedObject.getProduct().getPriceDecimalShift());
        }
        importedObject.setPeakPriceDelta(appliedValue);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Both the range message and the invalid-value message for peak price delta are reported
        // against this column.
        return Arrays.asList(
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA_RANGE.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA.getMessageKey()
        );
    }
}
