/*
 * Shows a caller-supplied table in a reusable utility stage. The constructor fetches the stage
 * from UtilityStages, keyed by this class's name, makes this pane the scene root and loads its
 * FXML. show puts the table in the center, sets the title and minimum size, then shows and raises
 * the window. As a Guice singleton, every injection point gets the same popup and stage.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

@Singleton
public class DecomposedTradesPopup extends BorderPane {

    private final Stage stage;

    @Inject
    public DecomposedTradesPopup(ApplicationContext appContext) {
        UtilityStages stages = appContext.getService(UtilityStages.class);
        stage = stages.withKey(DecomposedTradesPopup.class.getName())
                .get();
        // Dropping the table on hide releases it until the next show call supplies another.
        stage.setOnHidden(event -> setCenter(null));
        final Scene scene = new Scene(this);
        stage.setScene(scene);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    @FXML
    public void close() {
        stage.close();
    }

    public void show(TableView tableView, String title) {
        setCenter(tableView);
        stage.setTitle(title);
        stage.setMinWidth(280);
        stage.setMinHeight(180);
        stage.show();
        stage.toFront();
    }
}
