/*
 * A StackPane overlay that a PanelWrapper shows over a panel while data the panel depends on is
 * loading. It reads the panel's PanelWithLoadingIndicator annotation for the entity classes to
 * watch and for the rule that decides whether a session-level load start counts. It then
 * subscribes to the Guava EventBus. Load-start handlers switch the loading property on, and finish
 * handlers for the watched classes switch it off. A counter of started entity loads keeps the
 * overlay up until the last of them finishes. Without the annotation the class list is empty, so
 * no handler ever turns the overlay on, and destroy must be called to leave the bus.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.PanelWithLoadingIndicator;
import com.dortenex.comxerv.comtrader.jfx.components.control.AlwaysTrueShowLoadingIndicatorRule;
import com.dortenex.comxerv.comtrader.jfx.components.control.ShowLoadingIndicatorRule;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public class LoadingOverlay extends StackPane implements PanelOverlay, Destroyable {
    private final ShowLoadingIndicatorRule indicatorRule;
    /**
     * Entity classes from the annotation, as a mutable copy, or an empty list without annotation;
     * every handler is gated on this list.
     */
    private final List<? extends Class<? extends BroadcastEntity>> entityClasses;
    private final EventBus eventBus;
    /**
     * Backs shouldBeVisible; PanelWrapper listens to it to decide which overlay to stack over the
     * panel.
     */
    private final BooleanProperty loading = new SimpleBooleanProperty(false);
    /**
     * Number of watched entity loads started and not yet finished; the finish handler never takes
     * it below NOT_LOADING.
     */
    private final AtomicInteger currentlyLoadingClasses = new AtomicInteger(NOT_LOADING);

    private static final int NOT_LOADING = 0;

    @FXML
    private VBox controlsContainer;

    public LoadingOverlay(ApplicationContext applicationContext,
                          PanelWithLoadingIndicator loadingIndicatorAnnotation) {
        eventBus = applicationContext.getService(EventBus.class);
        if (loadingIndicatorAnnotation != null) {
            indicatorRule = getShowLoadingIndicatorRule(loadingIndicatorAnnotation);
            entityClasses = Lists.newArrayList(loadingIndicatorAnnotation.entityClasses());
        } else {
            indicatorRule = new AlwaysTrueShowLoadingIndicatorRule();
            entityClasses = Collections.emptyList();
        }
        FXMLLoaderWithContext.loadCustomComponent(this);
        eventBus.register(this);
    }

    private ShowLoadingIndicatorRule getShowLoadingIndicatorRule(PanelWithLoadingIndicator loadingIndicatorAnnotation) {
        try {
            // Instantiates the rule class reflectively, so it needs an accessible no-arg
            // constructor; failures are rethrown unchecked and abort the LoadingOverlay
            // constructor.
            return loadingIndicatorAnnotation.showLoadingIndicatorRule().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void initialize() {
        StackPane.setAlignment(controlsContainer, Pos.CENTER);
    }

    @Override
    public Pane getOverlayPane() {
        return this;
    }

    @Override
    public void destroy() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void handleEntityLoadingStarted(final EntityLoadingStartedEvent entityLoadingStartedEvent) {
        if (entityClasses.contains(entityLoadingStartedEvent.getEntityClass())) {
            // Counts one more started load: 0 becomes 1 through the compare-and-set, any other
            // value is incremented, so two classes starting gives 0, 1, 2. This handler does not
            // itself show the overlay.
            if (!currentlyLoadingClasses.compareAndSet(NOT_LOADING, 1)) {
                currentlyLoadingClasses.incrementAndGet();
            }
        }
    }

    @Subscribe
    public void handleEntityAdditionalLoadingStarted(final EntityAdditionalLoadingStartedEvent event) {
        if (entityClasses.contains(event.getEntityClass())) {
            loading.setValue(true);
        }
    }

    @Subscribe
    public void handleLoadingStarted(final LoadingStartedEvent loadingStartedEvent) {
        // Shows the overlay only when entity classes are watched and either the event is null or
        // the annotation's rule accepts the event's session.
        if (!entityClasses.isEmpty() && (loadingStartedEvent == null
                || indicatorRule.evaluate(loadingStartedEvent.getSession()))) {
            loading.setValue(true);
        }
    }

    @Subscribe
    public void handleEntityLoadingFinished(final EntityLoadingFinishedEvent entityLoadingFinishedEvent) {
        if (entityClasses.contains(entityLoadingFinishedEvent.getEntityClass())) {
            // Hides the overlay only when the last outstanding load finishes: with a count of 2,
            // the first finish takes the else branch down to 1 and the second swaps 1 to 0 and
            // sets loading false. A finish with no matching start leaves the count at 0 and the
            // property untouched.
            if (currentlyLoadingClasses.compareAndSet(1, NOT_LOADING)) {
                loading.setValue(false);
            } else {
                currentlyLoadingClasses.updateAndGet(count -> count > NOT_LOADING ? count - 1 : NOT_LOADING);
            }
        }
    }

    @Subscribe
    public void handleEntityAdditionalLoadingFinished(final EntityAdditionalLoadingFinishedEvent event) {
        if (entityClasses.contains(event.getEntityClass())) {
            // Additional loads are not counted, so their finish hides the overlay at once even
            // while counted entity loads are still running.
            loading.setValue(false);
        }
    }

    @Override
    public ReadOnlyBooleanProperty shouldBeVisible() {
        return loading;
    }
}
