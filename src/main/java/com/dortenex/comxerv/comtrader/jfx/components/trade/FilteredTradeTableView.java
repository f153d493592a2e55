/*
 * Keeps a filtered trade table from listing a trade next to its parent: adding a decomposed trade
 * removes its listed children, and a non-decomposed child whose parent is already listed is not
 * passed on, on add or on update.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.RelevantEntitiesProvider;

import java.util.function.Predicate;

import javafx.scene.control.TableView;

public class FilteredTradeTableView<T extends Trade> extends FilteredTableView<T> {

    public FilteredTradeTableView(TableView<T> tableView, Predicate<T> baseFilter, RelevantEntitiesProvider<T> relevantEntitiesProvider) {
        super(tableView, baseFilter, relevantEntitiesProvider, true);
    }

    @Override
    public DataModelListener.NotificationResult notifyAdd(T object) {
        if (object.isDecomposed()) {
            // The child rows are removed before the decomposed trade is added, so it does not
            // appear alongside them.
            removeIf(object::isParentOf);
            return super.notifyAdd(object);
        }

        // The parent lookup runs only for trades that have a parent id, and the result is returned
        // without delegating, so the row is not added.
        if (object.getParentTradeId() != null && contains(t -> t.isParentOf(object))) {
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }

        return super.notifyAdd(object);
    }

    @Override
    public DataModelListener.NotificationResult notifyUpdate(T object) {
        // This repeats the child check from notifyAdd and skips decomposed trades, so an update to
        // a child that is held back is not passed on either.
        if (!object.isDecomposed() && object.getParentTradeId() != null && contains(t -> t.isParentOf(object))) {
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }

        return super.notifyUpdate(object);
    }
}
