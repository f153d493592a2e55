/*
 * Pairs the buy and sell half trades of one trade, either of which may be absent, on top of the
 * shared trade data in Trade. Orders and halves are chosen by direction: BUY selects the buy half
 * and any other direction selects the sell half. Merging updates the shared data and replaces only
 * the halves the incoming trade carries.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.Objects;
import java.util.stream.Stream;

public class FullTrade extends Trade implements Mergeable<FullTrade> {

    private HalfTrade buyHalfTrade;
    private HalfTrade sellHalfTrade;

    public FullTrade() {
        super();
    }

    public FullTrade(long id) {
        super(id);
    }

    /**
     * Copies the shared trade data through Trade and reuses the same HalfTrade objects, so a
     * change to a half is seen through both trades.
     */
    public FullTrade(FullTrade other) {
        super(other);
        this.buyHalfTrade = other.getBuyHalfTrade();
        this.sellHalfTrade = other.getSellHalfTrade();
    }

    public FullTrade(long id, TradeInfo tradeInfo, HalfTrade buy, HalfTrade sell) {
        super(id, tradeInfo);
        this.buyHalfTrade = buy;
        this.sellHalfTrade = sell;
        setId(id);
    }

    /**
     * A full trade's trade id is its own id, whereas HalfTrade keeps the trade id in a separate
     * field.
     */
    @Override
    public Long getTradeId() {
        return getId();
    }

    public OrderInfo getOrder(Direction direction) {
        return direction == Direction.BUY ? getBuyOrder() : getSellOrder();
    }

    /**
     * Null when the buy half is missing; getSellOrder does the same for the sell side.
     */
    public OrderInfo getBuyOrder() {
        if (buyHalfTrade == null) {
            return null;
        }

        return buyHalfTrade.getOrder();
    }

    public OrderInfo getSellOrder() {
        if (sellHalfTrade == null) {
            return null;
        }
        return sellHalfTrade.getOrder();
    }

    public HalfTrade getBuyHalfTrade() {
        return buyHalfTrade;
    }

    public void setBuyHalfTrade(HalfTrade buyHalfTrade) {
        this.buyHalfTrade = buyHalfTrade;
    }

    public HalfTrade getSellHalfTrade() {
        return sellHalfTrade;
    }

    public void setSellHalfTrade(HalfTrade sellHalfTrade) {
        this.sellHalfTrade = sellHalfTrade;
    }

    /**
     * Skips missing halves, so the stream holds zero, one or two elements, with buy before sell.
     */
    public Stream<HalfTrade> allHalfTrades() {
        return Stream.of(buyHalfTrade, sellHalfTrade)
                .filter(Objects::nonNull);
    }

    /**
     * Keeps only halves whose dirty flag is set; a HalfTrade starts dirty, so a new half is
     * included until the flag is cleared.
     */
    public Stream<HalfTrade> updatedHalfTrades() {
        return allHalfTrades()
                .filter(HalfTrade::isDirty);
    }

    public HalfTrade getHalf(Direction direction) {
        return (direction == Direction.BUY ? buyHalfTrade : sellHalfTrade);
    }

    @Override
    public Class<FullTrade> getEntityClass() {
        return FullTrade.class;
    }

    @Override
    public void merge(FullTrade object) {
        super.mergeCommon(object);

        // A null half in the incoming trade leaves the existing half in place, so a partial update
        // does not drop a known side.
        if (object.getBuyHalfTrade() != null) {
            setBuyHalfTrade(object.getBuyHalfTrade());
        }

        if (object.getSellHalfTrade() != null) {
            setSellHalfTrade(object.getSellHalfTrade());
        }
    }

    @Override
    public String toString() {
        // Shows only the id once one is set; before that, it prints contract, price, quantity and
        // both halves.
        if (getId() != null) {
            return getId().toString();
        } else {
            return "FullTrade{" +
                    "contract=" + getContract() +
                    ", price=" + getPrice() +
                    ", quantity=" + getQuantity() +
                    ", buyHalfTrade=" + buyHalfTrade +
                    ", sellHalfTrade=" + sellHalfTrade +
                    '}';
        }
    }

}
