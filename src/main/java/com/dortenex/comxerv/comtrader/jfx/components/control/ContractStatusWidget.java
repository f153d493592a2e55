/*
 * Renders a contract status as its display name. getText expects a non-null status.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;

public class ContractStatusWidget extends BaseWidget<ContractStatus> {

    @Override
    protected String getText(ContractStatus value) {
        return value.getDisplayName();
    }
}
