/*
 * Builds table rows for basket entries whose context menu, style classes and tooltip follow the
 * row's current entry and that entry's order. The context menu is rebuilt from the item, the
 * order's status toggles a hibernate style, and the order's error message toggles an error style
 * and an error tooltip. Each row also gets a mouse-press deselection filter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.BasketEntryContextMenu;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue2;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

public class BasketOrderRowFactory implements Callback<TableView<BasketEntry>, TableRow<BasketEntry>> {

    /**
     * Looked up once when the factory is created and shared by the context menus of every row it
     * builds.
     */
    private final ApplicationContext appContext = FXMLLoaderWithContext.getAppContext();

    @Override
    public TableRow<BasketEntry> call(final TableView<BasketEntry> orderTableView) {
        TableRow<BasketEntry> orderTableRow = new TableRow<BasketEntry>() {
            private final ObservableValue<String> rowErrorObservable;
            // Held in a field because it is registered only through a WeakInvalidationListener;
            // without this strong reference it could be garbage-collected and the error styling
            // would stop updating.
            private final InvalidationListener rowErrorListener;

            {
                // The menu is built from the current item and appContext; the index property is
                // passed as an extra dependency, so the menu is also recomputed when the row is
                // reused at another index.
                contextMenuProperty().bind(DependentBinding.get(
                        (final BasketEntry item) -> BasketEntryContextMenu.createContextMenu(item, appContext),
                        itemProperty(), null, new Observable[]{indexProperty()}));

                rowErrorObservable = new DependentObservableValue<BasketEntry, String>(itemProperty()) {
                    @Override
                    public ObservableValue<String> getObservableValue(BasketEntry basketEntry) {
                        return new WeakObservableValue<>(basketEntry.getOrder().errorMessageProperty());
                    }
                };

                // The flag passed on is true only for HIBERNATE, so any other status does not
                // count as hibernated.
                final ObservableValue<OrderStatus> tableRowStatus = new DependentObservableValue2<>(itemProperty(), b -> b.getOrder().statusProperty());
                tableRowStatus.addListener((observable, oldValue, newValue) ->
                        StyleUtil.addStyleClass(this, "hibernate", newValue == OrderStatus.HIBERNATE));

                // Wrapped in runInFxThread so that style and tooltip changes happen on the FX
                // thread, whatever thread fires the invalidation. The item is read again when the
                // code runs. A non-empty message adds the error style and a tooltip showing that
                // message; a null item or a null or empty message removes both.
                rowErrorListener = (observable) -> FxUtil.runInFxThread(() -> {
                    final BasketEntry item = getItem();
                    if (item != null
                            && item.getOrder().getErrorMessage() != null
                            && !item.getOrder().getErrorMessage().isEmpty()) {

                        StyleUtil.addStyleClass(this, "error");
                        setTooltip(new Tooltip(item.getOrder().getErrorMessage()));
                    } else {
                        getStyleClass().remove("error");
                        setTooltip(null);
                    }
                });

                final WeakInvalidationListener weakRowErrorListener = new WeakInvalidationListener(rowErrorListener);
                rowErrorObservable.addListener(weakRowErrorListener);
            }
        };
        orderTableRow.addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(orderTableRow));
        return orderTableRow;
    }
}
