/*
 * Creates an ExchangeConnection from a ConnectionParametersWithFallback value.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;

public interface ExchangeConnectionFactory {
    ExchangeConnection createExchangeConnection(ConnectionParametersWithFallback connectionParameters);
}
