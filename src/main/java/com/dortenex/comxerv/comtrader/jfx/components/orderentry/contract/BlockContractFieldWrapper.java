/*
 * Combines a front contract field, a rear contract field and a block product field into one
 * contract value for order entry. The constructor cross-binds the two contract fields so each sees
 * the other's value and the block product, makes the other two fields follow the front field's
 * disabled state, and restricts both contract fields to the block product's base product. An edit
 * in any of the three fields rebuilds the combined value through the block contract service. A
 * contract set from outside is instead spread back into the three fields' text. The changing flag
 * keeps these two directions from feeding into each other.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.control.BlockProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractField;
import com.dortenex.comxerv.comtrader.service.BlockContractService;

import java.util.Optional;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public class BlockContractFieldWrapper implements ContractFieldWrapper {

    private final ContractField frontContractField;
    private final ContractField rearContractField;
    private final BlockProductField blockProductField;
    private final ObjectProperty<Contract> value;
    private final BlockContractService blockContractService;
    /**
     * True only while the wrapper itself writes value, so valueChanged can tell its own updates
     * apart from values set by callers.
     */
    private boolean changing;

    public BlockContractFieldWrapper(ApplicationContext appContext,
                                     BlockContractField frontContractField,
                                     BlockContractField rearContractField,
                                     BlockProductField blockProductField){
        this.blockContractService = appContext.getService(BlockContractService.class);
        this.frontContractField = frontContractField;
        this.rearContractField = rearContractField;
        this.blockProductField = blockProductField;
        this.changing = false;


        // The rear and block product fields follow the front field's disabled state, and
        // disabledProperty returns the front field's disable property, so one setting controls all
        // three fields.
        rearContractField.disableProperty().bind(frontContractField.disabledProperty());
        blockProductField.disableProperty().bind(frontContractField.disabledProperty());

        // Each contract field's other property tracks the opposite field's value, so either side
        // changing re-runs the validity check on both.
        frontContractField.otherProperty().bind(rearContractField.valueProperty());
        rearContractField.otherProperty().bind(frontContractField.valueProperty());

        // Both contract fields see the same block product, which their validity checks and
        // suggestion filters use.
        frontContractField.blockProductProperty().bind(blockProductField.valueProperty());
        rearContractField.blockProductProperty().bind(blockProductField.valueProperty());

        value = new SimpleObjectProperty<>();
        value.addListener(this::valueChanged);

        frontContractField.valueProperty().addListener(this::frontOrBackContractChanged);
        rearContractField.valueProperty().addListener(this::frontOrBackContractChanged);
        blockProductField.valueProperty().addListener(this::blockProductChanged);

        // Both contract fields are restricted to the base product of the selected block product.
        frontContractField.productProperty().bind(blockProductField.baseProductValueProperty());
        rearContractField.productProperty().bind(blockProductField.baseProductValueProperty());

        // when a contract field loses focus, show the block product of its contract in blockProductField
        frontContractField.focusedProperty().addListener((observable, oldValue, newValue) -> {
            if (frontContractField.getValue() != null && oldValue && !newValue) {
                Product product = blockContractService.getBlockProduct(frontContractField.getValue().getProduct());
                blockProductField.setText(product.getDisplayName());
            }
        });

        rearContractField.focusedProperty().addListener((observable, oldValue, newValue) -> {
            if (rearContractField.getValue() != null && oldValue && !newValue) {
                Product product = blockContractService.getBlockProduct(rearContractField.getValue().getProduct());
                blockProductField.setText(product.getDisplayName());
            }
        });
    }

    @Override
    public boolean canHandleContract(Contract contract) {
        // Only BlockContract values go to this wrapper; SingleContractFieldWrapper takes the other
        // non-bespoke contracts.
        return contract instanceof BlockContract;
    }

    private void frontOrBackContractChanged(ObservableValue<? extends Contract> observable,
                                            Contract oldValue, Contract newValue) {
        // Raising the flag around setValue stops valueChanged from writing the freshly built
        // contract back into the three field texts.
        changing = true;
        value.setValue(getBlockContract());
        changing = false;
    }

    /**
     * Performs the same rebuild as a contract change, triggered here by a new block product.
     */
    private void blockProductChanged(ObservableValue<? extends Product> observable,
                                     Product oldValue,
                                     Product newValue) {
        changing = true;
        value.setValue(getBlockContract());
        changing = false;
    }

    private BlockContract getBlockContract() {
        Contract frontContract = frontContractField.getValue();
        Contract rearContract = rearContractField.getValue();
        Product product = blockProductField.getValue();

        // Any missing input yields null, as does an empty result from the service for inputs it
        // does not combine; the cast expects the service's contract to be a BlockContract.
        if (frontContract != null && rearContract != null && product != null) {
            return (BlockContract)blockContractService.createBlockContract(frontContract, rearContract, product).orElse(null);
        } else {
            return null;
        }
    }

    private void valueChanged(ObservableValue<? extends Contract> observable,
                              Contract oldValue,
                              Contract newValue) {

        // Runs only for values set by callers; a null or non-block contract clears all three
        // texts.
        if(!changing){
            if (newValue instanceof BlockContract blockContract) {
                String frontContractName = Optional.of(blockContract.getFrontContract()).map(Contract::getDisplayName).orElse("");
                String rearContractName = Optional.of(blockContract.getRearContract()).map(Contract::getDisplayName).orElse("");
                String blockProductName = Optional.of(blockContract.getProduct()).map(Product::getDisplayName).orElse("");

                blockProductField.setText(blockProductName);
                frontContractField.setText(frontContractName);
                rearContractField.setText(rearContractName);
            } else {
                frontContractField.setText("");
                rearContractField.setText("");
                blockProductField.setText("");
            }
        }
    }

    @Override
    public ObjectProperty<Contract> valueProperty() {
        return value;
    }

    @Override
    public BooleanProperty disabledProperty() {
        // This is the front field's disable property, which the other two fields follow through
        // the bindings made in the constructor.
        return frontContractField.disableProperty();
    }

    @Override
    public void reset() {
        // Clears the texts only; value is not set directly here.
        frontContractField.setText("");
        rearContractField.setText("");
        blockProductField.setText("");
    }
}
