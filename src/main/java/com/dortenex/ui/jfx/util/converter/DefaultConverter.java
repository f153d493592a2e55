package com.dortenex.ui.jfx.util.converter;

/**
 * Another name for {@link ToStringConverter}, which holds the logic: values render through their
 * toString and text is not parsed back. Subclasses usually override toString only. New code
 * should use {@link ToStringConverter}.
 */
public class DefaultConverter<T> extends ToStringConverter<T> {
}
