/*
 * Request contract that pairs a contract id and revision number with two Date points and a list of
 * per-delivery-area states, each of which nests its own list of phases carrying an end time.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;
import java.util.List;

public interface ModifyContractReqCommon<ModifyContractReqDlvryAreaState extends ModifyContractReqCommon.DlvryAreaState, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<ModifyContractReqDlvryAreaState> getDlvryAreaState();

    /**
     * The contract id and revision number are primitive longs, so an implementation cannot leave
     * them null.
     */
    long getContractId();

    void setContractId(long value);

    long getRevisionNo();

    void setRevisionNo(long value);

    Date getActPoint();

    void setActPoint(Date value);

    Date getExpPoint();

    void setExpPoint(Date value);

    /**
     * Nested state type, generic over its phase type; getDlvryAreaPhase has no setter, so phases
     * are reached only through the returned list.
     */
    interface DlvryAreaState<ModifyContractReqDlvryAreaStateDlvryAreaPhase extends DlvryAreaState.DlvryAreaPhase> {
        List<ModifyContractReqDlvryAreaStateDlvryAreaPhase> getDlvryAreaPhase();

        String getDlvryAreaId();

        void setDlvryAreaId(String value);

        /**
         * The innermost level holds only a trading phase end Date.
         */
        interface DlvryAreaPhase {
            Date getTradingPhaseEnd();

            void setTradingPhaseEnd(Date value);
        }
    }
}
