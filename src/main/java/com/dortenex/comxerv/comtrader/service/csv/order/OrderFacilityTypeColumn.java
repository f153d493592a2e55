/*
 * Copies an order's facility type text to and from a spreadsheet column without converting it.
 * Import runs the cell through the inherited string parsing and stores the result on the order.
 * Export reads the field back, and getErrorCodesKeys ties the column to the validation messages
 * for a facility type that is too long or invalid.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Arrays;
import java.util.Collection;

/**
 * Single order or orders Spreadsheet column for facility type.
 */
public class OrderFacilityTypeColumn extends StringColumn<Order> implements ImportColumn<String, Order> {

    /**
     * Constructs order facility type column.
     * @param header Column header
     */
    public OrderFacilityTypeColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        importedObject.setFacilityType(value);
    }

    @Override
    public String parseValue(String data) throws ImportException {
        // No length or content check happens here. Those problems are reported later through the
        // validation message keys returned by getErrorCodesKeys.
        return parseStringValue(data);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getFacilityType();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // One key covers length and one covers content, so either validation failure can be
        // attributed to this column.
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_FACILITY_TYPE_TOO_LONG.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_FACILITY_TYPE.getMessageKey());
    }
}
