/*
 * Answers which products, delivery areas, market areas and balancing groups a user or broker can
 * reach. It resolves the user's balancing group ids through the balancing group data model and
 * reads the ids that each group holds. Ids the data model cannot resolve are skipped, so a user
 * with unknown groups simply gets fewer results. Broker lookups go one step further and follow
 * each group's assigned group ids, while the combined checks short-circuit from user to group to
 * product to delivery area. No state is kept beyond the two data models taken from the application
 * context.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Singleton
public class AssignmentServiceImpl implements AssignmentService {
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;

    @Inject
    public AssignmentServiceImpl(ApplicationContext applicationContext) {
        // Both data models are fetched once here and reused by every lookup.
        this.deliveryAreaDataModel = applicationContext.getDataModel(DeliveryArea.class);
        this.balancingGroupDataModel = applicationContext.getDataModel(BalancingGroup.class);
    }

    @Override
    public boolean isDeliveryAreaAssignedToUser(User user, DeliveryArea deliveryArea) {
        // Only ids are compared, so the delivery area need not exist in the data model; matching
        // stops at the first group that lists it.
        String entityId = deliveryArea.getId();
        return getBalancingGroupsForUser(user)
                .flatMap(bg -> bg.getDeliveryAreaIds().stream())
                .anyMatch(entityId::equals);
    }

    @Override
    public boolean isMarketAreaAssignedToUser(User user, MarketArea marketArea) {
        String entityId = marketArea.getId();
        // Market areas are reached through delivery areas: each delivery area id of each group is
        // resolved, ids unknown to the data model are dropped, and the resolved area's market area
        // id is compared. For example, a group listing delivery areas X and Y, where only Y
        // resolves, to market area M, matches M and nothing else.
        return getBalancingGroupsForUser(user)
                .flatMap(bg -> bg.getDeliveryAreaIds().stream()
                        .map(deliveryAreaDataModel::findById)
                        .filter(Objects::nonNull)
                        .map(DeliveryArea::getMarketAreaId))
                .anyMatch(entityId::equals);
    }

    @Override
    public Set<String> getProductIds(User user) {
        // Collecting into a set merges products shared by several groups; a user with no
        // resolvable groups gets an empty set.
        return getBalancingGroupsForUser(user)
                .flatMap(bg -> bg.getProductIds().stream())
                .collect(Collectors.toSet());
    }

    @Override
    public Set<String> getProductIdsForBroker(User broker) {
        // Unlike getProductIds, products come from the groups assigned to the broker's groups
        // rather than from the broker's own groups, except that own-trading and on-behalf brokers
        // add their own groups too.
        Set<String> assignedBgIds = getAssignedBgIdsForBroker(broker);

        return getBalancingGroupsWithIds(assignedBgIds)
                .flatMap(bg -> bg.getProductIds().stream())
                .collect(Collectors.toSet());
    }

    @Override
    public Set<String> getProductIdsForBgId(String bgId) {
        // An unknown group id yields an empty set rather than null.
        return getBalancingGroup(bgId)
                .map(BalancingGroup::getProductIds)
                .orElse(Collections.emptySet());
    }

    @Override
    public Set<String> getAssignedBgIdsForBroker(User broker) {
        return getAssignedBgIdsForBrokerAsStream(broker).collect(Collectors.toSet());
    }

    private Stream<String> getAssignedBgIdsForBrokerAsStream(User broker) {
        // Starts with the ids that each of the broker's own groups lists as assigned; these ids
        // are not resolved here, so unknown ones stay in the stream.
        Stream<String> result = getBalancingGroupsForUser(broker)
                .flatMap(bg -> bg.getAssignedBgIds().stream());

        // Own-trading and on-behalf users also count their own groups, so their result is their
        // own groups plus the assigned groups; the stream may hold duplicates, which are removed
        // only where a set is collected.
        if (broker.getRoles().isOwnTrading() || broker.getRoles().isOnBehalf()) {
            result = Stream.concat(result, broker.getBalancingGroupIds().stream());
        }

        return result;
    }

    @Override
    public boolean isProductAssignedToUser(String productId, User user) {
        return getBalancingGroupsForUser(user)
                .flatMap(bg -> bg.getProductIds().stream())
                .anyMatch(productId::equals);
    }

    @Override
    public boolean isProductAssignedToBroker(Product product, User broker) {
        // Uses the same group ids as getProductIdsForBroker, but drops ids that cannot be resolved
        // and stops at the first product match.
        return getAssignedBgIdsForBrokerAsStream(broker)
                .map(balancingGroupDataModel::findById)
                .filter(Objects::nonNull)
                .flatMap(bg -> bg.getProductIds().stream())
                .anyMatch(product.getId()::equals);
    }

    @Override
    public boolean isProductAssignedToBg(String productId, String bgId) {
        // An unknown group id counts as the product not being assigned.
        return getBalancingGroup(bgId).map(bg -> bg.containsProductId(productId))
                .orElse(false);
    }

    @Override
    public boolean isUserAssignedToBgAndProduct(User user, String bgId, String productId) {
        // The group lookup runs only when the user holds the group id.
        return isUserAssignedToBg(user, bgId)
                && isProductAssignedToBg(productId, bgId);
    }

    @Override
    public boolean isUserAssignedToBgProductAndDa(User user, String bgId, String productId, String daId) {
        // All four conditions must hold; they are checked in this order and checking stops at the
        // first false one. For example, a product that is in the group but not in the delivery
        // area fails only at the last check.
        return isUserAssignedToBg(user, bgId)
                && isProductAssignedToBg(productId, bgId)
                && isDaAssignedToBg(daId, bgId)
                && isProductAssignedToDa(productId, daId);
    }

    private boolean isUserAssignedToBg(User user, String bgId) {
        return user.containsBalancingGroupId(bgId);
    }

    private boolean isDaAssignedToBg(String daId, String bgId) {
        return getBalancingGroup(bgId).map(bg -> bg.containsDeliveryAreaId(daId))
                .orElse(false);
    }

    private Optional<BalancingGroup> getBalancingGroup(String bgId) {
        // Wraps the data model's possible null, so callers can fall back to false or an empty set.
        return Optional.ofNullable(balancingGroupDataModel.findById(bgId));
    }

    private Stream<BalancingGroup> getBalancingGroupsForUser(User user) {
        return getBalancingGroupsWithIds(user.getBalancingGroupIds());
    }

    /**
     * Shared resolver for user and broker lookups; each id is looked up once and null results are
     * filtered out.
     */
    private Stream<BalancingGroup> getBalancingGroupsWithIds(Set<String> ids) {
        return ids.stream()
                .map(balancingGroupDataModel::findById)
                .filter(Objects::nonNull);
    }

    private boolean isProductAssignedToDa(String productId, String daId) {
        // An unknown delivery area id counts as the product not being assigned.
        return Optional.ofNullable(deliveryAreaDataModel.findById(daId))
                .map(da -> da.containsProductId(productId))
                .orElse(false);
    }
}
