/*
 * Two-list picker that splits the items of a master list between an available list and a selected
 * list, with four buttons that move either the highlighted items or all items across. A change to
 * the master list rebuilds both lists: previously selected items that still exist stay on the
 * selected side, and both sides are sorted by natural order. Each move re-sorts the target list
 * and resets the highlight in both lists to their first row. The empty flags and the validity are
 * bound to the list contents, so the field is valid only while at least one item is on the
 * selected side.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.TooltipFactory;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.SelectionMode;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

public class ShuttleSelectionField<T extends Comparable> extends HBox {

	private static final int PADDING = 5;

	/**
	 * Master set of items, exposed through getAllItems; every change to it rebuilds both visible
	 * lists from scratch.
	 */
	private final ObservableList<T> allItems = FXCollections.observableArrayList();

	private final ListView<T> availableItems = new ListView<>();

	private final ListView<T> selectedItems = new ListView<>();

	private final Button add;

	private final Button addAll;

	private final Button remove;

	private final Button removeAll;

	private final SimpleBooleanProperty emptyAvailableItems = new SimpleBooleanProperty(true);

	private final SimpleBooleanProperty emptySelectedItems = new SimpleBooleanProperty(true);

	private final ValidProperty valid;

	@SuppressWarnings("unchecked")
	public ShuttleSelectionField() {
		// Validity is bound to the negated empty flag of the selected list, so it reads false
		// until that list holds something.
		valid = new ValidProperty(getSelectedItems());
		valid.bind(emptySelectedItems.not());

		add = createButton("button-add-to-list", "commons_add");
		addAll = createButton("button-add-all-to-list", "commons_addAll");
		remove = createButton("button-remove-from-list", "commons_remove");
		removeAll = createButton("button-remove-all-from-list", "commons_removeAll");

		createInitialItemsChangeListener();

		createUI();
		createButtonActionHandler();
		// The empty flags are bound last; until then they keep their initial true.
		createEmptyListener();
	}

	private Button createButton(String icon, String tooltipLabelKey) {
		Button b = new Button();
		b.setGraphic(new IconView(icon));
		b.setTooltip(TooltipFactory.getToolTip(tooltipLabelKey));
		StyleUtil.addStyleClass(b, "bespokePanelButton");
		return b;
	}

	private void createInitialItemsChangeListener() {
		allItems.addListener((ListChangeListener<Object>) c -> {
			// The current selection is copied before clearing because the selected list itself is
			// rebuilt below. For example, with master [A,B,C] and B selected, changing the master
			// to [B,C,D] gives available [C,D] and selected [B]; items that left the master drop
			// out of both sides, and new items land on the available side.
			List<T> currentlySelectedItems = new ArrayList<>(selectedItems.getItems());
			availableItems.getItems().clear();
			availableItems.getItems().addAll(allItems.stream()
					.filter(i -> !currentlySelectedItems.contains(i)).toList());
			selectedItems.getItems().clear();
			selectedItems.getItems().addAll(allItems.stream()
					.filter(currentlySelectedItems::contains).toList());
			// Sorting uses compareTo, so all items must be mutually comparable; a null item would
			// throw here.
			Collections.sort(availableItems.getItems(), Comparable::compareTo);
			Collections.sort(selectedItems.getItems(), Comparable::compareTo);
		});
	}

	private void createUI() {
		GridPane buttonPane = new GridPane();

		buttonPane.add(addAll, 0, 0);
		buttonPane.add(add, 0, 1);
		buttonPane.add(remove, 0, 2);
		buttonPane.add(removeAll, 0, 3);

		buttonPane.setAlignment(Pos.CENTER);
		buttonPane.setPadding(new Insets(0, PADDING, 0, PADDING));

		availableItems.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		selectedItems.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

		getChildren().add(availableItems);
		getChildren().add(buttonPane);
		getChildren().add(selectedItems);

		setPadding(new Insets(PADDING, 0, PADDING, 0));
		HBox.setHgrow(availableItems, Priority.ALWAYS);
		HBox.setHgrow(selectedItems, Priority.ALWAYS);

		// Each child's disable state is bound to this field's disabled state, so the children
		// cannot be enabled or disabled individually while the binding holds.
		availableItems.disableProperty().bind(disabledProperty());
		selectedItems.disableProperty().bind(disabledProperty());

		add.disableProperty().bind(disabledProperty());
		addAll.disableProperty().bind(disabledProperty());
		remove.disableProperty().bind(disabledProperty());
		removeAll.disableProperty().bind(disabledProperty());
	}

	private void createButtonActionHandler() {
		add.setOnAction(event -> add());
		addAll.setOnAction(event -> addAll());
		remove.setOnAction(event -> remove());
		removeAll.setOnAction(event -> removeAll());
	}

	private void createEmptyListener() {
		emptyAvailableItems.bind(Bindings.isEmpty(availableItems.getItems()));
		emptySelectedItems.bind(Bindings.isEmpty(selectedItems.getItems()));
	}

	public void add() {
		moveSelected(availableItems, selectedItems);
	}

	public void addAll() {
		moveAll(availableItems, selectedItems);
	}

	public void remove() {
		moveSelected(selectedItems, availableItems);
	}

	public void removeAll() {
		moveAll(selectedItems, availableItems);
	}

	/**
	 * The source is copied into an insertion-ordered set first, so the live list is not read while
	 * it is being emptied.
	 */
	private void moveAll(ListView<T> from, ListView<T> to) {
		Set<T> items = new LinkedHashSet<>(from.getItems());

		from.getItems().removeAll(items);
		to.getItems().addAll(items);
		to.getItems().sort(Comparable::compareTo);

		clearSelectionAndSelectFirst();
	}

	private void moveSelected(ListView<T> from, ListView<T> to) {
		// The selection is copied first because removing items from the source also changes its
		// selection model. The local name shadows the selectedItems field inside this method.
		Set<T> selectedItems = new LinkedHashSet<>(from.getSelectionModel().getSelectedItems());

		from.getItems().removeAll(selectedItems);
		to.getItems().addAll(selectedItems);
		to.getItems().sort(Comparable::compareTo);

		clearSelectionAndSelectFirst();
	}

	/**
	 * Both lists are reset, not only the two involved in the move, so after any move the first row
	 * of each list is highlighted; an empty list ends up with nothing highlighted.
	 */
	private void clearSelectionAndSelectFirst() {
		availableItems.getSelectionModel().clearSelection();
		availableItems.getSelectionModel().selectFirst();
		selectedItems.getSelectionModel().clearSelection();
		selectedItems.getSelectionModel().selectFirst();
	}

	public ListView<T> getAvailableItems() {
		return availableItems;
	}

	public ListView<T> getSelectedItems() {
		return selectedItems;
	}

	protected ObservableList<T> getAllItems() {
		return allItems;
	}

	public boolean getEmptyAvailableItems() {
		return emptyAvailableItems.get();
	}

	public SimpleBooleanProperty emptyAvailableItemsProperty() {
		return emptyAvailableItems;
	}

	public boolean getEmptySelectedItems() {
		return emptySelectedItems.get();
	}

	public SimpleBooleanProperty emptySelectedItemsProperty() {
		return emptySelectedItems;
	}
}
