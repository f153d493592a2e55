/*
 * Builds implied price combinations for spread contracts. In each delivery area where the spread,
 * buy and sell orderbooks all exist, it creates three combinations. One takes the spread orderbook
 * as the target leg of the buy and sell orderbooks; the other two take each of those two
 * orderbooks as the target of the remaining pair. Each combination is stored together with its
 * mirror, under one entry per spread contract. getCombinations exposes the multimap read-only, and
 * fromSerializableImpliedPriceRule rebuilds a rule from a product id and stored contract ids.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.orderbook.Combination;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.CombinationStatusType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;

public class SpreadImliedPriceRule extends ImpliedPriceRule {

    private final Product spreadProduct;
    /**
     * The linked multimap keeps entries in spread contract order, and keeps combinations in
     * delivery area order within each entry.
     */
    private final ListMultimap<ImpliedPriceRuleEntry, Combination> combinations;

    public SpreadImliedPriceRule(Product spreadProduct, List<SpreadContract> activeSpreadContracts, ApplicationContext applicationContext) {
        // The rule type depends only on whether the product is a cross-product spread; every other
        // product type gives the intra-product type. The rule id is simply the product id.
        super(
                spreadProduct.getProductType() == ProductType.CROSS_PRODUCT_SPREAD ?
                        ImpliedPriceRuleType.CROSS_PRODUCT_SPREAD :
                        ImpliedPriceRuleType.INTRA_PRODUCT_SPREAD,
                spreadProduct.getDisplayName(),
                spreadProduct.getId()
        );
        this.spreadProduct = spreadProduct;

        Set<DeliveryArea> deliveryAreas = applicationContext.getSmallDataModel(DeliveryArea.class).getAllEntitiesAsStream().collect(Collectors.toCollection(TreeSet::new));
        combinations = LinkedListMultimap.create(activeSpreadContracts.size());
        OrderbookQueries orderbookQueries = applicationContext.getService(OrderbookQueries.class);

        for (SpreadContract spreadContract : activeSpreadContracts) {
            Contract buyContract = spreadContract.getBuyContract();
            Contract sellContract = spreadContract.getSellContract();
            // Up to six combinations per area: three combinations, each followed by its mirror.
            List<Combination> combinationsForEntry = new ArrayList<>(deliveryAreas.size() * 6);

            for (DeliveryArea deliveryArea : deliveryAreas) {
                Optional<Orderbook> spreadOrderbook = orderbookQueries.findByContractAndDeliveryArea(spreadContract, deliveryArea);
                Optional<Orderbook> buyOrderbook = orderbookQueries.findByContractAndDeliveryArea(spreadContract.getBuyContract(), deliveryArea);
                Optional<Orderbook> sellOrderbook = orderbookQueries.findByContractAndDeliveryArea(spreadContract.getSellContract(), deliveryArea);

                // An area contributes nothing unless all three orderbooks exist in it.
                if (spreadOrderbook.isPresent() && buyOrderbook.isPresent() && sellOrderbook.isPresent()) {
                    // Spread combination
                    Combination spreadCombination = new Combination(
                            Lists.newArrayList(
                                    getLeg(buyOrderbook.get(), Direction.BUY),
                                    getLeg(sellOrderbook.get(), Direction.SELL)
                            ),
                            getLeg(spreadOrderbook.get(), Direction.BUY),
                            Combination.CombinationType.SPREAD
                    );
                    // The spread combination's status property is read once and passed to both leg
                    // combinations below, so all three are built with the same status source.
                    ObservableValue<CombinationStatusType> status = spreadCombination.statusProperty();
                    Combination spreadCombinationMirrored = spreadCombination.mirrored();
                    combinationsForEntry.add(spreadCombination);
                    combinationsForEntry.add(spreadCombinationMirrored);

                    // Buy leg combination
                    Combination buyLegCombination = new Combination(
                            Lists.newArrayList(
                                    getLeg(sellOrderbook.get(), Direction.BUY),
                                    getLeg(spreadOrderbook.get(), Direction.BUY)
                            ),
                            getLeg(buyOrderbook.get(), Direction.BUY),
                            Combination.CombinationType.SPREAD,
                            status
                    );
                    Combination buyLegCombinationMirrored = buyLegCombination.mirrored();
                    combinationsForEntry.add(buyLegCombination);
                    combinationsForEntry.add(buyLegCombinationMirrored);

                    // Sell leg combination
                    Combination sellLegCombination = new Combination(
                            Lists.newArrayList(
                                    getLeg(buyOrderbook.get(), Direction.BUY),
                                    getLeg(spreadOrderbook.get(), Direction.SELL)
                            ),
                            getLeg(sellOrderbook.get(), Direction.BUY),
                            Combination.CombinationType.SPREAD,
                            status
                    );
                    Combination sellLegCombinationMirrored = sellLegCombination.mirrored();
                    combinationsForEntry.add(sellLegCombination);
                    combinationsForEntry.add(sellLegCombinationMirrored);
                }
            }

            // Create Entry
            List<String> combinationIds = combinationsForEntry.stream().map(Combination::getId).collect(Collectors.toList());
            // Ids follow insertion order: for each area, the spread, buy leg and sell leg
            // combinations, each followed by its mirror.
            ObservableValue<String> name = Bindings.concat(buyContract.nameProperty(), "-", sellContract.nameProperty());
            ObservableValue<String> targetContractName = Bindings.concat(spreadProduct.getName(), " ", spreadContract.nameProperty());
            ObservableValue<String> underlyingContractsName = Bindings.concat(
                    buyContract.getProduct().getName(), " ", buyContract.nameProperty(), " - ",
                    sellContract.getProduct().getName(), " ", sellContract.nameProperty()
            );
            // The entry is built even if no area qualified. putAll with an empty list then adds
            // nothing, so that spread contract gets no key in the multimap.
            ImpliedPriceRuleEntry entry = new ImpliedPriceRuleEntry(this, combinationIds, spreadContract.getId(), name, targetContractName, underlyingContractsName);
            combinations.putAll(entry, combinationsForEntry);
        }
    }

    /**
     * The stored rule id is used directly as the spread product id. Unresolved contract ids become
     * null and, like contracts that are not spread contracts, fail the isInstance filter and are
     * dropped. Returns empty when the product is unknown or no spread contract remains.
     */
    public static Optional<SpreadImliedPriceRule> fromSerializableImpliedPriceRule(SerializableImpliedPriceRule serializableImpliedPriceRule, ApplicationContext applicationContext) {
        Product spreadProduct = applicationContext.getDataModel(Product.class).findById(serializableImpliedPriceRule.getRuleId());
        DataModel<Long, Contract> contractDataModel = applicationContext.getDataModel(Contract.class);
        List<SpreadContract> activeSpreadContracts = serializableImpliedPriceRule.getContractIds().stream()
                .map(contractDataModel::findById)
                .filter(SpreadContract.class::isInstance)
                .map(SpreadContract.class::cast)
                .collect(Collectors.toList());

        if (spreadProduct != null && !activeSpreadContracts.isEmpty()) {
            return Optional.of(new SpreadImliedPriceRule(
                    spreadProduct,
                    activeSpreadContracts,
                    applicationContext
            ));
        }

        return Optional.empty();
    }

    @Override
    public ListMultimap<ImpliedPriceRuleEntry, Combination> getCombinations() {
        // Returns a Guava unmodifiable view, so callers cannot change the rule's combinations.
        return Multimaps.unmodifiableListMultimap(combinations);
    }

    /**
     * Every leg in this rule has quantity 1; only the direction differs.
     */
    private Combination.Leg getLeg(Orderbook orderbook, Direction direction) {
        return new Combination.Leg(orderbook, 1, direction);
    }

}
