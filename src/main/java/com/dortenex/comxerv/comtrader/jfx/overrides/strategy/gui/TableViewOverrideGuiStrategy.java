package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TableView;

import org.json.simple.JSONObject;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle overrides of table views.
 * It supports {@code hide} and {@code show} operations,
 * as well as placing a column in certain position in its parent (a numeric {@code op} value).
 * The identifier is resolved using {@link TableColumnBase#getId()} method.
 * The {@code op} parameter supports also the {@code remove} operation.
 *
 * @param <X> Type of table view items.
 * @see AbstractOverrideGuiStrategy
 */
public class TableViewOverrideGuiStrategy<X> extends AbstractOverrideGuiStrategy<TableView<X>, TableColumn<X, ?>> {

    public TableViewOverrideGuiStrategy() {
        // Only top-level columns are resolved; nested columns are neither removed nor hidden.
        super(TableView::getColumns, TableColumnBase::getId);
    }

    @Override
    public void apply(TableView<X> fieldValue, String overrideId, JSONObject json) {
        super.apply(fieldValue, overrideId, json);
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        for (Map.Entry<String, List<JSONObject>> overrideEntry : overrides.entrySet()) {
            boolean isHide = overrideEntry.getValue()
                    .stream()
                    .map(override -> override.get("op"))
                    .anyMatch("hide"::equals);
            boolean isShow = overrideEntry.getValue()
                    .stream()
                    .map(override -> override.get("op"))
                    .anyMatch("show"::equals);
            // A numeric op is a target index; only the first numeric value in the group is used,
            // and any fraction is cut off by intValue.
            Optional<Number> index = overrideEntry.getValue()
                    .stream()
                    .map(override -> override.get("op"))
                    .filter(Number.class::isInstance)
                    .map(Number.class::cast)
                    .findFirst();
            // The search runs after the base removal, so a removed column is not found and its
            // other operations do nothing.
            Optional<TableColumn<X, ?>> tableColumn = fieldValue.getColumns()
                    .stream()
                    .filter(column -> overrideEntry.getKey().equals(column.getId()))
                    .findFirst();

            if (isHide && tableColumn.isPresent()) {
                tableColumn.get().setVisible(false);
            }
            if (isShow && tableColumn.isPresent()) {
                tableColumn.get().setVisible(true);
            }
            if (index.isPresent() && tableColumn.isPresent()) {
                // Move the column to the requested position.
                fieldValue.getColumns().remove(tableColumn.get());
                // The index is applied after the column has been removed, so it counts positions
                // among the remaining columns. With 4 columns, index 3 puts it last and index 4
                // throws IndexOutOfBoundsException.
                fieldValue.getColumns().add(index.get().intValue(), tableColumn.get());
            }
        }
    }
}
