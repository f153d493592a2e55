/*
 * Table column that carries a ColumnFilter for its cell type and can show an icon in its header
 * when a filter is applied. setColumnFilter stores the filter and getColumnFilter reads it back;
 * displayFilterIcon only swaps the header graphic. createDummySelectColumn builds a labelled
 * column whose filter lets every row through.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FilterableTableColumn<S extends BroadcastEntity, T, F extends Serializable> extends TableColumnWithTooltip<S, T> {
    /**
     * Null until setColumnFilter is called.
     */
    private ColumnFilter<T, F> columnFilter;

    public ColumnFilter<T, F> getColumnFilter() {
        return this.columnFilter;
    }

    public void setColumnFilter(ColumnFilter<T, F> columnFilter) {
        this.columnFilter = columnFilter;
    }

    public void displayFilterIcon(boolean display) {
        if (display) {
            this.setGraphic(new IconView("icon-filter-applied-small"));
        } else {
            // Clearing the graphic removes the icon; displayFilterIcon leaves columnFilter
            // unchanged.
            this.setGraphic(null);
        }
    }

    /**
     * Creates a dummy select column.
     * It will apply no filters for this dummy column
     */
    static public <S extends BroadcastEntity, T, F extends Serializable> FilterableTableColumn<S, T, F> createDummySelectColumn() {

        // The anonymous subclass overrides getColumnFilter, so a value passed to setColumnFilter
        // is never returned; each call gives a new filter with no predicates, no value field and a
        // matches that always returns true.
        FilterableTableColumn<S, T, F> filterableTableColumn = new FilterableTableColumn<S, T, F>() {
            @Override
            public ColumnFilter<T, F> getColumnFilter() {
                return new ColumnFilter<T, F> () {
                    @Override
                    public List<PredicateType> getPredicateTypes() {
                        return Collections.emptyList();
                    }

                    @Override
                    public FilterValueField<F> getValueField(PredicateType predicateType) {
                        return null;
                    }

                    @Override
                    public boolean matches(PredicateType predicateType, T cellValue, F filterValue) {
                        return true;
                    }
                };
            }
        };
        // The tooltip and the header label use the same localized text.
        filterableTableColumn.setTooltipText(Util.getLabel("commons_selectColumn"));
        filterableTableColumn.setLabelText(Util.getLabel("commons_selectColumn"));
        return filterableTableColumn;
    }
}
