/*
 * Lets callers add contracts to a list view, with a duplicate rule and an origin, or remove them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;

import java.util.List;

public interface ContractListView {
    void addContracts(List<Contract> elements, ContractRestriction restriction, final ContractAdditionOrigin origin);
    void removeContracts(List<Contract> elements);
}
