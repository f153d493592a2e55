/*
 * Makes a TableView scroll its rows while a drag hovers near the top or bottom edge of the row
 * area. Drag event filters turn the pointer's distance from an edge into a pixel offset. A
 * repeating task on a scheduled executor then posts scroll steps to the FX thread through the
 * inner Scroller, which holds the current offset and a stop condition. The scheduledFuture field
 * is the one handle that starting and stopping share: null means no task is running, and stopping
 * cancels the task and clears the field. smoothScrollTo reuses the same task to bring a given row
 * index into view.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.TableView;
import javafx.scene.control.skin.VirtualFlow;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Region;

/**
 * TableView implementation that supports scrolling of the table during drag and drop
 */
public class AutoScrollTableView<S> extends TableView<S> {
    /**
     * Height in pixels of the band along the top and bottom edges that triggers scrolling;
     * smoothScrollTo also uses it as its fixed step per tick.
     */
    private static final double HOTAREA_HEIGHT = 20;

    private Scroller scroller = new Scroller();
    /**
     * Null whenever no repeating scroll task is scheduled; the start paths check it so that only
     * one task runs at a time.
     */
    private ScheduledFuture scheduledFuture;

    private ScheduledExecutorService executorService;

    public AutoScrollTableView(ApplicationContext applicationContext) {
        // The scroll task runs on this executor's thread, not the FX thread, which is why Scroller
        // hands its work to Platform.runLater.
        executorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        // These are filters, so they run in the capturing phase before any child's handlers can
        // consume the drag events.
        addEventFilter(DragEvent.DRAG_OVER, this::autoscrollIfNeeded);
        addEventFilter(DragEvent.DRAG_EXITED, this::stopAutoScrollIfNeeded);
        addEventFilter(DragEvent.DRAG_DROPPED, this::stopAutoScrollIfNeeded);
        addEventFilter(DragEvent.DRAG_DONE, this::stopAutoScrollIfNeeded);
    }

    /**
     * Picks a direction from the visible range: with rows 10 to 30 visible, index 5 gives -20 px
     * per tick and index 40 gives +20. The stop condition needs the index to be strictly inside
     * the range, so it does not stop while the index is the first or last visible row.
     */
    protected void smoothScrollTo(int index) {
        VirtualFlow flow = getVirtualFlow();
        if (flow != null) {
            // The task starts only once: the first tick comes after 300 ms and then one every 15
            // ms. Later calls only change the delta and the stop condition.
            if (scheduledFuture == null)
                scheduledFuture = executorService.scheduleAtFixedRate(scroller::scroll, 300, 15, TimeUnit.MILLISECONDS);
            scroller.setBreakCondition(() -> index > flow.getFirstVisibleCell().getIndex() && index < flow.getLastVisibleCell().getIndex());
            if (index < flow.getFirstVisibleCell().getIndex())
                scroller.setDelta(-HOTAREA_HEIGHT);
            else if (index > flow.getLastVisibleCell().getIndex())
                scroller.setDelta(HOTAREA_HEIGHT);
        }
    }

    /**
     * The stop condition is never true here, so scrolling continues until the flow cannot move any
     * further or a drag event stops it.
     */
    protected void autoscroll(double yOffset) {
        if (scheduledFuture == null)
            scheduledFuture = executorService.scheduleAtFixedRate(scroller::scroll, 300, 15, TimeUnit.MILLISECONDS);
        scroller.setBreakCondition(() -> false);
        scroller.setDelta(yOffset);
    }

    /**
     * The event argument is not read, so Scroller can call this with null.
     */
    private void stopAutoScrollIfNeeded(DragEvent evt) {
        if (scheduledFuture != null) {
            // cancel(false) lets a tick that is already running finish, and a step already posted
            // with runLater can still scroll once more.
            scheduledFuture.cancel(false);
            scheduledFuture = null;
        }
    }

    private void autoscrollIfNeeded(DragEvent evt) {
        // Accepting every transfer mode on each drag-over keeps the table a valid drop target
        // while it scrolls.
        evt.acceptTransferModes(TransferMode.ANY);
        Region hotRegion = getClippedContainer();
        // an empty clipped container falls back to the table itself
        if (hotRegion != null && hotRegion.getBoundsInLocal().getWidth() < 1) {
            hotRegion = this;
            // If the table itself has no width there is nothing to scroll, so any running task is
            // stopped.
            if (hotRegion.getBoundsInLocal().getWidth() < 1) {
                stopAutoScrollIfNeeded(evt);
                return;
            }
        }
        double yOffset = 0;
        if (hotRegion != null) {
            // Distance from the top edge: with the top at scene y 100 and the pointer at 105,
            // delta is 5 and yOffset is -15, so the closer the pointer is to the edge, the faster
            // it scrolls.
            double delta = evt.getSceneY() - hotRegion.localToScene(0, 0).getY();
            if (delta < HOTAREA_HEIGHT)
                yOffset = -(HOTAREA_HEIGHT - delta);

            // Distance from the bottom edge, checked second so it wins when both apply. With top
            // 100, height 300 and pointer 390, delta is 10 and yOffset is +10.
            delta = hotRegion.localToScene(0, 0).getY() + hotRegion.getHeight() - evt.getSceneY();
            if (delta < HOTAREA_HEIGHT)
                yOffset = HOTAREA_HEIGHT - delta;
        }
        // Zero means the pointer is outside both bands, which stops scrolling.
        if (yOffset != 0)
            autoscroll(yOffset);
        else
            stopAutoScrollIfNeeded(evt);
    }

    private VirtualFlow<?> getVirtualFlow() {
        // Finds the skin's flow by CSS type selector; the result is null until the skin has been
        // created.
        return (VirtualFlow<?>) lookup("VirtualFlow");
    }

    /**
     * Returns the first flow child that has the "clipped-container" style class, or null if none
     * does.
     */
    private Region getClippedContainer() {
        for (Node child : getVirtualFlow().getChildrenUnmodifiable()) {
            if (child.getStyleClass().contains("clipped-container")) {
                return (Region) child;
            }
        }
        return null;
    }

    /**
     * Holds the offset and stop condition that the start methods set on the FX thread and that
     * each posted step reads on the FX thread.
     */
    public class Scroller {
        private double yOffset;
        private Supplier<Boolean> breakCondition;

        public void scroll() {
            // Called on the executor thread, so all flow access is moved to the FX thread.
            Platform.runLater(() -> {
                VirtualFlow<?> flow = getVirtualFlow();
                // scrollPixels returns the distance actually moved, so 0 means the flow has
                // reached an end and scrolling stops.
                double adjustedPixels = flow.scrollPixels(yOffset);
                if (adjustedPixels == 0 || breakCondition.get())
                    stopAutoScrollIfNeeded(null);
            });
        }

        public void setDelta(double yOffset) {
            this.yOffset = yOffset;
        }

        public void setBreakCondition(Supplier<Boolean> breakCondition) {
            this.breakCondition = breakCondition;
        }
    }
}
