/*
 * Marks a GUI class with the override id and the fallback strategy class names that
 * OverrideExcelConfigrationsExecutorImpl uses to build its export setup.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use this annotation on class, which represents GUI.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface OverrideExcelConfiguration {
    boolean enabled() default true;

    String overrideId() default "";

    /**
     * Fully qualified class names; a blank value keeps the built-in default.
     */
    String defaultOverviewStrategy() default "";

    String defaultHeadersStrategy() default "";

    String defaultRowsStrategy() default "";
}
