package com.dortenex.ui.jfx.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes a method that returns a new instance of an unmodifiable ObservableCollection at every invocation.
 * This is useful information as you can always be sure that exposing / returning the collection is safe at this point.
 * Underlying collections might be changed, so the use of the ListChangeListener / MapChangeListener is recommended,
 * if you want to reflect those changes into the returned collection.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ReturnsNewInstanceOfUnmodifiableObservableCollection
{

}
