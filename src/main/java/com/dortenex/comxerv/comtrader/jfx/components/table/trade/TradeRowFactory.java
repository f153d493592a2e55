/*
 * Builds table rows for trade tables that highlight the trades belonging to the logged-in user and
 * open a context menu for the current selection. Each row watches both the current user from
 * UserService and its own item, and recomputes its CSS style classes whenever either changes.
 * Subclasses only decide which context menu to build for the selected trades, through
 * getTradeContextMenu.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

import org.apache.commons.collections4.CollectionUtils;

public abstract class TradeRowFactory<T extends Trade> implements Callback<TableView<T>, TableRow<T>> {
    /**
     * Fetched once when the factory is created and shared by every row it produces and by
     * subclasses through getAppContext.
     */
    private final ApplicationContext appContext = FXMLLoaderWithContext.getAppContext();
    
    protected TradeRowFactory() {
    }

    @Override
    public TableRow<T> call(TableView<T> tableView) {
        TradeTableRow tradeTableRow = new TradeTableRow(appContext);
        // Links the new row to its table as soon as it is created.
        tradeTableRow.updateTableView(tableView);
        return tradeTableRow;
    }

    private final class TradeTableRow extends TableRow<T> {

        // kept as a field so the weak listener stays alive as long as the row
        private final InvalidationListener userChangedListener;
        private final UserService userService;
        private final ObservableValue<User> userObservable;

        public TradeTableRow(ApplicationContext appContext) {
            userService = appContext.getService(UserService.class);
            userChangedListener = observable -> setStyleForCurrentUser();
            userObservable = userService.currentUserProperty();
            // The weak wrapper lets the user property refer to the row without keeping it alive
            // once the row is discarded.
            userObservable.addListener(new WeakInvalidationListener(userChangedListener));
            
            // The menu is rebuilt from the live selection at each request, so it acts on every
            // selected trade, not only the clicked row; with nothing selected no menu appears.
            setOnContextMenuRequested(contextMenuEvent -> {
                ObservableList<T> selectedTrades = getTableView().getSelectionModel().getSelectedItems();

                if (CollectionUtils.isNotEmpty(selectedTrades)) {
                    ContextMenu contextMenu = getTradeContextMenu(selectedTrades, appContext);
                    setContextMenu(contextMenu);
                    contextMenu.show(((Node) contextMenuEvent.getTarget()), contextMenuEvent.getScreenX(),
                            contextMenuEvent.getScreenY());
                }
            });

            // Rows are reused for different items as the table scrolls, so the styles are
            // recomputed on each item change.
            itemProperty().addListener((observableValue, order, newOrder) -> setStyleForCurrentUser());

            this.addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(this));
        }

        /**
         * A trade counts as the user's own only when the user code matches the order's trader user
         * code and the member id also matches its member code; a null order or no logged-in user
         * gives false.
         */
        private boolean isCurrentUser(final Trade.OrderInfo orderInfo) {
            if (orderInfo != null) {
                User user = userService.currentUserProperty().get();
                return user != null
                        && user.getUserCode().equals(orderInfo.getTraderUserCode())
                        && user.getMember().getId().equals(orderInfo.getMemberCode());
            } else {
                return false;
            }
        }

        @SuppressWarnings("unchecked")
        private void setStyleForCurrentUser() {
            // Each branch removes the opposite class of a pair before adding its own. For example,
            // a full trade whose sell order is the user's and whose buy order is not ends with
            // currentSellUser and nonCurrentBuyUser.
            final T trade = (T) getItem();

            if (trade instanceof FullTrade) {
                final FullTrade fullTrade = (FullTrade)trade;
                boolean isOwnSellFullTrade = isCurrentUser(fullTrade.getSellOrder());
                boolean isOwnBuyFullTrade = isCurrentUser(fullTrade.getBuyOrder());

                if (isOwnSellFullTrade) {
                    getStyleClass().remove("nonCurrentSellUser");
                    StyleUtil.addStyleClass(this, "currentSellUser");
                } else {
                    getStyleClass().remove("currentSellUser");
                    StyleUtil.addStyleClass(this, "nonCurrentSellUser");
                }
                if (isOwnBuyFullTrade) {
                    getStyleClass().remove("nonCurrentBuyUser");
                    StyleUtil.addStyleClass(this, "currentBuyUser");
                } else {
                    getStyleClass().remove("currentBuyUser");
                    StyleUtil.addStyleClass(this, "nonCurrentBuyUser");
                }
            } else if (trade instanceof HalfTrade) {
                final HalfTrade halfTrade = (HalfTrade)trade;
                boolean isOwnHalfTrade = isCurrentUser(halfTrade.getOrder());

                if (isOwnHalfTrade) {
                    getStyleClass().remove("nonCurrentUser");
                    StyleUtil.addStyleClass(this, "currentUser");
                } else {
                    getStyleClass().remove("currentUser");
                    StyleUtil.addStyleClass(this, "nonCurrentUser");
                }
            } else {
                // An empty row or another trade type drops all six classes, so a reused row keeps
                // no highlight from its previous item.
                getStyleClass().remove("nonCurrentSellUser");
                getStyleClass().remove("currentSellUser");
                getStyleClass().remove("nonCurrentBuyUser");
                getStyleClass().remove("currentBuyUser");
                getStyleClass().remove("nonCurrentUser");
                getStyleClass().remove("currentUser");
            }
        }
    }

    public ApplicationContext getAppContext() {
        return appContext;
    }

    public abstract ContextMenu getTradeContextMenu(List<T> trades, ApplicationContext appContext);
}
