/*
 * Auto-complete field that lets a user pick a balancing group for a given trader and product. Both
 * must be set through their properties before any suggestion or match is produced. Each lookup
 * builds a fresh query over the trader's balancing group ids and keeps only OTC-trading groups
 * that list the product. The text is then compared with each group's display name, and the field's
 * valid flag is updated as a side effect of every getEntity call.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.EntityAutoCompleteField;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class BalancingGroupField extends EntityAutoCompleteField<BalancingGroup> {

    private final BalancingGroupQueries balancingGroupQueries;
    /**
     * Both properties start empty. Until the owner sets them, suggestions stay empty and getEntity
     * reports invalid.
     */
    private final ObjectProperty<User> trader;
    private final ObjectProperty<Product> product;

    public BalancingGroupField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BalancingGroupField(ApplicationContext appContext) {
        super(appContext);
        this.balancingGroupQueries = appContext.getService(BalancingGroupQueries.class);
        this.trader = new SimpleObjectProperty<>();
        this.product = new SimpleObjectProperty<>();

        setToStringConverter(BalancingGroup::getDisplayName);
        // Starts invalid because no text has been resolved to a group yet.
        setValid(false);
    }

    @Override
    public Stream<BalancingGroup> getSuggestedEntities(String currentText) {
        // getDataQuery dereferences the trader, so this guard must stay in front of it.
        if (trader.get() == null || product.get() == null) {
            return Stream.empty();
        }
        // A null text becomes an empty string, so every eligible group matches. Results are sorted
        // by their display name.
        return getDataQuery()
                .addFilter(EntityFilters.containsIgnoreCase(getToStringConverter(),
                        Optional.ofNullable(currentText).orElse("")))
                .getAll()
                .sorted(new AutoCompleteTextField.ToStringConverterComparator<>(getToStringConverter()));
    }

    @Override
    public Optional<BalancingGroup> getEntity(String currentText) {
        // Empty text can never equal a display name, so it is rejected here without running a
        // query.
        if (trader.get() == null || product.get() == null || currentText == null || currentText.isEmpty()) {
            setValid(false);
            return Optional.empty();
        }
        // Needs an exact match on the display name; for example, text that differs only in letter
        // case finds nothing and leaves the field invalid.
        Optional<BalancingGroup> balancingGroupOptional = getDataQuery()
                .addFilter(EntityFilters.propertyEquals(getToStringConverter(), currentText))
                .getFirst();
        setValid(balancingGroupOptional.isPresent());
        return balancingGroupOptional;
    }

    private DataQuery<BalancingGroup> getDataQuery() {
        // Precondition: the trader is non-null. The product is checked again inside the filter, at
        // the moment the filter is evaluated.
        return balancingGroupQueries.findByIds(trader.get().getBalancingGroupIds())
                .addFilter(bg -> product.get() != null && bg.getProductIds().contains(product.get().getId()))
                .addFilter(BalancingGroup::isOtcTrading);
    }

    public User getTrader() {
        return trader.get();
    }

    public ObjectProperty<User> traderProperty() {
        return trader;
    }

    public Product getProduct() {
        return product.get();
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }

}
