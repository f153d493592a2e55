/*
 * Represents one side of a trade. Its own id is derived from the trade id and direction, and it
 * also holds its order, its own revision and a dirty flag that starts true. Direction follows the
 * order: setOrder copies it from the order, or clears it when the order is null.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

public class HalfTrade extends Trade implements Mergeable<HalfTrade> {

    private OrderInfo order;
    private Long tradeId;
    private Direction direction;
    private long halfTradeRevision;
    private boolean dirty = true;

    public HalfTrade() {
        this.tradeId = null;
        this.direction = null;
    }

    public HalfTrade(long tradeId, Direction direction, TradeInfo tradeInfo) {
        super(HalfTrade.getHalfTradeId(tradeId, direction), tradeInfo);
        this.tradeId = tradeId;
        this.direction = direction;
    }

    public HalfTrade(HalfTrade other) {
        super(other);
        this.tradeId = other.getTradeId();
        // Direction is copied after the setOrder call below, which would clear it when the copied
        // order is null.
        this.direction = null;
        this.halfTradeRevision = other.halfTradeRevision;
        this.dirty = other.dirty;
        setOrder(other.getOrder());
        this.direction = other.getDirection();
    }

    @Override
    public boolean isParentOf(Trade childTrade) {
        // Also requires the same direction; childTrade must be a HalfTrade, otherwise the cast
        // throws.
        return super.isParentOf(childTrade)
                && getDirection() == ((HalfTrade) childTrade).getDirection();
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
        if (order != null) {
            this.direction = order.getDirection();
        } else {
            this.direction = null;
        }

    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Both this getter and getTraderId read from the order, so an order must be set before either
     * is called.
     */
    public String getMemberId() {
        return order.getMemberCode();
    }

    public String getTraderId() {
        return order.getTraderUserCode();
    }

    @Override
    public Long getTradeId() {
        return tradeId;
    }

    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }

    @Override
    public long getRevisionNumber() {
        return halfTradeRevision;
    }

    @Override
    public void setRevisionNumber(long revisionNumber) {
        this.halfTradeRevision = revisionNumber;
    }

    @Override
    public Class<HalfTrade> getEntityClass() {
        return HalfTrade.class;
    }

    /**
     * Merges only the shared trade data; order, direction, trade id, revision and dirty flag are
     * kept.
     */
    @Override
    public void merge(HalfTrade object) {
        super.mergeCommon(object);
    }

    /**
     * Appends the direction ordinal as the last decimal digit: trade 42 with a direction of
     * ordinal 1 gives 421, so the two halves of a trade differ only in that digit.
     */
    public static long getHalfTradeId(long tradeId, Direction direction) {
        return tradeId * 10L + direction.ordinal();
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
