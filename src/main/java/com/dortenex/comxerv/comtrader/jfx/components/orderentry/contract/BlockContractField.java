/*
 * Base for one side of a block contract entry: a contract field whose validity tracks its own
 * value, the contract chosen on the opposite side, and the block product. Any change to these
 * three properties recomputes validity. Validity holds only when all three are set and the
 * subclass's consistency check passes. Candidate values are limited to contracts that the block
 * contract service accepts as a block side, and each subclass decides whether its value is the
 * front or the rear of the pair.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractField;
import com.dortenex.comxerv.comtrader.service.BlockContractService;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public abstract class BlockContractField extends ContractField {

    protected final BlockContractService blockContractService;
    /**
     * Contract currently chosen on the opposite side of the block; it starts null, so a new field
     * is invalid until this is set.
     */
    private final ObjectProperty<Contract> other = new SimpleObjectProperty<>(null);
    private final ObjectProperty<Product> blockProduct;

    public BlockContractField(ApplicationContext appContext) {
        super(appContext);
        // All three listeners run the same recalculation, so validity follows whichever input
        // changed last.
        this.other.addListener(this::valueOrOtherOrBlockProductChanged);
        this.blockProduct = new SimpleObjectProperty<>();
        this.valueProperty().addListener(this::valueOrOtherOrBlockProductChanged);
        this.blockProduct.addListener(this::valueOrOtherOrBlockProductChanged);
        blockContractService = appContext.getService(BlockContractService.class);
    }

    private void valueOrOtherOrBlockProductChanged(Observable o) {
        setValid(calculateValid());
    }

    @Override
    public boolean calculateValid() {
        Contract other = getOther();
        Contract contract = getValue();
        Product blockProduct = getBlockProduct();
        // A null in any input makes the field invalid without calling the subclass, so
        // isConsistentWithOther always receives non-null arguments.
        return other != null && contract != null && blockProduct != null &&
                isConsistentWithOther(contract, other, blockProduct);
    }

    protected abstract boolean isConsistentWithOther(Contract contract,
                                                     Contract other,
                                                     Product blockProduct);

    /**
     * Expects the pair in front-then-rear order; each subclass places its own value in the
     * position that matches its side.
     */
    protected boolean isFrontAndRearContractConsistent(Contract frontContract,
                                                       Contract rearContract,
                                                       Product blockProduct) {
        return blockContractService.isFrontAndRearContractAndBlockProductConsistent(frontContract, rearContract, blockProduct);
    }

    @Override
    public boolean filterValue(Contract contract) {
        // Subclasses also use this as the first condition of filterSuggestion, before their own
        // ordering checks.
        return blockContractService.isValidBlockContractSide(contract);
    }

    public boolean hasOnlyOneSuggestion() {
        // True only when exactly one suggestion remains; zero or several both give false.
        return this.getSuggestions().count() == 1;
    }

    public Product getBlockProduct() {
        return blockProduct.get();
    }

    public ObjectProperty<Product> blockProductProperty() {
        return blockProduct;
    }

    public void setBlockProduct(Product blockProduct) {
        this.blockProduct.set(blockProduct);
    }

    public Contract getOther() {
        return other.get();
    }

    public ObjectProperty<Contract> otherProperty() {
        return other;
    }

    public void setOther(Contract other) {
        this.other.set(other);
    }
}
