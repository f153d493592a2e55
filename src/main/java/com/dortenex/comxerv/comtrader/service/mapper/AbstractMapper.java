/*
 * Base for mappers from one class to another; it records the source class, target class and
 * Exchange so that a MapperHandler can register each mapper under its class pair.
 */
package com.dortenex.comxerv.comtrader.service.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;

import javax.xml.namespace.QName;

/**
 * Mapper's type parameters run (output, input), so the order flips here: translate takes an F and
 * returns a T.
 */
public abstract class AbstractMapper<F, T> implements Mapper<T, F> {
    protected static final QName OBJECT_RETRY_KEY = new QName("COMTRADER_OBJECT_RETRY");

    protected final ApplicationContext applicationContext;
    private final Class<F> from;
    private final Class<T> to;
    private final Exchange exchange;

    protected AbstractMapper(ApplicationContext applicationContext, Exchange exchange, Class<F> from, Class<T> to) {
        this.applicationContext = applicationContext;
        this.exchange = exchange;
        this.from = from;
        this.to = to;
    }

    public Class<F> getFrom() {
        return from;
    }

    public Class<T> getTo() {
        return to;
    }

    public Exchange getExchange() {
        return exchange;
    }
}
