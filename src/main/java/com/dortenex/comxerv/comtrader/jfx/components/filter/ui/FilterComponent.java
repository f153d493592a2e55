/*
 * Dialog content that edits a table's custom filter as a list of rows, one column condition per
 * row. Once the FXML fields are injected, initialize rebuilds rows from the table's current filter
 * states. ok combines every row into one AND filter, sets it on the table and hides the window;
 * cancel only hides it. addFilterRow, deleteFilter and removeAll keep filterRows and the
 * container's children in step. Each of them ends with rebindValid, so the OK button is enabled
 * only while every row is valid.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AndTableFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.TableFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;

public class FilterComponent<S extends BroadcastEntity> extends BorderPane {

	/**
	 * addFilter ignores clicks once this many rows exist.
	 */
	private static final int MAX_ROW_COUNT = 20;
	private final ApplicationContext appContext;
	/**
	 * Starts false; rebindValid then sets or binds it, and okButton's disable is bound to its
	 * negation.
	 */
	private final BooleanProperty valid = new SimpleBooleanProperty(false);
	private final FilteredTableView<S> filteredTableView;
	private final List<FilterRow<S, ?>> filterRows;

	@FXML
	private Pane filterRowsContainer;

	@FXML
	private Button addButton;

	@FXML
	private Button okButton;

	@FXML
	private Button removeAllButton;

	public FilterComponent(ApplicationContext appContext, FilteredTableView<S> filteredTableView) {
		this.appContext = appContext;
		this.filteredTableView = filteredTableView;
		filterRows = new ArrayList<>();
		FXMLLoaderWithContext.loadCustomComponent(appContext, this);
	}

	public void initialize() {
		// Rows are restored before the OK binding. The final rebindValid covers the case where
		// populate added no rows, making valid true.
		populate(filteredTableView.getCustomFilter().getFilterStates());
		okButton.disableProperty().bind(valid.not());
		rebindValid();
	}

	private void addFilterRow(FilterRow<S, ?> row) {
		filterRows.add(row);
		filterRowsContainer.getChildren().addAll(row);
		rebindValid();
	}

	private void deleteFilter(FilterRow<S, ?> deleteRow) {
		filterRows.remove(deleteRow);
		filterRowsContainer.getChildren().removeAll(deleteRow);
		rebindValid();
	}

	/**
	 * AND of each row's own filter, in row order; with no rows the AndTableFilter gets an empty
	 * list.
	 */
	private TableFilter<S> getFilter() {
		List<TableFilter<S>> tableFilters = filterRows.stream()
		                                                  .map(FilterRow::getTableFilter)
		                                                  .toList();
		return new AndTableFilter<S>(tableFilters);
	}

	@FXML
	public void addFilter() {
		if (filterRows.size() < MAX_ROW_COUNT) {
			addFilterRow(new FilterRow<>(appContext, filteredTableView.getFilterableTableColumns(), this::deleteFilter));
		}
	}

	/**
	 * For each saved state, finds the first column whose id equals the state's column id, skipping
	 * states with no match. Each matched state gets a new row, filled with that column, predicate
	 * and value, then added through addFilterRow. The raw Optional cast only changes the generic
	 * view of the result.
	 */
	@SuppressWarnings("unchecked")
	private void populate(Collection<ColumnFilterState<?>> columnFilterStates) {
		List<FilterableTableColumn<S, ?, ? extends Serializable>> filterableTableColumns = filteredTableView.getFilterableTableColumns();
		for (ColumnFilterState<?> capturedState : columnFilterStates) {
			Optional<FilterableTableColumn<S, ?, ?>> filterableTableColumn =
					(Optional<FilterableTableColumn<S, ?, ?>>) (Optional) filterableTableColumns.stream()
			                                                                                    .filter(c -> capturedState
					                                                                                    .getColumnId()
					                                                                                    .equals(c.getId()))
			                                                                                    .findFirst();

			if (filterableTableColumn.isPresent()) {
				FilterRow<S, Serializable> row = new FilterRow<S, Serializable>(appContext,
				                                                                filterableTableColumns,
				                                                                this::deleteFilter);
				FilterableTableColumn<S, ?, Serializable> sFilterableTableColumn =
						(FilterableTableColumn<S, ?, Serializable>) filterableTableColumn.get();
				row.populate(sFilterableTableColumn, capturedState.getPredicateType(),
				                     capturedState.getValue());

				addFilterRow(row);
			}

		}
	}


	@FXML
	public void removeAll() {
		filterRows.clear();
		filterRowsContainer.getChildren().clear();
		rebindValid();
	}

	@FXML
	public void ok() {
		filteredTableView.setCustomFilter(getFilter());
		close();
	}

	@FXML
	public void cancel() {
		close();
	}

	/**
	 * Hides whatever window holds this component's scene, so the component must be shown in a
	 * window when this runs.
	 */
	private void close() {
		getScene().getWindow().hide();
	}

	/**
	 * Unbinds first because setValue on a bound property throws. The expression starts from a
	 * constant true and ANDs in each row's validProperty; rows valid true, false, true give false.
	 * It is rebuilt on every change because the set of rows it covers is fixed when it is built.
	 */
	private void rebindValid() {
		valid.unbind();

		if (filterRows.isEmpty()) {
			valid.setValue(true);
		}
		else {
			BooleanExpression allValid = filterRows.stream()
			                                       .map(FilterRow::validProperty)
			                                       .reduce(new SimpleBooleanProperty(true),
			                                               BooleanExpression::and);
			valid.bind(allValid);
		}
	}
}
