/*
 * Maps an order's free text to and from a CSV column, parsing the cell as a string through the
 * base class and setting it on the order as its text.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Arrays;
import java.util.Collection;

public class OrderTextColumn extends StringColumn<Order> implements ImportColumn<String, Order> {

    public OrderTextColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        importedObject.setText(value);
    }

    @Override
    public String parseValue(String data) throws ImportException {
        return parseStringValue(data);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getText();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_TEXT_TOO_LONG.getMessageKey());
    }
}
