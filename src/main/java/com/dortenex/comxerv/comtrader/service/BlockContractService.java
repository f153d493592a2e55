package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.Optional;

public interface BlockContractService {
    /**
     * Attempts to create a block contract from the front and the rear contract. If a block contract
     * for these contracts already exists for the block product, the existing one is returned.
     * If it is impossible to create a block contract from the given contracts,
     * the service returns an empty optional, which contains no value.
     * @param frontContract The front contract of the potential block contract. Its delivery start
     *                      must be before the delivery start of the rear contract.
     * @param rearContract The rear contract of the potential block contract.
     * @param blockProduct The block product of the potential block contract. Must be consistent
     *                     with the front and the rear contract. See the definition of consistency
     *                     below.
     * @return Optional<BlockContract> If the provided front and rear contract and block product
     *          can be used to create a block order contract, it returns the contract. Otherwise,
     *          it returns an empty optional.
     *
     * Consistency means that the contracts have the same product, they fulfill the rules of the block contract
     * creation (see {@link BlockContractService#isValidBlockContractSide(Contract)},
     * {@link BlockContractService#isValidBlockProduct(Product)}), and the block product is either
     * the contracts' product itself, being a block order product (see {@link Product#isBlockOrderProduct()}),
     * or a product for user defined delivery periods whose base product is the product of the contracts.
     */
    Optional<BlockContract> createBlockContract(Contract frontContract, Contract rearContract, Product blockProduct);
    /**
     * A side is valid when it is non-null, not bespoke, of REGULAR type, and its product can form
     * a block.
     */
    boolean isValidBlockContractSide(Contract contract);
    /**
     * True for a block order product, or for a base product that has an active user defined
     * delivery period product.
     */
    boolean isValidBlockProduct(Product product);
    /**
     * The front and rear must be consistent, and the block product must be either their own block
     * order product or a user defined delivery period product based on it.
     */
    boolean isFrontAndRearContractAndBlockProductConsistent(Contract frontContract, Contract rearContract, Product blockProduct);
    /**
     * Same product, and the front delivery start strictly before the rear.
     */
    boolean isFrontAndRearContractConsistent(Contract frontContract, Contract rearContract);

    /**
     * If the given product is a block order product, the product is returned. Otherwise, the first active
     * user defined delivery period product whose base product is the given product is returned.
     *
     * If there is no such product, or the given product has no id, the method returns null.
     *
     * @param product The given product.
     * @return The block product, or the product if the given product is a block order product, or null
     * if there is no block product for the given product.
     */
    Product getBlockProduct(Product product);
}
