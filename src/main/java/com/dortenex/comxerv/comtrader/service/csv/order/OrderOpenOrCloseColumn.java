/*
 * Imports and exports the order's open/close position as an OpenOrClose value. Parsing relies on
 * OpenOrCloseColumn.parseNamedTypeValue, and any failure there is reported with a
 * position-specific message. The two declared keys route open/close validation errors back to this
 * column.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.OpenOrCloseColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

public class OrderOpenOrCloseColumn extends OpenOrCloseColumn<Order> implements ImportColumn<OpenOrClose, Order> {

    public OrderOpenOrCloseColumn(String header) {
        super(header);
    }

    @Override
    public OpenOrClose getValue(Order objectToExport) {
        return objectToExport.getOpenOrClose();
    }

    @Override
    public OpenOrClose parseValue(String data) throws ImportException {
        try {
            // Any ImportException from the base parser is replaced by one carrying the
            // invalid-position label, so the user sees one uniform message whatever the cause.
            return parseNamedTypeValue(data);
        } catch (ImportException e) {
            throw new ImportException("Invalid position.", Util.getLabel("importException_invalidPosition"));
        }
    }

    @Override
    public void applyValue(OpenOrClose value, Order importedObject) {
        importedObject.setOpenOrClose(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Both the not-supported and the mandatory open/close messages are reported against this
        // column.
        return Arrays.asList(
                ValidationMessage.ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_NOT_SUPPORTED.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_MANDATORY.getMessageKey()
        );
    }
}
