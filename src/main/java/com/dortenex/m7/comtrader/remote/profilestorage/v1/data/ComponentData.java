/*
 * Holds one component's stored data string, keyed by a component id plus an exchange id. Entries
 * are matched on those two ids and not on their data, which lets Profile overwrite an existing
 * entry's data in place.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1.data;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ComponentData {
    private String componentId;
    private String exchangeId;
    private String data;
    
    public ComponentData() {
    }

    // Copies all three fields from other. They are immutable strings, so the copy shares no
    // mutable state with the source.
    public ComponentData(ComponentData other) {
        this.setExchangeId(other.getExchangeId());
        this.setComponentId(other.getComponentId());
        this.setData(other.getData());
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
    
    // Compares both ids with Objects.equals, so two null exchange ids count as equal. A null
    // argument throws NullPointerException.
    public boolean idsEqual(ComponentData other) {
        return Objects.equals(this.componentId, other.getComponentId()) &&
                Objects.equals(this.exchangeId, other.getExchangeId());
    }
}
