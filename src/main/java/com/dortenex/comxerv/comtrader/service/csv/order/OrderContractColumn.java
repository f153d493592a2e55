/*
 * Links an order's contract to a spreadsheet column. Export reads the order's contract. Import
 * resolves the cell through the inherited contract parsing and then stores the resulting Contract
 * on the order. getErrorCodesKeys ties the column to the invalid-contract and inactive-contract
 * validation messages.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.csv.common.ContractColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

/**
 * Single order or orders Spreadsheet column for order contract.
 */
public class OrderContractColumn extends ContractColumn<Order> implements ImportColumn<Contract, Order> {

    /**
     * Constructs contract column.
     * @param header Column header
     */
    public OrderContractColumn(String header, ApplicationContext appContext) {
        super(header, appContext);
    }
 
    @Override
    public Contract getValue(Order objectToExport) {
        return objectToExport.getContract();
    }

    @Override
    public Contract parseValue(String data) throws ImportException {
        // The lookup itself is inherited, and this method only decides whether a missing result is
        // acceptable.
        Contract contract = parseContractValue(data);
        // A null result is allowed only for an empty cell, which leaves the order without a
        // contract. Any other unresolved text is rejected, and the rejected text is added to the
        // localized message so the user can see which contract name failed.
        if (contract == null && !data.isEmpty()) {
            throw new ImportException("Unknown contract.", Util.getLabel("orderValidationError_invalidContract") + " " + data);
        }
        return contract;
    }

    @Override
    public void applyValue(Contract value, Order importedObject) {
        importedObject.setContract(value);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_CONTRACT.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INACTIVE_CONTRACT.getMessageKey());
    }
}
