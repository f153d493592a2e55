/*
 * Builds implied price combinations that relate each target contract of one product to the
 * contracts of an underlying product lying inside its delivery window. The constructor uses
 * UnderlyingContractUtil to find each target contract's underlying contracts. Then, in each
 * delivery area where the target orderbook and every underlying orderbook exist, it joins them in
 * a combination and also stores that combination's mirror. The results are grouped under one entry
 * per target contract in an insertion-ordered multimap, which getCombinations exposes read-only.
 * fromSerializableImpliedPriceRule rebuilds a rule from its stored rule id and contract ids by
 * calling the same constructor.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.orderbook.Combination;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;

public class ProductFamilyImpliedPriceRule extends ImpliedPriceRule {

    private final Product underlyingProduct;
    private final Product targetProduct;
    /**
     * The linked multimap keeps entries in the order of the given target contracts, and keeps each
     * entry's combinations in delivery area order.
     */
    private final ListMultimap<ImpliedPriceRuleEntry, Combination> combinations;

    /**
     * All orderbook lookups run here, so the rule reflects the orderbooks present at construction
     * time. A target contract that lacks a full set of underlying contracts is skipped and gets no
     * entry.
     */
    public ProductFamilyImpliedPriceRule(Product underlyingProduct, Product targetProduct, List<Contract> targeContracts, ApplicationContext applicationContext) {
        // The rule id is the underlying product id and the target product id joined by a slash,
        // underlying first; fromSerializableImpliedPriceRule splits on that slash and reads the
        // two parts in this order.
        super(
                ImpliedPriceRuleType.PRODUCT_FAMILY,
                targetProduct.getDisplayName() + ", " + underlyingProduct.getDisplayName(),
                underlyingProduct.getId() + "/" + targetProduct.getId()
        );
        this.underlyingProduct = underlyingProduct;
        this.targetProduct = targetProduct;
        // The expected number of keys is one per target contract.
        this.combinations = LinkedListMultimap.create(targeContracts.size());

        UnderlyingContractUtil underlyingContractUtil = new UnderlyingContractUtil(applicationContext.getService(ContractQueries.class));
        // Collecting into a TreeSet fixes the iteration order to the areas' natural ordering,
        // which in turn fixes the order of the combinations and of their ids.
        Set<DeliveryArea> deliveryAreas = applicationContext.getSmallDataModel(DeliveryArea.class).getAllEntitiesAsStream().collect(Collectors.toCollection(TreeSet::new));
        OrderbookQueries orderbookQueries = applicationContext.getService(OrderbookQueries.class);

        // For each contract combine left and right side orderbooks for each deliveryArea
        for (Contract targetContract : targeContracts) {
            Optional<List<Contract>> underlyingContracts = underlyingContractUtil.getUnderlyingContracts(targetContract, underlyingProduct);

            if (underlyingContracts.isPresent()) {
                // At most two combinations per delivery area: a combination and its mirror.
                List<Combination> combinationsForEntry = new ArrayList<>(deliveryAreas.size() * 2);

                // For each delivery area combine left and right side orderbooks
                for (DeliveryArea deliveryArea : deliveryAreas) {
                    Optional<Orderbook> rightOrderbok = orderbookQueries.findByContractAndDeliveryArea(targetContract, deliveryArea);
                    // One lookup per underlying contract, keeping list position so the left legs
                    // follow the sorted order of the underlying contracts.
                    List<Optional<Orderbook>> leftOrderbooks = underlyingContracts.get().stream()
                            .map(underlyingContract -> orderbookQueries.findByContractAndDeliveryArea(underlyingContract, deliveryArea))
                            .collect(Collectors.toList());

                    // An area is skipped as a whole if the target orderbook or any single
                    // underlying orderbook is missing there, so no combination is built with a
                    // partial set of legs.
                    if (rightOrderbok.isPresent() && leftOrderbooks.stream().allMatch(Optional::isPresent)) {
                        // Every leg is a BUY of quantity 1. For example, a target covering four
                        // underlying contracts gets four left legs and one right leg.
                        Combination.Leg rightLeg = new Combination.Leg(rightOrderbok.get(), 1, Direction.BUY);
                        List<Combination.Leg> leftLegts = leftOrderbooks.stream()
                                .map(Optional::get)
                                .map(orderbook -> new Combination.Leg(orderbook, 1, Direction.BUY))
                                .collect(Collectors.toList());

                        // Each combination is followed directly by its mirror, so the list
                        // alternates combination and mirror for each qualifying area.
                        Combination combination =  new Combination(leftLegts, rightLeg, Combination.CombinationType.DIVIDE_BY_DELIVERY_UNITS);
                        // add normal combination
                        combinationsForEntry.add(combination);
                        // add mirrored combination
                        Combination mirroredCombination = combination.mirrored();
                        combinationsForEntry.add(mirroredCombination);
                    }
                }

                // Create Entry
                List<String> combinationIds = combinationsForEntry.stream().map(Combination::getId).collect(Collectors.toList());
                // Reads as the first-to-last underlying contract names, then a dash, then the
                // target contract's name; the name follows changes to the target's name property.
                ObservableValue<String> ruleName = Bindings.concat(
                        underlyingContractUtil.getUnderlyingContractNames(underlyingContracts.get()),
                        " - ",
                        targetContract.nameProperty()
                );
                ObservableValue<String> targetContractName = Bindings.concat(targetProduct.getDisplayName(), " ", targetContract.nameProperty());
                // The entry is built even when no delivery area produced a combination. putAll
                // with an empty list leaves the multimap unchanged, so such a target contract then
                // has no key.
                ImpliedPriceRuleEntry entry = new ImpliedPriceRuleEntry(
                        this,
                        combinationIds,
                        targetContract.getId(),
                        ruleName,
                        targetContractName,
                        underlyingContractUtil.getUnderlyingContractNamesWithProductName(underlyingContracts.get())
                );
                combinations.putAll(entry, combinationsForEntry);
            }
        }
    }

    /**
     * Returns a rule only when the rule id splits into exactly two parts, both product ids
     * resolve, and at least one stored contract id still resolves; otherwise returns empty.
     */
    public static Optional<ProductFamilyImpliedPriceRule> fromSerializableImpliedPriceRule(SerializableImpliedPriceRule serializableImpliedPriceRule, ApplicationContext applicationContext) {
        String[] ruleIdParts = serializableImpliedPriceRule.getRuleId().split("/");

        if (ruleIdParts.length == 2) {
            DataModel<String, Product> productDataModel = applicationContext.getDataModel(Product.class);
            DataModel<Long, Contract> contractDataModel = applicationContext.getDataModel(Contract.class);

            Product underlyingProduct = productDataModel.findById(ruleIdParts[0]);
            Product targetProduct = productDataModel.findById(ruleIdParts[1]);
            // Contract ids that no longer resolve are dropped instead of failing the whole
            // restore.
            List<Contract> contracts = serializableImpliedPriceRule.getContractIds().stream()
                    .map(contractDataModel::findById)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());

            if (underlyingProduct != null && targetProduct != null && !contracts.isEmpty()) {
                return Optional.of(new ProductFamilyImpliedPriceRule(
                        underlyingProduct,
                        targetProduct,
                        contracts,
                        applicationContext
                ));
            }
        }

        return Optional.empty();
    }

    @Override
    public ListMultimap<ImpliedPriceRuleEntry, Combination> getCombinations() {
        // Returns a Guava unmodifiable view, so callers can read the rule's combinations but
        // cannot change them.
        return Multimaps.unmodifiableListMultimap(combinations);
    }

    /**
     * Selects the contracts of an underlying product that fall inside a target contract, and
     * builds display names for such a list; its only state is the contract queries service.
     */
    public static class UnderlyingContractUtil {
        private final ContractQueries contractQueries;

        public UnderlyingContractUtil(ContractQueries contractQueries) {
            this.contractQueries = contractQueries;
        }

        /**
         * Returns the contracts only when their count equals the rounded ratio of target to
         * underlying delivery units. For example, a 4-unit target over a 1-unit underlying product
         * needs exactly 4 matching contracts; finding 3 or 5 gives empty. The list is sorted by
         * Contract.DEFAULT_COMPARATOR, and the name helpers take its first and last elements.
         */
        public Optional<List<Contract>> getUnderlyingContracts(Contract targetContract, Product  underlyingProduct) {
            long requiredContracts = Math.round(targetContract.getDeliveryUnits() / underlyingProduct.getDeliveryUnits());

            List<Contract> contracts = contractQueries.findByProduct(underlyingProduct)
                    .addFilter(underlyingContract -> isUnderlyingContract(targetContract, underlyingContract))
                    .getAll()
                    .sorted(Contract.DEFAULT_COMPARATOR)
                    .collect(Collectors.toList());

            if (contracts.size() == requiredContracts) {
                return Optional.of(contracts);
            }

            return Optional.empty();
        }

        /**
         * Accepts only regular contracts that are neither spread nor bespoke, and whose delivery
         * window lies inside the target's with the boundaries included.
         */
        private boolean isUnderlyingContract(Contract targetContract, Contract underlyingContract) {
            return !(underlyingContract instanceof SpreadContract) &&
                    !(underlyingContract instanceof BespokeContract) &&
                    underlyingContract.getType() == ContractType.REGULAR &&
                    underlyingContract.getDeliveryStart().compareTo(targetContract.getDeliveryStart()) >= 0 &&
                    underlyingContract.getDeliveryEnd().compareTo(targetContract.getDeliveryEnd()) <= 0;
        }

        /**
         * Expects a non-empty list, because get(0) fails on an empty one. Joins the display names
         * of the first and last contract with a dash, and passes both contracts' name properties
         * as dependencies of the binding.
         */
        public ObservableValue<String> getUnderlyingContractNames(List<Contract> underlyingContracts) {
            Contract firstContract = underlyingContracts.get(0);
            Contract lastContract = underlyingContracts.get(underlyingContracts.size() - 1);
            return DependentBinding.get(
                    () -> firstContract.getDisplayName() + "-" + lastContract.getDisplayName(),
                    firstContract.nameProperty(),
                    lastContract.nameProperty()
            );
        }

        /**
         * Uses the same first-and-last scheme, but prefixes each contract with its product's
         * display name and joins the two with a spaced dash.
         */
        public ObservableValue<String> getUnderlyingContractNamesWithProductName(List<Contract> underlyingContracts) {
            Contract firstContract = underlyingContracts.get(0);
            Contract lastContract = underlyingContracts.get(underlyingContracts.size() - 1);
            return DependentBinding.get(
                    () -> firstContract.getProduct().getDisplayName() + " " + firstContract.getDisplayName() + " - " +
                            lastContract.getProduct().getDisplayName() + " " + lastContract.getDisplayName(),
                    firstContract.nameProperty(),
                    lastContract.nameProperty()
            );
        }

    }
}
