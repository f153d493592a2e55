/*
 * Creates rows for the own market table. Each row binds its context menu to one built from its
 * current item and gets the "invalid" style class while its item's own ask or bid price is flagged
 * invalid. A DeselectionEventHandler filters mouse presses on each row.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

public class OwnMarketRowFactory implements Callback<TableView<AbstractMarketOrderWrapper>, TableRow<AbstractMarketOrderWrapper>> {

    private final ApplicationContext appContext;

    /**
     * The context is read once when the factory is built and shared by every context menu its rows
     * create.
     */
    public OwnMarketRowFactory() {
        this.appContext = FXMLLoaderWithContext.getAppContext();
    }

    @Override
    public TableRow<AbstractMarketOrderWrapper> call(TableView<AbstractMarketOrderWrapper> marketTableView) {
        TableRow<AbstractMarketOrderWrapper> marketTableRow = new TableRow<AbstractMarketOrderWrapper>() {
            // Each row holds a single listener instance so the same object can be detached from
            // the item it showed before.
            private final ChangeListener<Boolean> changeListener = (obs, o, n) -> setInvalidStyle();

            {
                // The menu is rebuilt through DependentBinding from the item property, with the
                // index property as an extra dependency.
                contextMenuProperty().bind(
                        DependentBinding.get(
                            marketOrderWrapper -> OwnMarketContextMenu.createContextMenu(marketOrderWrapper, appContext),
                            itemProperty(),
                            null,
                            new Observable[]{indexProperty()}
                        )
                );
                // Listeners move from the old item to the new one, and the style is recomputed at
                // once so a reused row reflects its new item.
                itemProperty().addListener((obs, oldVal, newVal) -> {

                    if (newVal != null) {
                        newVal.ownAskPrcValidProperty().addListener(changeListener);
                        newVal.ownBidPrcValidProperty().addListener(changeListener);
                    }
                    if (oldVal != null) {
                        oldVal.ownAskPrcValidProperty().removeListener(changeListener);
                        oldVal.ownBidPrcValidProperty().removeListener(changeListener);
                    }

                    setInvalidStyle();
                });
            }

            private void setInvalidStyle() {
                // Rows with a null item never get the invalid class.
                if (getItem() != null && (!getItem().getOwnAskPrcValid() || !getItem().getOwnBidPrcValid())) {
                    StyleUtil.addStyleClass(this, "invalid");
                } else {
                    getStyleClass().remove("invalid");
                }
            }
        };
        // Registered as a filter, the handler sees presses before the row's own handlers.
        marketTableRow.addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(marketTableRow));
        return marketTableRow;
    }
}
