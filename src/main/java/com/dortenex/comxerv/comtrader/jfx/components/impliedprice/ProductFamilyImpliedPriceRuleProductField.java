/*
 * Suggests and resolves active products for one side of a product-family implied price rule.
 * Candidates must be a base product or have a base product set. Once the other side's product is
 * set, candidates must also be in the same family and have fewer (underlying side) or more (target
 * side) delivery units. Changing the other product re-runs the value listener and re-evaluates
 * validity. The side is a plain field, so setting it triggers neither.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductField;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class ProductFamilyImpliedPriceRuleProductField extends AbstractProductField  {
    public enum Side {
        UNDERLYING,
        TARGET
    }

    private final ObjectProperty<Product> otherProduct = new SimpleObjectProperty<>();
    private Side side = Side.UNDERLYING;

    public ProductFamilyImpliedPriceRuleProductField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ProductFamilyImpliedPriceRuleProductField(ApplicationContext appContext) {
        super(appContext);

        otherProduct.addListener(recomputeValueListener());

        valid.bind(DependentBinding.get(this::computeValid, valueProperty(), otherProduct));
    }

    /**
     * True only when both products are set, so an empty field or a missing other side is invalid
     * even though the filter accepts every family without an other product.
     */
    private boolean computeValid() {
        Product value = getValue();
        Product otherProduct = getOtherProduct();

        return (value != null)
                && (otherProduct != null)
                && compareDeliveryUnitsWithOtherProduct(value)
                && isSameFamilyAsOtherProduct(value);
    }

    @Override
    public Stream<Product> getSuggestedEntities(String currentText) {
        return productQueries.findActiveProductsByNameStart(currentText)
                .addFilter(this::isBaseProductOrHasBaseProductSet)
                .addFilter(getFilter())
                .getAll();
    }

    @Override
    public Optional<Product> getEntity(String currentText) {
        return productQueries.findActiveProductsByName(currentText)
                .addFilter(this::isBaseProductOrHasBaseProductSet)
                .addFilter(getFilter())
                .getFirst();
    }

    /**
     * With no other product every product passes, leaving only the base-product check in force;
     * the other product is read at call time, so a change applies from the next lookup on.
     */
    private Predicate<Product> getFilter() {
        return p -> getOtherProduct() == null
                || (isSameFamilyAsOtherProduct(p) && compareDeliveryUnitsWithOtherProduct(p));
    }

    /**
     * Three ways to share a family: the product is the other's base, the other is the product's
     * base, or both point to the same non-null base id, for example two derived products that both
     * carry base id 7.
     */
    private boolean isSameFamilyAsOtherProduct(Product product) {
        return (product.isBaseProduct() && product.getId().equals(getOtherProduct().getBaseProductId()))
                || (getOtherProduct().isBaseProduct() && getOtherProduct().getId().equals(product.getBaseProductId()))
                || (product.getBaseProductId() != null && product.getBaseProductId().equals(getOtherProduct().getBaseProductId()));
    }

    /**
     * The comparison is strict: on the UNDERLYING side, with the other product at 4 delivery
     * units, a product with 2 passes and one with 4 fails; TARGET reverses the direction.
     */
    private boolean compareDeliveryUnitsWithOtherProduct(Product product) {
        return side == Side.UNDERLYING ?
                product.getDeliveryUnits() < getOtherProduct().getDeliveryUnits() :
                product.getDeliveryUnits() > getOtherProduct().getDeliveryUnits();
    }

    private boolean isBaseProductOrHasBaseProductSet(Product product) {
        return product.isBaseProduct() || product.getBaseProductId() != null;
    }

    public Product getOtherProduct() {
        return otherProduct.get();
    }

    public ObjectProperty<Product> otherProductProperty() {
        return otherProduct;
    }

    public void setOtherProduct(Product otherProduct) {
        this.otherProduct.set(otherProduct);
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }
}
