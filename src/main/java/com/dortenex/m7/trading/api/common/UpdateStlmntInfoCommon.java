/*
 * Describes a message that carries a standard header and a list of trades. Each trade holds an id,
 * a revision number, a StlmntState, a Stlmnt revision number and Stlmnt info text, and generics
 * let each concrete message bind its own trade, state and header classes.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface UpdateStlmntInfoCommon<
        UpdateStlmntInfoTrade extends UpdateStlmntInfoCommon.Trade,
        StandardHeaderType extends StandardHeaderTypeCommon
        >
    extends StandardHeader<StandardHeaderType> {

    List<UpdateStlmntInfoTrade> getTrade();

    /**
     * Trade is generic only in its state type, and its ids and revision numbers are primitive
     * longs, so they can never be null.
     */
    interface Trade<
            StlmntStateType extends StlmntStateTypeCommon
            > {

        long getTradeId();

        void setTradeId(long value);

        long getRevisionNo();

        void setRevisionNo(long value);

        StlmntStateType getStlmntState();

        void setStlmntState(StlmntStateType value);

        long getStlmntRevisionNo();

        void setStlmntRevisionNo(long value);

        String getStlmntInfo();

        void setStlmntInfo(String value);

    }

}
