/*
 * Applies annotated GUI overrides to registered objects. This happens when they are registered and
 * again after loading finishes, when the merged overrides include exchange-specific entries. Each
 * OverrideGuiConfiguration on an object's class names a property, read through its getter, and a
 * strategy class. That strategy is instantiated for each application and handed the property
 * value, the override id and the whole overrides object.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import com.dortenex.comxerv.comtrader.jfx.overrides.exception.ApplyingOverridesException;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AbstractOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OverrideGuiConfigurationsExecutorImpl extends AbstractOverrideConfigurationsExecutorImpl
        implements OverrideGuiConfigurationsExecutor {

    private static final Logger LOG = LoggerFactory.getLogger(OverrideGuiConfigurationsExecutorImpl.class);

    /**
     * Backed by a WeakHashMap, so registration does not keep a GUI object reachable, and collected
     * objects drop out of later re-applications.
     */
    private final Set<Object> registeredTargets = Collections.newSetFromMap(new WeakHashMap<>());

    @Inject
    public OverrideGuiConfigurationsExecutorImpl(EventBus eventBus,
            ApplicationConfigurationService applicationConfigurationService) {
        super(eventBus, applicationConfigurationService);
    }

    @Override
    public void registerAndApply(Object... targets) {
        Stream.of(targets).forEach(this::registerAndApply);
    }

    private void registerAndApply(Object target) {
        registeredTargets.add(target);
        apply(target);
    }

    @Override
    public void handleLoadingFinishedEvent(LoadingFinishedEvent loadingFinishedEvent) {
        // The base merge runs first so that the re-applied strategies see the newly added entries.
        super.handleLoadingFinishedEvent(loadingFinishedEvent);
        apply();
    }

    private void apply() {
        registeredTargets
                .stream()
                .filter(Objects::nonNull)
                .forEach(this::apply);
    }

    private void apply(Object target) {
        OverrideGuiConfiguration[] configs = target.getClass().getAnnotationsByType(OverrideGuiConfiguration.class);
        // An exception from one configuration stops the remaining configurations and, during
        // re-application, the remaining targets.
        for (OverrideGuiConfiguration config : configs) {
            applyWithConfig(target, config);
        }
    }

    protected void applyWithConfig(Object target, OverrideGuiConfiguration config) {
        try {
            Object fieldValue = getTargetFieldValue(target, config.field());
            // A new strategy instance is made for every application, through its no-argument
            // constructor.
            AbstractOverrideGuiStrategy strategy = config.strategy().getDeclaredConstructor().newInstance();
            strategy.apply(fieldValue, config.overrideId(), overrides);
        } catch (SecurityException
                | IllegalArgumentException
                | IllegalAccessException
                | NoSuchMethodException
                | InstantiationException
                | InvocationTargetException e) {
            LOG.error("Error during applying strategy for {}", target.getClass(), e);
            throw new ApplyingOverridesException(e);
        }
    }

    private Object getTargetFieldValue(Object target, String fieldName)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (OverrideGuiConfiguration.THIS.equals(fieldName)) {
            return target;
        }
        // The getter must be public and take no arguments.
        return MethodUtils.invokeMethod(target, convertToGetMethod(fieldName));
    }

    private String convertToGetMethod(String fieldName) {
        // For example, "tableView" becomes "getTableView". A blank name is returned unchanged and
        // so matches no method, ending in ApplyingOverridesException.
        return StringUtils.isBlank(fieldName)
                ? fieldName : "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
    }
}
