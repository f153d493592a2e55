package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.table;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarItem;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

/**
 * Table cell customizer for the item preview of the Customize Bottom Toolbar panel.
 * <br/>
 * Displays the item preview instead of its textual name.
 */
public class ItemPreviewCellCustomizer extends GenericCellCustomizer<BottomToolbarItem, Node> {

  /**
   * The cell's value is itself the preview node, so it is shown as the graphic in place of any
   * default text graphic.
   */
  @Override
  protected Node getGraphic(Node cellItem, BottomToolbarItem rowValue, Node defaultGraphic) {
    return cellItem;
  }
}
