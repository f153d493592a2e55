/*
 * One condition row made of a column choice, a predicate choice and a value field supplied by the
 * column's filter. Choosing a column refills the predicates and selects the first one. Choosing a
 * predicate swaps in its value field and rebinds valid to that field's validity. populate drives
 * the same listeners by setting both choices, then writes the value into the field that results.
 * getTableFilter reads the three parts back into a TableColumnFilter, and deleteFilter hands the
 * row to the owner's remove callback.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.dortenex.comxerv.comtrader.jfx.components.filter.TableColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.TableFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.ui.jfx.util.binding.ValidProperty;
import com.dortenex.ui.jfx.util.converter.DefaultConverter;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

public class FilterRow<S extends BroadcastEntity, F extends Serializable> extends HBox {
	/**
	 * Built from the column choice box in initialize; set to whether the chosen column offers any
	 * predicate type.
	 */
	private ValidProperty columnIsValid;

	private final BooleanProperty valid;
	private final ObjectProperty<FilterValueField<F>> valueField;
	private final Collection<FilterableTableColumn<S, ?, ?>> columns;
	private final Consumer<FilterRow> removeAction;

	@FXML
	private ChoiceBox<FilterableTableColumn<S, ?, ?>> columnChoiceBox;

	@FXML
	private ChoiceBox<PredicateType> predicateChoiceBox;

	@FXML
	private BorderPane valuePane;

	@SuppressWarnings("unchecked")
	public FilterRow(ApplicationContext appContext,
	                 Collection<FilterableTableColumn<S, ?, ? extends Serializable>> columns,
	                 Consumer<FilterRow> removeAction) {
		// The double cast only changes the generic view of the same collection.
		this.columns = (Collection<FilterableTableColumn<S, ?, ?>>) (Collection<?>) columns;
		this.removeAction = removeAction;
		valid = new SimpleBooleanProperty(false);
		valueField = new SimpleObjectProperty<>();
		FXMLLoaderWithContext.loadCustomComponent(appContext, this);
	}

	public void initialize() {
		columnIsValid = new ValidProperty(columnChoiceBox);

		columnChoiceBox.setConverter(new DefaultConverter<FilterableTableColumn<S, ?, ?>>() {
			@Override
			public String toString(FilterableTableColumn<S, ?, ?> object) {
				return object.getLabelText();
			}
		});
		// The dummy select entry is first in the list, so selectFirst at the end of initialize
		// starts every new row on it.
		columnChoiceBox.getItems().add(FilterableTableColumn.createDummySelectColumn());
		columnChoiceBox.getItems().addAll(columns);

		predicateChoiceBox.setConverter(new DisplayNameConverter<>());

		// A column with no predicate types hides the predicate box and sets its value to null. The
		// predicate listener treats null as invalid and clears the value field.
		columnChoiceBox.valueProperty().addListener((observableValue, oldValue, newValue) -> {
			if (newValue != null) {
				List<PredicateType> predicateTypes = newValue.getColumnFilter().getPredicateTypes();
				boolean predicateTypesEmpty = predicateTypes.isEmpty();
				predicateChoiceBox.setVisible(!predicateTypesEmpty);
				columnIsValid.setValue(!predicateTypesEmpty);
				predicateChoiceBox.getItems().setAll(predicateTypes);
				predicateChoiceBox.setValue(predicateTypesEmpty ? null : predicateTypes.get(0));
			}
			else {
				predicateChoiceBox.setVisible(false);
			}
		});

		valuePane.centerProperty().bind(valueField);

		predicateChoiceBox.valueProperty().addListener((observable, oldValue, newValue) -> {
			FilterableTableColumn<S, ?, ?> column = columnChoiceBox.getValue();

			// valid may still be bound to the previous value field, and setting a bound property
			// throws, so it is unbound first.
			valid.unbind();

			if (column != null && newValue != null) {
				@SuppressWarnings("unchecked")
				FilterValueField<F> valueField =
						(FilterValueField<F>) column.getColumnFilter().getValueField(newValue);
				FilterRow.this.valueField.setValue(valueField);

				// A predicate without a value field makes the row valid at once.
				if (valueField != null) {
					valid.bind(valueField.validProperty());
				}
				else {
					valid.setValue(true);
				}
			}
			else {
				FilterRow.this.valueField.setValue(null);
				valid.set(false);
			}
		});

		// Selecting the first entry fires the column listener, which fills and selects predicates
		// in turn, so the row starts in a consistent state.
		columnChoiceBox.getSelectionModel().selectFirst();
	}

	@FXML
	public void deleteFilter() {
		removeAction.accept(this);
	}

	@SuppressWarnings("unchecked")
	public void populate(FilterableTableColumn<S, ?, F> column, PredicateType predicateType, F filterValue) {
		// Order matters: the column must be set first so its predicates fill the predicate box.
		// Setting the predicate then installs the value field that receives filterValue. If that
		// predicate has no value field, filterValue is dropped.
		columnChoiceBox.setValue(column);
		predicateChoiceBox.setValue(predicateType);
		if (valueField.get() != null) {
			valueField.get().setValue(filterValue);
		}
	}

	@SuppressWarnings("unchecked")
	public TableFilter<S> getTableFilter() {
		// Assumes a column is selected. With no value field, the filter value is null.
		FilterableTableColumn<S, Object, F> column = (FilterableTableColumn<S, Object, F>) columnChoiceBox.getValue();
		F filterValue = valueField.getValue() != null ? valueField.getValue().getValue() : null;
		return new TableColumnFilter<S, Object, F>(column, filterValue, column.getColumnFilter(),
		                                           predicateChoiceBox.getValue());
	}

	public BooleanExpression validProperty() {
		return valid;
	}
}
