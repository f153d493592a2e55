/*
 * Implements a toolbar menu button of checkable contract statuses whose selected values are
 * published as a list property and can be saved and restored. Each status except IACT gets a check
 * item that starts selected. A single shared invalidation listener on every item rebuilds the
 * selected list, so the property tracks the checkboxes. getState copies that list for storage, and
 * restoreSavedState sets each checkbox from a saved list. The listener then updates the property.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.MenuButton;

public class ContractStatusFilterChoiceBox extends MenuButton implements BottomToolbarNode, StorableBottomToolbarNode<ArrayList<ContractStatus>> {

    private final ObjectProperty<List<ContractStatus>> selectedContractStatuses = new SimpleObjectProperty<>();
    private final InvalidationListener recomputeSelectedContractStatuses;

    public ContractStatusFilterChoiceBox() {
        setText(Util.getLabel("commons_status"));

        // IACT is never offered, so it can't appear in the selected list, and a saved IACT entry
        // has no item to restore.
        EnumSet.allOf(ContractStatus.class).stream()
            .filter(c -> ! ContractStatus.IACT.equals(c))
            .forEach(c -> getItems().add(new ContractStatusMenuItem(c)));

        // The listener is kept in a field so that one instance can be added to every item.
        recomputeSelectedContractStatuses = observable -> recomputeSelectedContractStatuses();
        // The list is computed once before the listeners are attached, so the property already
        // holds every offered status, all selected, right after construction.
        recomputeSelectedContractStatuses();

        getContractStatusMenuItems()
            .map(CheckMenuItem::selectedProperty)
            .forEach(p -> p.addListener(recomputeSelectedContractStatuses));

        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public Node getPreviewForConfigTable() {
        MenuButton menuButton = new MenuButton();
        // The preview mirrors this button's text and width but is disabled, so it can't be used to
        // change the filter.
        menuButton.textProperty().bind(this.textProperty());
        menuButton.prefWidthProperty().bind(this.widthProperty());
        menuButton.setDisable(true);
        return menuButton;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_marketOverview_status");
    }

    @Override
    public ArrayList<ContractStatus> getState() {
        final ArrayList<ContractStatus> contractStatuses = new ArrayList<>();
        // Copied into a new ArrayList, because the property holds the unmodifiable list produced
        // by toList, and the stored state must be an ArrayList.
        contractStatuses.addAll(selectedContractStatuses.get());

        return contractStatuses;
    }

    private void recomputeSelectedContractStatuses() {
        // A fresh list replaces the old one on each change rather than being edited in place.
        selectedContractStatuses.set(
            getContractStatusMenuItems()
                .filter(CheckMenuItem::isSelected)
                .map(ContractStatusMenuItem::getValue)
                .toList()
        );
    }

    public List<ContractStatus> getSelectedContractStatuses() {
        return selectedContractStatuses.get();
    }

    public ObjectProperty<List<ContractStatus>> selectedContractStatusesProperty() {
        return selectedContractStatuses;
    }

    private Stream<ContractStatusMenuItem> getContractStatusMenuItems() {
        // Only status items are returned. Any other menu entries are skipped.
        return getItems().stream()
            .filter(ContractStatusMenuItem.class::isInstance)
            .map(ContractStatusMenuItem.class::cast);
    }

    @Override
    public void restoreSavedState(ArrayList<ContractStatus> state) {
        // Each item is selected exactly when its status is in the saved list. An empty list clears
        // all items, and every setSelected call triggers a recompute of the property.
        getContractStatusMenuItems().forEach(menuItem -> menuItem.setSelected(state.contains(menuItem.getValue())));
    }

    protected static final class ContractStatusMenuItem extends CheckMenuItem {

        private final ContractStatus contractStatus;

        private ContractStatusMenuItem(ContractStatus contractStatus) {
            setText(contractStatus.getDisplayName());
            // New items start selected, so by default no status is filtered out.
            setSelected(true);
            this.contractStatus = contractStatus;
        }

        protected ContractStatus getValue() {
            return contractStatus;
        }
    }
}
