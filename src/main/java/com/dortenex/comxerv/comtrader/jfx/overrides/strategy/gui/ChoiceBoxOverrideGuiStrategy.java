package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import java.util.List;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle override of enum values in
 * choice box. Such overrides supports only the remove operator. The identifier is resolved
 * using {@link Enum#name()} method. The functionality
 * is meant internally to remove selected option from choice box.
 * @see AbstractOverrideGuiStrategy
 */
public class ChoiceBoxOverrideGuiStrategy extends AbstractOverrideGuiStrategy<List<Enum>, Enum> {
    public ChoiceBoxOverrideGuiStrategy() {
        // The given list itself is filtered, so the caller's enum list shrinks and must be
        // mutable.
        super(x -> x, Enum::name);
    }
}
