/*
 * Renders a Direction cell as a rotated arrow icon and styles it by side. getGraphic chooses the
 * icon, and customizeTableCell sets the matching style classes and puts the icon after the text
 * for BUY and before it for SELL.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.common;

import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.ui.jfx.util.StyleUtil;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.paint.Color;

/**
 * The customizer for the table cell with the value of Direction
 * <p>
 *
 * @param <S> The type of the TableView generic type (i.e. S == TableView&lt;S&gt;)
 */
public class DirectionCellCustomizer<S> extends GenericCellCustomizer<S, Direction> {

    @Override
    protected Node getGraphic(Direction cellItem, S rowValue, Node defaultGraphic) {
        // BUY and SELL use the same arrow glyph and differ only in style class and rotation (-45
        // versus 45 degrees). Any other value, including null, gets no graphic.
        if (Direction.BUY == cellItem) {
            return new IconView(FontAwesomeIcon.ARROW_RIGHT, "icon-buy", Color.WHITE, -45.0);
        } else if (Direction.SELL == cellItem) {
            return new IconView(FontAwesomeIcon.ARROW_RIGHT, "icon-sell", Color.WHITE, 45.0);
        }
        return null;
    }


    @Override
    protected void customizeTableCell(TableCell<S, Direction> tableCell) {
        Direction item = tableCell.getItem();
        if (item != null) {
            StyleUtil.addStyleClass(tableCell, "buy", "sell", item.isBuy());
            // With RIGHT the icon follows the text, and with LEFT it precedes it, so the arrow
            // sits on opposite sides for the two directions.
            tableCell.setContentDisplay(item.isBuy() ? ContentDisplay.RIGHT : ContentDisplay.LEFT);
        } else {
            // Empty or null cells lose both classes, so a reused cell does not keep the colouring
            // of the row it showed before.
            tableCell.getStyleClass().removeAll("buy", "sell");
        }
    }

}
