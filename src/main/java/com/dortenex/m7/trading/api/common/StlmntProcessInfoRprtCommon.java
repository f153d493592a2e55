/*
 * A report that extends StandardHeader; its nested Trade type pairs a trade id and revision number
 * with a Stlmnt state, a Stlmnt revision number and an info string.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface StlmntProcessInfoRprtCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    interface Trade {

        long getTradeId();

        void setTradeId(long tradeId);

        long getRevisionNo();

        void setRevisionNo(long revisionNo);

        /**
         * Uses StlmntStateTypeCommon directly rather than a type parameter.
         */
        StlmntStateTypeCommon getStlmntState();

        void setStlmntState(StlmntStateTypeCommon stlmntState);

        /**
         * Kept apart from getRevisionNo, so the trade revision and the Stlmnt revision are held
         * independently.
         */
        long getStlmntRevisionNo();

        void setStlmntRevisionNo(long stlmntRevisionNo);

        String getStlmntInfo();

        void setStlmntInfo(String stlmntInfo);

    }

}
