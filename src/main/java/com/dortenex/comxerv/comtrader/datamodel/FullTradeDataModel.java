/*
 * Persists full trades in the map named fullTrades, with Java serialization for values, on top of
 * the base class's trade indexes. add keeps the newest revision of each trade and gives a new
 * trade its initial settlement record. remove deletes a trade only once all its half-trades are at
 * the trade's revision. Half-trade listeners are attached through an adapter.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.SettlementState;
import com.dortenex.comxerv.comtrader.service.user.UserService;

import org.mapdb.serializer.SerializerJava;

public class FullTradeDataModel extends AbstractTradeDataModel<FullTrade> {
    private final UserService userService;

    public FullTradeDataModel(ApplicationContext applicationContext) {
        super(applicationContext, "fullTrades", new SerializerJava());
        this.userService = applicationContext.getService(UserService.class);
    }

    @Override
    public Class<FullTrade> getEntityClass() {
        return FullTrade.class;
    }

    @Override
    public FullTrade add(FullTrade broadcastTrade) {
        if (broadcastTrade == null) {
            return null;
        }
        FullTrade existingTrade = findById(broadcastTrade.getId());

        // New trades are written straight to the entity map, not through super.add.
        if (existingTrade == null) {
            setInitialSettlementInfo(broadcastTrade);
            getEntities().put(broadcastTrade.getId(), broadcastTrade);
            return broadcastTrade;
        } else {
            // An equal revision still merges; only a strictly higher stored revision wins.
            if (existingTrade.getRevisionNumber() > broadcastTrade.getRevisionNumber()) {
                // old trade (lower revision number), ignore
                return existingTrade;
            } else {
                // existing trade - update values
                existingTrade.merge(broadcastTrade);
                // Putting the merged trade back writes its new state into the persistent map.
                getEntities().put(existingTrade.getId(), existingTrade);
                return existingTrade;
            }
        }
    }

    @Override
    public FullTrade remove(FullTrade entity) {
        // With trade revision 3 and half-trades at 3 and 2, nothing is removed and the argument is
        // returned; a trade without half-trades is removed.
        if (entity.allHalfTrades().map(HalfTrade::getRevisionNumber).allMatch(r -> entity.getRevisionNumber() == r)) {
            // Mark half-trades as dirty
            entity.allHalfTrades().forEach(ht -> ht.setDirty(true));
            return super.remove(entity);
        }
        return entity;
    }

    public void registerHalfTradeListener(DataModelListener<HalfTrade> dataModelListener) {
        registerHencePostOperationListener(new HalfTradeDataModelListenerAdapter(dataModelListener));
    }

    private void setInitialSettlementInfo(FullTrade trade) {
        TradeSettlement settlement = new TradeSettlement();
        settlement.setId(trade.getTradeId());
        settlement.setTradeRevisionNumber(-1L);
        settlement.setStlmntRevisionNumber(-1L);
        // Settlement starts as INIT only when the own user holds settlement permissions and the
        // trade is not decomposed; otherwise it is NOT_AVAILABLE.
        settlement.setSettlementState(hasPermissionsForTradeSettlements() && !trade.isDecomposed() ? SettlementState.INIT : SettlementState.NOT_AVAILABLE);
        trade.setTradeSettlement(settlement);
    }

    private boolean hasPermissionsForTradeSettlements() {
        User ownUser = userService.getOwnUser();
        return ownUser.hasPermissionsForTradeSettlements();
    }
}
