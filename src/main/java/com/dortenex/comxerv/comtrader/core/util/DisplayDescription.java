/*
 * Single-method contract supplying a description string for display.
 */
package com.dortenex.comxerv.comtrader.core.util;

@FunctionalInterface
public interface DisplayDescription {
    String getDescription();
}
