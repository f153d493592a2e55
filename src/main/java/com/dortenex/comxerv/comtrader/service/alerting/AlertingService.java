/*
 * Keeps one alerting record per contract and delivery area whose product has alerting enabled,
 * whose phase is eligible and active, and which the current user is assigned to. Each record spans
 * from the trading phase end minus the product's offset in minutes up to that end. Records are
 * rebuilt from contract data-model events and from saved settings. After each batch update, and
 * every minute from a timer, the currently active records are pushed to registered listeners. The
 * record table is shared state: single calls rely on the synchronized table, and compound changes
 * hold the service's own lock.
 */
package com.dortenex.comxerv.comtrader.service.alerting;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.google.common.collect.Tables;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AlertingService {

    private static final Logger LOG = LoggerFactory.getLogger(AlertingService.class);
    /**
     * Serves both as the timer period and as the window at the start of each minute. With ticks
     * every 5 seconds and a window covering seconds 0 to 5, one or two ticks fall inside each
     * minute's window.
     */
    private static final int INNER_TIMER_SECONDS = 5;

    private final SettingsService settingsService;
    private final TimeService timeService;
    private final UserService userService;
    private final AssignmentService assignmentService;
    /**
     * A copy-on-write list lets notification loops iterate while other threads add or remove
     * listeners.
     */
    private final List<AlertingChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final SmallFastDataModel<Long, Contract> contractDataModel;
    private final ScheduledExecutorService executor;
    /**
     * Rows are keyed by contract id and columns by delivery area id. The synchronized wrapper
     * makes single calls atomic, while multi-step changes go through the synchronized methods
     * below.
     */
    private final Table<Long, String, AlertingRecord> alertingRecords =
            Tables.synchronizedTable(HashBasedTable.create());

    @Inject
    public AlertingService(SettingsService settingsService, UserService userService,
                           AssignmentService assignmentService, ApplicationContext appContext) {
        this.settingsService = settingsService;
        this.userService = userService;
        this.assignmentService = assignmentService;
        this.contractDataModel = appContext.getSmallDataModel(Contract.class);
        this.executor = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.timeService = appContext.getService(TimeService.class);

        // Starts the minute check right away on the worker executor and then repeats it at a fixed
        // rate for the life of this singleton.
        this.executor.scheduleAtFixedRate(this::checkFullMinute, 0, INNER_TIMER_SECONDS, TimeUnit.SECONDS);
        this.attachContractModelChangeListeners();
    }

    /**
     * Notifies the listeners during the first seconds of each minute.
     *
     * <p>
     *     This refreshes the alerting records whose start time has been reached.
     * </p>
     */
    private void checkFullMinute() {
        // Listeners otherwise hear only about data changes, so a record whose start time passes
        // mid-minute shows up at the next minute's first seconds unless another update notifies
        // earlier.
        if (timeService.getServerTime().getSecondOfMinute() <= INNER_TIMER_SECONDS) {
            notifyListenersWithActiveAlertingRecords();
        }
    }

    private void attachContractModelChangeListeners() {
        // Additions are handled like updates, and removals clear the contract's row. Removals do
        // not notify listeners themselves, so highlights change at the next notification. Every
        // callback keeps the listener registered.
        contractDataModel.registerListener(new DataModelListener<Contract>() {
            @Override
            public NotificationResult notifyAdd(Contract contract) {
                return notifyUpdate(contract);
            }

            @Override
            public NotificationResult notifyAddAll(Collection<Contract> contracts) {
                return notifyUpdateAll(contracts);
            }

            @Override
            public NotificationResult notifyRemove(Contract contract) {
                AlertingService.this.removeAlertingRecords(contract);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll(Collection<Contract> contracts) {
                contracts.forEach(AlertingService.this::removeAlertingRecords);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public synchronized NotificationResult notifyRemoveAll() {
                // This clears under the service lock, like the other compound updates.
                synchronized (AlertingService.this) {
                    AlertingService.this.alertingRecords.clear();
                }
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdate(Contract contract) {
                AlertingService.this.createOrUpdateAlertingRecords(contract);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdateAll(Collection<Contract> contracts) {
                contracts.forEach(AlertingService.this::createOrUpdateAlertingRecords);
                return NotificationResult.RETAIN_LISTENER;
            }
        });
    }

    /**
     * Registers alerting change listeners that will be informed about alerting highlighting changes.
     *
     * @param listener listener to be informed about alerting changes
     */
    public void addAlertingChangeListener(AlertingChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes listener.
     *
     * @param listener listener to be removed
     */
    public void removeAlertingChangeListener(AlertingChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Saves the user's alerting settings and updates the alerting records.
     *
     * @param entry new alerting setting
     */
    public void saveAlertingSettings(AlertingSetting entry) {
        // Stores enable flag, offset and color under per-product keys, then recomputes that
        // product's records from the entry itself rather than reloading it.
        this.settingsService.storeSettings(this.getAlertingSetting(entry.getProductId()), entry.isEnabled());
        this.settingsService.storeSettings(this.getAlertingOffsetSetting(entry.getProductId()), entry.getOffset());
        this.settingsService.storeSettings(this.getAlertingColorSetting(entry.getProductId()), entry.getColor());
        this.createOrUpdateAlertingRecords(entry);
    }

    /**
     * Fetches alerting settings for specified product.
     *
     * @param productId product Id
     * @return the stored alerting setting
     */
    public AlertingSetting getAlertingSettings(String productId) {
        return new AlertingSetting(
                productId,
                this.settingsService.loadSettings(this.getAlertingSetting(productId)),
                this.settingsService.loadSettings(this.getAlertingOffsetSetting(productId)),
                this.settingsService.loadSettings(this.getAlertingColorSetting(productId))
        );
    }

    private void createOrUpdateAlertingRecords(Contract contract) {
        // Builds a candidate per delivery area in the contract's compound status; areas that no
        // longer qualify return null, with their old record removed, and are filtered out.
        List<AlertingRecord> newAlertingRecords = contract.getCompoundStatus().getDeliveryAreas().stream()
                .map(da -> newAlertingRecord(da, contract))
                .filter(Objects::nonNull)
                .toList();

        this.createOrUpdateAlertingRecords(newAlertingRecords);
    }

    private boolean isDeliveryAreaAssignedToUser(DeliveryArea da, Contract contract) {
        User currentUser = this.userService.getCurrentUser();
        // Admins always qualify. Otherwise the user's default balancing group is checked first,
        // then each of the user's balancing groups, stopping at the first assignment found.
        if (currentUser.getRoles().isAdmin()
                || this.assignmentService.isUserAssignedToBgProductAndDa(currentUser,
                currentUser.getDefaultBalancingGroup(), contract.getProduct().getId(), da.getId())) {
            return true;
        }
        for (String bg : currentUser.getBalancingGroupIds()) {
            if (this.assignmentService.isUserAssignedToBgProductAndDa(currentUser, bg,
                    contract.getProduct().getId(), da.getId())) {
                return true;
            }
        }
        return false;
    }

    private AlertingRecord newAlertingRecord(DeliveryArea da, Contract contract) {
        // Settings are loaded again for every delivery area of the contract.
        AlertingSetting storedSetting = this.getAlertingSettings(contract.getProduct().getId());
        if (storedSetting != null && storedSetting.isEnabled()) {
            // An ineligible phase or a missing active period removes any existing record for this
            // pair; that removal is a single table call and does not take the service lock.
            if (!this.isTradingPhaseEligibleForAlerting(contract.getCompoundStatus().getDeliveryAreaPhase(da))
                    || contract.getCompoundStatus().getActivePeriod(da) == null) {
                this.alertingRecords.remove(contract.getId(), da.getId());
                return null;
            }
            if (!this.isDeliveryAreaAssignedToUser(da, contract)) {
                this.alertingRecords.remove(contract.getId(), da.getId());
                return null;
            }

            DateTime tradingPhaseEnd = contract.getCompoundStatus().getActivePeriod(da).getEnd();

            // Example: a phase ending at 14:00 with an offset of 15 gives a record active from
            // 13:45 until 14:00.
            return new AlertingRecord(contract.getId(), da.getId(),
                    tradingPhaseEnd.minusMinutes(storedSetting.getOffset()),
                    tradingPhaseEnd,
                    storedSetting.getColor());
        } else {
            return null;
        }
    }

    private boolean isTradingPhaseEligibleForAlerting(ContractPhase phase) {
        // Only these four phases qualify; any other phase, or null, gives false because equals is
        // called on the constant.
        return ContractPhase.CONT.equals(phase)
                || ContractPhase.BALA.equals(phase)
                || ContractPhase.AUCT.equals(phase)
                || ContractPhase.SDAT.equals(phase);
    }

    private void createOrUpdateAlertingRecords(AlertingSetting newSetting) {
        // Selects, from the contract data model, all contracts whose product matches the setting.
        List<Contract> contracts = this.contractDataModel.getAllEntitiesAsStream()
                .filter(c -> newSetting.getProductId().equals(c.getProduct().getId()))
                .toList();

        // When disabled, every row of the product's contracts is cleared, and listeners are told
        // at once so the highlights disappear.
        if (!newSetting.isEnabled()) {
            for (Contract contract : contracts) {
                removeAlertingRecords(contract);
            }

            notifyListenersWithActiveAlertingRecords();
        } else {
            // When enabled, offset and color come from the passed setting, so the new values apply
            // before any reload.
            List<AlertingRecord> newRecords = contracts.stream()
                    .map(contract -> filterAndMapToNewRecords(contract, newSetting))
                    .flatMap(Collection::stream)
                    .toList();

            this.createOrUpdateAlertingRecords(newRecords);
        }
    }

    private List<AlertingRecord> filterAndMapToNewRecords(Contract contract, AlertingSetting setting) {
        // Like newAlertingRecord, this checks the trading phase and removes records that no longer
        // qualify.
        return contract.getCompoundStatus().getDeliveryAreas().stream()
                .filter(da -> {
                    // Uses the same three conditions as newAlertingRecord, and the filter also
                    // removes the stored record of each area it rejects.
                    if (this.isTradingPhaseEligibleForAlerting(contract.getCompoundStatus().getDeliveryAreaPhase(da))
                            && contract.getCompoundStatus().getActivePeriod(da) != null
                            && this.isDeliveryAreaAssignedToUser(da, contract)) {
                        return true;
                    }
                    this.alertingRecords.remove(contract.getId(), da.getId());
                    return false;
                })
                .map(da -> {
                    DateTime phaseEnd = contract.getCompoundStatus().getActivePeriod(da).getEnd();
                    return new AlertingRecord(contract.getId(), da.getId(),
                            phaseEnd.minusMinutes(setting.getOffset()),
                            phaseEnd,
                            setting.getColor());
                })
                .toList();
    }

    /**
     * Clearing the row view removes every delivery-area entry of that contract from the backing
     * table.
     */
    private synchronized void removeAlertingRecords(Contract contract) {
        this.alertingRecords.row(contract.getId()).clear();
    }

    private synchronized void createOrUpdateAlertingRecords(List<AlertingRecord> updatedRecords) {
        for (AlertingRecord newRecord : updatedRecords) {
            AlertingRecord actualRecord =
                    this.alertingRecords.get(newRecord.getContractId(), newRecord.getDeliveryAreaId());

            // Existing records are changed in place, so record objects already handed out by
            // getAlertingInfo or to listeners see the new window and color.
            if (actualRecord == null) {
                //if new record is not in data model - insert it
                this.alertingRecords.put(newRecord.getContractId(), newRecord.getDeliveryAreaId(), newRecord);

            } else {
                //if record is in data model - update it
                actualRecord.setAlertingColor(newRecord.getAlertingColor());
                actualRecord.setStart(newRecord.getStart());
                actualRecord.setEnd(newRecord.getEnd());
            }
        }

        // Listeners are notified after every batch, including an empty one.
        this.notifyListenersWithActiveAlertingRecords();
    }

    private synchronized void notifyListenersWithActiveAlertingRecords() {
        // Runs under the service lock, so listeners are called while this thread holds it, and no
        // other compound update can interleave with the snapshot.
        List<AlertingRecord> activeRecords = this.alertingRecords.values().stream()
                .filter(this::isActive)
                .toList();

        this.notifyListeners(activeRecords);
    }

    private boolean isActive(AlertingRecord r) {
        return this.isActive(r.getStart(), r.getEnd());
    }

    private boolean isActive(DateTime start, DateTime end) {
        DateTime now = this.timeService.getServerTime();
        // Both bounds are strict, so a record is inactive at exactly its start or end; with an
        // offset of 0, start equals end and the record is never active.
        return start.isBefore(now) && end.isAfter(now);
    }

    private void notifyListeners(List<AlertingRecord> activeRecords) {
        LOG.debug("Notifying {} listeners", listeners.size());
        for (AlertingChangeListener listener : listeners) {
            listener.highlightContractDAs(activeRecords);
        }
    }

    private SettingsService.Settings<Boolean> getAlertingSetting(String productId) {
        // The key is the class name, "$", the product id, "$", and the parameter name. Alerting
        // defaults to disabled, the offset to 0 and the color to DEFAULT.
        return new SettingsService.Settings<>(AlertingService.class.getName() +
                "$" + productId + "$" + AlertingParameter.ENABLE, false);
    }

    private SettingsService.Settings<Integer> getAlertingOffsetSetting(String productId) {
        return new SettingsService.Settings<>(AlertingService.class.getName() +
                "$" + productId + "$" + AlertingParameter.TIMER, 0);
    }

    private SettingsService.Settings<AlertingColor> getAlertingColorSetting(String productId) {
        return new SettingsService.Settings<>(AlertingService.class.getName() +
                "$" + productId + "$" + AlertingParameter.COLOR, AlertingColor.DEFAULT);
    }

    /**
     * Gets the alerting information for given contract and delivery area if exists.
     *
     * @param contractId contract id for which alerting info should be returned
     * @param deliveryAreaId delivery area id for which alerting info should be returned
     * @return alerting record if exists and is active; null otherwise
     */
    public AlertingRecord getAlertingInfo(Long contractId, String deliveryAreaId) {
        // Returns the live table entry rather than a copy, and only while the current server time
        // lies inside its window.
        AlertingRecord alertingRecord = this.alertingRecords.get(contractId, deliveryAreaId);
        return alertingRecord != null && this.isActive(alertingRecord) ? alertingRecord : null;
    }

    /**
     * Checks if alert is active for an eligible trading phase.
     *
     * @param contract to be checked for alert
     * @param deliveryArea to be checked for alert
     * @param start start date of blink
     * @param end end date of blink
     * @return true if the alert must be active
     */
    public boolean isAlertActive(Contract contract, DeliveryArea deliveryArea,
                                 DateTime start, DateTime end) {
        // Checks the caller's start and end, not the stored record, together with the area's
        // current phase.
        return this.isTradingPhaseEligibleForAlerting(contract.getCompoundStatus()
                .getDeliveryAreaPhase(deliveryArea)) && this.isActive(start, end);
    }
}
