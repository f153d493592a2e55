/*
 * Form for a product-family implied price rule. The user chooses an underlying product and a
 * target product. The table then lists the target's active contracts that have underlying
 * contracts, each with a checkbox. When either field's validity changes, the rows and the ticked
 * ids are rebuilt, with ticks preselected from existing entries for the same product pair.
 * createRule turns the ticked ids into a rule.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRule;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntry;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleType;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.service.impliedprice.ProductFamilyImpliedPriceRule;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableSet;
import javafx.fxml.FXML;
import javafx.scene.control.TableView;

public class ProductFamilyImpliedPriceRuleEditor extends ImpliedPriceRuleEditorForm {
	@FXML
	private ImpliedPriceRuleEntryActivationCellFactory activationCellFactory;
	@FXML
	private TableView<ProductFamilyImpliedPriceRuleTableItem> entriesTableView;
	@FXML
	private ProductFamilyImpliedPriceRuleProductField underlyingProductField;
	@FXML
	private ProductFamilyImpliedPriceRuleProductField targetProductField;

	/**
	 * The same set instance is handed to the cell factory, so checkboxes, selectAll and selectNone
	 * all act on one shared state.
	 */
	private final ObservableSet<Long> activeContractIds;

	private final ApplicationContext applicationContext;
	private final ContractQueries contractQueries;
	private final ImpliedPriceRulesService impliedPriceRulesService;
	private final ProductFamilyImpliedPriceRule.UnderlyingContractUtil underlyingContractUtil;

	public ProductFamilyImpliedPriceRuleEditor(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
		contractQueries = applicationContext.getService(ContractQueries.class);
		activeContractIds = FXCollections.observableSet();
		impliedPriceRulesService = applicationContext.getService(ImpliedPriceRulesService.class);
		underlyingContractUtil = new ProductFamilyImpliedPriceRule.UnderlyingContractUtil(applicationContext.getService(ContractQueries.class));

		FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);

		// Must follow the FXML load, which creates the cell factory instance.
		activationCellFactory.setActiveContractIds(activeContractIds);

		// The cast selects the InvalidationListener overload of addListener for the lambda.
		underlyingProductField.validProperty().addListener((InvalidationListener) observable -> recomputeTableItems());
		targetProductField.validProperty().addListener((InvalidationListener) observable -> recomputeTableItems());
	}

	private void recomputeTableItems() {
		// Rows and activeContractIds are cleared first, so ids selected for an earlier
		// product pair do not stay in the set.
		entriesTableView.getItems().clear();
		activeContractIds.clear();
		Product underlyingProduct = underlyingProductField.getValue();
		Product targetProduct = targetProductField.getValue();
		if (underlyingProductField.isValid() && targetProductField.isValid()) {
			// Inactive contracts are dropped, and createTableItem drops contracts with no
			// underlying contracts, so rows appear in Contract.DEFAULT_COMPARATOR order.
			contractQueries.findByProduct(targetProduct).getAll()
					.filter(con -> !con.getCompoundStatus().getContractStatus().isInactive())
					.sorted(Contract.DEFAULT_COMPARATOR)
					.map(this::createTableItem)
					.filter(Optional::isPresent)
					.map(Optional::get)
					.forEach(entriesTableView.getItems()::add);

			// Existing entries match when their rule id is the underlying product id, a slash,
			// then the target product id; for products 12 and 34 that is "12/34".
			impliedPriceRulesService.getEntriesUnmodifiable().stream()
					.filter(o -> o.getType() == ImpliedPriceRuleType.PRODUCT_FAMILY
							&& o.getRuleId().equals(underlyingProduct.getId() + "/" + targetProduct.getId()))
					.map(ImpliedPriceRuleEntry::getContractId)
					.forEach(activeContractIds::add);
			setValid(true);
		} else {
			setValid(false);
		}
	}

	private Optional<ProductFamilyImpliedPriceRuleTableItem> createTableItem(Contract targetContract) {
		Optional<List<Contract>> underlyingContracts = underlyingContractUtil.getUnderlyingContracts(targetContract, underlyingProductField.getValue());

		if (underlyingContracts.isPresent()) {
			// Names are bound rather than copied, so a renamed contract updates its row.
			ProductFamilyImpliedPriceRuleTableItem item = new ProductFamilyImpliedPriceRuleTableItem(targetContract.getId());
			item.targetContractNameProperty().bind(targetContract.nameProperty());
			item.underlyingContractsNameProperty().bind(underlyingContractUtil.getUnderlyingContractNames(underlyingContracts.get()));

			return Optional.of(item);
		} else {
			return Optional.empty();
		}
	}

	@Override
	public ImpliedPriceRule createRule() {
		// Contracts are read again from the target product and kept when their id is ticked;
		// unlike the table, no status filter is applied here.
		List<Contract> contracts = contractQueries.findByProduct(targetProductField.getValue()).getAll()
				.filter(contract -> activeContractIds.contains(contract.getId()))
				.collect(Collectors.toList());
		return new ProductFamilyImpliedPriceRule(underlyingProductField.getValue(), targetProductField.getValue(), contracts, applicationContext);
	}

	protected ObservableSet<Long> getActiveContractIds() {
		return activeContractIds;
	}

	@FXML
	public void selectAll() {
		// Each added id ticks its visible checkbox through the cells' set listeners; ids already
		// present leave the set unchanged.
		entriesTableView.getItems().stream().map(ProductFamilyImpliedPriceRuleTableItem::getContractId).forEach(activeContractIds::add);
	}

	@FXML
	public void selectNone() {
		// Clearing reports each removed id, so every ticked cell unticks.
		activeContractIds.clear();
	}
}
