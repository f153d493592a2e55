/*
 * Editor form for spread implied price rules. Picking a spread product lists its spread contracts
 * in a table and preselects those already covered by stored rule entries for the same product and
 * type. The set of active contract ids is shared with the activation cell factory and with
 * selectAll and selectNone. createRule turns the checked rows into a rule.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRule;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntry;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleType;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.service.impliedprice.SpreadImliedPriceRule;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableSet;
import javafx.fxml.FXML;
import javafx.scene.control.TableView;

public class SpreadImpliedPriceRuleEditor extends ImpliedPriceRuleEditorForm {
    private final ApplicationContext applicationContext;
    private final ContractQueries contractQueries;
    private final ImpliedPriceRulesService impliedPriceRulesService;

    @FXML private SpreadCombinationProductField productField;
    @FXML private TableView<SpreadContract> entriesTableView;

    @FXML private ImpliedPriceRuleEntryActivationCellFactory activationCellFactory;

    private final ObservableSet<Long> activeContractIds;

    public SpreadImpliedPriceRuleEditor(ApplicationContext applicationContext, ImpliedPriceRuleType type) {
        this.applicationContext = applicationContext;
        this.contractQueries = applicationContext.getService(ContractQueries.class);
        this.impliedPriceRulesService = applicationContext.getService(ImpliedPriceRulesService.class);
        this.activeContractIds = FXCollections.observableSet();

        // Must run before the lines below, because it injects productField, the table and the cell
        // factory, which stay null until then.
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);

        productField.setType(type);
        productField.valueProperty().addListener((observable, oldValue, newValue) ->
                productChanged(observable, oldValue, newValue));

        activationCellFactory.setActiveContractIds(activeContractIds);
    }

    private void productChanged(ObservableValue<? extends Product> observable, Product oldValue, Product newValue) {
        // Rows and active ids are both cleared first, so nothing from the previous product
        // survives, including when the product is cleared.
        entriesTableView.getItems().clear();
        activeContractIds.clear();

        if (newValue != null) {
            // Any chosen product makes the form valid, even one with no spread contracts or none
            // active.
            setValid(true);

            contractQueries.findByProduct(newValue)
                    .filterAndCast(SpreadContract.class)
                    .getAll()
                    .forEach(entriesTableView.getItems()::add);

            // A stored entry counts when its rule id equals the product id and its type matches
            // the field's type; its contract id need not match a row in the table.
            impliedPriceRulesService.getEntriesUnmodifiable()
                    .stream()
                    .filter(entry -> entry.getRuleId().equals(newValue.getId())
                            && entry.getType() == productField.getType())
                    .map(ImpliedPriceRuleEntry::getContractId)
                    .forEach(activeContractIds::add);
        } else {
            setValid(false);
        }
    }

    @Override
    public ImpliedPriceRule createRule() {
        // Keeps only rows that are in the table and checked, so active ids without a matching row
        // are dropped; the result follows table order.
        List<SpreadContract> activeSpreadContracts = entriesTableView.getItems()
                .stream()
                .filter(contract -> activeContractIds.contains(contract.getId()))
                .collect(Collectors.toList());

        return new SpreadImliedPriceRule(productField.getValue(), activeSpreadContracts, applicationContext);
    }

    protected ObservableSet<Long> getActiveContractIds() {
        return activeContractIds;
    }

    @FXML
    public void selectAll() {
        entriesTableView.getItems().stream().map(SpreadContract::getId).forEach(activeContractIds::add);
    }

    @FXML
    public void selectNone() {
        activeContractIds.clear();
    }
}
