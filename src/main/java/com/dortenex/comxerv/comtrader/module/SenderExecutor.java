/*
 * Guice binding annotation, kept at runtime, that selects the sender thread pool when placed on a
 * field, parameter or provider method.
 */
package com.dortenex.comxerv.comtrader.module;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SenderExecutor
{

}
