/*
 * Displays a spread matrix as a table with one row per buy contract and one column per sell
 * contract, after a leading column of buy contract names. Setting a new matrix through the value
 * property rebuilds the table: rows are cleared, value columns replaced, then rows recreated.
 * reloadRow instead refreshes only the rows of one spread orderbook's buy contract, keeping the
 * columns.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.SpreadMatrix;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.impliedprice.SpreadMatrixFactory;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;

/**
 * The {@link SpreadMatrixView} class represents a view of the spread matrix. This class is responsible for displaying
 * the spread matrix in the table. To customize the look of the view in a subclass use {@link #getTableView()}.
 * 
 */
public class SpreadMatrixView extends BorderPane {
	private final TableView<SpreadMatrixTableRowValue> tableView;

	private final ObjectProperty<SpreadMatrix> value;

	private final ApplicationContext applicationContext;

	public SpreadMatrixView() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public SpreadMatrixView(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;

		this.tableView = new TableView<>();
		StyleUtil.addStyleClass(this.tableView, "spreadMatrixTable");
		// The empty matrix is set before the listener is attached, so until a different matrix is
		// set only the name column exists.
		this.value = new SimpleObjectProperty<>(SpreadMatrixFactory.EMPTY_MATRIX);
		this.tableView.getColumns().add(createFirstColumn());

		// A change listener on an object property fires only when the new value is not equal to
		// the old one, so setting an equal matrix does not rebuild the table.
		this.value.addListener((observable, oldValue, newValue) -> loadMatrix(newValue));

		setCenter(tableView);
	}

	/**
	 * Reloads contract that is mentioned in the orderbook.
	 * 
	 * @param spreadOrderbook
	 *            orderbook with its spread definition
	 */
	public void reloadRow(Orderbook spreadOrderbook) {
		// The matrix is updated first so the replacement rows read fresh data. The orderbook's
		// contract must be a SpreadContract, or the cast below throws ClassCastException.
		getValue().reloadRow(spreadOrderbook);

		for (int i = 0; i < tableView.getItems().size(); i++) {
			Contract buyContract = ((SpreadContract) spreadOrderbook.getContract()).getBuyContract();

			if (tableView.getItems().get(i).getBuyContract().equals(buyContract)) {
				// Replacing the item with a new object fires a replace change on the items list,
				// so the table redraws that row.
				tableView.getItems().set(i, new SpreadMatrixTableRowValue(getValue(), buyContract));
			}
		}

	}

	private void loadMatrix(SpreadMatrix spreadMatrix) {
		// Old rows are removed first, then the columns are rebuilt for the new sell contracts,
		// then rows are added for the new buy contracts.
		this.tableView.getItems().clear();
		createValueColumns(spreadMatrix);
		loadRowValues(spreadMatrix);
	}

	private void loadRowValues(SpreadMatrix spreadMatrix) {
		List<SpreadMatrixTableRowValue> newRows = spreadMatrix.getBuyContracts().stream().
				map(contract -> new SpreadMatrixTableRowValue(spreadMatrix, contract)).
				collect(Collectors.toList());
		tableView.getItems().addAll(newRows);
	}

	private TableColumn<SpreadMatrixTableRowValue, String> createFirstColumn() {
		TableColumn<SpreadMatrixTableRowValue, String> column = new TableColumn<>();
		// Using the contract's name property keeps the cell in step with renames without
		// reloading.
		column.setCellValueFactory(row -> row.getValue().getBuyContract().nameProperty());
		column.setCellFactory(tableColumn -> new SpreadMatrixBuyContractTableCell());
		applyColumnProperties(column);

		return column;
	}

	private void createValueColumns(SpreadMatrix value) {
		// Column 0 holds the buy contract names and is kept; only the value columns from index 1
		// on are replaced.
		if (tableView.getColumns().size() > 1) {
			// Every value column is unbound before removal, so none of the removed columns
			// keeps its binding to its sell contract name.
			for (int i = 1; i < tableView.getColumns().size(); i++) {
				tableView.getColumns().get(i).textProperty().unbind();
			}
			tableView.getColumns().remove(1, tableView.getColumns().size());
		}

		value.getSellContracts().stream().
				map(this::createValueColumn).
				forEach(tableView.getColumns()::add);
	}

	private TableColumn<SpreadMatrixTableRowValue, SpreadMatrixCellValue> createValueColumn(Contract sellContract) {
		TableColumn<SpreadMatrixTableRowValue, SpreadMatrixCellValue> column = new TableColumn<>();
		// Each cell reads the matrix held by its own row; for a buy/sell pair with no defined
		// spread the property holds null instead of a cell value.
		column.setCellValueFactory(cellDataFeatures -> {
			SpreadMatrix spreadMatrix = cellDataFeatures.getValue().getSpreadMatrix();
			Contract buyContract = cellDataFeatures.getValue().getBuyContract();

			if (spreadMatrix.isSpreadDefined(buyContract, sellContract)) {
				return
						new SimpleObjectProperty<>(
								new SpreadMatrixCellValue(
										spreadMatrix.getBuys(buyContract, sellContract),
										spreadMatrix.getSells(buyContract, sellContract)));
			} else {
				return new SimpleObjectProperty<>(null);
			}
		});
		column.setCellFactory(valueColumn -> new SpreadMatrixTableCell(applicationContext));
		// The header follows the sell contract's name, which is why value columns are unbound
		// before removal.
		column.textProperty().bind(sellContract.nameProperty());

		StyleUtil.addStyleClass(column, "spreadMatrixValueColumn");

		applyColumnProperties(column);

		return column;
	}

	private void applyColumnProperties(TableColumn tableColumn) {
		// With sorting off, rows keep the matrix's buy contract order.
		tableColumn.setSortable(false);
		tableColumn.setMinWidth(50);
		tableColumn.setMaxWidth(200);
	}

	public SpreadMatrix getValue() {
		return value.get();
	}

	public ObjectProperty<SpreadMatrix> valueProperty() {
		return value;
	}

	public void setValue(SpreadMatrix value) {
		this.value.set(value);
	}

	protected TableView<SpreadMatrixTableRowValue> getTableView() {
		return tableView;
	}
}
