/*
 * Declares the single ping operation that both remote web service interfaces inherit.
 */
package com.dortenex.m7.comtrader.remote.common;

public interface RemoteService {
    public String ping();
}
