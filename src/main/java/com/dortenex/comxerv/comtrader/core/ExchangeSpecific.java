package com.dortenex.comxerv.comtrader.core;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifies an implementation bound for one exchange API version. Instances created in code
 * extend ExchangeSpecificCommon, so Guice keys match on apiVersion alone; the runtime retention is
 * needed for Guice to see it.
 */
@BindingAnnotation
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExchangeSpecific
{
    /**
     * API version of the exchange, for example "v6".
     */
    String apiVersion();
}
