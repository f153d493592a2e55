/*
 * Collects named parameters for one status message and renders them into the localized text for
 * its message type. A caller starts with publicMessage, chains with… calls that copy display
 * values from trading entities into a string-keyed map, then calls build to render. Several
 * methods write the same keys ("quantity", "price", "direction", the first date key), so when
 * calls overlap the last one wins. Composite methods delegate to the contract, product and
 * delivery-area methods, which fill their own keys. The special message is stored beside the
 * parameters and build does not use it.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.StatusMessageType;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusMessageBuilder {
    private static final Logger LOG = LoggerFactory.getLogger(StatusMessageBuilder.class);

    /**
     * Maps parameter name to value. The with methods fill it and build reads it; most values are
     * stored as display strings, while the member id is stored as its getter returns it.
     */
    private final Map<String, Object> params;
    private final StatusMessageType messageType;
    /**
     * Set only through withSpecialMessage and kept outside the parameter map; it stays null until
     * set.
     */
    private SpecialMessage specialMessage;

    /**
     * Instances come only from publicMessage, and each one gets its own empty parameter map.
     */
    private StatusMessageBuilder(StatusMessageType messageType) {
        this.messageType = messageType;
        this.params = new HashMap<>();
    }

    public static StatusMessageBuilder publicMessage(StatusMessageType messageType) {
        return new StatusMessageBuilder(messageType);
    }

    public StatusMessageType getMessageType() {
        return this.messageType;
    }

    public StatusMessageBuilder with(String text) {
        this.params.put("text", text);
        return this;
    }

    public StatusMessageBuilder with(User user) {
        // Reads the user's member, so both the user and its member must be non-null.
        this.params.put("member", user.getMember().getId());
        this.params.put("traderId", user.getUserCode());
        return this;
    }

    public StatusMessageBuilder with(OrderQuoteNotification orderQuoteNotification) {
        // Delegates first to the contract methods (contract, currency, quantityUnit,
        // productGroupName) and the delivery-area method (deliveryAreaShort), then adds quantity
        // and direction, and finally writes the timestamp into the first date key.
        this.with(orderQuoteNotification.getContract());
        this.with(orderQuoteNotification.getDeliveryArea());
        this.params.put("quantity", orderQuoteNotification.getQuantity().getDisplayValue().toString());
        this.params.put("direction", Util.getLabel(orderQuoteNotification.getDirection().getLabelKey()));
        this.with(orderQuoteNotification.getTimestmp());
        return this;
    }

    public StatusMessageBuilder with(DateTime date) {
        // Prints as year.month.day hour:minute in the DateTime's own zone; the formatter is
        // rebuilt on every call.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
        this.params.put("YYYY_MM_DD_MMHH_FORMATTED_DATE1", fmt.print(date));
        return this;
    }

    public StatusMessageBuilder with(Interval interval) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
        // Uses the same first-date key as with(DateTime), so whichever of the two runs last sets
        // it; the interval end goes into the second key.
        this.params.put("YYYY_MM_DD_MMHH_FORMATTED_DATE1", fmt.print(interval.getStart()));
        this.params.put("YYYY_MM_DD_MMHH_FORMATTED_DATE2", fmt.print(interval.getEnd()));
        return this;
    }

    public StatusMessageBuilder withOnBehalf(String user) {
        // A null user leaves any earlier onBehalfUser value in place.
        if (user != null) {
            this.params.put("onBehalfUser", user);
        }
        return this;
    }

    public StatusMessageBuilder with(LongDisplayValue price) {
        this.params.put("price", price.getDisplayValue().toString());
        return this;
    }

    public StatusMessageBuilder withQuantity(LongDisplayValue quantity) {
        this.params.put("quantity", quantity.getDisplayValue().toString());
        return this;
    }

    /**
     * Adds the order parameters. The matched quantity is the difference of the remaining
     * quantities, or the initial quantity when no old order is given.
     *
     * @param oldOrder the order with the quantity before partial match
     * @param order the order with the quantity after partial match
     * @return StatusMessageBuilder instance
     */
    public StatusMessageBuilder with(Order oldOrder, Order order) {
        this.params.put("direction", Util.getLabel(order.getDirection().getLabelKey()));
        this.params.put("price", order.getLimitPrice().getDisplayValue().toString());

        if (oldOrder != null) {
            // Example: a remaining quantity of 10 before the match and 4 after gives
            // matchedQuantity 6. Without an old order, the whole initial quantity counts as
            // matched.
            this.params.put("matchedQuantity", oldOrder.getRemainingQuantity().getDisplayValue()
                    .subtract(order.getRemainingQuantity().getDisplayValue()).toString());
        } else {
            this.params.put("matchedQuantity", order.getInitialQuantity().getDisplayValue().toString());
        }

        // Both balancing-group keys are optional and are written only when present.
        if (order.getBalancingGroup() != null) {
            this.params.put("balancingGroup", order.getBalancingGroup().getDisplayName());
        }
        if (order.getPreArrangedBalancingGroup() != null) {
            this.params.put("preArrangedBalancingGroup", order.getPreArrangedBalancingGroup().getDisplayName());
        }

        // The quantity is the remaining quantity after the match, and it replaces any quantity
        // written by an earlier call.
        this.params.put("quantity", order.getRemainingQuantity().getDisplayValue().toString());
        this.with(order.getDeliveryArea());
        this.with(order.getContract());
        return this;
    }

    /**
     * Adds the parameters of a public trade confirmation.
     *
     * @param publicTradeConfirmation public trade confirmation
     * @return StatusMessageBuilder instance
     */
    public StatusMessageBuilder with(PublicTradeConfirmation publicTradeConfirmation) {
        this.params.put("price", publicTradeConfirmation.getPrice().getDisplayValue().toString());
        this.params.put("quantity", publicTradeConfirmation.getQuantity().getDisplayValue().toString());
        // The buy and sell areas go through the helper, so a missing area or market area still
        // yields a value.
        this.params.put("buy_ma", getMarketAreaDisplayName(publicTradeConfirmation.getBuyDeliveryArea()));
        this.params.put("sell_ma", getMarketAreaDisplayName(publicTradeConfirmation.getSellDeliveryArea()));
        this.with(publicTradeConfirmation.getContract());
        return this;
    }

    /**
     * Resolves in this order: a null area gives "?", an area without a market area gives its
     * market area id, and otherwise the market area's display name is used.
     */
    private String getMarketAreaDisplayName(DeliveryArea da) {
        if (da == null) {
            return "?";
        }

        if (da.getMarketArea() == null) {
            return da.getMarketAreaId();
        }

        return da.getMarketArea().getDisplayName();
    }

    public StatusMessageBuilder with(Trade trade) {
        this.params.put("price", trade.getPrice().getDisplayValue().toString());
        this.params.put("quantity", trade.getQuantity().getDisplayValue().toString());
        this.with(trade.getContract());
        return this;
    }

    public StatusMessageBuilder with(HalfTrade halfTrade) {
        // The cast selects the Trade overload, which adds price, quantity and the contract keys;
        // without it this method would call itself. The delivery area then comes from the
        // half-trade's order.
        this.with((Trade) halfTrade);
        this.with(halfTrade.getOrder().getDeliveryArea());
        return this;
    }

    public StatusMessageBuilder with(Product product) {
        this.params.put("currency", product.getCurrencyCode());
        this.params.put("quantityUnit", product.getQuantityUnit());
        this.params.put("productGroupName", product.getGroupName());
        return this;
    }

    public StatusMessageBuilder with(List<DeliveryArea> deliveryAreas) {
        // Joins the display names with ", ", so areas named A and B give "A, B"; an empty list
        // gives empty text.
        this.params.put("deliveryAreas", deliveryAreas.stream()
                .map(DeliveryArea::getDisplayName)
                .collect(Collectors.joining(", "))
        );
        return this;
    }

    public StatusMessageBuilder with(Contract contract) {
        this.params.put("contract", contract.getDisplayName());
        this.with(contract.getProduct());
        return this;
    }

    public StatusMessageBuilder with(DeliveryArea deliveryArea) {
        this.params.put("deliveryAreaShort", deliveryArea.getDisplayName());
        return this;
    }

    public StatusMessageBuilder withSpecialMessage(SpecialMessage specialMessage) {
        this.specialMessage = specialMessage;
        return this;
    }

    public SpecialMessage getSpecialMessage() {
        return specialMessage;
    }

    /**
     * Builds the status message.
     *
     * @return status message based on message type, or null if formatting fails
     */
    public String build() {
        // The label found under the message type's key is the pattern, and the parameters are
        // substituted into it by name.
        try {
            return NamedParameterMessageFormat.format(
                    Util.getLabel(this.messageType.getKey()), this.params);
        } catch (IllegalArgumentException e) {
            // On IllegalArgumentException the pattern and parameters are logged and the method
            // falls through to return null, so callers must handle a null message.
            LOG.error("Error while parsing \"{}\" with \"{}\"",
                    Util.getLabel(this.messageType.getKey()), this.params);
        }
        return null;
    }
}
