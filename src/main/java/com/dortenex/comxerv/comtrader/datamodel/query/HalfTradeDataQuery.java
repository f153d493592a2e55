/*
 * Presents a full-trade query as a query of half-trades. Each full trade is expanded into its
 * half-trades, and this query's filter is applied to the flattened stream. Added filters narrow
 * half-trades only, while the wrapped full-trade query stays as given.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class HalfTradeDataQuery extends AbstractDataQuery<HalfTrade> {

	private final DataQuery<FullTrade> fullTrades;

	public HalfTradeDataQuery(DataQuery<FullTrade> fullTrades) {
		this(fullTrades, t -> true);
	}

	public HalfTradeDataQuery(DataQuery<FullTrade> fullTrades, Predicate<HalfTrade> filter) {
		super(filter);
		this.fullTrades = fullTrades;
	}

	@Override
	protected DataQuery<HalfTrade> newInstance(Predicate<HalfTrade> filter) {
		return new HalfTradeDataQuery(fullTrades, filter);
	}

	@Override
	public Stream<HalfTrade> getAll() {
		return fullTrades.getAll()
				.flatMap(FullTrade::allHalfTrades)
				.filter(getFilter());
	}

	@Override
	public Optional<HalfTrade> getFirst() {
		// Returns the first matching half-trade, in the order the full-trade query yields trades
		// and each trade yields its halves.
		return getAll().findFirst();
	}
}
