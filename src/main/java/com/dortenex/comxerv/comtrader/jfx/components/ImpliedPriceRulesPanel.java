/*
 * A panel that shows the rules service's implied price rule entries in a multi-select table,
 * narrowed by a rule type choice and an optional product. The constructor wraps the service's
 * unmodifiable entry list in a filtered list and loads the FXML. initialize binds the filter
 * predicate to both filter controls and copies the filtered list into a separate item list by
 * replaying each change, then asks the table update manager to re-sort. Adding a rule opens the
 * rule editor, and deleting passes each selected entry to the service. The stored panel state
 * holds the toolbar state, type filter, table layout and product text.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AllProductField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.impliedprice.ImpliedPriceRuleEditor;
import com.dortenex.comxerv.comtrader.jfx.components.impliedprice.ImpliedPriceRulesPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.util.TableUpdateManager;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntry;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntryFilter;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.SelectionMode;

@DraggableComponent(
        hasPublicAccess = true,
        nameKey = "impliedPriceRulesPanel_header_label",
        descriptionKey = "impliedPriceRulesPanel_description")
@PanelWithLoadingIndicator(entityClasses = {Orderbook.class})
public class ImpliedPriceRulesPanel extends AbstractPanel implements StorableComponent<ImpliedPriceRulesPanelState> {
    private final ImpliedPriceRulesService impliedPriceRulesService;

    private final TableUpdateManager tableUpdateManager;

    @FXML
    private Button deleteButton;

    @FXML
    private CustomTableView<ImpliedPriceRuleEntry> combinationsTable;

    @FXML
    private ChoiceBox<ImpliedPriceRuleEntryFilter> typeFilterChoiceBox;

    @FXML
    private AllProductField productFilterField;

    @FXML
    private BottomToolbar bottomToolbar;

    // Starts out matching every entry; initialize rebinds it to a predicate built from the two
    // filter controls.
    private final ObjectProperty<Predicate<ImpliedPriceRuleEntry>> filter =
            new SimpleObjectProperty<>(entry -> true);

    private final FilteredList<ImpliedPriceRuleEntry> combinationEntries;

    private static final int ACTION_BLOCK_SIZE = 20;

    public ImpliedPriceRulesPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ImpliedPriceRulesPanel(ApplicationContext appContext) {
        super(appContext);

        impliedPriceRulesService = appContext.getService(ImpliedPriceRulesService.class);

        tableUpdateManager = appContext.getService(TableUpdateManager.class);

        // Live filtered view over the service's entries; its predicate stays unbound until
        // initialize runs.
        combinationEntries = new FilteredList<>(impliedPriceRulesService.getEntriesUnmodifiable());

        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        combinationsTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        // The delete button stays disabled while the table selection is empty.
        BooleanBinding selectionEmpty = Bindings.isEmpty(getSelectedEntries());
        deleteButton.disableProperty().bind(selectionEmpty);

        typeFilterChoiceBox.setItems(FXCollections.observableArrayList(ImpliedPriceRuleEntryFilter.values()));
        typeFilterChoiceBox.setValue(ImpliedPriceRuleEntryFilter.ALL);

        // The predicate is rebuilt by getFilterValue from the product field and type choice, which
        // are passed as its dependencies.
        filter.bind(DependentBinding.get(this::getFilterValue,
                productFilterField.valueProperty(), typeFilterChoiceBox.valueProperty()));
        combinationEntries.predicateProperty().bind(filter);

        // A separate modifiable list is used because a FilteredList cannot be reordered, so the
        // table could not sort it in place.
        ObservableList<ImpliedPriceRuleEntry> tableItems
                = FXCollections.observableArrayList();
        combinationsTable.setItems(tableItems);

        // Removed entries are taken out by equality and added ones are appended at the end
        // whatever their position in the source. Table order is then restored by the sort request
        // that follows each batch of changes.
        combinationEntries.addListener((ListChangeListener<ImpliedPriceRuleEntry>) change -> {
            while (change.next()) {
                if (change.wasRemoved()) {
                    tableItems.removeAll(change.getRemoved());
                }
                if (change.wasAdded()) {
                    tableItems.addAll(change.getAddedSubList());
                }
            }
            tableUpdateManager.submitSortRequest(combinationsTable);
        });
        // The initial fill runs after the listener is attached, so entries already in the filtered
        // list appear in the table too.
        tableItems.addAll(combinationEntries);
    }

    private Predicate<ImpliedPriceRuleEntry> getFilterValue() {
        // Each ImpliedPriceRuleEntryFilter value is itself a predicate, so the chosen type acts as
        // the type test directly.
        Predicate<ImpliedPriceRuleEntry> typeFilter = typeFilterChoiceBox.getValue();
        // With no product chosen, every entry passes this test. With a product chosen, an entry
        // passes only if its product names contain that product's display name.
        Predicate<ImpliedPriceRuleEntry> productFilter = entry ->
                productFilterField.getValue() == null || entry.getProductNames().contains(productFilterField.getValue().getDisplayName());
        return typeFilter.and(productFilter);
    }

    private ObservableList<ImpliedPriceRuleEntry> getSelectedEntries() {
        return combinationsTable.getSelectionModel().getSelectedItems();
    }

    @FXML
    public void addCombinationEntry() {
        this.getAppContext().getService(ImpliedPriceRuleEditor.class).show();
    }

    @FXML
    public void deleteCombinationEntry() {
        // The selection is copied first, because each deletion can remove an entry from the table
        // and so change the live selection being iterated.
        List<ImpliedPriceRuleEntry> selectedItems =
                new ArrayList<>(combinationsTable.getSelectionModel().getSelectedItems());
        selectedItems.forEach(impliedPriceRulesService::deleteEntry);
    }

    @Override
    public ImpliedPriceRulesPanelState getComponentState() {
        // The product is stored as the field's text, not as a product object, and
        // restoreComponentState sets it back as text.
        return new ImpliedPriceRulesPanelState(bottomToolbar.getState(),
                typeFilterChoiceBox.getValue(),
                StorableTableLayoutDescriptor.fromTable(combinationsTable), productFilterField.getText());
    }

    @Override
    public void restoreComponentState(ImpliedPriceRulesPanelState componentState) {
        // The table layout is applied before the product text is restored.
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
        typeFilterChoiceBox.setValue(componentState.getTypeFilter());
        componentState.getTableDescriptor().applyToTable(combinationsTable);
        productFilterField.setText(componentState.getProductName());
    }
}
