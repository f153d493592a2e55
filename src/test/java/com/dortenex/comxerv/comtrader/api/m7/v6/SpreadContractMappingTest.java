package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

/**
 * A ContractInfoRprt entry with SpreadContracts legs becomes a SpreadContract (leg 1 the buy, leg 2 the sell
 * contract) whose legs resolve to the contracts of the data model.
 */
class SpreadContractMappingTest {

    @Test
    void spreadLegsBecomeSpreadContract() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        p.route("SpreadContractInfoRprt");
        var contracts = p.appContext.getDataModel(Contract.class);

        SpreadContract spread = assertInstanceOf(SpreadContract.class, contracts.findById(2101L));
        assertEquals(ContractType.SPREAD, spread.getType());
        assertEquals("10-11/11-12", spread.getName());
        assertSame(contracts.findById(2001L), spread.getBuyContract());
        assertSame(contracts.findById(2002L), spread.getSellContract());
        assertEquals("10-11", spread.getBuyContract().getName());
        assertEquals(ContractType.REGULAR, spread.getSellContract().getType());
    }
}
