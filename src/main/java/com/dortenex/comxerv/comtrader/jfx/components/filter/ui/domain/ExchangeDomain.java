/*
 * Offers a single filter value, the name of the exchange held by the ActiveExchange service.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterDomain;

import java.util.stream.Stream;

/**
 * Returns the name of the active exchange.
 *
 */
public class ExchangeDomain implements FilterDomain<String> {

    /**
     * The service is looked up once, when the domain is built, and every later call reuses it.
     */
    private final ActiveExchange activeExchange = FXMLLoaderWithContext.getAppContext().getService(ActiveExchange.class);

    @Override
    public Stream<String> getAllValues() {
        // Asks the service on each call and casts the result to Exchange, so the stream always
        // holds exactly one name.
        return Stream.of(((Exchange) activeExchange.getActiveExchange().get()).getName());
    }
}
