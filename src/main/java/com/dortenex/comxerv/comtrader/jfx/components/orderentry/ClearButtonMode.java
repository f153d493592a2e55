/*
 * Lists the two clear-button modes, RESET and CLOSE.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

public enum ClearButtonMode {
    RESET, CLOSE
}
