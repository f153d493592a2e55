/*
 * Common interface of order-entry contract editors: an observable contract value, a disabled flag,
 * reset, and a test of which contracts each editor handles.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.entities.Contract;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;

public interface ContractFieldWrapper {

    ObjectProperty<Contract> valueProperty();
    BooleanProperty disabledProperty();
    void reset();
    boolean canHandleContract(Contract contract);
}
