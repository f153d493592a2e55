/*
 * Base for autocomplete text fields with a read-only value property that holds the entity matching
 * the current text. Subclasses supply getSuggestedEntities for the suggestion list and getEntity
 * to resolve text. Each text change, and each change of the active exchange, re-resolves the text
 * and stores null when no entity matches.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public abstract class EntityAutoCompleteField<T> extends AutoCompleteTextField<T> {
    private final ObjectProperty<T> value = new SimpleObjectProperty<>();

    private final ObservableValue<Exchange> activeExchange;
    /**
     * Held in a field because it is registered only through a WeakInvalidationListener, which
     * would otherwise let it be collected.
     */
    private final InvalidationListener activeExchangeChange;

    protected EntityAutoCompleteField(ApplicationContext appContext) {
        super(Util.getLabel("commons_NoItemsAvailable"));
        textProperty().addListener(recomputeValueListener());

        // recompute the value also when the active exchange changes
        activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        // Builds a fresh recompute listener on each change and calls it at once, so the value is
        // re-resolved against the new exchange.
        activeExchangeChange = change -> recomputeValueListener().invalidated(change);
        activeExchange.addListener(new WeakInvalidationListener(activeExchangeChange));
    }

    protected InvalidationListener recomputeValueListener() {
        // An empty result from getEntity clears the value to null.
        return observable -> value.setValue(getEntity(getText()).orElse(null));
    }

    @Override
    protected Stream<T> getSuggestions() {
        // Null text is passed to subclasses as an empty string.
        return getSuggestedEntities(Optional.ofNullable(getText()).orElse(""));
    }

    public abstract Stream<T> getSuggestedEntities(String text);

    public abstract Optional<T> getEntity(String text);

    public T getValue() {
        return value.get();
    }

    /**
     * Exposed as read-only; the value changes only through recomputation from the text.
     */
    public ReadOnlyObjectProperty<T> valueProperty() {
        return value;
    }
}
