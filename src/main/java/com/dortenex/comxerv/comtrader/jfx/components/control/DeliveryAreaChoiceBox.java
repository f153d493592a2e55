/*
 * Lists delivery areas that are active or suspended and, when a contract is set, visible in that
 * contract's compound status; it can also validate the chosen area against user assignments. A
 * contract change recomputes the listed items through a weakly registered listener. validProperty
 * is bound to computeValid and recomputed when the contract, value, current user, balancing group
 * or validation flag changes. With validation off it is always valid. With validation on, a
 * missing contract, group, user or area still counts as valid, and only a complete set is checked
 * with the assignment service.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.util.Collections;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;

public class DeliveryAreaChoiceBox extends AbstractAreaChoiceBox<DeliveryArea> {
    private final ObjectProperty<Contract> contract;
    private final ObjectProperty<BalancingGroup> balancingGroup;
    private final ValidProperty validProperty;
    /**
     * Held in a field so the weak wrapper registered on the contract property is not garbage
     * collected while this box exists.
     */
    private final ChangeListener<Contract> contractChangeListener = (observable, oldValue, newValue) -> recomputeListedItems();
    private final WeakChangeListener<Contract> weakContractChangeListener = new WeakChangeListener<>(contractChangeListener);
    /**
     * Plain flag read by computeValid; validationState mirrors it so the bound validity sees
     * changes.
     */
    private boolean validation;
    private final BooleanProperty validationState = new SimpleBooleanProperty(false);

    public DeliveryAreaChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DeliveryAreaChoiceBox(ApplicationContext appContext) {
        super(appContext, DeliveryArea.class);

        contract = new SimpleObjectProperty<>();
        contract.addListener(weakContractChangeListener);
        balancingGroup = new SimpleObjectProperty<>();
        validation = false;
        validProperty = new ValidProperty(this);
        // Validity is recomputed on changes to the contract, value, current user, balancingGroup or
        // validation.
        validProperty.bind(DependentBinding.get(this::computeValid, contract, valueProperty(), currentUser,
                balancingGroup, validationState));
    }

    private boolean computeValid() {
        return !validation || isAssignmentValid();
    }

    private boolean isAssignmentValid() {
        Contract contract = getContract();
        DeliveryArea deliveryArea = getValue();
        BalancingGroup balancingGroup = getBalancingGroup();
        User user = currentUser.getValue();

        // With a user, group, contract and area all set, validity becomes the assignment service's
        // answer for the user, the group id, the contract's product id and the area id; if any of
        // them is null, the result is true.
        return contract == null ||
                balancingGroup == null ||
                user == null ||
                deliveryArea == null ||
                assignmentService.isUserAssignedToBgProductAndDa(
                        user, balancingGroup.getId(), contract.getProduct().getId(), deliveryArea.getId());
    }

    @Override
    protected DeliveryArea getDefaultValue(DeliveryArea deliveryArea) {
        // The proposed area is returned unchanged as the default.
        return deliveryArea;
    }

    @Override
    protected String getDefaultLabel() {
        return Util.getLabel("commons_area");
    }

    @Override
    boolean isAnOption(DeliveryArea area) {
        // Without a contract, every active or suspended area is offered; with one, the area's
        // status in the contract decides, with a missing status treated as inactive.
        return area.isActiveOrSuspended()
                && (contract.get() == null
                    || contract.get().getCompoundStatus().getDeliveryAreaStatusOrInactive(area).isVisible());
    }

    @Override
    boolean isMineOption(DeliveryArea area) {
        // Here every offered area also counts as a mine option.
        return isAnOption(area);
    }

    @Override
    public List<DeliveryArea> getListedItems() {
        // Callers get a read-only view and cannot change the list through it.
        return Collections.unmodifiableList(super.getListedItems());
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

    public boolean isValidation() {
        return validation;
    }

    public void setValidation(boolean validation) {
        // The validity binding is re-run when the setting changes.
        this.validation = validation;
        // The field is assigned before the property, so when the binding recomputes, computeValid
        // already reads the new flag.
        validationState.set(validation);
    }

    public BalancingGroup getBalancingGroup() {
        return this.balancingGroup.get();
    }

    public ObjectProperty<BalancingGroup> balancingGroupProperty() {
        return this.balancingGroup;
    }

    public void setBalancingGroup(BalancingGroup balancingGroup) {
        this.balancingGroup.set(balancingGroup);
    }
}
