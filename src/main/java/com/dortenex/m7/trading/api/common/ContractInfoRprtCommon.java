/*
 * Contract information report holding one contract list object. The nested ContractList type wraps
 * the entries, and CL is bound to its raw form, so any entry type fits.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ContractInfoRprtCommon<CL extends ContractInfoRprtCommon.ContractList,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    public CL getContractList();

    void setContractList(CL value);

    public interface ContractList<ContractListEntryType extends ContractListEntryTypeCommon> {
        List<ContractListEntryType> getContract();
    }
}
