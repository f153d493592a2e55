/*
 * Derives a combination's tradability from the contract status and trading phase of every leg,
 * left and right. One weak invalidation listener is registered on all these properties, and any
 * change invalidates the binding. Its value is recomputed on demand: NONTRADABLE if any leg is
 * inactive, TRADABLE if all are active and continuous, otherwise PAUSED.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.CombinationStatusType;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableValue;

public class CombinationStatus extends ObjectBinding<CombinationStatusType> {
    private final List<ObservableValue<ContractPhase>> legPhases;
    private final List<ObservableValue<ContractStatus>> legStati;
    private final WeakInvalidationListener weakListener;
    /**
     * Strong reference to the listener that the weak wrapper points at; it keeps that listener
     * reachable for as long as this binding is reachable.
     */
    private final InvalidationListener listener;

    public CombinationStatus(List<Combination.Leg> leftLegs, Combination.Leg rightLeg) {
        legPhases = Stream.concat(leftLegs.stream(), Stream.of(rightLeg))
                .map(Combination.Leg::getOrderbook)
                .map(Orderbook::tradingPhaseProperty)
                .collect(Collectors.toList());

        legStati = Stream.concat(leftLegs.stream(), Stream.of(rightLeg))
                .map(Combination.Leg::getOrderbook)
                .map(Orderbook::contractStatusPropery)
                .collect(Collectors.toList());

        listener = observable -> invalidate();
        weakListener = new WeakInvalidationListener(listener);

        // Invalidation only marks the binding stale, and computeValue runs on the next read.
        Stream.concat(legPhases.stream(), legStati.stream()).forEach(observable -> observable.addListener(weakListener));
    }

    @Override
    protected CombinationStatusType computeValue() {
        final boolean allActive = legStati.stream().map(ObservableValue::getValue).allMatch(ContractStatus.ACTI::equals);
        final boolean anyInactive = legStati.stream().map(ObservableValue::getValue).anyMatch(ContractStatus.IACT::equals);
        final boolean allContinuous = legPhases.stream().map(ObservableValue::getValue).allMatch(ContractPhase.CONT::equals);

        // An inactive leg overrides everything else.
        if (anyInactive) {
            return CombinationStatusType.NONTRADABLE;
        }

        if (allActive && allContinuous) {
            return CombinationStatusType.TRADABLE;
        }

        // Example: all legs active but one not in continuous phase gives PAUSED.
        return CombinationStatusType.PAUSED;
    }

}
