/*
 * Links an order's product to a CSV column: export reads the product through the order's contract,
 * and import turns the cell text into a Product through the base class's lookup, which is built
 * with the application context.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.ProductColumn;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;

import java.util.Arrays;
import java.util.Collection;

public class OrderProductColumn extends ProductColumn<Order> implements ImportColumn<Product, Order> {

    public OrderProductColumn(String header, ApplicationContext appContext) {
        super(header, appContext);
    }

    @Override
    public Product getValue(Order objectToExport) {
        return objectToExport.getContract().getProduct();
    }

    @Override
    public Product parseValue(String data) throws ImportException {
        return parseProductValue(data);
    }

    @Override
    public void applyValue(Product value, Order importedObject) {

    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PRODUCT.getMessageKey());
    }
}
