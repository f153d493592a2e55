/*
 * Maps the order's location to and from a CSV field as plain text. Parsing is delegated to
 * StringColumn.parseStringValue, and the two declared message keys let location validation errors
 * be reported against this column.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Arrays;
import java.util.Collection;

public class OrderLocationColumn extends StringColumn<Order>
        implements ImportColumn<String, Order> {
    public OrderLocationColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        // Stores the parsed text unchanged. When parsing yields null, importRecord skips this call
        // and the order keeps its default location of "".
        importedObject.setLocation(value);
    }

    @Override
    public String parseValue(String data) throws ImportException {
        return parseStringValue(data);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getLocation();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(
                ValidationMessage.ORDER_VALIDATION_ERROR_LOCATION_TOO_LONG.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LOCATION.getMessageKey()
        );
    }
}
