/*
 * Builds table cells that show a plus/minus button for collapsing an orderbook row. The factory
 * makes one MoreButtonTableCell per call and registers it with the column through
 * ColorInvalidationListener. Each cell then binds its button to the OrderbookCollapsibleInfo of
 * whatever row it shows: visibility follows needsMore, the icon follows collapsed, and a click
 * flips collapsed.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class OrderbookCollapsibleCellFactory<S>
        implements Callback<TableColumn<S, OrderbookCollapsibleInfo>, TableCell<S, OrderbookCollapsibleInfo>> {

    @Override
    public TableCell<S, OrderbookCollapsibleInfo> call(TableColumn<S, OrderbookCollapsibleInfo> column) {
        MoreButtonTableCell<S> moreButtonTableCell = new MoreButtonTableCell<>();

        ColorInvalidationListener.registerForColoredTableColumn(column, moreButtonTableCell);
        return moreButtonTableCell;
    }

    private static final class MoreButtonTableCell<S> extends TableCell<S, OrderbookCollapsibleInfo> {
        private final Button plusMinusButton;
        private final IconView buttonGraphic;

        public MoreButtonTableCell() {
            plusMinusButton = new Button("");
            plusMinusButton.setFocusTraversable(false);

            buttonGraphic = new IconView();

            plusMinusButton.setGraphic(buttonGraphic);
            // The button is installed once as the cell graphic and reused, and updateItem only
            // rewires it for each new item.
            setGraphic(plusMinusButton);
            setAlignment(Pos.TOP_CENTER);
        }

        @Override
        protected void updateItem(OrderbookCollapsibleInfo orderbookCollapsibleInfo, boolean empty) {
            super.updateItem(orderbookCollapsibleInfo, empty);
            if (!empty && orderbookCollapsibleInfo != null) {
                // The handler captures this item, so it is replaced on every update; a click
                // toggles collapsed, for example from false to true.
                plusMinusButton.setOnAction((event) -> orderbookCollapsibleInfo.setCollapsed(!orderbookCollapsibleInfo.getCollapsed()));
                ReadOnlyBooleanProperty needsMoreProperty = orderbookCollapsibleInfo.needsMoreProperty();
                // bind replaces any earlier binding, so a recycled cell stops following the
                // previous row's needsMore.
                plusMinusButton.visibleProperty().bind(needsMoreProperty);

                // The icon is picked from collapsed, with collapsedProperty given as the binding's
                // dependency: true gives button-expand-all and false gives button-collapse-all.
                DependentBinding<String> iconStyleClass = DependentBinding.get(
                        () -> getButtonImagePath(orderbookCollapsibleInfo),
                        orderbookCollapsibleInfo.collapsedProperty()
                );
                buttonGraphic.iconStyleClassProperty().bind(iconStyleClass);
            } else {
                plusMinusButton.setOnAction(null);
                // A bound property cannot be set, so the binding has to be removed before the
                // button is hidden for an empty cell.
                plusMinusButton.visibleProperty().unbind();
                plusMinusButton.setVisible(false);
            }
        }

        private String getButtonImagePath(OrderbookCollapsibleInfo orderbookCollapsibleInfo) {
            return orderbookCollapsibleInfo.getCollapsed() ? "button-expand-all" : "button-collapse-all";
        }
    }
}
