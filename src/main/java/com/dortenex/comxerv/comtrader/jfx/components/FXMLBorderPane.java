/*
 * Base border pane that holds the application context and loads an FXML file as its own view
 * through FXMLLoaderWithContext.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import javafx.scene.layout.BorderPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom component wrapping {@link FXMLLoaderWithContext}.
 */
public abstract class FXMLBorderPane extends BorderPane {

    private static final Logger LOG = LoggerFactory.getLogger(FXMLBorderPane.class);

    private final ApplicationContext appContext;

    protected FXMLBorderPane(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }

    protected final void loadFxml() {
        LOG.info("Load: {}.fxml", getFxmlFileName());
        // The resource is resolved relative to the runtime subclass, so a subclass named Foo loads
        // Foo.fxml from its own package unless it overrides getFxmlFileName.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this, getClass().getResource(getFxmlFileName() + ".fxml"));
    }

    public String getFxmlFileName() {
        return getClass().getSimpleName();
    }

}
