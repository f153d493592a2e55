/*
 * Resolves a service from Guice, preferring a binding qualified by the exchange's API version and
 * falling back to the unqualified binding for the same class.
 */
package com.dortenex.comxerv.comtrader.util;

import com.dortenex.comxerv.comtrader.core.ExchangeSpecificCommon;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.google.inject.ConfigurationException;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.spi.Message;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ExchangeSpecificServiceLookup {

    public static final Logger LOG = LoggerFactory.getLogger(ExchangeSpecificServiceLookup.class);

    private final Injector injector;

    @Inject
    public ExchangeSpecificServiceLookup(Injector injector) {
        this.injector = injector;
    }

    public <T> T getExchangeSpecificService(Class<T> serviceClass, Exchange exchange) {
        try {
            return getInstance(serviceClass, exchange);
        } catch (RuntimeException e) {
            LOG.error("Error when retrieving service: " + serviceClass.getName() + " " + exchange, e);
            // Failures are logged with the service and exchange, then rethrown unchanged.
            throw e;
        }
    }

    private <T> T getInstance(Class<T> serviceClass, Exchange exchange) {
        try {
            // Only ConfigurationException, raised for a missing binding or by ForExchange for a
            // null exchange, leads to the fallback lookup; other exceptions propagate.
            return injector.getInstance(Key.get(serviceClass, new ForExchange(exchange)));
        } catch (ConfigurationException e) {
            return injector.getInstance(Key.get(serviceClass));
        }
    }

    /**
     * Qualifier holding only the exchange's API version; a key built with it matches a binding
     * when the inherited equals and hashCode treat it as equal to that binding's qualifier.
     */
    protected static class ForExchange extends ExchangeSpecificCommon {
        private final String apiVersion;

        protected ForExchange(Exchange exchange) {
            if (exchange == null) {
                // Thrown inside getInstance's try, so a null exchange takes the same fallback path
                // as an unbound service.
                throw new ConfigurationException(Set.of(new Message("Exchange not specified")));
            }

            apiVersion = exchange.getApiVersion();
        }

        @Override
        public String apiVersion() {
            return apiVersion;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
