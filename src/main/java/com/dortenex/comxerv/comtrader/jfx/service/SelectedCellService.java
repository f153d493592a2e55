/*
 * Defines how one highlighted table cell is tracked through the "selected" CSS pseudo-class: a
 * mouse handler marks a cell when it is clicked, and update re-checks whether a given cell should
 * carry the class.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import javafx.css.PseudoClass;
import javafx.event.EventHandler;
import javafx.scene.control.TableCell;
import javafx.scene.input.MouseEvent;

import javax.annotation.Nonnull;

public interface SelectedCellService {
    String SELECTED_PSEUDO_CLASS_NAME = "selected";
    PseudoClass SELECTED_PSEUDO_CLASS = PseudoClass.getPseudoClass(SELECTED_PSEUDO_CLASS_NAME);

    /**
     * Returns the cell listener to update if the cell is highlighted
     */
    EventHandler<MouseEvent> getListenerAsMouseEventHandler(@Nonnull final TableCell node);
    void update(final TableCell tableCell);
}
