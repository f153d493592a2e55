/*
 * Copies an order's contract reference text to and from a spreadsheet column without converting
 * it. Import passes the cell through the inherited string parsing and stores the result. Export
 * reads the field back, and the error keys link the column to the validation messages for a
 * contract reference that is too long or invalid.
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
 * Single or orders Spreadsheet order column for contract reference.
 */
public class OrderContractReferenceColumn extends StringColumn<Order> implements ImportColumn<String, Order> {

    /**
     * Constructs contract reference column.
     * @param header Column header
     */
    public OrderContractReferenceColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        importedObject.setContractReference(value);
    }

    @Override
    public String parseValue(String data) throws ImportException {
        // Length and format are not checked here. Those problems are reported through the
        // validation message keys listed in getErrorCodesKeys.
        return parseStringValue(data);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getContractReference();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Two keys are listed, one for length and one for content, so either validation failure
        // can be attributed to this column.
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_CONTRACT_REFERENCE_TOO_LONG.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_CONTRACT_REFERENCE.getMessageKey());
    }
}
