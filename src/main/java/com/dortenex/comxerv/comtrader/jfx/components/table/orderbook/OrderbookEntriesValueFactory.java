/*
 * Supplies each table row with an observable CollapsibleOrderbookEntries for one side of the
 * orderbook. direction chooses between the row's buys and sells properties. valueToDisplay chooses
 * which entry property becomes the row text and which gives the export value. The returned binding
 * takes the chosen side's entries value as its dependency. Each time it is computed, it builds a
 * new CollapsibleOrderbookEntries, or returns null when the orderbook or the side is missing.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ComputedOrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.function.Function;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

/**
 * Uses properties based on the current display and performs needed transformations on them
 */
public class OrderbookEntriesValueFactory implements Callback<TableColumn.CellDataFeatures<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries>,
        ObservableValue<CollapsibleOrderbookEntries>> {
    /**
     * The first constructor wraps a LongDisplayValue property in a string binding and passes
     * displayZero through. displayZero is true only for ACC_QUANTITY and PRICE.
     */
    public enum ValueToDisplayProperty {
        ACC_QUANTITY(CommonOrderbookEntry::accQuantityProperty, true),
        PRICE(CommonOrderbookEntry::priceProperty, true),
        FIRM_QUANTITY(CommonOrderbookEntry::quantityProperty, false),
        VWAP(CommonOrderbookEntry::vwapProperty, false),
        OWN_FIRM_QUANTITY(CommonOrderbookEntry::ownQuantityProperty, false);

        /**
         * Gives the row text used by the cells. The export function gives the raw property value.
         */
        private Function<CommonOrderbookEntry, ObservableValue<String>> displayValueFunction;
        private Function<CommonOrderbookEntry, Object> exportValueFunction;

        ValueToDisplayProperty(Function<CommonOrderbookEntry, ObservableValue<LongDisplayValue>> displayValueFunction, boolean displayZero) {
            // Creates a new string binding each time it is applied to an entry.
            this.displayValueFunction = entry -> new LongDisplayValueStringBinding(displayValueFunction.apply(entry), displayZero);
            // The export value is the LongDisplayValue itself, not its string form.
            this.exportValueFunction = entry -> displayValueFunction.apply(entry).getValue();
        }

        /**
         * Takes a string property and uses it directly as the display function.
         */
        ValueToDisplayProperty(Function<CommonOrderbookEntry, ObservableValue<String>> displayValueFunction) {
            this.displayValueFunction = displayValueFunction;
            this.exportValueFunction = entry -> displayValueFunction.apply(entry).getValue();
        }
    }

    private Direction direction;
    private ValueToDisplayProperty valueToDisplay;

    /**
     * Defaults to the buy side showing prices.
     */
    public OrderbookEntriesValueFactory() {
        direction = Direction.BUY;
        valueToDisplay = ValueToDisplayProperty.PRICE;
    }

    @Override
    public ObservableValue<CollapsibleOrderbookEntries> call(TableColumn.CellDataFeatures<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries> param) {
        CollapsibleValueOrderbookWrapper value = param.getValue();

        // The side is fixed when the cell value is created. Changing direction later does not move
        // an existing binding to the other side.
        ObservableValue<ComputedOrderbookEntries> entriesValue = getDirection().isBuy() ? value.buysProperty() : value.sellsProperty();
        // entriesValue is passed as the dependency. getDirection and valueToDisplay are read each
        // time the supplier runs.
        return DependentBinding.get(() -> {
            Orderbook orderbook = value.getOrderbook();
            // Returns null when the orderbook or the side's entries are missing, which cells treat
            // as having no item.
            if (orderbook == null || entriesValue.getValue() == null) {
                return null;
            }

            return new CollapsibleOrderbookEntries(value.collapsedProperty(),
                    entriesValue.getValue().getEntries(),
                    entriesValue.getValue(),
                    value.rowLimitProperty(),
                    getDirection(),
                    entriesValue.getValue().getBestEntry(),
                    orderbook,
                    valueToDisplay.displayValueFunction,
                    valueToDisplay.exportValueFunction);
        }, entriesValue);
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Affects cell values created after this call.
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public ValueToDisplayProperty getValueToDisplay() {
        return valueToDisplay;
    }

    public void setValueToDisplay(ValueToDisplayProperty valueToDisplay) {
        this.valueToDisplay = valueToDisplay;
    }
}
