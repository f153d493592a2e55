/*
 * Shows a ToolbarMenuTable in its own window, together with a hint, a separator action, a close
 * action and, for column tables only, a search field. The stage comes from UtilityStages under
 * this class's name. show wraps the pane in a new Scene each time, and hiding the stage removes
 * that scene again. search turns the typed text into a predicate that filters the table.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.customization.column.ColumnToolbarMenuTable;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import org.apache.commons.lang3.StringUtils;

/**
 * Pop up window that contains ToolbarMenuTable
 */
public class ToolbarPopup extends BorderPane {

    private final Stage stage;

    private final ToolbarMenuTable<?> toolbarMenuTable;

    @FXML private GridPane searchPane;
    @FXML private TextField searchText;
    @FXML private ButtonWithIcon searchButton;
    @FXML private Label hintLabel;

    @Inject
    public ToolbarPopup(ApplicationContext appContext, ToolbarMenuTable<?> toolbarMenuTable, String hintDescription) {
        this.toolbarMenuTable = toolbarMenuTable;

        // The stage is looked up with this class's name as the key.
        stage = appContext.getService(UtilityStages.class).withKey(ToolbarPopup.class.getName()).get();
        // Clearing the scene on hide releases this pane from it, so the next show can make the
        // pane the root of a new Scene; a node that is still the root of another scene is
        // rejected.
        stage.setOnHidden(event -> stage.setScene(null));
        // FXML injection has to happen before hintLabel, searchPane and searchButton are used
        // below.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        setCenter(toolbarMenuTable);
        hintLabel.setText(hintDescription);

        // Only column tables get search; for every other table the field and button are removed
        // from the grid.
        if (toolbarMenuTable instanceof ColumnToolbarMenuTable) {
            TooltipUtils.setTooltip(searchButton, Util.getLabel("toolbarPopup_search_button"));
        } else {
            searchPane.getChildren().remove(searchText);
            searchPane.getChildren().remove(searchButton);
        }
    }

    @FXML
    public void addSeparator() {
        toolbarMenuTable.addSeparator();
    }

    @FXML
    public void close() {
        stage.close();
    }

    /**
     * Creates a new Scene on every call, which relies on the hide handler having cleared the
     * previous one.
     */
    public void show(String title) {
        stage.setScene(new Scene(this));
        stage.setTitle(title);
        stage.show();
        stage.toFront();
    }

    @FXML
    public void search() {
        // The text is read once; the predicate matches case-sensitively on substrings, so "Bid"
        // matches "Bid size" but not "bid". Empty or null text shows every row.
        String text = searchText.getText();

        toolbarMenuTable.setPredicate(rowData -> {
            if (StringUtils.isEmpty(text)) {
                return true;
            }

            return rowData.getDescription() != null && rowData.getDescription().contains(text);
        });
    }
}
