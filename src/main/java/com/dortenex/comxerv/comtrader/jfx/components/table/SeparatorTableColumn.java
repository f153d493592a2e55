/*
 * Defines a narrow column that adds a visual gap between other columns. Its cells always hold null
 * and do not flash, and the column starts hidden and cannot be sorted or exported.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

public class SeparatorTableColumn<S> extends ColoredTableColumn<S, Void> {

    public static final double SEPARATOR_WIDTH = 10.0;

    public static final String SEPARATOR_ID = "separator";

    public SeparatorTableColumn(ApplicationContext applicationContext) {
        super();

        // Every row yields null, so the cells stay empty.
        this.setCellValueFactory(cd -> ConstantObservableValue.nullValue());

        GenericCellFactory<S, Void> factory = new GenericCellFactory<>(applicationContext);
        // Flashing is turned off; because of the null value, cells never receive an item that
        // could change.
        factory.setFlashing(false);
        this.setCellFactory(factory);

        this.setSortable(false);
        this.setVisible(false);
        this.setExportable(false);
        this.setMinWidth(SEPARATOR_WIDTH);
        this.setPrefWidth(SEPARATOR_WIDTH);
        this.setDescription(Util.getLabel("description_columnToolbar_separator"));
        this.setText(Util.getLabel("commons_separator"));
    }
}
