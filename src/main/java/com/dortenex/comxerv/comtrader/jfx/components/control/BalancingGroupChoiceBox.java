/*
 * A choice box of balancing groups whose items are recomputed whenever the mode, effective user,
 * contract or contract-check flag changes, and whenever the balancing-group data model reports an
 * add, remove or update. computeListedItems picks groups by ListedItemsMode, applies assignment
 * checks in own-group mode and sorts by name; setListedItems then swaps the list, keeping the
 * current selection if it is still listed and otherwise selecting the first item or null. The
 * effective user is the on-behalf user when set, otherwise the service's current user.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javafx.beans.InvalidationListener;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalancingGroupChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<BalancingGroup>
        implements DataModelListener<BalancingGroup> {
    private static final Logger LOG = LoggerFactory.getLogger(BalancingGroupChoiceBox.class);

    /**
     * ALL lists every group in the data model; ONLY_OWN_BALANCING_GROUPS lists groups whose id the
     * effective user holds; ALL_BUT_OWN_BALANCING_GROUPS lists groups not held and flagged for OTC
     * trading; MANUAL starts from the items already listed.
     */
    public enum ListedItemsMode {
        ALL, ONLY_OWN_BALANCING_GROUPS, ALL_BUT_OWN_BALANCING_GROUPS, MANUAL
    }

    private final ObjectProperty<User> onBehalfUser;
    private final ObjectProperty<Contract> contract;
    private final ObjectProperty<ListedItemsMode> listedItemsMode;
    /**
     * Run when the data model removes the group that is currently selected, before the list is
     * recomputed.
     */
    private final ObjectProperty<Runnable> selectedItemRemovedCallback;

    private final SmallFastDataModel<String, BalancingGroup> balancingGroupDataModel;
    private final UserService userService;
    private final AssignmentService assignmentService;
    /**
     * Effective user, bound so that its changes trigger a recompute through setItemsListener.
     */
    private final ObjectProperty<User> currentUser;
    /**
     * Disables check that user has to match contract in order for the contract's balancing groups to get shown.
     */
    private final BooleanProperty disableContractCheck = new SimpleBooleanProperty(false);

    /**
     * Held in a field; this one listener instance is attached to four properties.
     */
    private final InvalidationListener setItemsListener;

    public BalancingGroupChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BalancingGroupChoiceBox(ApplicationContext appContext) {
        onBehalfUser = new SimpleObjectProperty<>(null);
        currentUser = new SimpleObjectProperty<>();
        // The binding depends on both the service's current-user property, wrapped in
        // WeakObservableValue, and onBehalfUser, so a change in either recomputes the effective
        // user.
        currentUser.bind(new DependentBinding<User>(
                new WeakObservableValue<User>(appContext.getService(UserService.class).currentUserProperty()),
                onBehalfUser) {
            @Override
            protected User computeValue() {
                return Optional.ofNullable(onBehalfUser.get()).orElse(
                        appContext.getService(UserService.class).currentUserProperty().get());
            }
        });

        // The listeners are attached only after these initial values are set, so setting them here
        // triggers no recompute.
        listedItemsMode = new SimpleObjectProperty<>(ListedItemsMode.MANUAL);
        contract = new SimpleObjectProperty<>(null);
        selectedItemRemovedCallback = new SimpleObjectProperty<>(null);

        balancingGroupDataModel = appContext.getSmallDataModel(BalancingGroup.class);
        userService = appContext.getService(UserService.class);
        assignmentService = appContext.getService(AssignmentService.class);

        setItemsListener = observable -> setListedItems(computeListedItems());
        listedItemsMode.addListener(setItemsListener);
        currentUser.addListener(setItemsListener);
        contract.addListener(setItemsListener);
        disableContractCheck.addListener(setItemsListener);

        // Registered wrapped in WeakDataModelListener; every notify method returns
        // RETAIN_LISTENER, so the registration is kept.
        balancingGroupDataModel.registerListener(new WeakDataModelListener<BalancingGroup>(this));
    }

    @Override
    public NotificationResult notifyAdd(BalancingGroup object) {
        return handleDataModelChange();
    }

    @Override
    public NotificationResult notifyAddAll(Collection<BalancingGroup> objects) {
        // Each add recomputes the whole list, so a batch of n groups recomputes n times.
        for (BalancingGroup balancingGroup : objects) {
            notifyAdd(balancingGroup);
        }
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemove(BalancingGroup object) {
        // The callback fires while the removed group may still be the value; outside MANUAL mode
        // the recompute then drops it and selects the first remaining group or null.
        if (object.equals(getValue()) && getSelectedItemRemovedCallback() != null) {
            getSelectedItemRemovedCallback().run();
        }
        return handleDataModelChange();
    }

    @Override
    public NotificationResult notifyRemoveAll(Collection<BalancingGroup> objects) {
        // As with adds, each removal runs the callback check and a full recompute.
        for (BalancingGroup object : objects) {
            notifyRemove(object);
        }
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemoveAll() {
        // A full clear recomputes the list; the box stays registered for later changes.
        return handleDataModelChange();
    }

    /**
     * Updates may change list membership or sort order, so the list is recomputed.
     */
    @Override
    public NotificationResult notifyUpdate(BalancingGroup object) {
        return handleDataModelChange();
    }

    @Override
    public NotificationResult notifyUpdateAll(Collection<BalancingGroup> objects) {
        return handleDataModelChange();
    }

    private NotificationResult handleDataModelChange() {

        setListedItems(computeListedItems());

        return NotificationResult.RETAIN_LISTENER;
    }

    private List<BalancingGroup> computeListedItems() {
        List<BalancingGroup> balancingGroups = new ArrayList<>();
        Contract currentContract = contract.getValue();
        // Without a contract the list is empty unless the contract check is disabled; this early
        // return applies to every mode, MANUAL included.
        if (currentContract == null && !disableContractCheck.get()) {
            return Lists.newArrayList();
        }

        ListedItemsMode mode = getListedItemsMode();
        switch (mode) {
            case ALL: {
                balancingGroups.addAll(
                        balancingGroupDataModel
                                .getAllEntitiesAsStream()
                                .toList());
                break;
            }

            case ONLY_OWN_BALANCING_GROUPS: {
                balancingGroups.addAll(
                        balancingGroupDataModel.getAllEntitiesAsStream()
                                .filter(this::isOwnBalancingGroup)
                                .toList());
                break;
            }

            case ALL_BUT_OWN_BALANCING_GROUPS:
                // With no effective user, no group counts as own, so every OTC-flagged group is
                // listed.
                balancingGroupDataModel.getAllEntitiesAsStream()
                        .filter(bg -> !isOwnBalancingGroup(bg) && bg.isOtcTrading())
                        .forEach(balancingGroups::add);
                break;

            case MANUAL: {
                // MANUAL rebuilds from the current list, so the result holds the same items,
                // re-sorted by name.
                balancingGroups.addAll(getListedItems());
                break;
            }
            default:
                break;
        }

        // Assignment checks apply only in own-group mode with the contract check enabled; a
        // missing user empties the list.
        if (!disableContractCheck.get() && mode == ListedItemsMode.ONLY_OWN_BALANCING_GROUPS) {
            User user = currentUser.get();
            if (user == null || currentContract == null) {
                balancingGroups.clear();
            } else {
                User ownUser = userService.getOwnUser();
                String productId = currentContract.getProduct().getId();

                // Keeps only groups the effective user is assigned to for the contract's product.
                balancingGroups.removeIf(
                        bg -> !assignmentService.isUserAssignedToBgAndProduct(user, bg.getId(), productId));
                // When the logged-in user is a broker acting for a user of another member, groups
                // are further limited to those assigned to the broker; for example, a broker of
                // member A acting for a user of member B sees a group only if it passes both the
                // user-and-product and the broker checks.
                if (ownUser != null && ownUser.getRoles().isBroker()) {
                    if (ObjectUtils.notEqual(ownUser.getMemberId(), user.getMemberId())) {
                        balancingGroups
                                .removeIf(bg -> !assignmentService.getAssignedBgIdsForBroker(ownUser).contains(bg.getId()));
                    }
                }
            }
        }

        // Sorting uses natural String order, which is case-sensitive: a group named "Zeta" sorts
        // before one named "alpha".
        Collections.sort(balancingGroups, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        LOG.trace("BG's mode {}:{}", mode, balancingGroups);
        return balancingGroups;
    }

    private boolean isOwnBalancingGroup(BalancingGroup balancingGroup) {
        // Without an effective user, no group counts as own.
        User user = currentUser.getValue();
        return user != null && user.containsBalancingGroupId(balancingGroup.getId());
    }

    private void setListedItems(List<BalancingGroup> items) {
        // Equal lists skip the update, so recomputes that change nothing leave the selection
        // untouched.
        if (!items.equals(getListedItems())) {
            BalancingGroup currentSelection = getValue();
            // With no current selection, contains(null) is false for a list of groups, so the
            // first item gets selected.
            boolean doReselect = items.contains(currentSelection);

            if (!doReselect) {
                // Clearing first means the old group is not the value while the new list is
                // installed; listeners see the value go to null and then to the first item.
                setValue(null);
            }
            super.setListedItems(items);
            // For example, selection G2 with new list [G1, G2] stays G2; selection G3 not in that
            // list becomes G1; an empty list leaves null.
            if (doReselect) {
                setValue(currentSelection);
            } else {
                if (!items.isEmpty()) {
                    setValue(items.get(0));
                } else {
                    setValue(null);
                }
            }
        }
    }

    public User getOnBehalfUser() {
        return onBehalfUser.get();
    }

    public ObjectProperty<User> onBehalfUserProperty() {
        return onBehalfUser;
    }

    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public ListedItemsMode getListedItemsMode() {
        return listedItemsMode.get();
    }

    public ObjectProperty<ListedItemsMode> listedItemsModeProperty() {
        return listedItemsMode;
    }

    public void setListedItemsMode(ListedItemsMode listedItemsMode) {
        this.listedItemsMode.set(listedItemsMode);
    }

    public Runnable getSelectedItemRemovedCallback() {
        return selectedItemRemovedCallback.get();
    }

    public ObjectProperty<Runnable> selectedItemRemovedCallbackProperty() {
        return selectedItemRemovedCallback;
    }

    public void setSelectedItemRemovedCallback(Runnable selectedItemRemovedCallback) {
        this.selectedItemRemovedCallback.set(selectedItemRemovedCallback);
    }

    /**
     * Searches only the current list, not the data model, and does nothing if no listed group has
     * that id.
     */
    public void setSelectedById(String bgEntityId) {
        getListedItems().stream().filter(bg -> bg.getId().equals(bgEntityId)).findFirst().ifPresent(this::setValue);
    }

    public boolean isDisableContractCheck() {
        return disableContractCheck.get();
    }

    public void setDisableContractCheck(boolean disableContractCheck) {
        this.disableContractCheck.set(disableContractCheck);
    }

    public BooleanProperty disableContractCheckProperty() {
        return disableContractCheck;
    }
}
