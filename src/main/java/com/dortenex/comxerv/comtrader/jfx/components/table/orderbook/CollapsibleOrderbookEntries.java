/*
 * Wraps the orderbook entries of one side for a single table cell that can be collapsed to one
 * row. It keeps the entries together with the functions that turn an entry into display text and
 * into an export value. It derives a row limit from the collapsed flag and the given limit. The
 * CSV export uses that same limit, which the cell also exposes through rowLimitProperty.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.BestOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdatable;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.GuiConstants;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableCellValue;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.List;
import java.util.function.Function;

import javafx.beans.value.ObservableValue;

public class CollapsibleOrderbookEntries implements ExportableCellValue {

    private final List<CommonOrderbookEntry> entries;
    private final Direction direction;
    private final BestOrderbookEntry bestOrderbookEntries;
    private final ObservableValue<Number> rowLimit;
    private final BatchUpdatable<CommonOrderbookEntry> batchUpdatable;
    private final Orderbook orderbook;
    private final Function<CommonOrderbookEntry, ObservableValue<String>> displayValueFunction;
    private final Function<CommonOrderbookEntry, Object> exportValueFunction;

    public CollapsibleOrderbookEntries(ObservableValue<Boolean> collapsed, List<CommonOrderbookEntry> entries,
                                       BatchUpdatable<CommonOrderbookEntry> batchUpdatable,
                                       ObservableValue<Integer> givenRowLimit, Direction direction,
                                       BestOrderbookEntry bestOrderbookEntries, Orderbook orderbook,
                                       Function<CommonOrderbookEntry, ObservableValue<String>> displayValueFunction,
                                       Function<CommonOrderbookEntry, Object> exportValueFunction) {
        this.batchUpdatable = batchUpdatable;
        this.entries = entries;
        this.direction = direction;
        this.bestOrderbookEntries = bestOrderbookEntries;
        this.displayValueFunction = displayValueFunction;
        this.exportValueFunction = exportValueFunction;
        // Recomputed when either the collapsed flag or the given limit changes: collapsed gives 1,
        // otherwise the given limit. Example: a given limit of 5 yields 5 while expanded and 1
        // while collapsed. The collapsed value is unboxed, so it must not be null.
        this.rowLimit = new DependentBinding<Number>(collapsed, givenRowLimit) {
            @Override
            protected Number computeValue() {
                return collapsed.getValue() ? 1 :  givenRowLimit.getValue();
            }
        };
        this.orderbook = orderbook;
    }

    @Override
    public List<Object> getExportedCellValue(LocalService localService) {
        // ROW_LIMIT_ALL marks no limit and is mapped to Long.MAX_VALUE, so every entry is taken;
        // any other value caps the count, for example a limit of 1 exports only the first entry.
        long effectiveRowLimit = rowLimit.getValue().intValue() == GuiConstants.ROW_LIMIT_ALL ? Long.MAX_VALUE : rowLimit.getValue().longValue();
        return entries.stream().limit(effectiveRowLimit)
                .map(exportValueFunction)
                .map(value -> {
                    // LongDisplayValue results are formatted through the local service from their
                    // display value; any other value is exported exactly as the export function
                    // returned it.
                    if (value instanceof LongDisplayValue) {
                        return localService.format(((LongDisplayValue)value).getDisplayValue());
                    }
                    return value;
                })
                .toList();

    }

    public Direction getDirection() {
        return direction;
    }

    public List<CommonOrderbookEntry> getEntries() {
        return entries;
    }

    public BestOrderbookEntry getBestOrderbookEntries() {
        return bestOrderbookEntries;
    }

    public ObservableValue<Number> rowLimitProperty() {
        return rowLimit;
    }

    public BatchUpdatable<CommonOrderbookEntry> getBatchUpdatable() {
        return batchUpdatable;
    }

    public Orderbook getOrderbook() {
        return orderbook;
    }

    public Function<CommonOrderbookEntry, ObservableValue<String>> getDisplayValueFunction() {
        return displayValueFunction;
    }
}
