/*
 * Overlays a BorderPane with a translucent gray rectangle and a centered loading label while
 * entities of the watched classes load. It reacts to events delivered through Guava's @Subscribe,
 * so an instance must be registered on an EventBus. A LoadingStartedEvent adds the overlay if the
 * rule allows it. Entity-started and entity-finished events move a shared counter up and down, and
 * the overlay is removed when a finished event takes the counter from 1 to 0.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.BorderPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;

public class LoadingIndicator {

    /**
     * An empty list disables the overlay entirely, because handleLoadingStarted checks it first.
     */
    private final List<Class<? extends BroadcastEntity>> entityClasses;
    private final Rectangle loadingModeIndicator;
    private final Label loadingLabel;
    private final BorderPane parent;
    private final ShowLoadingIndicatorRule showLoadingIndicatorRule;
    /**
     * Number of watched entity loads that have started but not yet finished.
     */
    private final AtomicInteger currentlyLoadingClasses;
    private final ProgressIndicator progressIndicator;

    public LoadingIndicator(BorderPane parent, List<Class<? extends BroadcastEntity>> entityClasses) {
        this(parent, entityClasses, AlwaysTrueShowLoadingIndicatorRule.class);
    }

    public LoadingIndicator(BorderPane parent, List<Class<? extends BroadcastEntity>> entityClasses, Class<? extends ShowLoadingIndicatorRule> showLoadingIndicatorRuleClazz) {
        this.entityClasses = entityClasses;
        this.parent = parent;
        this.showLoadingIndicatorRule = createInstance(showLoadingIndicatorRuleClazz);
        this.currentlyLoadingClasses = new AtomicInteger(0);

        progressIndicator = new ProgressIndicator();
        progressIndicator.setProgress(-1.0D);

        loadingLabel = new Label();
        loadingLabel.setGraphic(progressIndicator);
        loadingLabel.setText(Util.getLabel("dropTargetController_loading"));
        // The progress indicator's width is read once here, so the label's x position follows only
        // the parent's width. For an 800-wide parent and a 40-wide indicator, the label sits at
        // 360.
        loadingLabel.layoutXProperty().bind(parent.widthProperty().divide(2).subtract(progressIndicator.widthProperty().get()));
        loadingLabel.layoutYProperty().bind(parent.heightProperty().divide(2));
        loadingLabel.setFont(new Font(25.0D));
        loadingLabel.setEffect(new DropShadow(10.0D, Color.LIGHTGRAY));

        loadingModeIndicator = new Rectangle();
        loadingModeIndicator.widthProperty().bind(parent.widthProperty());
        loadingModeIndicator.heightProperty().bind(parent.heightProperty());
        loadingModeIndicator.setFill(Color.LIGHTGRAY);
        loadingModeIndicator.setOpacity(0.7D);
    }

    private ShowLoadingIndicatorRule createInstance(Class<? extends ShowLoadingIndicatorRule> showLoadingIndicatorRuleClazz) {
        try {
            // The rule class needs an accessible no-argument constructor. Failures are rethrown
            // unchecked out of the LoadingIndicator constructor.
            return showLoadingIndicatorRuleClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected boolean isLoadingIndicatorVisible() {
        return this.parent.getChildren().contains(this.loadingLabel);
    }

    @Subscribe
    public void handleEntityLoadingStarted(EntityLoadingStartedEvent entityLoadingStartedEvent) {
        if(entityClasses.contains(entityLoadingStartedEvent.getEntityClass())) {
            // Both branches raise the count by one: 0 becomes 1 through the compare-and-set, and
            // any other value is incremented.
            if(!currentlyLoadingClasses.compareAndSet(0, 1)) {
                currentlyLoadingClasses.incrementAndGet();
            }
        }
    }

    @Subscribe
    public void handleLoadingStarted(LoadingStartedEvent loadingStartedEvent) {
        if(!entityClasses.isEmpty()) {
            // A null event skips the rule and shows the overlay directly.
            if (loadingStartedEvent == null || showLoadingIndicatorRule.evaluate(loadingStartedEvent.getSession())) {
                // This guard keeps the same nodes from being added twice, which JavaFX rejects as
                // duplicate children.
                if (!isLoadingIndicatorVisible()) {
                    this.parent.getChildren().addAll(loadingModeIndicator, loadingLabel);
                    fixSize();
                }
            }
        }
    }

    @Subscribe
    public void handleEntityLoadingFinished(EntityLoadingFinishedEvent entityLoadingFinishedEvent)
    {
        if(entityClasses.contains(entityLoadingFinishedEvent.getEntityClass())) {
            // Only the last outstanding load removes the overlay. With two loads running, the
            // count goes from 2 to 1 and the overlay stays.
            if(currentlyLoadingClasses.compareAndSet(1, 0)) {
                this.parent.getChildren().removeAll(loadingModeIndicator, loadingLabel);
                fixSize();
            } else {
                currentlyLoadingClasses.decrementAndGet();
            }
        }
    }

    /**
     * Hides loadingModeIndicator and shows it again on a later FX pulse, forcing it to be redrawn.
     */
    private void fixSize() {
        FxUtil.runLater(() -> {
            loadingModeIndicator.setVisible(false);
            FxUtil.runLater(() -> loadingModeIndicator.setVisible(true));
        });
    }
}
