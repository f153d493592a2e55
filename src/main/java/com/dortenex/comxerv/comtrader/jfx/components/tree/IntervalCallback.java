/*
 * Receives each subscribe (true) or unsubscribe (false) of a delivery period.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import org.joda.time.Interval;

@FunctionalInterface
public interface IntervalCallback {

    void intervalSubscribed(Interval interval, boolean subscribe);
    
}
