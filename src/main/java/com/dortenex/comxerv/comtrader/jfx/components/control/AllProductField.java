/*
 * A product field that hands both lookups to ProductQueries over active products: suggestions are
 * those whose name starts with the typed text, and the resolved entity is the first active product
 * found by that name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.Optional;
import java.util.stream.Stream;

public class AllProductField extends AbstractProductField {

    public AllProductField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AllProductField(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public Stream<Product> getSuggestedEntities(String currentText) {
        return productQueries.findActiveProductsByNameStart(currentText).getAll();
    }

    @Override
    public Optional<Product> getEntity(String currentText) {
        return productQueries.findActiveProductsByName(currentText).getFirst();
    }
}
