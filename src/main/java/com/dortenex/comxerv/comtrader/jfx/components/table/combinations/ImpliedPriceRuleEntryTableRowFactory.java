/*
 * Builds rows for a table of implied price rule entries; every row is disabled, and the table
 * shows a tooltip, while the service's show-implied-orders flag is false. The constructor builds
 * one disable binding and one tooltip binding, and every row made by this factory shares them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.combinations;

import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntry;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.ObjectBinding;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.util.Callback;

public class ImpliedPriceRuleEntryTableRowFactory implements Callback<TableView<ImpliedPriceRuleEntry>, TableRow<ImpliedPriceRuleEntry>> {
	private final BooleanBinding disable;
	private final ObjectBinding<Tooltip> tooltip;
	
	public ImpliedPriceRuleEntryTableRowFactory()
	{
		// Looks the service up from the application context and hands it to the protected
		// constructor.
		this(FXMLLoaderWithContext.getAppContext().getService(ImpliedPriceRulesService.class));
	}
	
	protected ImpliedPriceRuleEntryTableRowFactory(ImpliedPriceRulesService impliedPriceRulesService)
	{
		Tooltip disabledTooltip = new Tooltip(Util.getLabel("impliedPriceRulesPanel_impliedOrdersDisabled_tooltipText"));
		// Negated, so true means hide: rows become disabled exactly when show-implied-orders is
		// false.
		disable = BooleanExpression.booleanExpression(new WeakObservableValue<>(impliedPriceRulesService.showImpliedOrdersProperty())).not();
		// When rows are enabled the tooltip is null, so nothing is shown.
		tooltip = Bindings.when(disable).then(disabledTooltip).otherwise((Tooltip)null);
	}
	
	@Override
	public TableRow<ImpliedPriceRuleEntry> call(TableView<ImpliedPriceRuleEntry> tableView) {
		TableRow<ImpliedPriceRuleEntry> combinationEntryTableRow = new TableRow<ImpliedPriceRuleEntry>();
		combinationEntryTableRow.disableProperty().bind(disable);
		
		// Binds the table's tooltip, not the row's; each new row rebinds it to the same shared
		// binding.
		tableView.tooltipProperty().bind(tooltip);
		return combinationEntryTableRow;
	}

	
}
