/*
 * Serializable wrapper that lets a plain string be shown anywhere a DisplayName is expected.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.io.Serializable;

public class DisplayNameFilterValue implements DisplayName, Serializable {

    private static final long serialVersionUID = 8971587727694274859L;

    private final String value;

    public DisplayNameFilterValue(String value) {
        this.value = value;
    }

    /**
     * Returns the wrapped string unchanged, including null.
     */
    @Override
    public String getDisplayName() {
        return this.value;
    }
}
