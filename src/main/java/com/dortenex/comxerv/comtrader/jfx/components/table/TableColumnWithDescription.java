package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TableColumn;

/**
 * Table column carrying a description of its content. The column customization toolbar shows it
 * next to the column in its menu (see ColumnToolbarMenuRow); header tooltips are the business of
 * TableColumnWithTooltip.
 */
public class TableColumnWithDescription<S, T> extends TableColumn<S, T> implements DisplayDescription {

    /**
     * Null until set, e.g. by a column constructor or by the FXML attribute "description".
     */
    private final StringProperty description = new SimpleStringProperty(this, "description");

    public TableColumnWithDescription() {
        super();
    }

    @Override
    public String getDescription() {
        return description.get();
    }

    public void setDescription(String description) {
        this.description.set(description);
    }

    public StringProperty descriptionProperty() {
        return description;
    }
}
