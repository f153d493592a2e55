/*
 * Renders a contract phase as its display name. getText expects a non-null phase.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;

public class ContractPhaseWidget extends BaseWidget<ContractPhase> {

    @Override
    protected String getText(ContractPhase value) {
        return value.getDisplayName();
    }
}
