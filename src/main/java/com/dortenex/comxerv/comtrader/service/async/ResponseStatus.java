/*
 * Outcome of a server reply: acknowledged, succeeded, or failed.
 */
package com.dortenex.comxerv.comtrader.service.async;

public enum ResponseStatus {
    ACKNOWLEDGED, SUCCESS, ERROR
}
