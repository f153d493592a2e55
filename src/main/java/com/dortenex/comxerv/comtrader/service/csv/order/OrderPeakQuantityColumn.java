/*
 * Imports and exports the order's peak quantity as a LongDisplayValue. On import the parsed value
 * is shifted by the contract product's quantity decimal shift, when a contract with a product is
 * already set on the order. Export writes ZERO for a missing peak quantity. The two declared keys
 * route peak-quantity validation errors to this column.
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

public class OrderPeakQuantityColumn extends LongDisplayValueColumn<Order>
        implements ImportColumn<LongDisplayValue, Order> {

    public OrderPeakQuantityColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(Order objectToExport) {
        LongDisplayValue peakQuantity = objectToExport.getPeakQuantity();
        // A null peak quantity is exported as ZERO rather than as an empty cell.
        return peakQuantity == null ? LongDisplayValue.ZERO : peakQuantity;
    }

    @Override
    public LongDisplayValue parseValue(String data) throws ImportException {
        return parseLongDisplayValue(data);
    }

    @Override
    public void applyValue(LongDisplayValue value, Order importedObject) {
        LongDisplayValue appliedValue = value;
        // The shift needs the contract to be on the order already. That depends on the contract
        // column coming earlier in the list passed to importRecord; otherwise the raw parsed value
        // is kept.
        if (importedObject.getContract() != null && importedObject.getContract().getProduct() != null) {
            appliedValue = value.applyShift(importedObject.getContract().getProduct().getQuantityDecimalShift());
        }
        importedObject.setPeakQuantity(appliedValue);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Both the non-ICB message and the invalid-value message for peak quantity are reported
        // against this column.
        return Arrays.asList(
                ValidationMessage.ORDER_VALIDATION_ERROR_PEAK_QUANTITY_NON_ICB.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_QUANTITY.getMessageKey()
        );
    }
}
