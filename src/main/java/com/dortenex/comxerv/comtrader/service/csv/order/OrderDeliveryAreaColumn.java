/*
 * Links an order's delivery area to a spreadsheet column, which is optional. Export reads the
 * order's delivery area. Import resolves the cell text to a DeliveryArea through the inherited
 * lookup and stores the result on the order. getErrorCodesKeys ties the column to the invalid
 * delivery area validation message.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.DeliveryAreaColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

/**
 * Single order or orders Spreadsheet optional column for delivery area of order.
 */
public class OrderDeliveryAreaColumn extends DeliveryAreaColumn<Order> implements ImportColumn<DeliveryArea, Order> {

    /**
     * Constructs order delivery area column.
     * @param header Column header
     */
    public OrderDeliveryAreaColumn(String header, ApplicationContext appContext) {
        super(header, appContext);
    }

    @Override
    public DeliveryArea getValue(Order objectToExport) {
        return objectToExport.getDeliveryArea();
    }

    @Override
    public DeliveryArea parseValue(String data) throws ImportException {
        // The inherited lookup does the matching, and this method only decides whether a missing
        // result is acceptable.
        DeliveryArea deliveryArea = parseDeliveryAreaValue(data);
        // An empty cell gives null and leaves the order without a delivery area, which is what
        // makes the column optional. Any other unresolved text is rejected.
        if (deliveryArea == null && !data.isEmpty()) {
            // The failing cell text is added after the localized invalid-area label so the user
            // can see which value was not recognized.
            throw new ImportException("Unknown bidding area.", Util.getLabel("orderValidationError_invalidDA") + " " + data);
        }
        return deliveryArea;
    }

    @Override
    public void applyValue(DeliveryArea value, Order importedObject) {
        importedObject.setDeliveryArea(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_DA.getMessageKey());
    }
}
