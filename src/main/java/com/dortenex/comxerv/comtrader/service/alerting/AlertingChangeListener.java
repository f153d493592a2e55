package com.dortenex.comxerv.comtrader.service.alerting;

import java.util.List;

/**
 * Receives the currently active alerting records whenever they are recalculated.
 */
public interface AlertingChangeListener {

    /**
     * Highlights contract delivery areas.
     * @param contracts list of active alerting records whose delivery areas are highlighted
     */
    public void highlightContractDAs(List<AlertingRecord> contracts);

}
