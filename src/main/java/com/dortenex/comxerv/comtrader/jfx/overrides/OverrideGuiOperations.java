/*
 * Constants for an "op" key and its three operation values: remove, hide and show.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

public interface OverrideGuiOperations {

    public static final String OP = "op";
    public static final String REMOVE_OP = "remove";
    public static final String HIDE_OP = "hide";
    public static final String SHOW_OP = "show";
}
