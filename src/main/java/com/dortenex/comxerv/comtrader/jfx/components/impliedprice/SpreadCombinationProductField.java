/*
 * Product field that offers only active products matching the spread kind of the current implied
 * price rule type: intra-product spreads, cross-product spreads, or nothing for any other or null
 * type. Changing the type re-runs the value listener. The field counts as valid whenever a product
 * is chosen.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductField;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleType;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class SpreadCombinationProductField extends AbstractProductField {
    private final ObjectProperty<ImpliedPriceRuleType> type = new SimpleObjectProperty<>();

    public SpreadCombinationProductField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public SpreadCombinationProductField(ApplicationContext appContext) {
        super(appContext);

        type.addListener(recomputeValueListener());
        valid.bind(valueProperty().isNotNull());
    }

    @Override
    public Stream<Product> getSuggestedEntities(String currentText) {
        // Uses the same predicate as getEntity, but applies it to the resulting stream rather than
        // as a query filter.
        return productQueries.findActiveProductsByNameStart(currentText)
                .getAll()
                .filter(getFilter());
    }

    @Override
    public Optional<Product> getEntity(String currentText) {
        return productQueries.findActiveProductsByName(currentText)
                .addFilter(getFilter())
                .getFirst();
    }

    /**
     * The type is read when this is called, so each lookup uses the current type; with no type set
     * the predicate rejects everything, and no product can be suggested or resolved.
     */
    private Predicate<Product> getFilter() {
        if (getType() == ImpliedPriceRuleType.INTRA_PRODUCT_SPREAD) {
            return Product::isIntraProductSpread;
        } else if (getType() == ImpliedPriceRuleType.CROSS_PRODUCT_SPREAD) {
            return p -> p.getProductType() == ProductType.CROSS_PRODUCT_SPREAD;
        } else {
            return p -> false;
        }
    }

    public ImpliedPriceRuleType getType() {
        return type.get();
    }

    public ObjectProperty<ImpliedPriceRuleType> typeProperty() {
        return type;
    }

    public void setType(ImpliedPriceRuleType type) {
        this.type.set(type);
    }
}
