package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;

import java.util.Set;

public interface AssignmentService {

    /**
     * Returns all product ids which are assigned to the user.
     * @param user User whose products ids should be returned (see
     *             {@link com.dortenex.comxerv.comtrader.entities.User#getBalancingGroupIds}).
     * @return Set of all product ids assigned to the user.
     */
    Set<String> getProductIds(User user);

    /**
     * Return all product ids which are assigned to each balancing group assigned to the broker.
     * For the broker assigned to a (trading) balancing group, the balancing group corresponding to this
     * trading balancing group is taken into account.
     * @param broker User with broker role.
     * @return Set of all product ids for the broker.
     */
    Set<String> getProductIdsForBroker(User broker);

    /**
     * Returns all products ids which are assigned to the balancing group.
     * @param bgId Balancing group id for which the products should be returned.
     * @return Set of product ids for the specified balancing group.
     */
    Set<String> getProductIdsForBgId(String bgId);

    /**
     * Return a set of ids of balancing groups assigned to the balancing groups of the specified user.
     * For OnBehalf and OwnTrading users, the user's own balancing group ids are included as well.
     * @param user User for which the balancing group ids should be returned.
     * @return Set of ids of balancing groups.
     */
    Set<String> getAssignedBgIdsForBroker(User user);

    /**
     * Check if the delivery area belongs to one of the balancing groups assigned to the user.
     * @param user User for which the assignment should be checked.
     * @param deliveryArea Delivery area which should be checked.
     * @return True if delivery area is assigned to the user, false otherwise.
     */
    boolean isDeliveryAreaAssignedToUser(User user, DeliveryArea deliveryArea);

    /**
     * Check if the market area belongs to one of the balancing groups assigned to the user.
     * @param user User for which the assignment should be checked.
     * @param marketArea Market area which should be checked.
     * @return True if market area is assigned to the user, false otherwise.
     */
    boolean isMarketAreaAssignedToUser(User user, MarketArea marketArea);

    /**
     * Check if the product belongs to one of the balancing groups assigned to the user.
     * @param productId ID of the product.
     * @param user The user for which the assignment should be checked.
     * @return True if the product is assigned to the user, false otherwise.
     */
    boolean isProductAssignedToUser(String productId, User user);

    /**
     * Check if the product belongs to the balancing group which is associated with the trading
     * balancing group assigned to the broker. The broker may contain trading or
     * delivery point balancing groups.
     * @param product The product.
     * @param broker The broker user.
     * @return True if the product is assigned to the broker, false otherwise.
     */
    boolean isProductAssignedToBroker(Product product, User broker);

    /**
     * Check if the product belongs to the balancing group with the given bgId.
     * @param productId ID of the product.
     * @param bgId ID of the balancing group.
     * @return True if the product belongs to the balancing group, false otherwise.
     */
    boolean isProductAssignedToBg(String productId, String bgId);

    /**
     * Check if the user is assigned to the balancing group with the given id and if at the
     * same time this product is assigned to the balancing group as well.
     * @param user User which should be checked.
     * @param bgId ID of the balancing group.
     * @param productId ID of the product.
     * @return True if the balancing group is assigned to the user and the product belongs to the balancing
     *         group, false otherwise.
     */
    boolean isUserAssignedToBgAndProduct(User user, String bgId, String productId);

    /**
     * Check if the user is assigned to the balancing group with the given id and if
     * at the same time this product is assigned to the balancing group and the delivery area to the
     * balancing group and the product assigned to this delivery area.
     * @param user User which should be checked if assigned to the balancing group.
     * @param bgId ID of the balancing group.
     * @param productId ID of the product.
     * @param daId ID of the delivery area.
     * @return True if the user is assigned to the balancing group, the product belongs to the
     *         balancing group, the delivery area belongs to the balancing group and the
     *         product belongs to the delivery area, false otherwise.
     */
    boolean isUserAssignedToBgProductAndDa(User user, String bgId, String productId, String daId);

}
