/*
 * Classifies incoming v6 AMQP broadcasts. Message reports and public trade confirmations get LOW
 * priority and every other type gets HI. Order execution and order book delta reports wait for a
 * ContractInfoRprt, while all other classes get Object.class.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpBroadcastClassifier;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;

@ExchangeSpecific(apiVersion = "v6")
public class ComXervBroadcastClassifier implements AmqpBroadcastClassifier {

    @Override
    public AmqpBroadcastClassifier.Priority getPriority(String type) {
        return (MsgRprt.class.getSimpleName().equals(type) || PblcTradeConfRprt.class.getSimpleName().equals(type))
                ? AmqpBroadcastClassifier.Priority.LOW
                : AmqpBroadcastClassifier.Priority.HI;
    }

    @Override
    public Class<?> getWaitForReport(Class<?> typeClass) {
        return ((!OrdrExeRprt.class.equals(typeClass)) && (!PblcOrdrBooksDeltaRprt.class.equals(typeClass)))
                ? Object.class
                : ContractInfoRprt.class;
    }
}
