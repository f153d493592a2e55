/*
 * Carries the settlement status and info text of one trade as observable JavaFX properties. Each
 * settlement is stamped with the trade revision it belongs to and with its own settlement
 * revision. Trade and TradeInfo compare these two numbers to decide whether an incoming settlement
 * replaces the one already held.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.type.SettlementState;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class TradeSettlement extends BroadcastEntity<Long> {
    /*  revision number of corresponding trade */
    private long tradeRevisionNumber = -1;
    /*  revision number of the last modification of corresponding settlement*/
    private long stlmntRevisionNumber = -1;

    /**
     * Both properties are final and start holding null; setters change the value in place so bound
     * views update.
     */
    private final ObjectProperty<SettlementState> settlementState = new SimpleObjectProperty<>();
    private final ObjectProperty<String> settlementInfo = new SimpleObjectProperty<>();

    public SettlementState getSettlementState () {
        return settlementState.get();
    }

    public ObjectProperty<SettlementState> settlementStateProperty () {
        return settlementState;
    }

    public void setSettlementState (SettlementState settlementState) {
        this.settlementState.set(settlementState);
    }

    public String getSettlementInfo () {
        return settlementInfo.get();
    }

    public ObjectProperty<String> settlementInfoProperty () {
        return settlementInfo;
    }

    public void setSettlementInfo (String settlementInfo) {
        this.settlementInfo.set(settlementInfo);
    }

    /**
     * Both revision numbers default to -1. A settlement whose numbers are never set compares as
     * (-1, -1), so it cannot replace a held settlement with revisions of 0 or above.
     */
    public void setTradeRevisionNumber (long tradeRevisionNumber) {
        this.tradeRevisionNumber = tradeRevisionNumber;
    }

    public long getStlmntRevisionNumber () {
        return stlmntRevisionNumber;
    }

    public void setStlmntRevisionNumber (long stlmntRevisionNumber) {
        this.stlmntRevisionNumber = stlmntRevisionNumber;
    }

    public long getTradeRevisionNumber () {
        return tradeRevisionNumber;
    }

    /**
     * Reports the concrete class to the BroadcastEntity base.
     */
    @Override
    public Class<TradeSettlement> getEntityClass() {
        return TradeSettlement.class;
    }

}
