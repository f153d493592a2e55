/*
 * Builds queries over the in-memory contract model by product, remote id, name, name text and
 * underlying contracts. Several methods only add filters to another method's query. For example,
 * findActiveByName extends findByName's sorted query, and findPossibleUnderlyingContracts extends
 * findByProduct. Bespoke-contract queries start from every contract, narrowed and cast to
 * BespokeContract by filterAndCast.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.ObjectUtils;

@Singleton
class ContractQueriesImpl implements ContractQueries {

	private final SmallFastDataModel<Long, Contract> dataModel;

	@Inject
	public ContractQueriesImpl(ApplicationContext applicationContext) {
		this.dataModel = applicationContext.getSmallDataModel(Contract.class);
	}

	@Override
	public DataQuery<Contract> findByProduct(Product product) {
		return new SmallFastDataModelQuery<>(dataModel)
				.addFilter(EntityFilters.propertyEquals(Contract::getProduct, product));
	}

	@Override
	public Optional<Contract> findByRemoteContractId(Long contractId) {
		// Unlike the other methods, this reads the query at once and returns the first match, or
		// an empty Optional.
		return new SmallFastDataModelQuery<>(dataModel)
				.addFilter(EntityFilters.propertyEquals(Contract::getRemoteContractId, contractId))
				.getFirst();
	}

	/**
	 * Reversing the ordinal comparator puts the status constant declared last in the enum first,
	 * so getFirst picks the same-named contract with the highest status ordinal.
	 */
	@Override
	public DataQuery<Contract> findByName(String name) {
		// Sorted by contract status in descending order
		return new SortedSmallFastDataModelQuery<>(dataModel, getContractStatusComparator().reversed())
				.addFilter(EntityFilters.propertyEquals(Contract::getName, name));
	}

	@Override
	public DataQuery<Contract> findActiveByName(String name) {
		// Keeps findByName's status ordering and drops contracts that fail ContractFilters.ACTIVE.
		return findByName(name).addFilter(ContractFilters.ACTIVE);
	}

	/**
	 * Matches the text anywhere in the name, ignoring case, not only at its start.
	 */
	@Override
	public DataQuery<Contract> findByNameContainsIgnoreCase(String namePrefix) {
		return new SmallFastDataModelQuery<>(dataModel)
				.addFilter(EntityFilters.containsIgnoreCase(Contract::getName, namePrefix));
	}

	private Comparator<Contract> getContractStatusComparator() {
		// Compares enum ordinals, so the order depends on the declaration order of the contract
		// status constants. Reordering that enum changes which contract findByName returns first.
		return (c1, c2) -> ObjectUtils.compare(c1.getCompoundStatus().getContractStatus().ordinal(), c2.getCompoundStatus().getContractStatus().ordinal());
	}

	@Override
	public DataQuery<Contract> findPossibleUnderlyingContracts(Product product) {
		// A candidate must be active, belong to a product that allows on-exchange prearranged
		// trades, and not itself be bespoke, so a bespoke contract is never offered as an
		// underlying.
		return this.findByProduct(product)
				.addFilter(ContractFilters.ACTIVE)
				.addFilter(c -> c.getProduct().isOnExchangePrearrangedTrade())
				.addFilter(c -> !(c instanceof BespokeContract));
	}

	@Override
	public DataQuery<BespokeContract> findActiveBespokeContracts() {
		return this.findBespokeContracts()
				.addFilter(c -> c.getCompoundStatus().getContractStatus().isActive());
	}

	@Override
	public DataQuery<BespokeContract> findByUnderlyingContracts(List<Contract> underlyingContracts) {
		// Equal size plus containsAll ignores order: underlyings [A,B] match a request for [B,A].
		// Duplicates are not counted, so underlyings [A,B] also match a request for [A,A].
		return this.findBespokeContracts()
				.addFilter(bespokeContract -> bespokeContract.getUnderlyingContracts().size() == underlyingContracts.size() &&
						bespokeContract.getUnderlyingContracts().containsAll(underlyingContracts)
				);
	}

	@Override
	public DataQuery<BespokeContract> findByUnderlyingContractsAndOption(List<Contract> underlyingContracts, LongDisplayValue strikePrc, PutOrCall putOrCall) {
		// Same underlying match as findByUnderlyingContracts, but strike price and put/call must
		// also equal the arguments.
		return this.findBespokeContracts()
				.addFilter(EntityFilters.propertyEquals(Contract::getStrikePrc, strikePrc))
				.addFilter(EntityFilters.propertyEquals(Contract::getPutOrCall, putOrCall))
				.addFilter(bespokeContract -> bespokeContract.getUnderlyingContracts().size() == underlyingContracts.size() &&
						bespokeContract.getUnderlyingContracts().containsAll(underlyingContracts)
				);
	}

	private DataQuery<BespokeContract> findBespokeContracts() {
		// Drops every non-bespoke contract and types the results as BespokeContract.
		return new SmallFastDataModelQuery<>(dataModel)
				.filterAndCast(BespokeContract.class);
	}
}
