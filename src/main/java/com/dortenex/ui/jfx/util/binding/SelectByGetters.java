/*
 * Evaluates a dotted bean property path against an object, first through a cached chain of getter
 * Methods resolved from declared property types, otherwise through Commons BeanUtils
 * getNestedProperty. The chain is rebuilt whenever the runtime class of the root object differs
 * from the last one seen. A null root or a null intermediate value yields null, and failures on
 * the getter path are logged at debug level and retried dynamically.
 */
package com.dortenex.ui.jfx.util.binding;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtilsBean;
import org.apache.commons.beanutils.expression.Resolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A replacement for PropertyUtilsBean.getNestedProperty that tries to use
 * chained getter methods, falling back to dynamic evaluation if they cannot be used.
 */
public class SelectByGetters<S, T> {
    private static final Logger LOG = LoggerFactory.getLogger(SelectByGetters.class);
    private static final PropertyUtilsBean propertyUtilsBean = BeanUtilsBean.getInstance().getPropertyUtils();
    private static final Resolver resolver = propertyUtilsBean.getResolver();
    
    private final String path;
    private Method[] getterMethods;
    private Class<?> lastClass;

    public SelectByGetters(String path) {
        this.path = path;
    }

    public T evaluate(S s) {
        /** Unlike Apache BeanUtils, a null bean yields null */
        if (s == null) {
            return null;
        }
        try {
            // Runtime classes are compared by identity, so a subclass instance evaluated after a
            // base-class instance triggers a new resolution.
            if (getterMethods == null || lastClass != s.getClass()) {
                readGetterMethods(s.getClass());
            }
            return evaluateReflective(s);
        } catch (NestedNullException ex) {
            return null;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | IllegalStateException ex) {
            // IllegalStateException here comes from mapped or indexed segments, which therefore
            // always take the dynamic route.
            LOG.debug("Property access error - cannot get " + path + " of " + s + " using static types.", ex);
            return evaluateDynamically(s);
        }
    }

    /**
     * For the path "a.b.c" the loop resolves "a", then "b", each on the current class, and moves
     * on to that property's declared type; "c" is resolved after the loop, giving three getters.
     * Because later steps use declared types, a property that exists only on a runtime subtype
     * raises NoSuchMethodException and sends evaluate to the dynamic fallback.
     */
    private void readGetterMethods(Class<?> rootClass) throws NoSuchMethodException {
        lastClass = rootClass;
        // Drop getters of the previous class so that a failed read does not leave them in use
        getterMethods = null;
        List<Method> methods = new ArrayList<>();
        String name = path;
        Class<?> beanClass = rootClass;
        while (resolver.hasNested(name)) {
            /** Array and map not supported, just throwing an exception and letting dynamic evaluation pass */
            String next = resolver.next(name);
            checkUnsupportedProperties(resolver, next);
            PropertyDescriptor propertyDescriptor = readPropertyDescriptor(beanClass, next);
            methods.add(propertyDescriptor.getReadMethod());
            beanClass = propertyDescriptor.getPropertyType();
            name = resolver.remove(name);
        }
        checkUnsupportedProperties(resolver, name);
        PropertyDescriptor propertyDescriptor = readPropertyDescriptor(beanClass, name);
        methods.add(propertyDescriptor.getReadMethod());
        getterMethods = methods.toArray(new Method[methods.size()]);
    }

    private void checkUnsupportedProperties(Resolver resolver, String name) {
        if (resolver.isMapped(name)) {
            throw new IllegalStateException("Mapped properties are not supported.");
        }
        if (resolver.isIndexed(name)) {
            throw new IllegalStateException("Indexed properties are not supported.");
        }
    }

    private PropertyDescriptor readPropertyDescriptor(Class<?> beanClass, String propertyName) throws NoSuchMethodException {
        // A match needs both the name and a read method, so a write-only property is reported as
        // unknown.
        for (PropertyDescriptor propertyDescriptor : propertyUtilsBean.getPropertyDescriptors(beanClass)) {
            if (propertyDescriptor.getName().equals(propertyName) && propertyDescriptor.getReadMethod() != null) {
                return propertyDescriptor;
            }
        }
        throw new NoSuchMethodException("Unknown property '" + propertyName + "' on class '" + beanClass + "'" );
    }

    private T evaluateReflective(S s) throws IllegalAccessException, InvocationTargetException, NestedNullException {
        Object o = s;
        for (Method getterMethod : getterMethods) {
            // Checked before each invoke: a null intermediate value raises NestedNullException,
            // which evaluate turns into null, while a null final value is returned directly.
            if (o == null) {
                throw new NestedNullException();
            }
            o = getterMethod.invoke(o);
        }
        // The cast is unchecked, so a mismatched type surfaces only where the caller uses the
        // result.
        return (T)o;
    }

    /**
     * Errors are logged at error level and return null, so callers cannot tell a failed lookup
     * from a property whose value is null.
     */
    public T evaluateDynamically(S s) {
        try {
            return (T) propertyUtilsBean.getNestedProperty(s, path);
        } catch (NestedNullException ex) {
            return null;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            LOG.error("Property access error - cannot get " + path + " of " + s, ex);
            return null;
        }
    }

}
