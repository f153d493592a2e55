/*
 * Empty marker interface with no methods of its own.
 */
package com.dortenex.m7.trading.api;

public interface StandardHeaderType {

}
