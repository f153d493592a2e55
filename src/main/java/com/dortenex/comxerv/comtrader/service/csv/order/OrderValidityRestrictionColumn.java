/*
 * Maps an order's validity restriction to and from a CSV column. Import parses the cell as a named
 * ValidityRestriction value through the base class and sets it on the order; export returns the
 * order's current restriction.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.ValidityRestrictionColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

public class OrderValidityRestrictionColumn extends ValidityRestrictionColumn<Order> implements ImportColumn<ValidityRestriction, Order> {

    public OrderValidityRestrictionColumn(String header) {
        super(header);
    }

    @Override
    public void applyValue(ValidityRestriction value, Order importedObject) {
        importedObject.setValidityRestriction(value);
    }

    @Override
    public ValidityRestriction parseValue(String data) throws ImportException {
        // Any ImportException from the base parser is replaced by one carrying the common
        // invalid-ValRes label, so the caller always sees the same message and the original
        // exception's detail is dropped.
        try {
            return parseNamedTypeValue(data);
        } catch (ImportException e) {
            throw new ImportException("Invalid ValRes.", Util.getLabel("commons_invalidValRes"));
        }
    }

    @Override
    public ValidityRestriction getValue(Order objectToExport) {
        return objectToExport.getValidityRestriction();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_RES.getMessageKey());
    }
}
