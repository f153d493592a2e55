/*
 * Keeps half trades that arrive by broadcast in a store named "halfTrades", with entities written
 * through Java serialization. A trade with an unseen id is stored with a fresh placeholder
 * settlement. A trade with a known id is merged into the stored one only when its revision is
 * newer. Broadcasts whose trade state is RECALL_GRANTED or CANCELLED remove the trade rather than
 * updating it.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.SettlementState;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.service.user.UserService;

import org.mapdb.serializer.SerializerJava;

public class HalfTradeDataModel extends AbstractTradeDataModel<HalfTrade> {

    public HalfTradeDataModel(ApplicationContext applicationContext) {
        super(applicationContext, "halfTrades", new SerializerJava());
    }

    @Override
    public Class<HalfTrade> getEntityClass() {
        return HalfTrade.class;
    }

    @Override
    public HalfTrade add(HalfTrade broadcastTrade) {
        if (broadcastTrade == null) {
            return null;
        }

        HalfTrade existingTrade = findById(broadcastTrade.getId());
        if (existingTrade == null) {
            HalfTrade newTrade = new HalfTrade(broadcastTrade);
            // Settlement starts at INIT only when the own user holds settlement permissions and
            // the trade is not decomposed; otherwise it is NOT_AVAILABLE.
            if (hasPermissionsForTradeSettlements() && !newTrade.isDecomposed()) {
                setInitialSettlementInfo(newTrade, SettlementState.INIT);
            } else {
                setInitialSettlementInfo(newTrade, SettlementState.NOT_AVAILABLE);
            }
            getEntities().put(newTrade.getId(), newTrade);
            return newTrade;
        } else {
            // A revision not above the stored one is ignored: with stored revision 5, a broadcast
            // with revision 4 or 5 returns the stored trade unchanged, while revision 6 is merged.
            if (existingTrade.getRevisionNumber() >= broadcastTrade.getRevisionNumber()) {
                return existingTrade;
            }

            existingTrade.merge(broadcastTrade);
            // Values are stored serialized, so the merged object must be put back for the change
            // to persist.
            getEntities().put(existingTrade.getId(), existingTrade);
            return existingTrade;
        }
    }

    @Override
    public void handleBroadcastEntity(HalfTrade broadcastEntity) {
        // Null and all other states go through the superclass path.
        if (broadcastEntity == null ||
                (broadcastEntity.getTradeState() != TradeState.RECALL_GRANTED &&
                        broadcastEntity.getTradeState() != TradeState.CANCELLED))
            super.handleBroadcastEntity(broadcastEntity);
        else
            remove(broadcastEntity);

    }

    private void setInitialSettlementInfo(HalfTrade trade, SettlementState settlementState) {
        TradeSettlement settlement = new TradeSettlement();
        // The settlement id comes from the trade id, not the entity id used as the store key, and
        // both revision numbers start at -1.
        settlement.setId(trade.getTradeId());
        settlement.setTradeRevisionNumber(-1L);
        settlement.setStlmntRevisionNumber(-1L);
        settlement.setSettlementState(settlementState);
        trade.setTradeSettlement(settlement);
    }

    private boolean hasPermissionsForTradeSettlements() {
        User ownUser = getAppContext().getService(UserService.class).getOwnUser();
        return ownUser.hasPermissionsForTradeSettlements();
    }
}
