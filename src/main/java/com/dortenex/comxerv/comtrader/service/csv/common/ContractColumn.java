/*
 * Column base for Contract values: it parses a cell by finding an active contract with that name,
 * prints a contract as its name, and supplies a merge function for two colliding contracts.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;

import java.util.function.BinaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ContractColumn<E> extends EntityColumn<Contract> implements ExportColumn<Contract, E> {
    private static final Logger LOG = LoggerFactory.getLogger(ContractColumn.class);

    public ContractColumn(final String headerLabel, final ApplicationContext applicationContext) {
        super(headerLabel, Contract.class, applicationContext);
    }

    public Contract parseContractValue(String data) {
        ContractQueries q = applicationContext.getService(ContractQueries.class);
        // Resolves ContractQueries on every call; with no active match the result is null, and
        // with several only the first is used.
        return q.findActiveByName(data).getFirst().orElse(null);
    }

    @Override
    public String getStringValue(Contract value) {
        return value.getName();
    }

    /**
     * Usable wherever two Contract values must be reduced to one, such as a map merge; which one
     * survives depends only on whether the first element's product is a linked order product, and
     * both branches log a warning.
     */
    public static BinaryOperator<Contract> duplicateContractsWarning() {
        return (element, otherElement) -> {
            if (element.getProduct().isLinkedOrderProduct()) {
                // prefer contracts from remote
                LOG.warn("Duplicate contracts found for linked product: {} ({}) and {} ({}), returning remote one.",
                        element, element.getProduct(), otherElement, otherElement.getProduct());
                return otherElement;
            } else {
                LOG.warn("Duplicate contracts found: {} ({}) and {} ({}), returning first one.",
                        element, element.getProduct(), otherElement, otherElement.getProduct());
                return element;
            }
        };
    }

}
