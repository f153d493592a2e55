/*
 * A request that extends StandardHeader and describes a subscriber by char id, SubscrbrType and
 * numeric id, plus a list of subscribed report strings.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface SubscriberReqCommon
    <
    SubscrbrType extends SubscrbrTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    String getCharId();

    void setCharId(String charId);

    SubscrbrType getType();

    void setType(SubscrbrType type);

    List<String> getSubscribedReport();

    /**
     * Boxed Integer, so the id can be null.
     */
    Integer getId();

    void setId(Integer id);

}
