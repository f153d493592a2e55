/*
 * Supplies order table cells that show a balancing-group choice box limited to the user's own
 * groups. Each cell keeps one choice box for its whole lifetime. updateItem loads the order's
 * contract and current group into the box, and a value listener writes any selection back to the
 * order, so the box edits the order's balancing group in place.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.BalancingGroupChoiceBox;

import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class OrderBalancingGroupChoiceBoxCellFactory implements Callback<TableColumn<Order, Order>, TableCell<Order, Order>> {

    /**
     * Resolved once per factory and passed to every cell it creates.
     */
    private final ApplicationContext applicationContext = FXMLLoaderWithContext.getAppContext();

    @Override
    public TableCell<Order, Order> call(TableColumn<Order, Order> param) {
        return new OrderBalancingGroupChoiceBoxTableCell(this.applicationContext);
    }

    protected static class OrderBalancingGroupChoiceBoxTableCell extends TableCell<Order, Order> {
        private final BalancingGroupChoiceBox graphic;

        protected OrderBalancingGroupChoiceBoxTableCell(final ApplicationContext applicationContext) {
            graphic = new BalancingGroupChoiceBox(applicationContext);
            graphic.setListedItemsMode(BalancingGroupChoiceBox.ListedItemsMode.ONLY_OWN_BALANCING_GROUPS);
            // Write the selected balancing group back to the current order
            graphic.valueProperty().addListener((observable, oldValue, newValue) -> {
                // Skips the write when the cell has no item, as happens while updateItem clears
                // the box for an empty cell.
                if (getItem() != null) {
                    getItem().setBalancingGroup(newValue);
                }
            });
            // With one item or fewer there is nothing to choose, so the box is disabled.
            graphic.disableProperty().bind(graphic.getHasOneOrLessItemsBinding());
            setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        }

        @Override
        protected void updateItem(Order item, boolean empty) {
            // Must run first, so getItem already returns the new order, or null, when setValue
            // below fires the value listener; otherwise one row's group could be written into the
            // cell's previous order.
            super.updateItem(item, empty);
            if (item != null && !empty) {
                final BalancingGroup value = item.getBalancingGroup();
                graphic.setContract(item.getContract());
                graphic.setValue(value);
                setGraphic(graphic);
            } else {
                graphic.valueProperty().unbind();
                graphic.setValue(null);
                graphic.setContract(null);
                setGraphic(null);
            }
        }
    }
}
