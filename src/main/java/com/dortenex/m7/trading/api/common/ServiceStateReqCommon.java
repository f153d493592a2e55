/*
 * A request that extends StandardHeader and holds a ContractList and a TsoList, both typed as
 * Object, so the interface sets no element type and callers must cast.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ServiceStateReqCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    public Object getContractList();

    public void setContractList(Object contractList);

    public Object getTsoList();

    public void setTsoList(Object tsoList);

}
