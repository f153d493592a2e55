/*
 * Builds block contracts that span a front and a rear contract, and decides which contracts and
 * products may take part. createBlockContract first runs the validity and consistency checks. It
 * then reuses a block contract of the block product that already links the same front and rear
 * ids, or else builds a new one whose leg contracts come from a query over the front contract's
 * product. Only a new contract has its status, delivery areas, times and name derived from the two
 * sides. A product qualifies if it is a block order product itself, or a base product with an
 * active user defined delivery period product, which getBlockProduct finds through the product
 * queries.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.CompoundStatus;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

import org.joda.time.DateTime;
import org.joda.time.Interval;

@Singleton
public class BlockContractServiceImpl implements BlockContractService {
    private final ContractQueries contractQueries;
    private final ProductQueries productQueries;

    @Inject
    public BlockContractServiceImpl(ApplicationContext appContext) {
        // Both query services are taken from the application context once, at construction.
        this.contractQueries = appContext.getService(ContractQueries.class);
        this.productQueries = appContext.getService(ProductQueries.class);
    }

    @Override
    public Optional<BlockContract> createBlockContract(Contract frontContract, Contract rearContract, Product blockProduct) {
        // Each side must be a regular, non-bespoke contract of a qualifying product; any failed
        // check returns empty instead of throwing.
        if (!isValidBlockContractSide(frontContract)) {
            return Optional.empty();
        }
        if (!isValidBlockContractSide(rearContract)) {
            return Optional.empty();
        }
        // blockProduct must be non-null, since the consistency check calls its methods.
        if (!isFrontAndRearContractAndBlockProductConsistent(frontContract, rearContract, blockProduct)) {
            return Optional.empty();
        }

        // Looks for an existing block contract of this block product that links the same front and
        // rear ids; if none is found, a new one is built.
        BlockContract blockContract = (BlockContract) contractQueries
                .findByProduct(blockProduct)
                .addFilter(contract -> contract instanceof BlockContract)
                .addFilter(contract -> {
                    BlockContract existingContract = (BlockContract) contract;
                    // An existing contract that lacks either side, or either side's id, never
                    // matches, which also keeps the equals calls below from running on null.
                    if (existingContract.getFrontContract() != null && existingContract.getFrontContract().getId() != null
                        && existingContract.getRearContract() != null && existingContract.getRearContract().getId() != null) {
                        return existingContract.getFrontContract().getId().equals(frontContract.getId())
                                && existingContract.getRearContract().getId().equals(rearContract.getId());
                    } else {
                        return false;
                    }
                })
                .getAny()
                .orElseGet(() -> {
                    // The new contract gets a lambda instead of a list; when called, it queries
                    // contracts of the front contract's product that start no earlier than the
                    // front start and end no later than the rear end. With hourly contracts, a
                    // front of 10:00-11:00 and a rear of 12:00-13:00 select 10:00-11:00,
                    // 11:00-12:00 and 12:00-13:00. The query runs only when the lambda is called.
                    BlockContract newBlockContract = new BlockContract(
                            blockProduct,
                            () -> contractQueries.findByProduct(frontContract.getProduct())
                                    .addFilter(contract -> !contract.getDeliveryStart().isBefore(frontContract.getDeliveryStart()))
                                    .addFilter(contract -> !contract.getDeliveryEnd().isAfter(rearContract.getDeliveryEnd()))
                                    .getAll()
                    );
                    // A null id marks a newly built contract; the branch below fills in derived
                    // fields only when the id is null.
                    newBlockContract.setId(null);
                    return newBlockContract;
                });

        if (blockContract.getId() == null) {
            CompoundStatus frontContractStatus = frontContract.getCompoundStatus();
            CompoundStatus rearContractStatus = rearContract.getCompoundStatus();
            // The overall contract status and the trading phase are copied from the front contract
            // only.
            blockContract.getCompoundStatus().setContractStatus(frontContractStatus.getContractStatus());
            blockContract.getCompoundStatus().setTradingPhase(frontContractStatus.getTradingPhase());
            for (DeliveryArea da : frontContractStatus.getDeliveryAreas()) {
                // A delivery area gets block info only when both sides have an active period
                // there. Its interval runs from the front's active start to the rear's active end,
                // and its status and phase come from the front. Areas that only the rear knows are
                // never visited.
                if (frontContractStatus.getActivePeriod(da) != null && rearContractStatus.getActivePeriod(da) != null) {
                    DateTime start = frontContractStatus.getActivePeriod(da).getStart();
                    DateTime end = rearContractStatus.getActivePeriod(da).getEnd();
                    CompoundStatus.DeliveryAreaInfo daInfo = new CompoundStatus.DeliveryAreaInfo(frontContractStatus.getDeliveryAreaStatusOrContractStatus(da),
                            frontContractStatus.getDeliveryAreaPhase(da),
                            new Interval(start, end));
                    blockContract.getCompoundStatus().setDeliveryAreaInfo(da, daInfo);
                }
            }

            // Delivery runs from the front start to the rear end, and the expiry point is taken
            // from the front contract.
            blockContract.setDeliveryStart(frontContract.getDeliveryStart());
            blockContract.setDeliveryEnd(rearContract.getDeliveryEnd());
            blockContract.setExpiryPoint(frontContract.getExpiryPoint());

            // The name joins both sides with a hyphen, so sides named A and B give A-B.
            blockContract.setName(frontContract.getName() + "-" + rearContract.getName());
        }
        return Optional.of(blockContract);
    }

    @Override
    public boolean isValidBlockContractSide(Contract contract) {
        // Null, bespoke and non-regular contracts are rejected before the product check.
        return contract != null
                && !(contract instanceof BespokeContract)
                && contract.getType() == ContractType.REGULAR
                && isValidBlockProduct(contract.getProduct());
    }

    @Override
    public boolean isValidBlockProduct(Product product) {
        // A product qualifies either as a block order product itself or as a base product that has
        // an active user defined delivery period product.
        return product != null
                && (product.isBlockOrderProduct() ||
                (product.isBaseProduct() && familyContainsBlockProduct(product)));
    }

    @Override
    public boolean isFrontAndRearContractAndBlockProductConsistent(Contract frontContract, Contract rearContract, Product blockProduct) {
        // && binds tighter than ||, so the contracts must be consistent and then one of two
        // product cases must hold: a block order product whose id equals the contracts' product
        // id, or a user defined delivery period product whose base product id is that product's
        // id. Comparing only the front contract's product is enough, because consistency already
        // requires both contracts to have equal products.
        return isFrontAndRearContractConsistent(frontContract, rearContract)
                && (blockProduct.isBlockOrderProduct() && blockProduct.getId().equals(frontContract.getProduct().getId())
                        || blockProduct.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD
                            && blockProduct.getBaseProductId().equals(frontContract.getProduct().getId()));
    }

    @Override
    public boolean isFrontAndRearContractConsistent(Contract frontContract, Contract rearContract) {
        // Products are compared with equals and the starts must be strictly ordered, so a front
        // and a rear with the same delivery start, or with swapped starts, are rejected.
        return frontContract.getProduct().equals(rearContract.getProduct())
                && frontContract.getDeliveryStart().isBefore(rearContract.getDeliveryStart());
    }

    private boolean familyContainsBlockProduct(Product product) {
        return getBlockProduct(product) != null;
    }

    @Override
    public Product getBlockProduct(Product product) {
        // A product without an id gets null before any lookup is made.
        if (product.getId() == null) {
            return null;
        }
        if (product.isBlockOrderProduct()) {
            return product;
        }

        // Takes the first active user defined delivery period product among those with this base
        // product; if there are several, the order returned by the query decides which one.
        return productQueries.findProductsByBaseProductId(product.getId()).getAll()
                .filter(p -> p.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD)
                .filter(p -> p.getProductState().isActive())
                .findFirst()
                .orElse(null);
    }
}
