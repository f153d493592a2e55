/*
 * Adapts a single plain contract field to the wrapper interface, for any contract that is neither
 * bespoke nor block. The wrapper's value mirrors the field's value, while a value set from outside
 * is written into the field as its name text. The changing flag marks updates that come from the
 * field, so they are not written back as text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractField;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class SingleContractFieldWrapper implements ContractFieldWrapper {

    private final ContractField contractField;
    private final ObjectProperty<Contract> value;
    private boolean changing;

    public SingleContractFieldWrapper(ContractField contractField){
        this.contractField = contractField;
        this.contractField.showValidationWarningIfContractIsInactive();

        value = new SimpleObjectProperty<>();

        // a value set from outside is shown as text in the contract field
        value.addListener((observable, oldValue, newValue) -> {
            if (!changing) {
                contractField.setText(newValue == null ? "" : newValue.getName());
                value.setValue(newValue);
            }
        });

        contractField.valueProperty().addListener((observable, oldValue, newValue) -> {
            changing = true;
            value.setValue(newValue);
            changing = false;
        });
    }

    @Override
    public boolean canHandleContract(Contract contract) {
        // Null is refused, as are bespoke and block contracts; block contracts are handled by
        // BlockContractFieldWrapper.
        return contract != null && !(contract instanceof BespokeContract) && !(contract instanceof BlockContract);
    }

    @Override
    public ObjectProperty<Contract> valueProperty() {
        return value;
    }

    @Override
    public BooleanProperty disabledProperty() {
        return contractField.disableProperty();
    }

    @Override
    public void reset() {
        // Clears the field's text only; value is not set directly here.
        contractField.setText("");
    }
}
