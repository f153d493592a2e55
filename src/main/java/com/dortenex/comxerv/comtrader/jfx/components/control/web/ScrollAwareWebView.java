/*
 * Wraps a WebView that loads a URL and tracks, through a read-only property, whether the page can
 * still scroll down. The flag is recomputed from JavaScript scroll values when loading succeeds,
 * on every scroll event reaching the view, and after each pageDown call; finishedLoading mirrors
 * whether the load worker has succeeded.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.web;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;

import java.net.URL;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.concurrent.Worker;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class ScrollAwareWebView extends BorderPane {

    /**
     * Pixels of the previous view that stay on screen after pageDown.
     */
    public static final int SCROLL_OVERLAP = 30;

    private final WebView webView;
    private final WebEngine engine;

    private final BooleanProperty finishedLoading;

    private final BooleanProperty canPageDown = new SimpleBooleanProperty(false);

    @Inject
    public ScrollAwareWebView(@Assisted URL url) {
        finishedLoading = new SimpleBooleanProperty(false);

        webView = new WebView();
        setCenter(webView);

        engine = webView.getEngine();
        engine.load(url.toString());
        finishedLoading.bind(
                engine.getLoadWorker().stateProperty().isEqualTo(Worker.State.SUCCEEDED));
        // Recomputes when loading finishes, because the scroll height is not known before then. A
        // change listener reads the bound value, so it fires on each change of the flag.
        finishedLoading.addListener((observable, oldValue, newValue) -> canPageDown.setValue(canPageDown()));

        webView.addEventFilter(ScrollEvent.SCROLL, event ->
                canPageDown.setValue(canPageDown()));
    }

    /**
     * Compares the bottom of the viewport with the document height. At scrollY 0 with a 600-pixel
     * view and a 1500-pixel body this is true; at scrollY 900 it is false.
     */
    public boolean canPageDown() {
        return scrollY() + viewportHeight() < scrollHeight();
    }

    public ReadOnlyBooleanProperty canPageDownProperty() {
        return canPageDown;
    }

    private int scrollY() {
        return (int) engine.executeScript("window.scrollY");
    }

    private int scrollHeight() {
        return (int) engine.executeScript("document.body.scrollHeight");
    }

    private int viewportHeight() {
        // Uses this pane's height, rounded, as the viewport height.
        return (int) Math.round(this.getHeight());
    }

    public void pageDown() {
        // A 600-pixel view scrolls 570; views of 31 pixels or less still scroll 1.
        int scrollBy = Math.max(viewportHeight() - SCROLL_OVERLAP, 1);
        engine.executeScript("window.scrollBy(0," + scrollBy + ")");
        canPageDown.setValue(canPageDown());
    }

    public Boolean isFinishedLoading() {
        return finishedLoading.get();
    }

    public ReadOnlyBooleanProperty finishedLoadingProperty() {
        return finishedLoading;
    }

}
