/*
 * Whether a contract may appear more than once when added.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

public enum ContractRestriction {
    EACH_CONTRACT_ONLY_ONCE, UNRESTRAINED
}
