/*
 * A contract field variant whose filterValue accepts every contract; the no-argument constructor
 * takes the application context from the FXML loader.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

public class AllContractField extends ContractField {

    public AllContractField(ApplicationContext appContext) {
        super(appContext);
    }

    public AllContractField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    @Override
    public boolean filterValue(Contract entity) {
        return true;
    }

}
