/*
 * Enumerates three connection states: connected, disconnected and establishing.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

public enum ConnectionStatus {
    CONNECTED, DISCONNECTED, ESTABLISHING_CONNECTION
}
