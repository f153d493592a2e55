/*
 * Imports and exports the order's execution restriction through OrderRestrictionColumn's
 * named-type parsing. Unrecognised text is reported with a single execution-restriction message.
 * The one declared key sends the matching validation error back to this column. When the column's
 * parse yields null, importRecord keeps its default of NONE.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.OrderRestrictionColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

public class OrderOrderRestrictionColumn extends OrderRestrictionColumn<Order>
        implements ImportColumn<ExecutionRestriction, Order> {

    public OrderOrderRestrictionColumn(String header) {
        super(header);
    }
    
    @Override
    public void applyValue(ExecutionRestriction value, Order importedObject) {
        importedObject.setExecutionRestriction(value);
    }

    @Override
    public ExecutionRestriction parseValue(String data) throws ImportException {
        try {
            // The base parser's exception is replaced by one with the commons_invalidExeRes label,
            // whatever the cause.
            return parseNamedTypeValue(data);
        } catch (ImportException e) {
            throw new ImportException("Invalid ExeRes.", Util.getLabel("commons_invalidExeRes"));
        }
    }

    @Override
    public ExecutionRestriction getValue(Order objectToExport) {
        return objectToExport.getExecutionRestriction();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        // Only the invalid-execution-restriction validation key is routed to this column.
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXEC_RES.getMessageKey());
    }
}
