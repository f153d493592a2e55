/*
 * Renders a spread-matrix cell as two flashing labels side by side, with the buy price on the left
 * and the sell price on the right. Each update unbinds the local price properties and rebinds them
 * to the new cell value's observables. Source changes are turned into "outright" or "implied"
 * style classes on each label by listeners. A cell shows one of three states: empty with no
 * content, a plain "x" when the row has no value for this column, or the two-price graphic with
 * click handlers.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntrySource;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.jfx.components.control.FlashingLabel;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookEntryTableCellClickHandler;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService.PreparedOrderQuantitySelector;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.text.TextAlignment;

public class SpreadMatrixTableCell extends TableCell<SpreadMatrixTableRowValue, SpreadMatrixCellValue> {

	private final FlashingLabel buyNode;

	private final FlashingLabel sellNode;

	private final GridPane graphic;

	private final ApplicationContext applicationContext;

	private final ObjectProperty<LongDisplayValue> buyPrice;

	private final ObjectProperty<LongDisplayValue> sellPrice;

	private final ObjectProperty<OrderbookEntrySource> buySource;

	private final ObjectProperty<OrderbookEntrySource> sellSource;

	/**
	 * The cell holds its own properties so the labels stay bound to the same objects while the
	 * cell is reused for different items; only these properties are rebound in updateItem.
	 */
	public SpreadMatrixTableCell(final ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
		this.buyPrice = new SimpleObjectProperty<>();
		this.sellPrice = new SimpleObjectProperty<>();
		this.buySource = new SimpleObjectProperty<>();
		this.sellSource = new SimpleObjectProperty<>();
		this.buyNode = new FlashingLabel(applicationContext);
		buyNode.getStyleClass().add("buy");
		buyNode.textProperty().bind(new LongDisplayValueStringBinding(buyPrice));
		this.sellNode = new FlashingLabel(applicationContext);
		sellNode.getStyleClass().add("sell");
		sellNode.textProperty().bind(new LongDisplayValueStringBinding(sellPrice));
		graphic = createLayout();
		addSourceStyleChangeListeners();

		StyleUtil.addStyleClass(this, "spreadMatrixCell");
		setTextAlignment(TextAlignment.CENTER);
		setAlignment(Pos.CENTER);
	}

	/**
	 * These listeners keep each label's source style in step whenever a bound source value changes
	 * after binding.
	 */
	private void addSourceStyleChangeListeners() {
		buySource.addListener((ChangeListener<OrderbookEntrySource>) ((observable, oldValue, newValue) -> setTextStyleClass(newValue, buyNode)));
		sellSource.addListener((ChangeListener<OrderbookEntrySource>) (observable, oldValue, newValue) -> setTextStyleClass(newValue, sellNode));
	}

	/**
	 * Two equal 50% columns keep buy and sell centred in their halves whatever the cell width.
	 */
	private GridPane createLayout() {
		final GridPane gridPane = new GridPane();

		gridPane.add(buyNode, 0, 0);
		gridPane.add(sellNode, 1, 0);

		gridPane.setAlignment(Pos.CENTER);

		final ColumnConstraints buyColumnConstraints = new ColumnConstraints();
		buyColumnConstraints.setPercentWidth(50.0);
		buyColumnConstraints.setHalignment(HPos.CENTER);
		final ColumnConstraints sellColumnConstraints = new ColumnConstraints();
		sellColumnConstraints.setPercentWidth(50.0);
		sellColumnConstraints.setHalignment(HPos.CENTER);

		gridPane.getColumnConstraints().addAll(buyColumnConstraints, sellColumnConstraints);
		return gridPane;
	}

	@Override
	protected void updateItem(final SpreadMatrixCellValue item, final boolean empty) {
		super.updateItem(item, empty);

		// Prices are unbound and cleared before any branch, so an empty or undefined cell never
		// keeps showing the previous item's prices.
		buyPrice.unbind();
		buyPrice.setValue(null);
		sellPrice.unbind();
		sellPrice.setValue(null);

		// Handlers are cleared up front so a reused cell cannot place an order against a former
		// item; only the non-null branch sets new ones.
		buyNode.setOnMouseClicked(null);
		sellNode.setOnMouseClicked(null);

		// Removing all three state classes first leaves exactly the one added by the chosen
		// branch.
		getStyleClass().removeAll("empty", "nonEmpty", "spreadUndefined");
		if (empty) {
			setGraphic(null);
			setText(null);
			StyleUtil.addStyleClass(this, "empty");
		} else if (item == null) {
			setGraphic(null);
			setContentDisplay(ContentDisplay.TEXT_ONLY);
			setText("x");
			StyleUtil.addStyleClass(this, "spreadUndefined");

			removeTextStyleClass(buyNode);
			removeTextStyleClass(sellNode);
		} else {
			setGraphic(graphic);
			setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
			buyPrice.bind(item.buyPriceProperty());
			sellPrice.bind(item.sellPriceProperty());
			buySource.bind(item.buySourceProperty());
			sellSource.bind(item.sellSourceProperty());
			// The entry is passed as a method reference, not fetched now, so the handler gets a
			// way to read the side's first grouped entry rather than a fixed snapshot.
			buyNode.setOnMouseClicked(new OrderbookEntryTableCellClickHandler(applicationContext, item::getBestBuyOrderEntry, buyNode,
					PreparedOrderQuantitySelector.FIRM_OR_INDICATIVE));
			sellNode.setOnMouseClicked(new OrderbookEntryTableCellClickHandler(applicationContext, item::getBestSellOrderEntry, sellNode,
					PreparedOrderQuantitySelector.FIRM_OR_INDICATIVE));
			// Applied directly because binding only fires the change listeners when the source
			// value differs. For example, after the "x" branch has stripped the style classes,
			// rebinding to the same source would raise no change and leave the label unstyled.
			setTextStyleClass(item.getBuySource(), buyNode);
			setTextStyleClass(item.getSellSource(), sellNode);
			StyleUtil.addStyleClass(this, "nonEmpty");
		}
	}

	/**
	 * Any source other than the two matched values, including null, leaves the node with neither
	 * class.
	 */
	private void setTextStyleClass(final OrderbookEntrySource orderbookEntrySource, final Node node) {
		removeTextStyleClass(node);
		if (orderbookEntrySource == OrderbookEntrySource.OUTRIGHT) {
			node.getStyleClass().add("outright");
		} else if (orderbookEntrySource == OrderbookEntrySource.IMPLIED_PRICE_RULE) {
			node.getStyleClass().addAll("implied");
		}
	}

	private void removeTextStyleClass(final Node node) {
		node.getStyleClass().removeAll("outright", "implied");
	}

	protected FlashingLabel getBuyNode() {
		return buyNode;
	}

	protected FlashingLabel getSellNode() {
		return sellNode;
	}
}
