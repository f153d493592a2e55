/*
 * Links an order's side (its Direction) to a spreadsheet column. Export reads the order's
 * direction. Import converts the cell text with the inherited named-type parsing and then stores
 * the resulting Direction on the order.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.csv.common.DirectionColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Collection;

/**
 * Single order or Orders Spreadsheet column for order side.
 */
public class OrderDirectionColumn extends DirectionColumn<Order> implements ImportColumn<Direction, Order> {

    /**
     * Constructs order direction column.
     * @param header Column header
     */
    public OrderDirectionColumn(String header) {
        super(header);
    }

    @Override
    public Direction getValue(Order objectToExport) {
        return objectToExport.getDirection();
    }

    @Override
    public Direction parseValue(String data) throws ImportException {
        try {
           // Text is matched to a Direction by the inherited parseNamedTypeValue.
           return parseNamedTypeValue(data);
        } catch (ImportException e) {
            // Any parse failure is replaced by an exception with the side-specific label, so the
            // user sees a message about an invalid side and not a generic one. The original
            // exception is not passed on as the cause.
            throw new ImportException("Invalid side.", Util.getLabel("importException_invalidSide"));
        }
    }

    @Override
    public void applyValue(Direction value, Order importedObject) {
        importedObject.setDirection(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return null;
    }
}
