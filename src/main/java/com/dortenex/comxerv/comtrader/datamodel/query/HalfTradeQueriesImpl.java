/*
 * Builds half-trade queries on top of the large full-trade data model. Each lookup first selects
 * trade ids from one of that model's secondary indexes (trade date, delivery date, parent trade id
 * or contract), then loads each id through findById. The resulting full-trade query is wrapped in
 * a HalfTradeDataQuery. Date lookups become millisecond ranges over the index, while the other
 * lookups match a single index key.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.datamodel.FullTradeDataModel;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Pair;
import com.dortenex.comxerv.comtrader.domain.query.HalfTradeQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.NavigableSet;

import org.joda.time.DateTime;

@Singleton
class HalfTradeQueriesImpl implements HalfTradeQueries {

    private final FullTradeDataModel fullTradeDataModel;

    @Inject
    public HalfTradeQueriesImpl(ApplicationContext ctx) {
        // The cast means the context must hold a FullTradeDataModel for FullTrade, or construction
        // fails with a ClassCastException.
        fullTradeDataModel = (FullTradeDataModel) ctx.getLargeDataModel(FullTrade.class);
    }

    @Override
    public DataQuery<HalfTrade> findByTradingDate(DateTime day) {
        // Trading-date ranges include the start of the day and keep duplicate ids.
        return getDayQuery(day, fullTradeDataModel.getTradeDateIndex(), true, false);
    }

    @Override
    public DataQuery<HalfTrade> findByDeliveryDate(DateTime day) {
        // Delivery-date ranges exclude the exact start of the day and drop repeated ids, so a
        // trade with several index entries inside the day is returned once.
        return getDayQuery(day, fullTradeDataModel.getDeliveryDateIndex(), false, true);
    }

    @Override
    public DataQuery<HalfTrade> findByParentTradeId(Long parentTradeId) {
        return new HalfTradeDataQuery(
                new LargeDataModelQuery<>(fullTradeDataModel::findById, fullTradeDataModel.getParentTradeIdIndex(), parentTradeId)
        );
    }

    /**
     * The range runs from the start of the given day to the start of the next day, in the
     * DateTime's own zone, and the upper bound is always exclusive; for example, a day at 15:30
     * covers midnight up to the following midnight.
     */
    private DataQuery<HalfTrade> getDayQuery(DateTime day, NavigableSet<Pair<Long, Long>> deliveryDateIndex, boolean lowInclusive, boolean distinct) {
        LargeDataModelRangeQuery.Interval<Long> interval = LargeDataModelRangeQuery.Interval.of(day.withTimeAtStartOfDay().getMillis(), lowInclusive, day.withTimeAtStartOfDay().plusDays(1).getMillis(), false);
        return new HalfTradeDataQuery(
                new LargeDataModelRangeQuery<>(fullTradeDataModel::findById, deliveryDateIndex, interval, distinct)
        );
    }

    @Override
    public DataQuery<HalfTrade> findByContractDeliveryAreaAndMemberId(Contract contract, DeliveryArea deliveryArea,
                                                                      String memberId) {
        // The contract index narrows the ids, and the predicate keeps only half trades whose
        // order's delivery area id and member id match; it runs lazily, so a null memberId fails
        // only once the query is evaluated.
        return new HalfTradeDataQuery(
                new LargeDataModelQuery<>(fullTradeDataModel::findById, fullTradeDataModel.getContractIndex(), contract.getId()),
                halfTrade -> deliveryArea.getId().equals(halfTrade.getOrder().getDeliveryAreaId())
                        && memberId.equals(halfTrade.getMemberId())
        );
    }
}
