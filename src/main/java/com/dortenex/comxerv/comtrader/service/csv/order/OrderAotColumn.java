/*
 * Maps an order's Aot flag to and from a yes/no spreadsheet cell using the localized "yes" and
 * "no" labels. On import, parseValue first checks that the cell is empty (null) or matches one of
 * the labels, and applyValue then turns that text into a boolean on the order. On export, the flag
 * is written back as one of the same labels. getErrorCodesKeys links the column to the Aot-related
 * order validation messages.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

/**
 * Single order or Orders Spreadsheet column with Aot settings. 
 */
public class OrderAotColumn extends StringColumn<Order> implements ImportColumn<String, Order> {
    
    /**
     * Used when the cell is null, so a missing Aot cell imports as off rather than failing.
     */
    private static final boolean DEFAULT_AOT_VALUE = Boolean.FALSE;
    /**
     * Both labels are resolved once, when the class loads, so imports and exports compare against
     * the labels of that moment.
     */
    private static final String LABEL_YES = Util.getLabel("commons_yes");
    private static final String LABEL_NO = Util.getLabel("commons_no");


    /**
     * Constructs order Aot column.
     * @param header Column header
     */
    public OrderAotColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) throws ImportException {
        // The checks repeat the ones in parseValue, so applyValue still rejects anything other
        // than null, yes or no when it is given a value that did not come through parseValue.
        if (value == null) {
            importedObject.setAot(DEFAULT_AOT_VALUE);
        } else if (value.equalsIgnoreCase(LABEL_YES)) {
            importedObject.setAot(Boolean.TRUE);
        } else if (value.equalsIgnoreCase(LABEL_NO)) {
            importedObject.setAot(Boolean.FALSE);
        } else {
            throw new ImportException("Invalid Aot", Util.getLabel("importException_invalidAot"));
        }
    }

    @Override
    public String parseValue(String data) throws ImportException {
        // The match ignores case, so with a "Yes" label, the cells "yes" and "YES" both pass
        // unchanged and are converted later in applyValue.
        if (data == null || data.equalsIgnoreCase(LABEL_YES) || data.equalsIgnoreCase(LABEL_NO)) {
            return data;
        } else {
            throw new ImportException("Invalid Aot", Util.getLabel("importException_invalidAot"));
        }
    }

    @Override
    public String getValue(Order objectToExport) {
        // Only an explicit TRUE exports as yes, so both FALSE and a null flag export as no.
        return (Boolean.TRUE.equals(objectToExport.getAot()))?LABEL_YES:LABEL_NO;
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_AOT_NOT_ENABLED.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_AOT_EXEC_RES.getMessageKey());
    }
}
