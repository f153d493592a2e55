/*
 * Builds one hidden, unsortable table column that shows, for each HubToHubRow, the capacity from
 * one H2HArea to another. Cell values come from a CapacityValueCellValueFactory matched on the two
 * area ids. A GenericCellFactory renders them right-aligned, with text, graphic and styling
 * supplied by a CapacityValueCellCustomizer.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.HubToHubRow;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;

public class CapacityColumn<O extends HubToHubRow> extends TableColumnWithTooltip<O, CapacityValue> {
    public static final char H2H_MA_COLUMN_ID_DIVIDER = '_';
    public static final char H2H_MA_ARROW = '\u2192';

    public CapacityColumn(ApplicationContext applicationContext, H2HArea fromArea, H2HArea toArea) {
        super();
        String fromMA = fromArea.getDisplayName();
        String toMA = toArea.getDisplayName();

        // The id and label use display names, not area ids: for display names A and B the id is
        // "A_B" and the label "A→B".
        setId(fromMA + H2H_MA_COLUMN_ID_DIVIDER + toMA);
        setLabelText(fromMA + H2H_MA_ARROW + toMA);
        setTooltipText(Util.getLabel("hubToHub_atc_column_tooltip", fromMA, toMA));
        setDescription(Util.getLabel("hubToHub_atc_column_desc", fromMA, toMA));
        setMinWidth(70);
        setPrefWidth(120);
        setSortable(false);
        setVisible(false);
        // Rows are matched on getId() of each area, so the lookup does not depend on the display
        // names used in the id and label.
        setCellValueFactory(new CapacityValueCellValueFactory<>(fromArea.getId(), toArea.getId()));

        GenericCellFactory<O, CapacityValue> cellFactory = new GenericCellFactory<>(applicationContext);
        cellFactory.setCellCustomizer(new CapacityValueCellCustomizer<>(applicationContext));
        cellFactory.setAlignment(Pos.TOP_RIGHT);
        cellFactory.setContentDisplay(ContentDisplay.LEFT);

        setCellFactory(cellFactory);
    }
}
