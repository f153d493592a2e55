// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's order book of one contract in one delivery area.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.OrdrBookType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the exchange's order book of one contract in one delivery area: the resting orders of both sides in
 * price-time priority, the held stop orders, and the trade statistics (last, high, low, total, direction) with the
 * book revision. Orders that changed since the last publication are collected for the next delta.
 */
public final class OrderBook {

    /** Best first: buys by price descending, sells by price ascending, then by time priority. */
    static final Comparator<StandInOrder> PRIORITY = (a, b) -> {
        int byPx = a.isBuy() ? Long.compare(b.px, a.px) : Long.compare(a.px, b.px);
        return byPx != 0 ? byPx : Long.compare(a.prioritySeq, b.prioritySeq);
    };

    final StandInContract contract;
    final String dlvryAreaId;
    /** Open orders of this book (resting, hibernated, held stop orders); prearranged orders are kept elsewhere. */
    final List<StandInOrder> orders = new ArrayList<>();
    private final Set<StandInOrder> changed = new LinkedHashSet<>();
    private boolean statsChanged;
    long revisionNo;
    Long lastPx;
    Integer lastQty;
    long totalQty;
    Long highPx;
    Long lowPx;
    int pxDir;
    Instant lastTradeTime;

    OrderBook(StandInContract contract, String dlvryAreaId) {
        this.contract = contract;
        this.dlvryAreaId = dlvryAreaId;
    }

    /** The resting orders of one side (buy if {@code buy}) in priority order. */
    List<StandInOrder> side(boolean buy) {
        return orders.stream().filter(o -> o.isInBook() && o.isBuy() == buy).sorted(PRIORITY).toList();
    }

    /** Marks an order's book entry for the next delta. */
    void touch(StandInOrder order) {
        changed.add(order);
    }

    /** Records a trade in the statistics. */
    void trade(long px, int qty, Instant time) {
        pxDir = lastPx == null ? 0 : Long.compare(px, lastPx);
        lastPx = px;
        lastQty = qty;
        totalQty += qty;
        highPx = highPx == null ? px : Math.max(highPx, px);
        lowPx = lowPx == null ? px : Math.min(lowPx, px);
        lastTradeTime = time;
        statsChanged = true;
    }

    boolean hasDelta() {
        return statsChanged || !changed.isEmpty();
    }

    /** The changes since the last call (entries with quantity 0 are removals), with a new revision. */
    OrdrBookType takeDelta() {
        revisionNo++;
        OrdrBookType book = header();
        for (StandInOrder order : changed) {
            if (order.preArranged || order.isStop()) {
                continue;
            }
            if (order.isBuy()) {
                book.getBuyOrdrList().getOrdrBookEntry().add(order.toBookEntry());
            } else {
                book.getSellOrdrList().getOrdrBookEntry().add(order.toBookEntry());
            }
        }
        changed.clear();
        statsChanged = false;
        return book;
    }

    /** The whole book (PblcOrdrBooksResp). */
    OrdrBookType snapshot() {
        OrdrBookType book = header();
        side(true).forEach(o -> book.getBuyOrdrList().getOrdrBookEntry().add(o.toBookEntry()));
        side(false).forEach(o -> book.getSellOrdrList().getOrdrBookEntry().add(o.toBookEntry()));
        return book;
    }

    private OrdrBookType header() {
        OrdrBookType book = new OrdrBookType();
        book.setContractId(contract.id());
        book.setDlvryAreaId(dlvryAreaId);
        book.setRevisionNo(revisionNo);
        book.setLastPx(lastPx);
        book.setLastQty(lastQty);
        if (lastPx != null) {
            book.setTotalQty(totalQty);
            book.setPxDir(pxDir);
        }
        book.setHighPx(highPx);
        book.setLowPx(lowPx);
        book.setLastTradeTime(lastTradeTime == null ? null : Date.from(lastTradeTime));
        book.setBuyOrdrList(new OrdrBookType.BuyOrdrList());
        book.setSellOrdrList(new OrdrBookType.SellOrdrList());
        return book;
    }

    boolean isEmpty() {
        return orders.stream().noneMatch(StandInOrder::isInBook) && lastPx == null;
    }
}
