/*
 * Imports and exports the order's market-based flag as localized yes/no words. parseValue accepts
 * only those two words, compared without regard to case, and returns the original text. applyValue
 * turns that text into a Boolean. getValue writes the yes word only for TRUE.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class OrderMarketBasedColumn extends StringColumn<Order>
        implements ImportColumn<String, Order> {

    /**
     * Used only when applyValue receives null. importRecord never does that, because it skips null
     * parse results.
     */
    public static final boolean DEFAULT_MARKET_BASED_VALUE = Boolean.TRUE;

    /**
     * Both labels are resolved once, when the class is loaded.
     */
    private static final String LABEL_YES = Util.getLabel("commons_yes");
    private static final String LABEL_NO = Util.getLabel("commons_no");

    public OrderMarketBasedColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(String value, Order importedObject) throws ImportException {
        if (value == null) {
            importedObject.setMarketBased(DEFAULT_MARKET_BASED_VALUE);
        } else {
            if (value.equalsIgnoreCase(LABEL_YES)) {
                importedObject.setMarketBased(Boolean.TRUE);
            } else if (value.equalsIgnoreCase(LABEL_NO)) {
                importedObject.setMarketBased(Boolean.FALSE);
            } else {
                // The same check as in parseValue, so a direct call with unknown text fails
                // instead of leaving the flag unchanged.
                throw new ImportException("Invalid Market Based", Util.getLabel("importException_invalidMarketBased"));
            }
        }
    }

    @Override
    public String parseValue(String data) throws ImportException {
        // A null or empty cell yields null, so importRecord leaves the flag unset.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        if (data.equalsIgnoreCase(LABEL_YES) || data.equalsIgnoreCase(LABEL_NO)) {
            return data;
        }
        throw new ImportException("Invalid Market Based", Util.getLabel("importException_invalidMarketBased"));
    }

    @Override
    public String getValue(Order objectToExport) {
        // Both null and FALSE export as the no word.
        return Boolean.TRUE.equals(objectToExport.isMarketBased()) ? LABEL_YES : LABEL_NO;
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Ties the market-based-mandatory validation key to this column.
        return Collections.singletonList(
                ValidationMessage.ORDER_VALIDATION_ERROR_MARKET_BASED_MANDATORY.getMessageKey()
        );
    }
}
