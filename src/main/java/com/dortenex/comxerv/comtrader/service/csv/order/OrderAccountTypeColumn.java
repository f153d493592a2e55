/*
 * Maps the order's account text to and from one spreadsheet column. Export reads the order's
 * account field, and import passes the cell through the inherited string parsing before storing
 * the result back into that same account field.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

import java.util.Arrays;
import java.util.Collection;

/**
 * Single order or Orders Spreadsheet column with account type. 
 */
public class OrderAccountTypeColumn extends StringColumn<Order> implements ImportColumn<String, Order> {

    /**
     * Constructs order account type column.
     * @param header Column header
     */   
    public OrderAccountTypeColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(Order objectToExport) {
        return objectToExport.getAccount();
    }

    @Override
    public String parseValue(String data) throws ImportException {        
        // All text checks come from the inherited parseStringValue, and this column adds no rules
        // of its own, so whatever that method returns is what applyValue later stores on the
        // order.
        return parseStringValue(data);
    }

    @Override
    public void applyValue(String value, Order importedObject) {
        importedObject.setAccount(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList("");
    }
}
