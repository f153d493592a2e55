/*
 * Links order book entries to orders: it resolves the stored order behind an extended entry and
 * builds a new, unsaved order prefilled from any entry. Lookups go through the order, balancing
 * group and delivery area data models, while defaults come from the current user and the order
 * preferences. The remote-ID setting is read once at construction, so changing it takes effect
 * only in a new instance.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.action;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.datamodel.OrderDataModel;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ProductExecutionRestriction;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

@Singleton
public class OrderActionsServiceImpl implements OrderActionsService {

    private final DataModel<Long, Order> orderDataModel;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final OrderPreferencesService orderPreferencesService;
    private final UserService userService;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final boolean remoteOrderIdEnabled;

    @Inject
    public OrderActionsServiceImpl(ApplicationContext appContext) {
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        this.orderPreferencesService = appContext.getService(OrderPreferencesService.class);
        this.orderDataModel = appContext.getDataModel(Order.class);
        this.userService = appContext.getService(UserService.class);
        this.deliveryAreaDataModel = appContext.getDataModel(DeliveryArea.class);
        // Read once here; getOriginalOrder uses it to choose between a remote-ID lookup and a
        // plain ID lookup.
        this.remoteOrderIdEnabled = appContext.getService(ApplicationConfigurationService.class).getBooleanApplicationProperty("remoteOrderId.enabled");
    }

    @Override
    public Optional<Order> getOriginalOrder(CommonOrderbookEntry entry) {
        // Only extended entries carry an order ID; any other entry, and null, returns an empty
        // Optional.
        if (entry instanceof ExtendedOrderbookEntry) {
            ExtendedOrderbookEntry extendedEntry = (ExtendedOrderbookEntry) entry;
            Long orderId = extendedEntry.getOrderId();
            // Each link is null-checked, so an entry without an orderbook or contract counts as
            // not remote instead of throwing.
            boolean isRemote = entry.getOrderbook() != null && entry.getOrderbook().getContract() != null && entry.getOrderbook().getContract().isRemote();
            // The remote lookup needs all three: the setting on, a remote contract and a data
            // model that is an OrderDataModel; otherwise the entry's order ID is looked up as a
            // plain ID. A miss yields an empty Optional.
            Order order = remoteOrderIdEnabled && isRemote && orderDataModel instanceof OrderDataModel ?
                    ((OrderDataModel) orderDataModel).findByRemoteOrderId(orderId) :
                    orderDataModel.findById(orderId);

            return Optional.ofNullable(order);
        }

        return Optional.empty();
    }

    @Override
    public Order createOrderFromOrderbookEntry(CommonOrderbookEntry entry, PreparedOrderQuantitySelector quantitySelector) {
        Order newOrder = new Order();
        // A null ID marks the order as new; nothing here stores it.
        newOrder.setId(null);
        // The current user, the entry's orderbook and its contract and product are dereferenced
        // without null checks, so all must be present.
        User user = userService.getCurrentUser();
        newOrder.setBalancingGroup(balancingGroupDataModel.findById(user.getDefaultBalancingGroup()));
        newOrder.setDirection(entry.getDirection());
        newOrder.setAccount(orderPreferencesService.getDefaultAccount());
        newOrder.setContract(entry.getOrderbook().getContract());
        DeliveryArea deliveryArea = deliveryAreaDataModel.findById(entry.getOrderbook().getDeliveryAreaId());
        newOrder.setDeliveryArea(deliveryArea);
        newOrder.setOrderType(OrderType.REGULAR);
        // All-or-nothing is forced for UDB contracts or products restricted to all-or-nothing;
        // every other case gets no execution restriction.
        if (entry.getOrderbook().getContract().getType() == ContractType.UDB ||
                entry.getOrderbook().getContract().getProduct().getExecutionRestriction() == ProductExecutionRestriction.ALL_OR_NOTHING) {
            newOrder.setExecutionRestriction(ExecutionRestriction.ALL_OR_NOTHING);
        } else {
            newOrder.setExecutionRestriction(ExecutionRestriction.NONE);
        }
        newOrder.setValidityRestriction(orderPreferencesService.getDefaultValidityRestriction());
        newOrder.setStatus(OrderStatus.ACTIVE);
        newOrder.setLimitPrice(entry.getPrice());
        // The selector picks which entry quantity becomes the remaining quantity; a null or
        // unlisted selector leaves it unset.
        if (quantitySelector == PreparedOrderQuantitySelector.FIRM) {
            newOrder.setRemainingQuantity(entry.getQuantity());
        } else if (quantitySelector == PreparedOrderQuantitySelector.TRADABLE) {
            newOrder.setRemainingQuantity(entry.getTradableQuantity());
        } else if (quantitySelector == PreparedOrderQuantitySelector.ACCUMULATED) {
            newOrder.setRemainingQuantity(entry.getAccQuantity());
        } else if (quantitySelector == PreparedOrderQuantitySelector.OWN_FIRM) {
            newOrder.setRemainingQuantity(entry.getOwnQuantity());
        } else if (quantitySelector == PreparedOrderQuantitySelector.FIRM_OR_INDICATIVE) {
            // Firm quantity wins when above zero, e.g. firm 0 and indicative 5 give 5, while firm
            // 3 gives 3.
            newOrder.setRemainingQuantity(entry.getFirmQuantity().getValue() > 0 ? entry.getFirmQuantity() : entry.getIndicativeQuantity());
        }

        return newOrder;
    }


}
