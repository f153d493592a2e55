/*
 * A request that extends StandardHeader and carries one cron expression as a plain String; nothing
 * here parses it or checks its syntax.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface RescheduleCashLimitTimerPrivateReqCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    String getCronExpression();

    void setCronExpression(String cronExpression);

}
