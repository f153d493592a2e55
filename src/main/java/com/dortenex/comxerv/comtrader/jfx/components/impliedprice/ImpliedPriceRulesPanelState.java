/*
 * Holds the saved settings of an implied price rules panel in final fields. These are the bottom
 * toolbar state, which goes to the base class, the rule type filter, the table layout descriptor
 * and a product name. Values are set once in the constructor and only read through getters.
 * Nothing is checked for null.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntry;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleEntryFilter;

public class ImpliedPriceRulesPanelState extends PanelWithBottomToolbarState {
	private final ImpliedPriceRuleEntryFilter typeFilter;
	private final StorableTableLayoutDescriptor<ImpliedPriceRuleEntry> tableDescriptor;
	private final String productName;

	public ImpliedPriceRulesPanelState(BottomToolbarStoredState bottomToolbarStoredState, ImpliedPriceRuleEntryFilter typeFilter,
									   StorableTableLayoutDescriptor<ImpliedPriceRuleEntry> tableDescriptor,
									   String productName) {
		super(bottomToolbarStoredState);
		this.typeFilter = typeFilter;
		this.tableDescriptor = tableDescriptor;
		this.productName = productName;
	}

	public ImpliedPriceRuleEntryFilter getTypeFilter() {
		return typeFilter;
	}

	public StorableTableLayoutDescriptor<ImpliedPriceRuleEntry> getTableDescriptor() {
		return tableDescriptor;
	}

	public String getProductName() {
		return productName;
	}
}
