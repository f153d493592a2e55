/*
 * Provides a base for choice boxes whose options depend on a selected contract. Setting the
 * contract drives one listener that recomputes the contract type and six boolean capability flags
 * from the contract and its product. It then calls the subclass's refresh. The flags are exposed
 * only as read-only properties, so that listener is their single writer. They reflect the
 * contract's state at the moment it was set and are not refreshed when the contract later changes
 * internally.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

public abstract class ContractDependentChoiceBox<T extends DisplayName> extends DisplayNameArrowKeyBlockingChoiceBox<T> {

    /**
     * Holds the type of the current contract, or null when there is no contract.
     */
    private final ObjectProperty<ContractType> contractType;

    /**
     * Each flag starts as false and is reset to false whenever the contract becomes null.
     */
    private final BooleanProperty otcOnlyProduct;
    private final BooleanProperty liftOrderProduct;
    private final BooleanProperty stopOrderProduct;
    private final BooleanProperty otcTradingSupported;
    private final BooleanProperty icebergOrdersSupported;
    private final BooleanProperty auctionContract;

    /**
     * This is the only writable input. Setting a contract equal to the current one fires no
     * change, so the flags and refresh are not recomputed.
     */
    private final ObjectProperty<Contract> contract = new SimpleObjectProperty<>();

    protected ContractDependentChoiceBox() {
        contractType = new SimpleObjectProperty<>();

        otcOnlyProduct = new SimpleBooleanProperty(false);
        liftOrderProduct = new SimpleBooleanProperty(false);
        stopOrderProduct = new SimpleBooleanProperty(false);
        otcTradingSupported = new SimpleBooleanProperty(false);
        icebergOrdersSupported = new SimpleBooleanProperty(false);
        auctionContract = new SimpleBooleanProperty(false);

        // The contractNotNull short-circuit keeps the product getters from being called on a null
        // contract. A non-null contract is assumed to have a non-null product and compound status.
        contract.addListener((observable, oldValue, newContract) -> {
            final boolean contractNotNull = (newContract != null);

            contractType.setValue(contractNotNull ? newContract.getType() : null);

            otcOnlyProduct.setValue(contractNotNull && newContract.getProduct().isOtcOnlyProduct());
            liftOrderProduct.setValue(contractNotNull && newContract.getProduct().isLiftOrderProduct());
            stopOrderProduct.setValue(contractNotNull && newContract.getProduct().isStopOrderSupported());
            otcTradingSupported.setValue(contractNotNull && newContract.getProduct().isOtcTradingSupported());
            icebergOrdersSupported.setValue(contractNotNull && newContract.getProduct().isIcebergOrdersSupported());
            // The trading phase is read once here. If the contract later leaves AUCT, this flag
            // stays true until another contract is set.
            auctionContract.setValue(contractNotNull && newContract.getCompoundStatus().getTradingPhase() == ContractPhase.AUCT);

            // refresh runs last so that subclasses see the type and every flag already updated for
            // the new contract.
            refresh();
        });
    }

    /**
     * Rebuilds the choices from the current flags. It is called after every contract change.
     */
    protected abstract void refresh();

    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public boolean isAuctionContract() {
        return auctionContract.get();
    }

    public ReadOnlyBooleanProperty auctionContractProperty() {
        return auctionContract;
    }

    public boolean isOtcTradingSupported() {
        return otcTradingSupported.get();
    }

    public ReadOnlyBooleanProperty otcTradingSupportedProperty() {
        return otcTradingSupported;
    }

    public boolean isIcebergOrdersSupported() {
        return icebergOrdersSupported.get();
    }

    public ReadOnlyBooleanProperty icebergOrdersSupportedProperty() {
        return icebergOrdersSupported;
    }

    public boolean isOtcOnlyProduct() {
        return otcOnlyProduct.get();
    }

    public ReadOnlyBooleanProperty otcOnlyProductProperty() {
        return otcOnlyProduct;
    }

    public boolean isLiftOrderProduct() {
        return liftOrderProduct.get();
    }

    public ReadOnlyBooleanProperty liftOrderProductProperty() {
        return liftOrderProduct;
    }

    public boolean isStopOrderProduct() {
        return stopOrderProduct.get();
    }

    public ReadOnlyBooleanProperty stopOrderProductProperty() {
        return stopOrderProduct;
    }

    public ContractType getContractType() {
        return contractType.get();
    }

    public ReadOnlyObjectProperty<ContractType> contractTypeProperty() {
        return contractType;
    }

}
