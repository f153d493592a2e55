/*
 * An event that carries no data; its string form is its simple class name.
 */
package com.dortenex.comxerv.comtrader.service.event;

public class MidnightEvent {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
