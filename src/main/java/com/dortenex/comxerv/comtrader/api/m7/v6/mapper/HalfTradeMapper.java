/*
 * Builds the buy or sell half of a trade list entry. It resolves the referenced user, broker user,
 * delivery area and balancing group from data models and a user query service taken from the
 * application context. createHalfTrade selects the side by direction, maps it into a
 * Trade.OrderInfo and stamps the entry's revision number. Orders under the SYSTEM user code skip
 * the user, broker and balancing-group lookups. For other orders, each referenced entity that
 * cannot be found raises EntityNotFoundException, which FullTradeMapper catches.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.TradeInfo;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.m7.trading.api.v6.HalfTradeType;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;

import java.util.Optional;

public class HalfTradeMapper {
    /**
     * Compared, case-sensitively, with the half trade's user code to detect system-generated
     * orders.
     */
    private static final String SYSTEM_USERID = "SYSTEM";

    private final DataModel<Integer, User> userDataModel;
    private final UserQueries userQueries;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;

    public HalfTradeMapper(ApplicationContext context) {
        this.userDataModel = context.getSmallDataModel(User.class);
        this.userQueries = context.getService(UserQueries.class);
        this.deliveryAreaDataModel = context.getDataModel(DeliveryArea.class);
        this.balancingGroupDataModel = context.getSmallDataModel(BalancingGroup.class);
    }

    /**
     * Callers pass the owning trade's info; the stored revision number is what FullTradeMapper
     * compares against later entries for this side.
     */
    public HalfTrade createHalfTrade(TradeListEntryType from, TradeInfo tradeInfo, Direction direction) {
        HalfTrade halfTrade = new HalfTrade(from.getTradeId(), direction, tradeInfo);
        halfTrade.setOrder(mapHalfTradeToOrder(from, direction));
        halfTrade.setRevisionNumber(from.getRevisionNo());

        return halfTrade;
    }

    private Trade.OrderInfo mapHalfTradeToOrder(TradeListEntryType from, Direction direction) {
        // The chosen side must be present in the entry; FullTradeMapper calls this only for sides
        // that are non-null.
        HalfTradeType halfTrade = getHalfTradeType(from, direction);

        // System orders get null broker id, broker user, user and balancing group, but their
        // delivery area is still looked up and must exist.
        if (SYSTEM_USERID.equals(halfTrade.getUsrCode())) {
            return new Trade.OrderInfo(halfTrade.getOrdrId(), direction, null, null, halfTrade.getMbrId(),
                    halfTrade.getUsrCode(), null, halfTrade.getDlvryAreaId(),
                    findDeliveryArea(halfTrade), halfTrade.getAcctId(), null, halfTrade.getClearingAcctType(),
                    halfTrade.getTxt(), EnumMapper.mapOpenCloseIndType(halfTrade.getOpenCloseInd()), halfTrade.getClOrdrId(),
                    EnumMapper.mapAggressorIndicatorType(halfTrade.getAggressorIndicator()));
        } else {
            User user = findUser(halfTrade);

            Integer brokerUserId = null;
            User brokerUser = null;
            // Broker fields are filled only for users with a broker or admin role; for other users
            // they stay null even if the entry carries a broker user id.
            if (user.getRoles().isBroker() || user.getRoles().isAdmin()) {
                brokerUserId = halfTrade.getBrokerUserId();
                brokerUser = findBrokerUser(halfTrade);
            }

            return new Trade.OrderInfo(halfTrade.getOrdrId(), direction, brokerUserId, brokerUser, halfTrade.getMbrId(),
                    halfTrade.getUsrCode(), user, halfTrade.getDlvryAreaId(),
                    findDeliveryArea(halfTrade), halfTrade.getAcctId(), findBalancingGroup(halfTrade),
                    halfTrade.getClearingAcctType(), halfTrade.getTxt(), EnumMapper.mapOpenCloseIndType(halfTrade.getOpenCloseInd()),
                    halfTrade.getClOrdrId(), EnumMapper.mapAggressorIndicatorType(halfTrade.getAggressorIndicator()));
        }
    }

    private HalfTradeType getHalfTradeType(TradeListEntryType from, Direction direction) {
        HalfTradeType halfTrade;
        // A direction other than BUY or SELL falls to the default branch and throws.
        switch (direction) {
            case BUY:
                halfTrade = from.getBuy();
                break;
            case SELL:
                halfTrade = from.getSell();
                break;
            default:
                throw new IllegalStateException("no direction given");
        }
        return halfTrade;
    }

    private BalancingGroup findBalancingGroup(HalfTradeType halfTrade) {
        // The balancing group is keyed by the half trade's account id.
        String bgId = halfTrade.getAcctId();
        BalancingGroup bg = balancingGroupDataModel.findById(bgId);
        if (bg == null)
            throw new EntityNotFoundException("Balancing group %s not found. It was referenced from the half-trade %s",
                    bgId, halfTrade);
        return bg;
    }

    private DeliveryArea findDeliveryArea(HalfTradeType halfTrade) {
        String daId = halfTrade.getDlvryAreaId();
        DeliveryArea da = deliveryAreaDataModel.findById(daId);
        if (da == null)
            throw new EntityNotFoundException("Delivery Area %s not found. It was referenced from the half-trade %s",
                    daId, halfTrade);
        return da;
    }

    private User findUser(HalfTradeType halfTrade) {
        String mbrId = halfTrade.getMbrId();
        String usrCode = halfTrade.getUsrCode();
        // The query may match several users for a member id and user code; only the first is used,
        // and an empty result throws with both ids in the message.
        final Optional<User> user = userQueries.findByMemberIdAndCode(mbrId, usrCode).getFirst();
        return user
                .orElseThrow(
                    () -> new EntityNotFoundException("User %s/%s not found. It was referenced from the half-trade %s",
                            mbrId, usrCode, halfTrade));
    }

    private User findBrokerUser(HalfTradeType halfTrade) {
        // An absent broker user id yields a null broker user without a lookup, while an id that is
        // not in the user data model throws.
        if (halfTrade.getBrokerUserId() == null) {
            return null;
        }
        User user = userDataModel.findById(halfTrade.getBrokerUserId());
        if (user == null)
            throw new EntityNotFoundException("Broker User %d not found. It was referenced from the half-trade %s",
                    halfTrade.getBrokerUserId(), halfTrade);
        return user;
    }
}
