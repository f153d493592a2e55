/*
 * Carries one orderbook, or group of orderbooks, to listeners when exchange combinations change;
 * equality and hashing use that orderbook alone, so two events for it compare equal.
 */
package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

import java.util.Objects;
import java.util.Optional;

/**
 * Event sent when combinations in exchange have been changed.
 */
public class CombinationsChangedEvent {

    private final Orderbook affectedOrderbook;

    /**
     * Constructor.
     */
    public CombinationsChangedEvent(final Orderbook affectedOrderbook) {
        this.affectedOrderbook = affectedOrderbook;
    }

    /**
     * Returns relevant {@linkplain Orderbook (group of) orderbooks} affected by
     * changing combinations.
     */
    public Orderbook getAffectedOrderbook() {
        return affectedOrderbook;
    }

    @Override
    public String toString() {
        // Prints only the contract name; a null contract gives an empty name, but the orderbook
        // itself must be non-null.
        return "CombinationsChangedEvent{affectedOrderbook=" + Optional.ofNullable(affectedOrderbook.getContract())
                .map(Contract::getName)
                .orElse("") + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CombinationsChangedEvent that = (CombinationsChangedEvent) o;
        // Uses Orderbook's equals, so a null orderbook equals only another null one.
        return Objects.equals(affectedOrderbook, that.affectedOrderbook);
    }

    @Override
    public int hashCode() {
        return Objects.hash(affectedOrderbook);
    }
}
