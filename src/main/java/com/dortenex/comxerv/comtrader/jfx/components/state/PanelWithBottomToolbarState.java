/*
 * Base for panel states that carry a bottom toolbar; it holds the stored toolbar state for
 * subclasses such as SingleContractOrderbookPanelState.
 */
package com.dortenex.comxerv.comtrader.jfx.components.state;

public class PanelWithBottomToolbarState {

    private final BottomToolbarStoredState bottomToolbarStoredState;

    public PanelWithBottomToolbarState(BottomToolbarStoredState bottomToolbarStoredState) {
        this.bottomToolbarStoredState = bottomToolbarStoredState;
    }

    public BottomToolbarStoredState getBottomToolbarStoredState() {
        return bottomToolbarStoredState;
    }
}
