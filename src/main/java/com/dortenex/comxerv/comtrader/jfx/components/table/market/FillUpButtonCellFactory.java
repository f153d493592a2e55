/*
 * Cell factory for a column whose cells hold the row's own AbstractMarketOrderWrapper. Each
 * non-empty cell shows a fill-up button that calls fillUp on that wrapper with the factory's
 * direction. Every created cell is registered with ColorInvalidationListener for the column's
 * colouring.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.market;

import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;

import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class FillUpButtonCellFactory implements Callback<TableColumn<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper>, TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper>> {

    /**
     * Set through setDirection and null until then. Buttons read it when clicked, not when the
     * cell is created, so a later change affects buttons that already exist.
     */
    private Direction direction;

    @Override
    public TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> call(TableColumn<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> column) {
        TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> ownMarketPanelTableViewButton = new TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper>() {
            @Override
            protected void updateItem(AbstractMarketOrderWrapper abstractMarketOrderWrapper, boolean empty) {
                super.updateItem(abstractMarketOrderWrapper, empty);
                if (!empty && abstractMarketOrderWrapper != null) {
                    // A new button is built on every update, and its handler captures the wrapper
                    // passed to this update.
                    Button button = new Button();
                    button.setGraphic(new IconView("button-fill-up"));
                    button.setOnAction(actionEvent -> abstractMarketOrderWrapper.fillUp(FillUpButtonCellFactory.this.direction));
                    setGraphic(button);
                } else {
                    // Empty rows and null items clear the button, so a reused cell shows nothing.
                    setGraphic(null);
                }
            }
        };
        // Registration happens once per created cell, before the table receives it.
        ColorInvalidationListener.registerForColoredTableColumn(column, ownMarketPanelTableViewButton);
        return ownMarketPanelTableViewButton;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

}
