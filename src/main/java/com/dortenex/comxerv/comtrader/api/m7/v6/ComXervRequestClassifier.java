/*
 * Classifies v6 exchange messages for performance monitoring. Replies are sorted into
 * acknowledgement, execution, order-book and other, while requests get an operation label based on
 * their class and, for modifications, their modification type.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.RequestClassifier;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrModType;
import com.dortenex.m7.trading.api.v6.OrdrModify;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;

@ExchangeSpecific(apiVersion = "v6")
public class ComXervRequestClassifier implements RequestClassifier {
    @Override
    public RequestClassifier.ResponseType getResponseType(Object object) {
        if (object instanceof AckResp) {
            return ResponseType.ACK;
        } else if (object instanceof OrdrExeRprt) {
            return ResponseType.EXECUTION;
        } else if (object instanceof PblcOrdrBooksDeltaRprt) {
            return ResponseType.ORDERBOOK;
        }
        return ResponseType.OTHER;
    }

    @Override
    public String getOperationType(Object request) {
        if (request instanceof OrdrEntry) {
            return "ENTRY";
        } else if (request instanceof OrdrModify) {
            OrdrModType ordrModType = ((OrdrModify)request).getOrdrModType();
            // An OrdrModify whose type is none of the four listed constants falls through and is
            // labelled "OTHER". A DELE modification is labelled "CANCEL".
            switch (ordrModType) {
                case ACTI:
                    return "ACTIVATE";
                case DEAC:
                    return "DEACTIVATE";
                case MODI:
                    return "MODIFY";
                case DELE:
                    return "CANCEL";
            }
        }
        return "OTHER";
    }
}
