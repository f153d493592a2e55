/*
 * Single-method contract supplying a path to an image for display.
 */
package com.dortenex.comxerv.comtrader.core.util;

@FunctionalInterface
public interface DisplayImage {
    String getImagePath();
}
