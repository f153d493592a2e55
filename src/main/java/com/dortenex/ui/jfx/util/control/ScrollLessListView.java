/*
 * Builds a list view whose skin uses a custom virtual flow that removes scroll bars after every
 * layout and caps the flow's preferred length along the list's orientation. The cap is read from
 * the list's max height when vertical and its max width when horizontal, through a supplier, so
 * later changes to those values apply at the next size computation. The skin's preferred size is
 * the insets plus the flow's capped size, rounded up.
 */
package com.dortenex.ui.jfx.util.control;

import java.util.function.Supplier;

import javafx.geometry.Orientation;
import javafx.scene.control.IndexedCell;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.Skin;
import javafx.scene.control.skin.ListViewSkin;
import javafx.scene.control.skin.VirtualFlow;

/**
 * Modified version of ListView which has scroll-bars hidden.
 */
public class ScrollLessListView<S> extends ListView<S> {
    /**
     * With cells 24 pixels high, ten rows fit before the preferred height reaches this cap.
     */
    public static final double DEFAULT_MAX_HEIGHT = 240.0;

    public ScrollLessListView() {
        super();
        setMaxHeight(DEFAULT_MAX_HEIGHT);
    }

    @Override
    protected Skin<?> createDefaultSkin() {
        return new ScrollLessListViewSkin<>(this);
    }

    private static class ScrollLessListViewSkin<S> extends ListViewSkin<S> {
        public ScrollLessListViewSkin(ListView<S> listView) {
            super(listView);
        }

        @Override
        protected double computePrefWidth(double height, double topInset, double rightInset, double bottomInset, double leftInset) {
            // The cast holds because createVirtualFlow below always returns a
            // ScrollLessVirtualFlow.
            return Math.ceil(leftInset + ((ScrollLessVirtualFlow) getVirtualFlow()).computePrefWidth(height) + rightInset);
        }

        @Override
        protected double computePrefHeight(double width, double topInset, double rightInset, double bottomInset, double leftInset) {
            return Math.ceil(topInset + ((ScrollLessVirtualFlow) getVirtualFlow()).computePrefHeight(width) + bottomInset);
        }

        @Override
        protected VirtualFlow<ListCell<S>> createVirtualFlow() {
            return new ScrollLessVirtualFlow<>(this::getMaxLenght);
        }

        /**
         * JavaFX size constants such as USE_COMPUTED_SIZE are negative, and the flow treats any
         * value that is not positive as having no cap.
         */
        private double getMaxLenght() {
            return (getSkinnable().getOrientation() == Orientation.VERTICAL) ? getSkinnable().getMaxHeight() : getSkinnable().getMaxWidth();
        }
    }

    private static class ScrollLessVirtualFlow<T extends IndexedCell> extends VirtualFlow<T> {
        private final Supplier<Double> maxLenght;

        public ScrollLessVirtualFlow(Supplier<Double> maxLenght) {
            super();
            this.maxLenght = maxLenght;
        }

        @Override
        protected void layoutChildren() {
            super.layoutChildren();
            // Runs after each layout pass of the flow, so the bars are taken out again every time.
            hideScrollBars();
        }

        /**
         * When the cap is positive, only the bar across the orientation is removed: a vertical
         * list loses its horizontal bar and keeps the vertical one. When the cap is not positive,
         * both bars are removed.
         */
        private void hideScrollBars() {
            if (isVertical() || (maxLenght.get() <= 0D)) {
                getChildren().remove(getHbar());
            }
            if (!isVertical() || (maxLenght.get() <= 0D)) {
                getChildren().remove(getVbar());
            }
        }

        @Override
        protected double computePrefWidth(double height) {
            if (!isVertical() && (maxLenght.get() > 0D)) {
                return Math.min(super.computePrefWidth(height), maxLenght.get());
            } else {
                return super.computePrefWidth(height);
            }
        }

        @Override
        protected double computePrefHeight(double width) {
            // Caps only along the vertical direction and only when the cap is positive: 12 rows of
            // 24 pixels give 288, which is cut to 240.
            if (isVertical() && (maxLenght.get() > 0D)) {
                return Math.min(super.computePrefHeight(width), maxLenght.get());
            } else {
                return super.computePrefHeight(width);
            }
        }
    }
}
