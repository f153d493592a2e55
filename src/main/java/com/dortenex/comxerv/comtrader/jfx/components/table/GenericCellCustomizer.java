package com.dortenex.comxerv.comtrader.jfx.components.table;

import javafx.scene.Node;
import javafx.scene.control.TableCell;

/**
 * Hook set for GenericCellFactory. Every method defaults to passing through the default value, so
 * subclasses override only what they change.
 */
public abstract class GenericCellCustomizer<S, T> {
    /**
     * Return a cell text based on the item.
     *
     * @param cellItem    the item of the cell
     * @param rowValue    the item of the row
     * @param defaultText default text for the item
     * @return cell text.
     */
    protected String getText(T cellItem, S rowValue, String defaultText) {
        return defaultText;
    }

    /**
     * Return a cell graphic based on the item.
     *
     * @param cellItem       the item of the cell
     * @param rowValue       the item of the row
     * @param defaultGraphic default graphic for the item
     * @return cell graphic.
     */
    protected Node getGraphic(T cellItem, S rowValue, Node defaultGraphic) {
        return defaultGraphic;
    }

    /**
     * Return a cell tooltip based on the item.
     *
     * @param cellItem           the item of the cell
     * @param rowValue           the item of the row
     * @param defaultTooltipText default tooltip text for the item
     * @return tooltip text.
     */
    protected String getTooltipText(T cellItem, S rowValue, String defaultTooltipText) {
        return defaultTooltipText;
    }

    /**
     * Customize the table cell.
     *
     * @param tableCell the cell to customize
     */
    protected void customizeTableCell(TableCell<S, T> tableCell) {
    }
}
