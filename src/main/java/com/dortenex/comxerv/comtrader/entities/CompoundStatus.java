/*
 * Tracks a contract's overall status and trading phase together with optional per-delivery-area
 * info, and derives the effective status and phase for each area. Every mutator ends by calling
 * one shared invalidator. Every exposed observable value is a DependentBinding with that
 * invalidator as its only dependency, so each change made through these methods reaches all of
 * them, including per-area bindings and the description. An area's own status is preferred only
 * when its enum ordinal is at least that of the contract status. Any effective status other than
 * ACTI yields phase CLSD.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ObservableBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.base.AbstractInterval;

public class CompoundStatus {

    /**
     * Raw values are kept private, and callers observe them only through the invalidator-based
     * bindings. Changes must therefore go through the setters or merge to be signalled.
     */
    private final ObjectProperty<ContractStatus> contractStatus = new SimpleObjectProperty<>();
    private final ObjectProperty<ContractPhase> tradingPhase = new SimpleObjectProperty<>();
    /**
     * Keyed by DeliveryArea, so lookups depend on its equals and hashCode. put replaces any
     * earlier info for the same area.
     */
    private final Map<DeliveryArea, DeliveryAreaInfo> deliveryAreaInfos = new HashMap<>();
    private final ObservableBase invalidator = new ObservableBase();
    private final DependentBinding<ContractPhase> tradingPhaseDependentBinding = DependentBinding.get(tradingPhase::get, new Observable[]{invalidator});
    private final DependentBinding<ContractStatus> contractStatusDependentBinding = DependentBinding.get(contractStatus::get, new Observable[]{invalidator});

    /**
     * Immutable snapshot for one delivery area. Its status, phase and active period may each be
     * null, and the readers below check each one for null.
     */
    public static class DeliveryAreaInfo {
        private final ContractStatus deliveryAreaStatus;
        private final ContractPhase tradingPhase;
        private final Interval activePeriod;

        public DeliveryAreaInfo(ContractStatus deliveryAreaStatus, ContractPhase tradingPhase, Interval activePeriod) {
            this.deliveryAreaStatus = deliveryAreaStatus;
            this.tradingPhase = tradingPhase;
            this.activePeriod = activePeriod;
        }

        public Interval getActivePeriod() {
            return activePeriod;
        }

        public ContractStatus getDeliveryAreaStatus() {
            return deliveryAreaStatus;
        }

        public ContractPhase getTradingPhase() {
            return tradingPhase;
        }
    }

    public ContractStatus getContractStatus() {
        return contractStatus.get();
    }

    public ObservableValue<ContractStatus> contractStatusProperty() {
        return contractStatusDependentBinding;
    }

    public void setContractStatus(ContractStatus contractStatus) {
        this.contractStatus.set(contractStatus);
        // Fired after the value is stored, so anything reading on invalidation already sees the
        // new status.
        invalidator.invalidate();
    }

    public ContractPhase getTradingPhase() {
        return tradingPhase.get();
    }

    public ObservableValue<ContractPhase> tradingPhaseProperty() {
        return tradingPhaseDependentBinding;
    }

    public void setTradingPhase(ContractPhase tradingPhase) {
        this.tradingPhase.set(tradingPhase);
        invalidator.invalidate();
    }

    public void setDeliveryAreaInfo(DeliveryArea deliveryArea, DeliveryAreaInfo deliveryAreaInfo) {
        deliveryAreaInfos.put(deliveryArea, deliveryAreaInfo);
        invalidator.invalidate();
    }

    public DateTime getLastTradeEnd() {
        // Returns the latest end among areas that have an active period. For example, ends at
        // 10:00 and 12:00 give 12:00, and with no such area the result is null.
        Optional<DateTime> max = deliveryAreaInfos.values().stream()
                .map(DeliveryAreaInfo::getActivePeriod)
                .filter(Objects::nonNull)
                .map(AbstractInterval::getEnd)
                .max((o1, o2) -> o1.compareTo(o2));
        return max.isPresent() ? max.get() : null;
    }

    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        // Areas are sorted by id so the text has a stable order despite the HashMap. Each line
        // gives the area name, a colon, then the effective phase's display name.
        deliveryAreaInfos.keySet().stream()
                .sorted((da1, da2) -> da1.getId().compareTo(da2.getId()))
                .forEach((da) -> sb.append(da.getName())
                                    .append(": ")
                                    .append(getDeliveryAreaPhase(da).getDisplayName())
                                    .append(System.lineSeparator()));
        return sb.toString();
    }

    public ObservableValue<String> descriptionProperty() {
        // Builds a new binding on each call rather than caching one.
        return DependentBinding.get(this::getDescription, new Observable[]{invalidator});
    }

    /**
     * Priority for evaluation of status:
     *   1. Status from delivery area (if present and not lower than the contract status)
     *   2. Status from contract
     * @return status to use
     */
    public ContractStatus getDeliveryAreaStatusOrContractStatus(DeliveryArea deliveryArea) {
        // No info means the contract status applies. Otherwise ordinals decide: an area status
        // with ordinal 3 beats a contract status with ordinal 2, while ordinal 1 against 2 falls
        // back to the contract status. A non-null area status requires a non-null contract status
        // for the comparison.
        DeliveryAreaInfo daInfo = deliveryAreaInfos.get(deliveryArea);
        if (daInfo == null) {
            return getContractStatus();
        } else {
            ContractStatus daStatus = daInfo.getDeliveryAreaStatus();
            if (daStatus != null && daStatus.ordinal() >= getContractStatus().ordinal()) {
                return daStatus;
            } else {
                return getContractStatus();
            }
        }
    }

    /**
     * Same as {@link #getDeliveryAreaStatusOrContractStatus(DeliveryArea) getDeliveryAreaStatusOrContractStatus}
     * but with following default value:
     *   If there is no info for the delivery area, value of inactive is returned.
     * @return status to use or inactive
     */
    public ContractStatus getDeliveryAreaStatusOrInactive(DeliveryArea deliveryArea) {
        DeliveryAreaInfo daInfo = deliveryAreaInfos.get(deliveryArea);
        if (daInfo == null) {
            // Only the default for missing info differs from the method above; the comparison with
            // the contract status is the same.
            return ContractStatus.IACT;
        } else {
            ContractStatus daStatus = daInfo.getDeliveryAreaStatus();
            if (daStatus != null && daStatus.ordinal() >= getContractStatus().ordinal()) {
                return daStatus;
            } else {
                return getContractStatus();
            }
        }
    }

    public ContractPhase getDeliveryAreaPhase(DeliveryArea deliveryArea) {
        // While the effective status is ACTI, the phase comes from the area's info when present
        // and non-null, otherwise from the contract. Any other status, including one inherited
        // from the contract, gives CLSD.
        ContractStatus deliveryAreaStatus = getDeliveryAreaStatusOrContractStatus(deliveryArea);
        if (deliveryAreaStatus == ContractStatus.ACTI) {
            DeliveryAreaInfo deliveryAreaInfo = deliveryAreaInfos.get(deliveryArea);
            if (deliveryAreaInfo != null && deliveryAreaInfo.getTradingPhase() != null) {
                return deliveryAreaInfo.getTradingPhase();
            } else {
                return getTradingPhase();
            }
        } else {
            return ContractPhase.CLSD;
        }
    }

    public ObservableValue<ContractPhase> deliveryAreaPhaseProperty(DeliveryArea deliveryArea) {
        // Each call creates a separate binding that captures this area and depends on the shared
        // invalidator.
        return DependentBinding.get(() -> getDeliveryAreaPhase(deliveryArea), new Observable[]{invalidator});
    }

    public ObservableValue<ContractStatus> deliveryAreaStatusProperty(DeliveryArea deliveryArea) {
        return DependentBinding.get(() -> getDeliveryAreaStatusOrContractStatus(deliveryArea), new Observable[]{invalidator});
    }

    public Interval getActivePeriod(DeliveryArea deliveryArea) {
        DeliveryAreaInfo deliveryAreaInfo = deliveryAreaInfos.get(deliveryArea);
        if (deliveryAreaInfo != null) {
            return deliveryAreaInfo.getActivePeriod();
        }
        return null;
    }

    public List<DeliveryArea> getDeliveryAreas() {
        // Returns a copy in HashMap order, so callers can't alter the map through it.
        return new ArrayList<>(deliveryAreaInfos.keySet());
    }

    public String toLongString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompoundStatus{");
        sb.append("contractStatus=").append(getContractStatus()).append(", ");
        sb.append("tradingPhase=").append(getTradingPhase()).append(", ");
        sb.append("deliveryAreaInfos={");
        deliveryAreaInfos.keySet().stream()
                .sorted((da1, da2) -> da1.getId().compareTo(da2.getId()))
                .forEach(da -> {
                    sb.append("{").append(da.getName()).append(": ");
                    sb.append(getDeliveryAreaStatusOrContractStatus(da)).append(", ");
                    sb.append(getDeliveryAreaPhase(da)).append(", ");
                    Interval deliveryInterval = getActivePeriod(da);
                    if (deliveryInterval == null) {
                        sb.append("null");
                    } else {
                        // Interval bounds are printed as epoch milliseconds, without a time zone.
                        sb.append("(").append(deliveryInterval.getStart().getMillis()).append(", ").append(deliveryInterval.getEnd().getMillis()).append(")");
                    }
                    sb.append("}");
                });
        sb.append("}}");
        return sb.toString();
    }

    public void merge(CompoundStatus other) {
        // Replaces all state with the other instance's and shares its immutable DeliveryAreaInfo
        // objects. The raw properties are set directly, so only the single invalidation at the end
        // fires.
        this.contractStatus.set(other.getContractStatus());
        this.tradingPhase.set(other.getTradingPhase());
        this.deliveryAreaInfos.clear();
        this.deliveryAreaInfos.putAll(other.deliveryAreaInfos);
        invalidator.invalidate();
    }
}
