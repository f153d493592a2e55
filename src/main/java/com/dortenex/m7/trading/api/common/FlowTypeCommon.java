/*
 * Holds In and Out DlvryArea ids, a DlvryStart and DlvryEnd as java.util.Date values, and an int
 * Qty that cannot be null.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface FlowTypeCommon {
    String getInDlvryAreaId();

    void setInDlvryAreaId(String value);

    String getOutDlvryAreaId();

    void setOutDlvryAreaId(String value);

    Date getDlvryStart();

    void setDlvryStart(Date value);

    Date getDlvryEnd();

    void setDlvryEnd(Date value);

    int getQty();

    void setQty(int value);
}
