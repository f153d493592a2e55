/*
 * Turns broadcast entities (orders, quote notifications, trades, market states, contracts,
 * delivery areas and orderbooks) into status Message entries handed to the message data model. The
 * constructor registers one StatusMessageTranslator per entity class. When entities arrive, the
 * translator calls the matching create method, which picks a StatusMessageType from the entity's
 * state, the stored entity with the same id and the current user's role and balancing groups, and
 * passes builders back. The translator then builds them into Messages with a running sequence
 * number and the server time and publishes them. Fields carry state between broadcasts: the last
 * market and delivery area correlation ids suppress follow-up messages, the last half trade
 * filters repeats, and ids given to stopOrderConverted add a converted message to a later order
 * update.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.PublicTradeConfirmationQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.StatusMessageType;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.service.event.LoginEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusMessageServiceImpl implements StatusMessageService {

	private static final Logger LOG = LoggerFactory.getLogger(StatusMessageServiceImpl.class);

	private final ActiveExchange activeExchange;
	private final SmallFastDataModel<String, Message> messageDataModel;
	private final SmallFastDataModel<Long, Order> orderDataModel;
	private final TimeService timeService;
	private final UserService userService;
	private final ApplicationContext applicationContext;
	/**
	 * Source of the sequence numbers stamped on built messages; it starts at 0 and is incremented
	 * before use, so the first message gets 1.
	 */
	private final AtomicLong seqNumber;
	private final SmallFastDataModel<Long, Contract> contractDataModel;
	private final PublicTradeConfirmationQueries publicTradeConfirmationQueries;
	/**
	 * Client order ids recorded by stopOrderConverted. An id is removed the first time an order
	 * update carrying it passes the early returns in createOrderMessage, whether or not the
	 * converted message is then shown.
	 */
	private final Set<String> stopOrderConvertedClientOrderIds;
	/**
	 * The half trade last accepted by isLastHalfTradeDuplicate; a following half trade with the
	 * same trade id and time stamp counts as a duplicate.
	 */
	private HalfTrade lastHalfTrade;
	/**
	 * Correlation id of the latest delivery area broadcast; order and contract updates carrying
	 * the same id produce no messages until another delivery area broadcast replaces it.
	 */
	private String lastDeliveryAreaChangeCorrelationId;
	/**
	 * Correlation id of the latest market state broadcast; only contract updates are checked
	 * against it.
	 */
	private String lastMarketChangeCorrelationId;
	/**
	 * Not registered with the broadcast handler; only handleLoginMessage uses it, to turn the own
	 * user into a login message.
	 */
	private StatusMessageTranslator<User> userTranslator = new StatusMessageTranslator<>(User.class, this::createLoginMessage);

	@Inject
	public StatusMessageServiceImpl(ApplicationContext applicationContext) {
		// Each translator pairs a broadcast entity class with the method that turns one entity
		// into zero or more message builders. PublicTradeConfirmation and FullTrade reach
		// different createTradeMessage overloads, chosen at compile time from the translator's
		// type argument.
		BroadcastListenerHandlerForClass listenerHandlerForClass = applicationContext.getService(BroadcastListenerHandlerForClass.class);
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(Order.class, this::createOrderMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(OrderQuoteNotification.class, this::createQuoteMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(PublicTradeConfirmation.class, this::createTradeMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(FullTrade.class, this::createTradeMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(MarketState.class, this::createMarketStateMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(Contract.class, this::createContractMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(DeliveryArea.class, this::createDeliveryAreaMessage));
		listenerHandlerForClass.registerBackendBroadcastListener(new StatusMessageTranslator<>(Orderbook.class, this::createOrderbookMessage));

		this.activeExchange = applicationContext.getService(ActiveExchange.class);
		this.messageDataModel = applicationContext.getSmallDataModel(Message.class);
		this.orderDataModel = applicationContext.getSmallDataModel(Order.class);
		this.contractDataModel = applicationContext.getSmallDataModel(Contract.class);
		this.timeService = applicationContext.getService(TimeService.class);
		this.applicationContext = applicationContext;
		this.seqNumber = new AtomicLong(0);
		// Registers the Subscribe-annotated handleLoginMessage with the Guava event bus, so each
		// posted LoginEvent reaches it.
		this.applicationContext.getService(EventBus.class).register(this);
		this.userService = applicationContext.getService(UserService.class);
		this.publicTradeConfirmationQueries = applicationContext.getService(PublicTradeConfirmationQueries.class);
		this.stopOrderConvertedClientOrderIds = ConcurrentHashMap.newKeySet();
	}

	/**
	 * Emits at most two builders: one status message chosen from the order's modification type,
	 * and optionally a stop-order-converted message. Nothing is emitted when the order shares the
	 * latest delivery area correlation id, when it repeats the order stored under its id, or when
	 * its modification type has no mapping.
	 */
	private void createOrderMessage(Order order, Consumer<StatusMessageBuilder> consumer) {
		if (lastDeliveryAreaChangeCorrelationId != null && lastDeliveryAreaChangeCorrelationId.equals(order.getCorrelationId())) {
			LOG.debug("Not showing messages for order {} caused by delivery area status change.", order.getId());
			return;
		}

		// Skip duplicated updates: same timestamp and same modification type as the known order
		Order oldOrder = orderDataModel.findById(order.getId());
		// equals is called on the incoming order's last-update time stamp, so that time stamp must
		// not be null when a stored order exists.
		if (oldOrder != null && order.getLastUpdateTimeStamp().equals(oldOrder.getLastUpdateTimeStamp())
				&& order.getModificationType() == oldOrder.getModificationType()) {
			LOG.debug("Not showing message for duplicated OrdrExeRrpt: {}", order);
			return;
		}

		StatusMessageType statusMessageType;
		switch (order.getModificationType()) {
		case USER_ADD:
			statusMessageType = getStatusMessageTypeForOrderAddedByUser(order);
			break;
		case QUOTE_ADD:
			if (order.getOrderType() == OrderType.QUOTE_INDICATIVE) {
				statusMessageType = StatusMessageType.MSG_QUOTE_INDICATIVE_ENTERED;
			} else {
				statusMessageType = StatusMessageType.MSG_QUOTE_ENTERED;
			}
			break;
		case ADMIN_ADD:
			if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
				statusMessageType = StatusMessageType.MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_ADMIN;
			} else {
				statusMessageType = StatusMessageType.MSG_ORDER_ON_BEHALF_ENTERED_ADMIN;
			}
			break;
		// A system add is reported only when the stored order was a STOP order and the new one is
		// REGULAR, i.e. a triggered stop; any other system add returns here, which also skips the
		// stop-converted check below.
		case SYSTEM_ADD:
			if (oldOrder != null && oldOrder.getOrderType() == OrderType.STOP
					&& order.getOrderType() == OrderType.REGULAR) {
				statusMessageType = StatusMessageType.MSG_ORDER_TRIGGERED;
			} else {
				return;
			}
			break;
		case USER_DELETE:
			statusMessageType = getStatusMessageTypeForOrderDeletedByUser(order);
			break;
		case SYSTEM_DELETE:
			statusMessageType = StatusMessageType.MSG_ORDER_DELETED;
			break;
		case ADMIN_DELETE:
			if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
				statusMessageType = StatusMessageType.MSG_ORDER_DELETED_PREARRANGED_ON_BEHALF_ADMIN;
			} else {
				statusMessageType = StatusMessageType.MSG_ORDER_ON_BEHALF_DELETED_ADMIN;
			}
			break;
		case USER_MODIFICATION:
			statusMessageType = getStatusMessageTypeForOrderModifiedByUser(order);
			break;
		case ADMIN_MODIFICATION:
			if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
				statusMessageType = StatusMessageType.MSG_ORDER_MODIFIED_PREARRANGED_ON_BEHALF_ADMIN;
			} else {
				statusMessageType = StatusMessageType.MSG_ORDER_ON_BEHALF_MODIFIED_ADMIN;
			}
			break;
		// Unlike the admin case, a user hibernation still splits on-behalf orders by the viewer's
		// role.
		case USER_HIBERNATE:
			statusMessageType = pickOrderMessage(order, StatusMessageType.MSG_ORDER_ON_BEHALF_INACTIVATE_ADMIN,
					StatusMessageType.MSG_ORDER_ON_BEHALF_INACTIVATE_USER,
					StatusMessageType.MSG_ORDER_INACTIVATE);
			break;
		case ADMIN_HIBERNATE:
			statusMessageType =  StatusMessageType.MSG_ORDER_ON_BEHALF_INACTIVATE_ADMIN;
			break;
		// With a broker user set, the variant is chosen in order: admin viewer first, then the
		// holder of the order's balancing group, otherwise the originator.
		case USER_REJECT:
			if (order.getBrokerUserId() != null) {
				if (isCurrentUserAdmin()) {
					statusMessageType = StatusMessageType.MSG_ORDER_REJECTED_BEHALF_ADMIN;
				} else if (isMyOrder(order)) {
					statusMessageType =  StatusMessageType.MSG_ORDER_REJECTED_BEHALF_TARGET;
				} else {
					statusMessageType =  StatusMessageType.MSG_ORDER_REJECTED_BEHALF_ORIGINATOR;
				}
			} else {
				statusMessageType =  StatusMessageType.MSG_ORDER_REJECTED;
			}
			break;
		// Immediate-or-cancel orders drop their unfilled rest, so a partial fill is reported with
		// the deleted variant.
		case ORDER_PARTIALLY_EXECUTED:
			if (order.getExecutionRestriction() == ExecutionRestriction.IMMEDIATE_OR_CANCEL) {
				statusMessageType =  StatusMessageType.MSG_ORDER_EXECUTED_PARTIAL_DELETED;
			} else {
				statusMessageType =  StatusMessageType.MSG_ORDER_EXECUTED_PARTIAL;
			}
			break;
		case QUOTE_PARTIALLY_EXECUTED:
			statusMessageType =  StatusMessageType.MSG_QUOTE_EXECUTED_PARTIAL;
			break;
		case ORDER_FULLY_EXECUTED:
			statusMessageType = getStatusMessageTypeForOrderExecutedFully(order);
			break;
		case QUOTE_FULLY_EXECUTED:
			statusMessageType =  StatusMessageType.MSG_QUOTE_EXECUTED;
			break;
		 // Unlisted modification types give no message and also bypass the stop-converted check.
		 default:
			return;
		}
		// Null only comes from getStatusMessageTypeForOrderExecutedFully for a prearranged order
		// with no broker that is not the viewer's; the stop-converted check below still runs then.
		if (statusMessageType != null) {
			consumer.accept(
					StatusMessageBuilder.publicMessage(statusMessageType)
					.with(oldOrder, order)
					.with(userService.getOwnUser())
					.withOnBehalf(order.getLastUpdateUser())
					);
		}
		// The status message "Order converted" shall only be shown, if the order has been entered successfully.
		if (order.getClientOrderId() != null && stopOrderConvertedClientOrderIds.remove(order.getClientOrderId())) {
			if ((statusMessageType == StatusMessageType.MSG_ORDER_ENTERED || statusMessageType == StatusMessageType.MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_USER
					|| statusMessageType == StatusMessageType.MSG_ORDER_ON_BEHALF_ENTERED_USER) && order.getOrderType() != OrderType.STOP) {
				consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_STOP_ORDER_CONVERTED).with(oldOrder, order));
			}
		}
	}

	/**
	 * A prearranged order naming one of the current user's balancing groups as counterparty is
	 * reported as received; other prearranged orders and all regular orders go through
	 * pickOrderMessage with their own three variants.
	 */
	private StatusMessageType getStatusMessageTypeForOrderAddedByUser(Order order) {
		if (order.getOrderType() == OrderType.OTC_PREARRANGED && userService.getCurrentUser().containsBalancingGroupId(order.getPreArrangedBalancingGroupId())) {
			return StatusMessageType.MSG_ORDER_RECEIVED_PREARRANGED;
		} else if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_ADMIN,
					StatusMessageType.MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_USER,
					StatusMessageType.MSG_ORDER_ENTERED_PREARRANGED);
		} else {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_ON_BEHALF_ENTERED_ADMIN,
					StatusMessageType.MSG_ORDER_ON_BEHALF_ENTERED_USER,
					StatusMessageType.MSG_ORDER_ENTERED);
		}
	}

	/**
	 * Mirrors the add case: a prearranged order aimed at the current user's balancing group reads
	 * as revoked, otherwise the on-behalf or plain deleted variant applies.
	 */
	private StatusMessageType getStatusMessageTypeForOrderDeletedByUser(Order order) {
		if (order.getOrderType() == OrderType.OTC_PREARRANGED && isOrderPrearrangedForMe(order)) {
			return StatusMessageType.MSG_ORDER_REVOKED_PREARRANGED;
		} else if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_DELETED_PREARRANGED_ON_BEHALF_ADMIN,
					StatusMessageType.MSG_ORDER_DELETED_PREARRANGED_ON_BEHALF_USER,
					StatusMessageType.MSG_ORDER_DELETED_PREARRANGED);
		} else {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_ON_BEHALF_DELETED_ADMIN,
					StatusMessageType.MSG_ORDER_ON_BEHALF_DELETED_USER,
					StatusMessageType.MSG_ORDER_DELETED);
		}
	}

	private StatusMessageType getStatusMessageTypeForOrderModifiedByUser(Order order) {
		if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_MODIFIED_PREARRANGED_ON_BEHALF_ADMIN,
					StatusMessageType.MSG_ORDER_MODIFIED_PREARRANGED_ON_BEHALF_USER,
					StatusMessageType.MSG_ORDER_MODIFIED_PREARRANGED);
		} else {
			return pickOrderMessage(order,
					StatusMessageType.MSG_ORDER_ON_BEHALF_MODIFIED_ADMIN,
					StatusMessageType.MSG_ORDER_ON_BEHALF_MODIFIED_USER,
					StatusMessageType.MSG_ORDER_MODIFIED);
		}
	}

	/**
	 * For prearranged orders with a broker user, the trader or originator variant depends on
	 * whether the current user holds the order's balancing group; without a broker only the owner
	 * gets MSG_ORDER_ACCEPTED and any other viewer gets null, which suppresses the main message.
	 * Other order types report a plain execution.
	 */
	private StatusMessageType getStatusMessageTypeForOrderExecutedFully(Order order) {
		if (order.getOrderType() == OrderType.OTC_PREARRANGED) {
			if (order.getBrokerUserId() != null) {
				if (isMyOrder(order)) {
					return StatusMessageType.MSG_ORDER_ACCEPTED_BEHALF_TRADER;
				} else {
					return StatusMessageType.MSG_ORDER_ACCEPTED_BEHALF_ORIGINATOR;
				}
			} else if (isMyOrder(order)){
				return StatusMessageType.MSG_ORDER_ACCEPTED;
			} else {
				return null;
			}
		} else {
			return StatusMessageType.MSG_ORDER_EXECUTED;
		}
	}

	/**
	 * No on-behalf user gives regularMessage; with one, the admin variant is chosen when the
	 * current user is admin, otherwise the user variant.
	 */
	private StatusMessageType pickOrderMessage(Order order, StatusMessageType onBehalfAdminMessage, StatusMessageType onBehalfUserMessage, StatusMessageType regularMessage) {
		if (order.getOnBehalfUser() != null) {
			if (isCurrentUserAdmin()) {
				return onBehalfAdminMessage;
			} else {
				return onBehalfUserMessage;
			}
		} else {
			return regularMessage;
		}
	}

	/**
	 * Confirmations executed more than one hour before server time produce nothing: with server
	 * time 10:00, a trade at 08:59 is before 09:00 and dropped, while one at 09:00 is kept. States
	 * not listed below also produce nothing.
	 */
	private void createTradeMessage(PublicTradeConfirmation publicTradeConfirmation, Consumer<StatusMessageBuilder> consumer) {
		if (publicTradeConfirmation.getTradeExecutionTime().isBefore(applicationContext.getService(TimeService.class).getServerTime().minusHours(1))) {
			return;
		}
		SpecialMessage specialMessage = null;
		StatusMessageType statusMessageType;
		switch (publicTradeConfirmation.getState()) {
		case ACTIVE:
			if (publicTradeConfirmation.isSelfTrade()) {
				statusMessageType = StatusMessageType.MSG_SELF_TRADE_PUBLIC;
			} else {
				statusMessageType = StatusMessageType.MSG_TRADE_PUBLIC;
			}
			break;
		case CANCELLED:
			statusMessageType = StatusMessageType.MSG_TRADE_CANCELLED_PUBLIC;
			break;
		case RECALL_REQUESTED:
			statusMessageType = getRecallMessageType(publicTradeConfirmation);
			break;
		case RECALL_GRANTED:
			statusMessageType = StatusMessageType.MSG_TRADE_PUBLIC_RECALL_ACCEPTED;
			break;
		case RECALL_REJECTED:
			statusMessageType = StatusMessageType.MSG_TRADE_PUBLIC_RECALL_REJECTED;
			break;
		default:
			return;
		}
		// Only the admin on-behalf recall type carries a special marker; every other type passes a
		// null special message to the builder.
		if (StatusMessageType.MSG_ADMIN_RECALL_TRADE_ONBEHALF.equals(statusMessageType)) {
			specialMessage = SpecialMessage.TRADE_RECALL_REQUESTED;
		}

		consumer.accept(StatusMessageBuilder.publicMessage(statusMessageType)
				.with(publicTradeConfirmation)
				.withSpecialMessage(specialMessage)
				);
	}

	/**
	 * Admin status is taken from the own user; admins get admin recall variants split by whether
	 * the confirmation is on behalf, everyone else the public recall message.
	 */
	private StatusMessageType getRecallMessageType(PublicTradeConfirmation publicTradeConfirmation) {
		if (isLoggedInUserAdmin()) {
			return publicTradeConfirmation.isOnBehalf() ? StatusMessageType.MSG_ADMIN_RECALL_TRADE_ONBEHALF
					: StatusMessageType.MSG_ADMIN_RECALL_TRADE;
		} else {
			return StatusMessageType.MSG_TRADE_RECALL_PUBLIC;
		}
	}

	private void createQuoteMessage(OrderQuoteNotification quote, Consumer<StatusMessageBuilder> consumer) {
		consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_QUOTE_REQUEST_FOR_MA).with(quote));
	}

	/**
	 * Each half trade the full trade reports as updated is handled on its own, so one full trade
	 * may yield several messages.
	 */
	private void createTradeMessage(FullTrade fullTrade, Consumer<StatusMessageBuilder> consumer) {
		fullTrade.updatedHalfTrades().forEach(halfTrade -> createTradeMessage(halfTrade, consumer));
	}

	/**
	 * Branches are tried in order and at most one message is emitted. isLastHalfTradeDuplicate
	 * both tests and records, and through short-circuit evaluation it runs only after the earlier
	 * conditions of its branch hold, so lastHalfTrade changes only for active prearranged,
	 * recall-granted, or admin-viewed recall-requested half trades.
	 */
	private void createTradeMessage(HalfTrade halfTrade, Consumer<StatusMessageBuilder> consumer) {
		if (halfTrade.getTradeType() == TradeType.PREARRANGED && halfTrade.getTradeState() == TradeState.ACTIVE && !isLastHalfTradeDuplicate(halfTrade)) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_PUBLIC_PREARRANGED).with(halfTrade));
		} else if (halfTrade.getTradeState() == TradeState.RECALL_GRANTED && !isLastHalfTradeDuplicate(halfTrade)) {
			StatusMessageBuilder msg = StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_RECALL_ACCEPTED).with(halfTrade);
			consumer.accept(msg);
			// Besides the status message, a confirmation dialog shows the built text; build is
			// called here and again when the translator turns the builder into a Message.
			applicationContext.getService(UserAlertService.class).showConfirmationDialog(Util.getLabel("TRADE_RECALL_ACCEPT_SUCCESS"), msg.build());
		} else if (halfTrade.getTradeState() == TradeState.RECALL_REQUESTED && isMyTrade(halfTrade)) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_RECALL).with(halfTrade));
		} else if (halfTrade.getTradeState() == TradeState.RECALL_REQUESTED && isLoggedInUserAdmin() && !isLastHalfTradeDuplicate(halfTrade)) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_ADMIN_RECALL_TRADE).with(halfTrade).withSpecialMessage(SpecialMessage.TRADE_RECALL_REQUESTED));
		} else if (halfTrade.getTradeState() == TradeState.RECALL_REJECTED && isMyTrade(halfTrade)) {
			StatusMessageBuilder msg = StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_RECALL_REJECTED).with(halfTrade);
			consumer.accept(msg);
			applicationContext.getService(UserAlertService.class).showConfirmationDialog(Util.getLabel("TRADE_RECALL_REJECT_SUCCESS"), msg.build());
		} else if (halfTrade.getTradeState() == TradeState.CANCELLED && isMyTrade(halfTrade)) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_CANCELLED_PRIVATE_TRADER).with(halfTrade).withSpecialMessage(SpecialMessage.TRADE_CANCELLED));
		} else if (halfTrade.getTradeState() == TradeState.CANCELLED && isLoggedInUserAdmin()) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TRADE_CANCELLED_PRIVATE_ADMIN).with(halfTrade).withSpecialMessage(SpecialMessage.TRADE_CANCELLED));
		}
	}

	/**
	 * True when the stored half trade has the same trade id and time stamp; otherwise the given
	 * half trade is stored and false returned, so only back-to-back repeats are caught. Example:
	 * trade 7 at t1 twice in a row is a duplicate, but trade 7, trade 8, trade 7, all at t1, are
	 * each shown.
	 */
	private boolean isLastHalfTradeDuplicate(HalfTrade halfTrade) {
		if (lastHalfTrade != null && lastHalfTrade.getTradeId().equals(halfTrade.getTradeId()) &&
				lastHalfTrade.getTimeStamp().equals(halfTrade.getTimeStamp())) {
			LOG.debug("Not showing message for duplicated half trade: {}", halfTrade);
			return true;
		}
		lastHalfTrade = halfTrade;
		return false;
	}


	private void createMarketStateMessage(MarketState marketState, Consumer<StatusMessageBuilder> consumer) {
		// Stored for every market state, including statuses that give no message, so contract
		// updates with the same id are suppressed in those cases too.
		lastMarketChangeCorrelationId = marketState.getCorrelationId();
		if (marketState.getStatus() == MarketStatus.ACTIVE) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_MARKET_GO));
		} else if (marketState.getStatus() == MarketStatus.HIBERNATE) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_MARKET_HALT));
		}
	}

	private void createDeliveryAreaMessage(DeliveryArea deliveryArea, Consumer<StatusMessageBuilder> consumer) {
		// Stored before the status check, so orders and contracts sharing the id are suppressed
		// even when the status gives no message.
		lastDeliveryAreaChangeCorrelationId = deliveryArea.getCorrelationId();
		if (deliveryArea.getStatus() == SuspensionType.SUSPEND) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TSO_HALT).with(deliveryArea));
		} else if (deliveryArea.getStatus() == SuspensionType.ACTIVE) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_TSO_GO).with(deliveryArea));
		}
	}

	/**
	 * A contract not yet in the contract data model yields no message, because every check below
	 * needs the stored contract and the deltas are empty without it. One update may yield several
	 * messages, in the order of the checks.
	 */
	private void createContractMessage(Contract contract, Consumer<StatusMessageBuilder> consumer) {
		if (lastDeliveryAreaChangeCorrelationId != null && lastDeliveryAreaChangeCorrelationId.equals(contract.getCorrelationId())) {
			LOG.debug("Not showing messages for contract {} caused by delivery area status change.", contract.getLongName());
			return;
		}
		if (lastMarketChangeCorrelationId != null && lastMarketChangeCorrelationId.equals(contract.getCorrelationId())) {
			LOG.debug("Not showing messages for contract {} caused by market status change.", contract.getLongName());
			return;
		}
		Contract oldContract = contractDataModel.findById(contract.getId());

		// A whole-contract switch to IACT takes precedence over per-area IACT changes; only one of
		// the two closed messages is sent.
		List<DeliveryArea> iactDeliveryAreasDelta = getDeliveryAreasDelta(oldContract, contract, ContractStatus.IACT);
		if (oldContract != null && contract.getCompoundStatus().getContractStatus() == ContractStatus.IACT
				&& oldContract.getCompoundStatus().getContractStatus() != ContractStatus.IACT) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_CLOSED).with(contract));
		} else if (iactDeliveryAreasDelta != null && !iactDeliveryAreasDelta.isEmpty()) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_CLOSED_TSOS).with(contract).with(iactDeliveryAreasDelta));
		}

		List<DeliveryArea> hibeDeliveryAreasDelta = getDeliveryAreasDelta(oldContract, contract, ContractStatus.HIBE);
		if (hibeDeliveryAreasDelta != null && !hibeDeliveryAreasDelta.isEmpty()) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_HIBERNATED).with(contract).with(hibeDeliveryAreasDelta));
		}

		List<DeliveryArea> actiDeliveryAreasDelta = getDeliveryAreasDelta(oldContract, contract, ContractStatus.ACTI);
		if (actiDeliveryAreasDelta != null && !actiDeliveryAreasDelta.isEmpty()) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_ACTIVATED).with(contract).with(actiDeliveryAreasDelta));
		}

		if (contract.getCompoundStatus().getContractStatus() == ContractStatus.ACTI) {
			// ContractPhase.CLSD in trading phase of delivery areas indicate that the contract has finished trading and has become hibernated
			List<DeliveryArea> contDADelta = getDeliveryAreasDelta(oldContract, contract, ContractPhase.CLSD);
			if (!contDADelta.isEmpty()) {
				consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_HIBERNATED).with(contract).with(contDADelta));
			}
		}

		// Changed active periods produce one modified message per delivery area; only when none
		// changed is a change of activation or expiry point reported, as a single message with the
		// new interval.
		List<DeliveryArea> tradingPhaseDeliveryAreasDelta = getTradingPhaseDeliveryAreasDelta(oldContract, contract);
		if (tradingPhaseDeliveryAreasDelta != null && !tradingPhaseDeliveryAreasDelta.isEmpty()) {
			for (DeliveryArea deliveryArea : tradingPhaseDeliveryAreasDelta) {
				consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_MODIFIED).with(Util.getLabel("commons_trading")).with(deliveryArea).with(contract).with(contract.getCompoundStatus().getActivePeriod(deliveryArea)));
			}
		} else if (oldContract != null && (
				!oldContract.getActivationPoint().equals(contract.getActivationPoint()) ||
				!oldContract.getExpiryPoint().equals(contract.getExpiryPoint())
				)) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_MODIFIED_WITHOUT_PHASES).with(contract).with(new Interval(contract.getActivationPoint(), contract.getExpiryPoint())));
		}

		// A move from auction to closed phase reports the auction result: the newest public trade
		// confirmation for the contract if one exists, otherwise a no-trade message with zero
		// quantity scaled by the product's quantity decimal shift.
		if (oldContract != null && ContractPhase.AUCT.equals(oldContract.getCompoundStatus().getTradingPhase()) &&
				ContractPhase.CLSD.equals(contract.getCompoundStatus().getTradingPhase())) {
			PublicTradeConfirmation lastTradeConfirmationForContract = publicTradeConfirmationQueries.findNewestTradeConfirmationForContract(contract);

			if (lastTradeConfirmationForContract != null) {
				consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_AUCTION_FINISHED).with(lastTradeConfirmationForContract));
			} else {
				consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_AUCTION_FINISHED_NO_TRADE)
						.with(contract)
						.withQuantity(LongDisplayValue.ZERO.applyShift(contract.getProduct().getQuantityDecimalShift()))
						);
			}
		}
	}

	/**
	 * Both reference price messages can come from one orderbook; each needs its price and its date
	 * to be non-null.
	 */
	private void createOrderbookMessage(Orderbook orderbook, Consumer<StatusMessageBuilder> consumer) {
		if (orderbook.getClosingPrice() != null && orderbook.getClosingPriceDate() != null) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_CLOSING_REFERENCE_PRICE_CHANGED).with(orderbook.getContract()).with(orderbook.getClosingPrice()));
		}
		if (orderbook.getOpeningPrice() != null && orderbook.getOpeningPriceDate() != null) {
			consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_CONTRACT_OPENING_REFERENCE_PRICE_CHANGED).with(orderbook.getContract()).with(orderbook.getOpeningPrice()));
		}
	}

	/**
	 * Only delivery areas listed in the old contract's compound status are checked, so areas
	 * present only in the new contract are never reported. An area qualifies when its new active
	 * period is non-null and differs from the old one, including when the old one is null.
	 */
	private List<DeliveryArea> getTradingPhaseDeliveryAreasDelta(Contract oldContract, Contract newContract) {
		if (oldContract == null) {
			return Collections.emptyList();
		}
		List<DeliveryArea> deliveryAreas = oldContract.getCompoundStatus().getDeliveryAreas();
		return deliveryAreas.stream()
				.filter(d -> newContract.getCompoundStatus().getActivePeriod(d) != null) // Delivery areas without an active period cannot be compared
				.filter(d -> !newContract.getCompoundStatus().getActivePeriod(d).equals(oldContract.getCompoundStatus().getActivePeriod(d)))
				.toList();
	}

	/**
	 * Delivery areas of the old contract that enter forContractStatus with this update. Example:
	 * old A=ACTI, B=IACT and new A=IACT, B=IACT gives [A] for IACT, since B already had that
	 * status.
	 */
	private List<DeliveryArea> getDeliveryAreasDelta(Contract oldContract, Contract newContract, ContractStatus forContractStatus) {
		if (oldContract == null) {
			return Collections.emptyList();
		}
		List<DeliveryArea> deliveryAreas = oldContract.getCompoundStatus().getDeliveryAreas();
		Stream<DeliveryArea> activeDeliveryAreas = deliveryAreas.stream()
				.filter(d -> oldContract.getCompoundStatus().getDeliveryAreaStatusOrInactive(d) != forContractStatus);
		return activeDeliveryAreas.filter(d -> newContract.getCompoundStatus().getDeliveryAreaStatusOrInactive(d) == forContractStatus).toList();
	}

	/**
	 * Same delta as above, but by each delivery area's trading phase instead of its status.
	 */
	private List<DeliveryArea> getDeliveryAreasDelta(Contract oldContract, Contract newContract, ContractPhase contractPhase) {
		if (oldContract == null) {
			return Collections.emptyList();
		}
		List<DeliveryArea> deliveryAreas = oldContract.getCompoundStatus().getDeliveryAreas();
		return deliveryAreas.stream()
				.filter(d -> oldContract.getCompoundStatus().getDeliveryAreaPhase(d) != contractPhase)
				.filter(d -> newContract.getCompoundStatus().getDeliveryAreaPhase(d) == contractPhase)
				.toList();
	}

	private void createLoginMessage(User user, Consumer<StatusMessageBuilder> consumer) {
		consumer.accept(StatusMessageBuilder.publicMessage(StatusMessageType.MSG_LOGIN).with(user));
	}

	/**
	 * Each call takes the next sequence number and the current server time, so builders from one
	 * batch get consecutive numbers in list order. Severity and message type come from the
	 * builder's StatusMessageType, and the active exchange is cast to Exchange.
	 */
	private Message buildMessage(StatusMessageBuilder builder) {
		return Message.createServerMessage(
				(Exchange) activeExchange.getActiveExchange().get(),
				seqNumber.incrementAndGet(),
				timeService.getServerTime(),
				builder.build(),
				builder.getMessageType().getMessageSeverity(),
				builder.getMessageType().getMessageType(),
				false,
				builder.getSpecialMessage()
				);
	}

	/**
	 * Called by the event bus for each LoginEvent; the event's contents are not read, and the user
	 * comes from getOwnUser.
	 */
	@Subscribe
	public void handleLoginMessage(LoginEvent loginEvent) {
		userTranslator.handleBroadcastEntity(userService.getOwnUser());
	}

	/**
	 * Checks the roles of getCurrentUser, while isLoggedInUserAdmin checks getOwnUser; the create
	 * methods use one or the other in different branches.
	 */
	private boolean isCurrentUserAdmin() {
		return userService.getCurrentUser().getRoles().isAdmin();
	}

	private boolean isLoggedInUserAdmin() {
		return userService.getOwnUser().getRoles().isAdmin();
	}

	/**
	 * A half trade counts as mine when the current user holds the balancing group of the half
	 * trade's order.
	 */
	private boolean isMyTrade(HalfTrade halfTrade) {
		return userService.getCurrentUser().containsBalancingGroupId(halfTrade.getOrder().getBalancingGroupId());
	}

	private boolean isMyOrder(Order order) {
		return userService.getCurrentUser().containsBalancingGroupId(order.getBalancingGroupId());
	}

	private boolean isOrderPrearrangedForMe(Order order) {
		return userService.getCurrentUser().containsBalancingGroupId(order.getPreArrangedBalancingGroupId());
	}


	/**
	 * The next order update with this id adds the converted message only if its type is an entered
	 * variant and the order is no longer STOP.
	 */
	@Override
	public void stopOrderConverted(String clientOrderId) {
		stopOrderConvertedClientOrderIds.add(clientOrderId);
	}


	/**
	 * Adapts one create method to the entity listener interface: the create method receives
	 * statusMessageBuilders::add as its consumer, then the collected builders are built into
	 * Messages and handed to the message data model. Each translator has its own unsynchronized
	 * builder list.
	 */
	private class StatusMessageTranslator<B extends BroadcastEntity> implements EntityListener<B> {

		private Class<B> broadcastEntityClass;
		private BiConsumer<B, Consumer<StatusMessageBuilder>> broadcastConsumer;
		private List<StatusMessageBuilder> statusMessageBuilders = new ArrayList<>();

		public StatusMessageTranslator(Class<B> broadcastEntityClass, BiConsumer<B, Consumer<StatusMessageBuilder>> broadcastConsumer) {
			this.broadcastEntityClass = broadcastEntityClass;
			this.broadcastConsumer = broadcastConsumer;
		}

		@Override
		public Class<B> getEntityClass() {
			return broadcastEntityClass;
		}

		@Override
		public void handleBroadcastEntity(B broadcastEntity) {
			broadcastConsumer.accept(broadcastEntity, statusMessageBuilders::add);
			sendMessages();
		}

		@Override
		public void handleBroadcastEntities(Collection<B> broadcastEntities) {
			// All entities of a batch are translated first, so their messages are published
			// together.
			broadcastEntities.forEach(e -> broadcastConsumer.accept(e, statusMessageBuilders::add));
			sendMessages();
		}

		private void sendMessages() {
			try {
				List<Message> messages = statusMessageBuilders.stream()
						.map(StatusMessageServiceImpl.this::buildMessage)
						.toList();
				// Two or more messages go as one batch, exactly one through the single-entity
				// call, and none means no call at all.
				if (messages.size() > 1) {
					messageDataModel.handleBroadcastEntities(messages);
				} else if (messages.size() == 1) {
					messageDataModel.handleBroadcastEntity(messages.get(0));
				}
			} finally {
				// Cleared after publishing so that builders never carry over to the next broadcast,
				// even if building a message throws.
				statusMessageBuilders.clear();
			}
		}
	}

}
