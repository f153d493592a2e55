/*
 * Cell factory for a table column of contract ids that shows each id as a centred checkbox. A
 * checkbox is ticked when its id is in a shared observable set of active ids. Ticking adds the id
 * to the set and unticking removes it. Changes made to the set elsewhere reach every live cell
 * through its listener. setActiveContractIds must be called before the table asks for cells.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.entities.SpreadContract;

import javafx.collections.ObservableSet;
import javafx.collections.SetChangeListener;
import javafx.collections.WeakSetChangeListener;
import javafx.event.ActionEvent;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ImpliedPriceRuleEntryActivationCellFactory implements Callback<TableColumn<SpreadContract, Long>, TableCell<SpreadContract, Long>> {
	private ObservableSet<Long> activeContractIds;

	@Override
	public ActivationCell call(TableColumn<SpreadContract, Long> param) {
		return new ActivationCell(activeContractIds);
	}

	protected static class ActivationCell extends TableCell<SpreadContract, Long> {
		private final ObservableSet<Long> activeEntries;
		private final CheckBox checkBox;
		/**
		 * Kept in a field because the set holds the listener only weakly; without this strong
		 * reference the listener could be collected and the cell would stop following the set.
		 */
		private final SetChangeListener<Long> activeEntriesListener = this::activeEntriesChanged;

		public ActivationCell(ObservableSet<Long> activeEntries) {
			this.activeEntries = activeEntries;
			this.activeEntries.addListener(new WeakSetChangeListener<>(activeEntriesListener));
			this.checkBox = new CheckBox();
			setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
			setAlignment(Pos.CENTER);
			checkBox.setOnAction(event -> checkBoxFired(event));
		}

		private void activeEntriesChanged(SetChangeListener.Change<? extends Long> change) {

			// Only a change to this cell's current id matters; for an empty cell getItem() is
			// null, so equals is false and nothing changes.
			if (change.wasAdded() && change.getElementAdded().equals(getItem())) {
				checkBox.setSelected(true);
			} else if (change.wasRemoved() && change.getElementRemoved().equals(getItem())) {
				checkBox.setSelected(false);
			}
		}

		private void checkBoxFired(ActionEvent event) {
			if (checkBox.isSelected()) {
				activeEntries.add(getItem());
			} else {
				activeEntries.remove(getItem());
			}
		}

		@Override
		protected void updateItem(Long item, boolean empty) {
			super.updateItem(item, empty);
			if (item == null || empty) {
				setGraphic(null);
			} else {
				checkBox.setSelected(activeEntries.contains(item));
				setGraphic(checkBox);
			}
		}
	}

	public void setActiveContractIds(ObservableSet<Long> activeContractIds) {
		this.activeContractIds = activeContractIds;
	}
}
