/*
 * Repeatable class annotation that binds a property of a GUI object, an overrides key and the
 * strategy that applies those overrides to the property.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AbstractOverrideGuiStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Repeatable(OverrideGuiConfigurations.class)
@Inherited
public @interface OverrideGuiConfiguration {

    /**
     * Field value meaning the annotated object itself rather than one of its getters.
     */
    public static final String THIS = "#this";

    String field();

    String overrideId();

    Class<? extends AbstractOverrideGuiStrategy> strategy();
}
