/*
 * Keeps the user's implied price rules as observable entries and hands each rule's combinations to
 * the orderbook on the combination's right-side leg, so implied orders can be shown there. addRule
 * replaces entries with the same rule id, tracks each combination in three maps keyed by
 * combination id (the combination, its owning entry and its status listener), and stores the rule.
 * deleteEntry and removeCombination undo that tracking. A combination that turns NONTRADABLE is
 * removed, and its entry is deleted once its last combination is gone. Event-bus handlers reset
 * the state when settings load or user data is reset, remove all entries on logout, and rebuild
 * stored rules once orderbooks have loaded.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Combination;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.CombinationStatusType;
import com.dortenex.comxerv.comtrader.service.event.CombinationsChangedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.common.collect.ListMultimap;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

@Singleton
public class ImpliedPriceRulesServiceImpl implements ImpliedPriceRulesService {
    private final ObservableList<ImpliedPriceRuleEntry> entries;
    private final ObservableList<ImpliedPriceRuleEntry> entriesUnmodifiable;
    /**
     * Every tracked combination, including ones not handed to an orderbook while implied orders
     * are hidden; enableAllCombinations restores orderbooks from this map.
     */
    private final Map<String, Combination> combinations;
    private final Map<String, ImpliedPriceRuleEntry> entriesByCombinationId;
    /**
     * Kept so the exact listener instance can be detached in removeCombination.
     */
    private final Map<String, ChangeListener<CombinationStatusType>> statusListeners;

    private final ApplicationContext applicationContext;
    private final EventBus eventBus;
    private final SettingsService settingsService;

    private final SimpleBooleanProperty showImpliedOrders;

    /**
     * Stored rules in serializable form; the default is an empty list when nothing is stored.
     */
    protected static final SettingsService.Settings<List<SerializableImpliedPriceRule>> IMPLIED_PRICE_RULE_SETTINGS = new SettingsService.Settings<>("impliedPriceRules", new ArrayList<>());
    protected static final SettingsService.Settings<Boolean> SHOW_IMPLIED_ORDERS_SETTINGS = new SettingsService.Settings<>("showImpliedOrders", DEFAULT_SHOW_IMPLIED_ORDERS);

    @Inject
    public ImpliedPriceRulesServiceImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;

        this.entries = FXCollections.observableArrayList();
        this.entriesUnmodifiable = FXCollections.unmodifiableObservableList(entries);
        // Starts at the default until handleSettingsLoadedEvent applies the stored value.
        this.showImpliedOrders = new SimpleBooleanProperty(SHOW_IMPLIED_ORDERS_SETTINGS.getDefaultValue());
        this.combinations = new HashMap<>();
        this.entriesByCombinationId = new HashMap<>();
        this.statusListeners = new HashMap<>();

        this.eventBus = applicationContext.getService(EventBus.class);
        this.settingsService = applicationContext.getService(SettingsService.class);

        // Registration makes the @Subscribe methods below receive events posted on the shared bus.
        this.eventBus.register(this);
    }

    public ObservableList<ImpliedPriceRuleEntry> getEntriesUnmodifiable() {
        return entriesUnmodifiable;
    }

    /**
     * Removes the entry from the list, then untracks each combination it still owns. Each removal
     * posts its own CombinationsChangedEvent.
     */
    public void deleteEntry(ImpliedPriceRuleEntry entry) {
        // Combination ids are looked up in the map; an id that is no longer there is skipped.
        entries.remove(entry);

        entry.getCombinationIds().stream()
                .map(combinations::get)
                .filter(Objects::nonNull)
                .forEach(this::removeCombination);
    }

    public void addRule(ImpliedPriceRule rule) {
        // Collected into a new list first because deleteEntry removes from entries while this loop
        // runs.
        entries.stream()
                .filter(entry -> entry.getRuleId().equals(rule.getId()))
                .collect(Collectors.toList())
                .forEach(this::deleteEntry);

        ListMultimap<ImpliedPriceRuleEntry, Combination> combinations = rule.getCombinations();
        for (ImpliedPriceRuleEntry entry : combinations.keySet()) {
            addEntry(entry, combinations.get(entry));
        }

        // One event per distinct right-side orderbook, sent only when the orderbooks actually
        // received combinations in addCombination.
        if (isShowImpliedOrders()) {
            combinations
                    .values()
                    .stream()
                    .map(Combination::getRightSide)
                    .map(Combination.Leg::getOrderbook)
                    .distinct()
                    .map(CombinationsChangedEvent::new)
                    .forEach(eventBus::post);
        }

        // A stored rule with the same id is replaced, so adding a rule again or reloading stored
        // rules does not grow the stored list with duplicates.
        List<SerializableImpliedPriceRule> storedRules = new ArrayList<>(settingsService.loadSettings(IMPLIED_PRICE_RULE_SETTINGS));
        storedRules.removeIf(storedRule -> rule.getId().equals(storedRule.getRuleId()));
        storedRules.add(rule.getSerializable());
        settingsService.storeSettings(IMPLIED_PRICE_RULE_SETTINGS, storedRules);
    }

    /**
     * Maps each combination id to this entry; if the same id appears under two entries, the later
     * entry wins the mapping.
     */
    private void addEntry(ImpliedPriceRuleEntry entry, List<Combination> combinations) {
        for (Combination combination : combinations) {
            addCombination(combination);
            entriesByCombinationId.put(combination.getId(), entry);
        }
        entries.add(entry);
    }

    /**
     * The combination is always tracked, but it reaches the orderbook only while implied orders
     * are shown. It is appended to a copy of the orderbook's current list, and the whole list is
     * passed back through updateCombinationsForImpliedOrders.
     */
    private void addCombination(Combination combination) {
        if (isShowImpliedOrders()) {
            Orderbook orderbook = combination.getRightSide().getOrderbook();

            List<Combination> combinationsForOrderbook = new LinkedList<>(orderbook.getCombinationsForImpliedOrders());
            combinationsForOrderbook.add(combination);

            orderbook.updateCombinationsForImpliedOrders(combinationsForOrderbook);
        }
        combinations.put(combination.getId(), combination);
        // The listener is removed again in removeCombination.
        ChangeListener<CombinationStatusType> statusListener = (observable, oldValue, newValue) -> combinationStatusChanged(combination, oldValue, newValue);
        statusListeners.put(combination.getId(), statusListener);
        combination.statusProperty().addListener(statusListener);
    }

    /**
     * Only a change to NONTRADABLE has an effect. The entry is looked up before removeCombination
     * runs, because that call drops the id-to-entry mapping.
     */
    private void combinationStatusChanged(Combination combination, CombinationStatusType oldStatus, CombinationStatusType newStatus) {
        if (newStatus == CombinationStatusType.NONTRADABLE) {
            String combinationId = combination.getId();
            ImpliedPriceRuleEntry entry = entriesByCombinationId.get(combinationId);
            removeCombination(combination);

            // the entry is gone already if it was deleted before the status change
            if (entry != null && entry.didLastCombinationBecomeUntradable(combinationId)) {
                deleteEntry(entry);
            }
        }
    }

    /**
     * Removing from the orderbook's list also runs while implied orders are hidden; the list is
     * then empty and nothing changes. An event is posted for every call, whether or not the list
     * changed.
     */
    private void removeCombination(Combination combination) {
        Orderbook orderbook = combination.getRightSide().getOrderbook();

        List<Combination> updatedCombinations = new ArrayList<>(orderbook.getCombinationsForImpliedOrders());
        updatedCombinations.remove(combination);
        orderbook.updateCombinationsForImpliedOrders(updatedCombinations);

        combinations.remove(combination.getId());
        entriesByCombinationId.remove(combination.getId());
        ChangeListener<CombinationStatusType> statusListener = statusListeners.remove(combination.getId());
        if (statusListener != null) {
            combination.statusProperty().removeListener(statusListener);
        }

        eventBus.post(new CombinationsChangedEvent(orderbook));
    }

    public ObservableValue<Boolean> showImpliedOrdersProperty() {
        return showImpliedOrders;
    }

    public void setShowImpliedOrders(boolean showImpliedOrders) {
        // The exclusive or is true only when the new value differs from the current one, e.g.
        // current true with new false gives true. In that case the orderbooks are cleared or
        // refilled; otherwise only the setting is stored and the property is set again.
        boolean showImpliedOrdersChanged = (showImpliedOrders ^ this.showImpliedOrders.get());
        settingsService.storeSettings(SHOW_IMPLIED_ORDERS_SETTINGS, showImpliedOrders);
        this.showImpliedOrders.set(showImpliedOrders);

        if (showImpliedOrdersChanged) {
            if (showImpliedOrders) {
                enableAllCombinations();
            }
            else {
                disableAllCombinations();
            }
        }
    }

    /**
     * Only orderbooks that hold at least one tracked combination are cleared, each with one event.
     */
    private void disableAllCombinations() {
        combinations.values()
                .stream()
                .map(Combination::getRightSide)
                .map(Combination.Leg::getOrderbook)
                .distinct()
                .forEach(this::disableCombinationsForOrderbook);
    }

    private void disableCombinationsForOrderbook(Orderbook orderbook) {
        orderbook.updateCombinationsForImpliedOrders(Collections.emptyList());
        eventBus.post(new CombinationsChangedEvent(orderbook));
    }

    /**
     * Groups the tracked combinations by right-side orderbook and replaces each orderbook's list
     * with its group. For example, two combinations on orderbook A and one on B give A a list of
     * two, B a list of one, and two events.
     */
    private void enableAllCombinations() {
        combinations.values()
                .stream()
                .collect(Collectors.groupingBy(combination -> combination.getRightSide().getOrderbook()))
                .entrySet()
                .stream()
                .forEach(orderbookCombinationsPair -> enableCombinationsForOrderbook(orderbookCombinationsPair.getKey(), orderbookCombinationsPair.getValue()));
    }

    private void enableCombinationsForOrderbook(Orderbook orderbook, Collection<Combination> combinations) {
        orderbook.updateCombinationsForImpliedOrders(combinations);
        eventBus.post(new CombinationsChangedEvent(orderbook));
    }

    public boolean isShowImpliedOrders() {
        return showImpliedOrders.get();
    }

    /**
     * The id must belong to a tracked combination; for an unknown id the map returns null and the
     * call throws NullPointerException.
     */
    public String getImpliedPriceRuleEntryName(String combinationId) {
        return entriesByCombinationId.get(combinationId).nameProperty().getValue();
    }

    @Subscribe
    public void handleSettingsLoadedEvent(SettingsLoadedEvent event) {
        // The reset runs first, so the maps are empty and the toggle then changes only the
        // property and the stored setting.
        reset();
        setShowImpliedOrders(settingsService.loadSettings(SHOW_IMPLIED_ORDERS_SETTINGS));
    }

    /** Load stored implied price rules only after orderbooks were loaded */
    @Subscribe
    public void handleEntityLoadingFinishedEvent(EntityLoadingFinishedEvent event) {
        if (event.getEntityClass().equals(Orderbook.class)) {
            // Each stored rule is rebuilt from its type; a rule that cannot be built yields an
            // empty Optional and is skipped. The rebuilt rules go through addRule, which stores
            // them again in place of their old copies.
            settingsService.loadSettings(IMPLIED_PRICE_RULE_SETTINGS)
                    .stream()
                    .map(this::createRuleFromStored)
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .forEach(this::addRule);
        }
    }

    @Subscribe
    public void reset(UserDataResetEvent event) {
        reset();
    }

    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        // Works on a copy because deleteEntry removes from entries. The stored rules stay in the
        // settings, so they can be rebuilt later.
        new ArrayList<>(entries).stream()
                .forEach(this::deleteEntry);
    }
    /**
     * Product family rules and both spread types use their own factories; any other type gives an
     * empty result.
     */
    private Optional<? extends ImpliedPriceRule> createRuleFromStored(SerializableImpliedPriceRule storedRule) {
        if (storedRule.getType() == ImpliedPriceRuleType.PRODUCT_FAMILY) {
            return ProductFamilyImpliedPriceRule.fromSerializableImpliedPriceRule(storedRule, applicationContext);
        } else if (storedRule.getType() == ImpliedPriceRuleType.CROSS_PRODUCT_SPREAD || storedRule.getType() == ImpliedPriceRuleType.INTRA_PRODUCT_SPREAD) {
            return SpreadImliedPriceRule.fromSerializableImpliedPriceRule(storedRule, applicationContext);
        }
        return Optional.empty();
    }

    private void reset() {
        // Iterates over a copy, since deleteEntry changes entries while the loop runs.
        new ArrayList<>(entries).forEach(this::deleteEntry);
    }
}
