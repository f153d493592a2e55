/*
 * Converts exchange trade-list entries into Trade data, with the target type chosen by each
 * subclass. Ids in each entry are resolved against data models and a user query service, all taken
 * from the application context at construction. mapTradeListEntryTypeToTrade fills the trade-level
 * fields, and mapHalfTradeToOrder builds a Trade.OrderInfo for the buy or sell half. Each lookup
 * throws EntityNotFoundException when a referenced contract, delivery area, balancing group, user
 * or broker user is missing, so the mapping stops instead of carrying a null reference.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.HalfTradeType;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;

import java.util.Optional;

import org.apache.commons.lang3.BooleanUtils;

public abstract class TradeMapper<T> extends AbstractMapper<TradeListEntryType, T> {

    /**
     * User code that marks a half-trade as not belonging to a member user; such half-trades skip
     * the user, broker and balancing group lookups.
     */
    private static final String SYSTEM_USERID = "SYSTEM";

    protected final DataModel<Integer, User> userDataModel;
    protected final UserQueries userQueries;
    protected final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    protected final DataModel<String, BalancingGroup> balancingGroupDataModel;
    protected final DataModel<Long, Contract> contractDataModel;

    /**
     * Lookup sources are fetched once here and shared by every mapping call on this instance.
     */
    public TradeMapper(final ApplicationContext applicationContext, final Exchange exchange, final Class<T> to) {
        super(
                applicationContext,
                exchange,
                TradeListEntryType.class,
                to
        );

        userDataModel = applicationContext.getSmallDataModel(User.class);
        userQueries = applicationContext.getService(UserQueries.class);
        deliveryAreaDataModel = applicationContext.getDataModel(DeliveryArea.class);
        balancingGroupDataModel = applicationContext.getSmallDataModel(BalancingGroup.class);
        contractDataModel = applicationContext.getDataModel(Contract.class);
    }

    /**
     * The delivery area is resolved on both branches, so a missing area fails the mapping even for
     * system half-trades.
     */
    protected Trade.OrderInfo mapHalfTradeToOrder(final TradeListEntryType tradeListEntryType, final Direction direction) {
        final HalfTradeType halfTrade = getHalfTradeType(tradeListEntryType, direction);

        // Calling equals on the constant means a null user code takes the user branch, where
        // findUser reports the missing user.
        if (SYSTEM_USERID.equals(halfTrade.getUsrCode())) {
            return new Trade.OrderInfo(
                    halfTrade.getOrdrId(), direction, null, null, halfTrade.getMbrId(), halfTrade.getUsrCode(), null,
                    halfTrade.getDlvryAreaId(), findDeliveryArea(halfTrade), halfTrade.getAcctId(), null,
                    halfTrade.getClearingAcctType(), halfTrade.getTxt(),
                    EnumMapper.mapOpenCloseIndType(halfTrade.getOpenCloseInd()), halfTrade.getClOrdrId(),
                    EnumMapper.mapAggressorIndicatorType(halfTrade.getAggressorIndicator()));
        } else {
            final User user = findUser(halfTrade);
            Integer brokerUserId = null;
            User brokerUser = null;
            // Broker fields are filled only for broker or admin users; for any other user they
            // stay null even if the half-trade carries a broker id.
            if (user.getRoles().isBroker() || user.getRoles().isAdmin()) {
                brokerUserId = halfTrade.getBrokerUserId();
                // findBrokerUser returns null when the half-trade has no broker id, so
                // brokerUserId and brokerUser are then both null.
                brokerUser = findBrokerUser(halfTrade);
            }

            return new Trade.OrderInfo(
                    halfTrade.getOrdrId(), direction, brokerUserId, brokerUser, halfTrade.getMbrId(), halfTrade.getUsrCode(), user,
                    halfTrade.getDlvryAreaId(), findDeliveryArea(halfTrade), halfTrade.getAcctId(), findBalancingGroup(halfTrade),
                    halfTrade.getClearingAcctType(), halfTrade.getTxt(),
                    EnumMapper.mapOpenCloseIndType(halfTrade.getOpenCloseInd()), halfTrade.getClOrdrId(),
                    EnumMapper.mapAggressorIndicatorType(halfTrade.getAggressorIndicator()));
        }
    }

    /**
     * Only BUY and SELL select a half; any other Direction value raises IllegalStateException, and
     * a null direction fails in the switch with a NullPointerException.
     */
    private HalfTradeType getHalfTradeType(final TradeListEntryType snapshotEntry, final Direction direction) {
        final HalfTradeType halfTradeType;
        switch (direction) {
        case BUY:
            halfTradeType = snapshotEntry.getBuy();
            break;
        case SELL:
            halfTradeType = snapshotEntry.getSell();
            break;
        default:
            throw new IllegalStateException("no direction given");
        }
        return halfTradeType;
    }

    /**
     * The contract must be resolved first, because its product converts the backend price and
     * quantity into domain values.
     */
    protected void mapTradeListEntryTypeToTrade(final TradeListEntryType from, final Trade to) {
        to.setRevisionNumber(from.getRevisionNo());
        final Contract contract = findContract(from);
        to.setContract(contract);

        final Product product = contract.getProduct();
        to.setPrice(product.mapPriceFromBackend(from.getPx()));
        // The quantity is boxed to Integer before the product maps it from backend units.
        to.setQuantity(product.mapQuantityFromBackend(Integer.valueOf(from.getQty())));

        final SystemInfo systemInfo = getExchange().getSystemInfo();
        // All four timestamps are converted with the same exchange time zone taken from the system
        // info.
        to.setRecallGrantedTime(DateTimeUtils.mapDateToDateTime(from.getRecallGrantedTime(), systemInfo.getTimeZone()));
        to.setRecallRequestedTime(DateTimeUtils.mapDateToDateTime(from.getRecallReqTime(), systemInfo.getTimeZone()));
        to.setRecallLatestProcessTime(DateTimeUtils.mapDateToDateTime(from.getLatestRecallProcessTime(), systemInfo.getTimeZone()));
        to.setTimeStamp(DateTimeUtils.mapDateToDateTime(from.getExecTime(), systemInfo.getTimeZone()));

        to.setTradeState(EnumMapper.mapTradeState(from.getState()));
        // A pre-arranged entry becomes PREARRANGED and every other entry becomes REGULAR.
        to.setTradeType(from.isPreArranged() ? TradeType.PREARRANGED : TradeType.REGULAR);
        to.setContractPhase(EnumMapper.mapContractPhase(from.getContractPhase()));
        // BooleanUtils.isTrue treats a null flag as false, so an entry without a self-trade flag
        // is not marked as a self trade.
        to.setSelfTrade(BooleanUtils.isTrue(from.isSelfTrade()));
        to.setRecallRequestor(from.getRecallRequestor());
    }

    private Contract findContract(final TradeListEntryType from) {
        // Contracts are keyed by the entry's contract id; a miss reports both trade id and
        // contract id, for example "The trade 12 has unknown contract 34".
        final Contract contract = contractDataModel.findById(from.getContractId());
        if (contract == null) {
            throw new EntityNotFoundException("The trade %d has unknown contract %d", from.getTradeId(), from.getContractId());
        }
        return contract;
    }

    /**
     * Find the balancing group for a given half trade
     *
     * @throws EntityNotFoundException - when balancing group is not found
     */
    protected BalancingGroup findBalancingGroup(final HalfTradeType halfTrade) {
        // The half-trade's account id is used as the balancing group key.
        final String bgId = halfTrade.getAcctId();
        final BalancingGroup bg = balancingGroupDataModel.findById(bgId);
        if (bg == null) {
            throw new EntityNotFoundException(
                    "Balancing group %s not found. It was referenced from the half-trade %s",
                    bgId, halfTrade);
        }
        return bg;
    }

    /**
     * Find the delivery area for a given half trade
     *
     * @throws EntityNotFoundException - when delivery area is not found
     */
    protected DeliveryArea findDeliveryArea(final HalfTradeType halfTrade) {
        // The delivery area is keyed by the half-trade's delivery area id.
        final String daId = halfTrade.getDlvryAreaId();
        final DeliveryArea da = deliveryAreaDataModel.findById(daId);
        if (da == null) {
            throw new EntityNotFoundException(
                    "Delivery Area %s not found. It was referenced from the half-trade %s",
                    daId, halfTrade);
        }
        return da;
    }

    /**
     * Find the user for a given half trade
     *
     * @throws EntityNotFoundException - when user is not found
     */
    protected User findUser(final HalfTradeType halfTrade) {
        final String mbrId = halfTrade.getMbrId();
        final String usrCode = halfTrade.getUsrCode();
        // Users are matched by member id together with user code, and only the first result of the
        // query is used.
        final Optional<User> user = userQueries.findByMemberIdAndCode(mbrId, usrCode).getFirst();
        return user.orElseThrow(
                () -> new EntityNotFoundException("User %s/%s not found. It was referenced from the half-trade %s",
                        mbrId, usrCode, halfTrade));
    }

    /**
     * Find the broker user for a given half trade
     *
     * @throws EntityNotFoundException - when user is not found
     */
    protected User findBrokerUser(final HalfTradeType halfTrade) {
        // A missing broker id is not an error and yields null; only an id that is present but
        // unknown throws.
        if (halfTrade.getBrokerUserId() == null) {
            return null;
        }
        final User user = userDataModel.findById(halfTrade.getBrokerUserId());
        if (user == null) {
            throw new EntityNotFoundException(
                    "Broker User %d not found. It was referenced from the half-trade %s",
                    halfTrade.getBrokerUserId(), halfTrade);
        }
        return user;
    }

    /**
     * Unchecked, so a failed lookup propagates out of the mapping methods without being declared.
     */
    protected static class EntityNotFoundException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public EntityNotFoundException(final String message, final Object... arguments) {
            // The message is formatted when the exception is built, for example ("User %s/%s not
            // found...", "M1", "U1", halfTrade) gives "User M1/U1 not found..."; the %d patterns
            // need integral arguments.
            super(String.format(message, arguments));
        }
    }
}
