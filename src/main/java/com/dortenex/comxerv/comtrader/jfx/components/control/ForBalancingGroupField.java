/*
 * An autocomplete field for choosing a balancing group. It is limited to the active OTC groups
 * that BalancingGroupQueries returns for the product set on the field. Suggestions and exact
 * lookup both match against the display name, which is also the field's string converter. Without
 * a product, both return nothing. The field counts as valid when it is disabled or holds a value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class ForBalancingGroupField extends EntityAutoCompleteField<BalancingGroup> {

    private final BalancingGroupQueries balancingGroupQueries;
    private final ObjectProperty<Runnable> selectedItemRemovedCallback = new SimpleObjectProperty<>(null);
    private final ObjectProperty<Product> product = new SimpleObjectProperty<>();

    public ForBalancingGroupField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ForBalancingGroupField(ApplicationContext appContext) {
        super(appContext);
        this.balancingGroupQueries = appContext.getService(BalancingGroupQueries.class);
        // A product change runs the listener supplied by EntityAutoCompleteField, since the groups
        // the field may hold depend on the product.
        this.product.addListener(recomputeValueListener());
        this.valid.bind(disabledProperty().or(valueProperty().isNotNull()));
        setToStringConverter(BalancingGroup::getDisplayName);
    }

    @Override
    public Stream<BalancingGroup> getSuggestedEntities(String currentText) {
        if (product.get() != null) {
            // Keeps groups whose display name contains the typed text, ignoring case, and sorts
            // them by display name. Null text is treated as empty, so every active OTC group for
            // the product is listed.
            return balancingGroupQueries
                    .findActiveOtcForProductId(product.get())
                    .getAll()
                    .filter(EntityFilters.containsIgnoreCase(
                            getToStringConverter(), Optional.ofNullable(currentText).orElse("")))
                    .sorted(DisplayName.comparator());
        }
        return Stream.empty();
    }

    @Override
    public Optional<BalancingGroup> getEntity(String currentText) {
        // Only an exact, case-insensitive display-name match resolves here. Typing part of a name
        // lists the group in suggestions but returns empty from this method.
        if (currentText == null || currentText.isEmpty() || product.get() == null) {
            return Optional.empty();
        }
        return balancingGroupQueries
                .findActiveOtcForProductId(product.get())
                .addFilter(EntityFilters.equalsIgnoreCase(getToStringConverter(), currentText))
                .getFirst();
    }

    public Runnable getSelectedItemRemovedCallback() {
        return selectedItemRemovedCallback.get();
    }

    public ObjectProperty<Runnable> selectedItemRemovedCallbackProperty() {
        return selectedItemRemovedCallback;
    }

    public void setSelectedItemRemovedCallback(Runnable selectedItemRemovedCallback) {
        this.selectedItemRemovedCallback.set(selectedItemRemovedCallback);
    }

    public Product getProduct() {
        return product.get();
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }

    public void setProduct(Product product) {
        this.product.set(product);
    }
}
