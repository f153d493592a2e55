/*
 * Immutable row value for the component list table, pairing a panel's class name with the label
 * keys for its name and description, resolved through Util.getLabel on demand.
 */
package com.dortenex.comxerv.comtrader.jfx.components.componentlist;

import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.base.Strings;

public class ComponentDescriptor {
    private final String className;
    private final String nameKey;
    private final String descriptionKey;

    public ComponentDescriptor(final String className, final String nameKey, final String descriptionKey) {
        this.className = className;
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
    }

    public String getClassName() {
        return className;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    /**
     * A null or empty key yields null rather than a label lookup, so an entry with no name key has
     * no display name.
     */
    public String getName() {
        return Strings.isNullOrEmpty(nameKey) ? null : Util.getLabel(nameKey);
    }

    public String getDescription() {
        return Strings.isNullOrEmpty(descriptionKey) ? null : Util.getLabel(descriptionKey);
    }
}
