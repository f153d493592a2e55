/*
 * Override strategy for lists of ComponentDescriptor, with each entry keyed by its panel class
 * name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.componentlist;

import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AbstractOverrideGuiStrategy;

import java.util.List;

public class ComponentListOverrideGuiStrategy extends AbstractOverrideGuiStrategy<List<ComponentDescriptor>, ComponentDescriptor> {
    public ComponentListOverrideGuiStrategy() {
        // The first function hands the list on unchanged, and the second maps each descriptor to
        // its fully qualified panel class name, which is the string the strategy works with for
        // each entry.
        super(x -> x, ComponentDescriptor::getClassName);
    }
}
