/*
 * Builds a block contract for an order from a front and a rear contract during CSV import.
 * parseValue turns the cell into a Contract and rejects text that finds none. applyValue takes the
 * order's current contract as the front side, checks both sides and their consistency through
 * BlockContractService, then replaces the order's contract with the block contract it creates.
 * Export returns the order's contract as is.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.BlockContractService;
import com.dortenex.comxerv.comtrader.service.csv.common.ContractColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;

public class OrderRearContractColumn extends ContractColumn<Order> implements ImportColumn<Contract, Order> {

    /**
     * Looked up once from the application context at construction and used for every
     * block-contract check and for creation.
     */
    private final BlockContractService blockContractService;

    public OrderRearContractColumn(String header, ApplicationContext appContext) {
        super(header, appContext);
        blockContractService = appContext.getService(BlockContractService.class);
    }

    @Override
    public Contract getValue(Order objectToExport) {
        return objectToExport.getContract();
    }

    @Override
    public Contract parseValue(String data) throws ImportException {
        Contract contract = parseContractValue(data);

        // An empty cell yields null without an error, while non-empty text that matches no
        // contract is rejected with the rear-contract label followed by the cell text.
        if (contract == null && !data.isEmpty()) {
            throw new ImportException("Unknown rear contract.", Util.getLabel("orderValidationError_invalidRearContract") + " " + data);
        }

        return contract;
    }

    @Override
    public void applyValue(Contract value, Order order) throws ImportException {
        // The order's existing contract is used as the front side, so the front contract must
        // already be on the order when this column is applied.
        Contract frontContract = order.getContract();

        if (!blockContractService.isValidBlockContractSide(frontContract)) {
            throw new ImportException("Invalid front contract.", Util.getLabel("orderValidationError_invalidFrontContract")
                    + " " + frontContract.getName());
        }

        Contract rearContract = value;
        if (!blockContractService.isValidBlockContractSide(rearContract)) {
            throw new ImportException("Invalid rear contract.", Util.getLabel("orderValidationError_invalidRearContract")
                    + " " + rearContract.getName());
        }

        // Consistency is checked only after each side has passed on its own, so the error reported
        // is the first one found: front, then rear, then the pair.
        if (!blockContractService.isFrontAndRearContractConsistent(frontContract, rearContract)) {
            throw new ImportException("Inconsistent front and rear contract",
                    Util.getLabel("orderValidationError_inconsistentFrontAndRearContract") + " " + frontContract.getName()
                            + ", " + rearContract.getName());
        }

        // The block product comes from the front contract's product; if no block contract is
        // created, the order's contract becomes null.
        Contract blockContract = blockContractService.createBlockContract(frontContract, rearContract,
                blockContractService.getBlockProduct(frontContract.getProduct())).orElse(null);
        order.setContract(blockContract);
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_CONTRACT.getMessageKey(),
                ValidationMessage.ORDER_VALIDATION_ERROR_INACTIVE_CONTRACT.getMessageKey());
    }
}
