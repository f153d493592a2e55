/*
 * Base for mappers of exchange messages that carry text with numbered variables. It fetches the
 * MessageFormatter service once at construction for subclasses to use, and turns a variable list
 * into an id-to-value map.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.api.m7.v6.message.MessageFormatter;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.m7.trading.api.v6.VarListType;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class AbstractTextWithVarsMapper<F, T> extends AbstractMapper<F, T> {
    private final MessageFormatter messageFormatter;

    public AbstractTextWithVarsMapper(ApplicationContext applicationContext, Exchange exchange, Class<F> from, Class<T> to) {
        super(applicationContext, exchange, from, to);
        messageFormatter = applicationContext.getService(MessageFormatter.class);
    }

    protected MessageFormatter getMessageFormatter() {
        return messageFormatter;
    }

    /**
     * A null list, or a list whose variable collection is null, yields an empty map.
     * Collectors.toMap throws IllegalStateException on a repeated id and NullPointerException on a
     * null value.
     */
    protected Map<Integer, Object> mapVars(VarListType varListType) {
        return Optional.ofNullable(varListType).map(VarListType::getVar).map(Collection::stream)
                .orElse(Stream.empty()).collect(Collectors.toMap(VarListType.Var::getId, VarListType.Var::getValue));
    }
}
