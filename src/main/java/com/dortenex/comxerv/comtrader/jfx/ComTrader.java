/*
 * Entry point that only forwards its arguments to ComTraderApplication.main.
 */
package com.dortenex.comxerv.comtrader.jfx;

public class ComTrader {
    public static void main(final String[] args) {
        ComTraderApplication.main(args);
    }
}
