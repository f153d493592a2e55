package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.table;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarItem;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;

/**
 * Table cell customizer for the 'showLabel' option of the Customize Bottom Toolbar panel.
 * <br/>
 * Allows changing whether the tool's label is visible in the bottom toolbar.
 */
public class ShowLabelCellCustomizer extends GenericCellCustomizer<BottomToolbarItem, Boolean> {

  @Override
  protected Node getGraphic(Boolean cellItem, BottomToolbarItem rowValue, Node defaultGraphic) {
    // Only labeled toolbar nodes get a checkbox; other rows get a null graphic, so the option
    // cannot be toggled for them.
    if (rowValue.getToolbarNode() instanceof LabeledBottomToolbarNode) {
      CheckBox checkBox = new CheckBox();
      // The initial state is set from the cell value before binding, and the bidirectional bind
      // then keeps the checkbox and the row's showLabel property in sync both ways.
      checkBox.setSelected(cellItem);
      checkBox.selectedProperty().bindBidirectional(rowValue.showLabelProperty());
      return checkBox;
    } else {
      return null;
    }
  }
}
