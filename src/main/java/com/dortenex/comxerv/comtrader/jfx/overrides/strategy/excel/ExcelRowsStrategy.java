/*
 * Base for exporting table data as rows: subclasses register per-entry column producers, and the
 * process methods run them over the i-th entry of a list to yield one block of cells. Running the
 * producers reversed lets one side of a row mirror the other.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

public abstract class ExcelRowsStrategy<T, K> implements ExcelStrategy<List<Object>, T> {

    final LocalService localService;
    final OrderActionsService orderActionsService;
    /**
     * A linked list keeps producers in registration order, which is the column order of every
     * block.
     */
    final List<SingleRowProducer<K>> rowProducers;

    final DataModel<Long, Order> orderDataModel;

    public ExcelRowsStrategy(ApplicationContext ctx) {
        orderActionsService = ctx.getService(OrderActionsService.class);
        localService = ctx.getService(LocalService.class);
        orderDataModel = ctx.getDataModel(Order.class);
        rowProducers = Lists.newLinkedList();
    }

    @SuppressWarnings("unchecked")
    protected void addProducers(SingleRowProducer<K>... producers) {
        Arrays.stream(producers).forEach(this::addProducer);
    }

    protected void addProducer(SingleRowProducer<K> producer) {
        rowProducers.add(producer);
    }

    protected List<Object> processInOrder(List<K> entriesList, int i) {
        return process(entriesList, i, rowProducers);
    }

    protected List<Object> processInReverseOrder(List<K> entriesList, int i) {
        // Lists.reverse returns a reversed view, so producers added later still show up in both
        // orders.
        return process(entriesList, i, Lists.reverse(rowProducers));
    }

    private List<Object> process(List<K> entriesList, int i, List<SingleRowProducer<K>> rowProducers) {
        // An index past the end of the list yields a block of nulls of the same width, so rows
        // stay aligned when one side is shorter.
        if (i < entriesList.size()) {
            K entry = entriesList.get(i);
            // The sequential reduce appends each producer's value to one list in producer order;
            // the combiner only comes into play for a parallel stream.
            return rowProducers.stream().reduce(Lists.newArrayList(),
                    (s, f) -> {
                        s.add(f.produce(entry));
                        return s;
                    },
                    (result, temp) -> {
                        result.addAll(temp);
                        return result;
                    });
        }
        return createEmpty(rowProducers.size());
    }

    private List<Object> createEmpty(int nrOfNullsToAdd) {
        List<Object> nulls = Lists.newArrayList();
        IntStream.range(0, nrOfNullsToAdd).forEach(i -> nulls.add(null));
        return nulls;
    }

    @FunctionalInterface
    interface SingleRowProducer<T> {
        Object produce(T input);
    }
}
