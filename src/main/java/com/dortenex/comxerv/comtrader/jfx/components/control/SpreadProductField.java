/*
 * Restricts product lookups to spread products: suggestions come from active products whose names
 * start with the typed text, and an exact lookup returns the first active spread product with that
 * name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.Optional;
import java.util.stream.Stream;

public class SpreadProductField extends AbstractProductField {

    public SpreadProductField() {
        // Gets the context from FXMLLoaderWithContext so the field can be built without arguments.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public SpreadProductField(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public Stream<Product> getSuggestedEntities(String currentText) {
        return productQueries.findActiveProductsByNameStart(currentText)
                .getAll()
                .filter(Product::isSpreadProduct);
    }

    @Override
    public Optional<Product> getEntity(String currentText) {
        // The filter is added before getFirst, so a non-spread product with the same name is
        // skipped rather than returned.
        return productQueries.findActiveProductsByName(currentText)
                .addFilter(Product::isSpreadProduct)
                .getFirst();
    }
}
