/*
 * Narrows the contract field to contracts whose type is canonical. The inherited lookup and
 * default suggestion filtering both go through filterValue.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import org.apache.commons.lang3.StringUtils;

/**
 * "Field" that is designed for selecting only canonical contracts.
 */
public class CanonicalContractField extends ContractField {

    public CanonicalContractField(ApplicationContext appContext) {
        super(appContext);
    }

    public CanonicalContractField() {
        this(FXMLLoaderWithContext.getAppContext());
        // Only the no-argument constructor adds this text listener and the "*" prompt. On each
        // text edit, the field counts as valid when a contract is resolved or the text is empty.
        textProperty().addListener((observable, oldValue, newValue) ->
                setValid(getValue() != null || StringUtils.isEmpty(newValue)));
        setPromptText("*");
    }

    @Override
    public boolean filterValue(Contract contract) {
        return contract.getType().isCanonical();
    }
}
