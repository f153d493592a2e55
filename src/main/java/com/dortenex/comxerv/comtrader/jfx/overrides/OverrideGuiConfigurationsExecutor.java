/*
 * Registers GUI objects and applies their override configurations at once.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

public interface OverrideGuiConfigurationsExecutor {

    public void registerAndApply(Object... window);

}
