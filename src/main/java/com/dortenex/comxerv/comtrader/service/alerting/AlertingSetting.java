/*
 * Holds one product's alerting choice: whether it is on, how many minutes before the phase end
 * highlighting begins, and the color. AlertingService loads and stores it field by field.
 */
package com.dortenex.comxerv.comtrader.service.alerting;

public class AlertingSetting {
    private String productId;
    private boolean enabled;
    /**
     * Unboxed when subtracting minutes from the phase end, so it must be non-null whenever
     * alerting is enabled.
     */
    private Integer offset;
    private AlertingColor color;

    public AlertingSetting(String productId, boolean enabled, Integer offset, AlertingColor color) {
        this.productId = productId;
        this.enabled = enabled;
        this.offset = offset;
        this.color = color;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Integer getOffset() {
        return offset;
    }

    public AlertingColor getColor() {
        return color;
    }
}
