/*
 * Builds step-up and step-down button cells that shift one side of a row's own quote. Each cell
 * copies upDown and direction when it is created. A click looks up the step size for the row's
 * product in the enclosing AbstractMarketMakerPanel's contract tree, inverts it for DOWN and
 * applies it to the wrapper for that direction. The button is disabled while the wrapper is
 * submitting or while the product's step-size field is invalid.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.market;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractMarketMakerPanel;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import java.util.EnumMap;
import java.util.Map;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class MarketButtonCellFactory implements Callback<TableColumn<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper>, TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper>> {

    /**
     * Both values are copied into each cell in call, so setting them after cells exist does not
     * change those cells.
     */
    private UpDown upDown;
    private Direction direction;

    @Override
    public TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> call(TableColumn<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> column) {
        TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> ownMarketPanelTableViewButton = new MarketButtonTableCell(upDown, direction);
        ColorInvalidationListener.registerForColoredTableColumn(column, ownMarketPanelTableViewButton);
        return ownMarketPanelTableViewButton;
    }

    public UpDown getUpDown() {
        return upDown;
    }

    public void setUpDown(UpDown upDown) {
        this.upDown = upDown;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Each constant carries the style class of the icon shown on its button.
     */
    protected static enum UpDown {
        UP("button-step-up"),
        DOWN("button-step-down");

        private final String styleClass;

        private UpDown(String styleClass) {
            this.styleClass = styleClass;
        }

        public String getIconStyleClass() {
            return styleClass;
        }
    }

    protected static final class MarketButtonTableCell extends TableCell<AbstractMarketOrderWrapper, AbstractMarketOrderWrapper> {

        private final UpDown upDown;
        private final Direction direction;
        /**
         * Starts true so a button is disabled until it is bound. It is rebound on each non-empty
         * update and reset to true when the cell empties.
         */
        private final BooleanProperty disableButton;

        public MarketButtonTableCell(UpDown upDown, Direction direction) {
            this.upDown = upDown;
            this.direction = direction;
            this.disableButton = new SimpleBooleanProperty(true);
        }

        @Override
        protected void updateItem(AbstractMarketOrderWrapper abstractMarketOrderWrapper, boolean empty) {
            super.updateItem(abstractMarketOrderWrapper, empty);
            if (!empty && abstractMarketOrderWrapper != null) {
                Button button = new Button();
                // The icon depends only on upDown, and the direction affects only which side the
                // step is applied to.
                button.setGraphic(new IconView(upDown.getIconStyleClass()));
                button.setOnAction(event -> stepQuote());

                // Disabled when the wrapper's submitting flag is true or the step-size field
                // reports invalid. Calling bind again replaces the binding left by the item this
                // cell showed before.
                disableButton.bind(BooleanExpression.booleanExpression(new WeakObservableValue<>(abstractMarketOrderWrapper.submittingProperty()))
                        .or(getStepSizeValid().not()));
                // The button's disable property follows the cell's property, which the next update
                // can rebind.
                button.disableProperty().bind(disableButton);
                setGraphic(button);
            } else {
                setGraphic(null);
                // The binding is removed before the value is set, because JavaFX rejects setting a
                // bound property.
                disableButton.unbind();
                disableButton.setValue(true);
            }
        }

        /**
         * Builds a one-entry map keyed by this cell's direction. For example, a BUY cell with UP
         * and a step of 5 applies 5 to BUY, while DOWN applies the inverted value of 5.
         */
        private void stepQuote() {
            ObjectProperty<LongDisplayValue> localStepSize = getStepSize();
            LongDisplayValue currentStepSize = upDown == UpDown.UP ?
                    localStepSize.getValue() :
                    localStepSize.getValue().invert();
            Map<Direction, LongDisplayValue> modification = new EnumMap<>(Direction.class);
            modification.put(direction, currentStepSize);
            getItem().applyStep(modification);
        }

        /**
         * Requires the table's direct parent to be an AbstractMarketMakerPanel and an entry for
         * the row's product to be a SimpleLongDisplayValueField. Otherwise the casts or the lookup
         * fail at runtime.
         */
        private ObjectProperty<LongDisplayValue> getStepSize() {
            return ((SimpleLongDisplayValueField) ((AbstractMarketMakerPanel) getTableView().getParent()).getContractTree().getProductStepSizes()
                    .get(getItem().getOrderbook().getContract().getProduct())).valueProperty();
        }
        
        /**
         * Uses the same lookup as getStepSize but returns the field's validity, which feeds the
         * disable binding.
         */
        private ReadOnlyBooleanProperty getStepSizeValid() {
        	return ((SimpleLongDisplayValueField) ((AbstractMarketMakerPanel) getTableView().getParent()).getContractTree().getProductStepSizes()
                    .get(getItem().getOrderbook().getContract().getProduct())).validProperty();
        }
    }
}
