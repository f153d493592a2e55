/*
 * Creates table cells that show a contract's name and mark tomorrow contracts with a style class.
 * Each new cell is registered with ColorInvalidationListener for its column and receives the
 * alignment configured on the factory.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.property.binding.IsTomorrowContractBinding;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.geometry.Pos;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ContractCellFactory<T> implements Callback<TableColumn<T, Contract>, TableCell<T, Contract>> {

    private Pos alignment;

    @Override
    public TableCell<T, Contract> call(final TableColumn<T, Contract> column) {
        // Alignment is read when each cell is created, so setAlignment must be called before the
        // column builds its cells; cells made earlier keep the old value.
        final TableCell<T,Contract> orderbookTextCell = new ContractTableCell<>(alignment);
        ColorInvalidationListener.registerForColoredTableColumn(column, orderbookTextCell);
        return orderbookTextCell;
    }

    protected static class ContractTableCell<T>  extends TableCell<T,Contract> {

        private final BooleanProperty tomorrowContract = new SimpleBooleanProperty(false);
        private static final String CSS_TOMORROW_CONTRACT_CLASS = "tomorrowContract";

        public ContractTableCell(final Pos alignment) {
            // Adds or removes the tomorrowContract class whenever the flag changes.
            tomorrowContract.addListener((ob, oldVal, newVal) -> {
                StyleUtil.addStyleClass(this, CSS_TOMORROW_CONTRACT_CLASS, newVal);
            });
            // A null alignment keeps the cell's default.
            if (alignment != null)
                super.setAlignment(alignment);
        }

        @Override
        protected void updateItem(final Contract item, final boolean empty) {
            super.updateItem(item, empty);
            // Both bindings are dropped first so a reused cell stops following the previous
            // contract.
            tomorrowContract.unbind();
            // The flag is reset with the binding, so an empty cell does not keep the tomorrow
            // style of its last contract.
            tomorrowContract.set(false);
            textProperty().unbind();
            setText(null);
            if (!empty && item != null) {
                tomorrowContract.bind(new IsTomorrowContractBinding(item, item.getExchange().getSystemInfo()));

                // Bound rather than set, so a renamed contract updates the cell text.
                textProperty().bind(item.nameProperty());
            }
        }
    }

    public Pos getAlignment() {
        return alignment;
    }

    public void setAlignment(Pos alignment) {
        this.alignment = alignment;
    }
}
