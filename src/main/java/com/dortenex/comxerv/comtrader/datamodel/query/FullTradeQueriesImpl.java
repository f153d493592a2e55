/*
 * Builds queries over the large full-trade model from its secondary indexes. Day queries scan a
 * range of an index keyed by epoch milliseconds. Parent-trade queries look up one exact key. In
 * both cases the matched ids are resolved to trades through findById.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.datamodel.FullTradeDataModel;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Pair;
import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.NavigableSet;

import org.joda.time.DateTime;

@Singleton
class FullTradeQueriesImpl implements FullTradeQueries {

	private final FullTradeDataModel fullTradeDataModel;

	@Inject
	public FullTradeQueriesImpl(ApplicationContext applicationContext) {
		// The cast is needed because the indexes are only reachable on FullTradeDataModel, and it
		// fails if the context supplies another model class.
		this.fullTradeDataModel = (FullTradeDataModel) applicationContext.getLargeDataModel(FullTrade.class);
	}

	@Override
	public DataQuery<FullTrade> findByTradingDate(DateTime day) {
		return getDayQuery(day, fullTradeDataModel.getTradeDateIndex(), true, false);
	}

	@Override
	public DataQuery<FullTrade> findByDeliveryDate(DateTime day) {
		return getDayQuery(day, fullTradeDataModel.getDeliveryDateIndex(), false, true);
	}

	@Override
	public DataQuery<FullTrade> findByParentTradeId(Long parentTradeId) {
		return new LargeDataModelQuery<>(fullTradeDataModel::findById, fullTradeDataModel.getParentTradeIdIndex(), parentTradeId);
	}

	private LargeDataModelRangeQuery<Long, FullTrade, Long> getDayQuery(DateTime day, NavigableSet<Pair<Long, Long>> index, boolean lowInclusive, boolean distinct) {
		// The range runs from the start of the day, in the DateTime's own zone, to the start of
		// the next day, upper bound excluded. Trading-date queries include the lower bound.
		// Delivery-date queries exclude it and ask for distinct results, so a delivery key exactly
		// at midnight is matched by neither that day nor the day before.
		LargeDataModelRangeQuery.Interval<Long> interval =  LargeDataModelRangeQuery.Interval.of(
				day.withTimeAtStartOfDay().getMillis(), lowInclusive,
				day.withTimeAtStartOfDay().plusDays(1).getMillis(), false);
		return new LargeDataModelRangeQuery<>(fullTradeDataModel::findById, index, interval, distinct);
	}

}
