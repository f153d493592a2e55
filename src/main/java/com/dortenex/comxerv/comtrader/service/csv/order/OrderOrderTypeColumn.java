/*
 * Imports and exports the order's type through OrderTypeColumn's named-type parsing. Unrecognised
 * text is reported with one invalid-type message. The two declared keys send type-related
 * validation errors back to this column. OTC_PREARRANGED parses here like any other type, but
 * OrderImportService.validate rejects it afterwards.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.OrderTypeColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

public class OrderOrderTypeColumn extends OrderTypeColumn<Order> implements ImportColumn<OrderType, Order> {

    public OrderOrderTypeColumn(String header) {
        super(header);
    }
    
    @Override
    public void applyValue(OrderType value, Order importedObject) {
        importedObject.setOrderType(value);
    }

    @Override
    public OrderType parseValue(String data) throws ImportException {
        try {
            // Any failure in the base parser is reported with the commons_invalidOrderType label
            // instead of the base message.
            return parseNamedTypeValue(data);
        } catch (ImportException e) {
            throw new ImportException("Invalid type.", Util.getLabel("commons_invalidOrderType"));
        }
    }

    @Override
    public OrderType getValue(Order objectToExport) {
        return objectToExport.getOrderType();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Both the invalid-type and the ICB-not-supported validation messages are shown against
        // this column.
        return Arrays.asList(
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_ORDER_TYPE.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_ICB_NOT_SUPPORTED.getMessageKey()
        );
    }
}
