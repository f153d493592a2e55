/*
 * A yes/no choice box whose listed items are true and false, plus null when includeDefaultNull is
 * set. Toggling that flag rebuilds the listed items through a stored invalidation listener. init
 * rebuilds the items and resets the value on the FX thread.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.control.converter.YesNoConverter;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * An {@link ArrowKeyBlockingChoiceBox} offering yes and no, optionally with
 * an additional {@code null} entry.
 */
public class YesNoChoiceBox extends ArrowKeyBlockingChoiceBox<Boolean> {
    private final InvalidationListener listedItemsComputation = observable -> recomputeListedItems();
    private final BooleanProperty includeDefaultNull = new SimpleBooleanProperty(false);

    public YesNoChoiceBox() {
        super(new YesNoConverter());

        // Only the listed items are rebuilt on a toggle; the current value is left as it is until
        // reset is called.
        includeDefaultNull.addListener(listedItemsComputation);

        init();
    }

    public void init() {
        FxUtil.runInFxThread(() -> {
            this.recomputeListedItems();
            this.reset();
        });
    }

    public void reset() {
        // The default is null when the null entry is offered, otherwise false; it never defaults
        // to true.
        setValue(isIncludeDefaultNull()?null:Boolean.FALSE);
    }

    protected void recomputeListedItems() {
        // HashSet accepts a null element, which is how the optional empty entry is represented.
        Set<Boolean> newListedItems = new HashSet<>();
        if (isIncludeDefaultNull()) {
            newListedItems.add(null);
        }
        newListedItems.addAll(Arrays.asList(true,false));
        setListedItems(newListedItems);
    }

    public boolean isIncludeDefaultNull() {
        return includeDefaultNull.get();
    }

    public BooleanProperty includeDefaultNullProperty() {
        return includeDefaultNull;
    }
}
