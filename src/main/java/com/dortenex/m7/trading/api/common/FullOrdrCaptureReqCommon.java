/*
 * Defines a request that extends StandardHeader and carries one StartDate as a java.util.Date.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface FullOrdrCaptureReqCommon <StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType>{

    Date getStartDate();

    void setStartDate(Date value);
}
