/*
 * Provides an autocomplete product field that accepts only block-order products and
 * user-defined-delivery-period products, and derives a read-only base product from whatever value
 * is selected. The constructor binds the base product to the value: a block-order product is its
 * own base, and any other product is resolved through its base product id in the small product
 * data model. Suggestions depend on the selection. With no value they match the typed name prefix.
 * Once a value is set, they ignore the text and list only products related to that selection.
 * getEntity resolves the typed text by exact name with the same type filter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class BlockProductField extends AbstractProductField {
    private final DataModel<String, Product> productDataModel;
    private final ObjectProperty<Product> baseProductValue;

    public BlockProductField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BlockProductField(ApplicationContext appContext) {
        super(appContext);

        this.productDataModel = appContext.getSmallDataModel(Product.class);

        // The property is bound to the binding below, so it can't be set directly. It is handed
        // out only as a ReadOnlyObjectProperty.
        baseProductValue = new SimpleObjectProperty<>();
        baseProductValue.bind(new DependentBinding<Product>(valueProperty()) {
            @Override
            protected Product computeValue() {
                final Product product = valueProperty().get();
                if (product == null) {
                    return null;
                }

                // For example, if the value is a delivery-period product whose base product id is
                // B, the base value becomes the product with id B from the data model. A
                // block-order product is returned unchanged.
                if (product.isBlockOrderProduct()) {
                    return product;
                } else {
                    return productDataModel.findById(product.getBaseProductId());
                }
            }
        });
    }

    @Override
    public Stream<Product> getSuggestedEntities(String currentText) {
        // With nothing selected, every active product whose name starts with the typed text and
        // which passes the type filter is offered, sorted for display.
        if (getValue() == null) {
            return productQueries.findActiveProductsByNameStart(currentText)
                    .addFilter(product -> product.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD || product.isBlockOrderProduct())
                    .getAll()
                    .sorted(Product.DEFAULT_DISPLAY_COMPARATOR);
        } else {
            // Once a value is chosen, the typed text is ignored because the prefix is empty. The
            // list holds active delivery-period products that share the selected value's base
            // product id, plus the selected block-order product itself, so the user can only
            // switch within the same block.
            return productQueries.findActiveProductsByNameStart("")
                    .addFilter(product -> (product.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD &&
                            product.getBaseProductId().equals(getValue().getBaseProductId())) ||
                            (product.isBlockOrderProduct() && product.getId().equals(getValue().getId())))
                    .getAll()
                    .sorted(Product.DEFAULT_DISPLAY_COMPARATOR);
        }
    }

    @Override
    public Optional<Product> getEntity(String currentText) {
        // Only the first active product with exactly this name that passes the type filter is
        // returned. If none matches, the Optional is empty.
        return productQueries.findActiveProductsByName(currentText).addFilter(product -> product.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD || product.isBlockOrderProduct()).getFirst();
    }

    public Product getBaseProductValue() {
        return baseProductValue.get();
    }

    public ReadOnlyObjectProperty<Product> baseProductValueProperty() {
        return baseProductValue;
    }

}
