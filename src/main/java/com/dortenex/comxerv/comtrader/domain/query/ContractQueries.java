/*
 * Declares contract lookups by product, remote id, name and underlying contracts. Results come
 * back as DataQuery, except the remote-id lookup, which yields an Optional.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;

import java.util.List;
import java.util.Optional;

public interface ContractQueries {
    DataQuery<Contract> findByProduct(Product product);
    Optional<Contract> findByRemoteContractId(Long remoteContractId);
    DataQuery<Contract> findByName(String name);
    DataQuery<Contract> findActiveByName(String name);
    DataQuery<Contract> findByNameContainsIgnoreCase(String name);
    DataQuery<Contract> findPossibleUnderlyingContracts(Product product);
    DataQuery<BespokeContract> findActiveBespokeContracts();
    DataQuery<BespokeContract> findByUnderlyingContracts(List<Contract> underlyingContracts);
    /**
     * Same as findByUnderlyingContracts but takes a strike price and a put-or-call value as well.
     */
    DataQuery<BespokeContract> findByUnderlyingContractsAndOption(List<Contract> underlyingContracts,
                                                                  LongDisplayValue strikePrice, PutOrCall putOrCall);
}
