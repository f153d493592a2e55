package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * Counter placed in bottom bar showing amount of shown/total rows in its owner.
 *
 */
public class TotalsCounter extends Label implements BottomToolbarNode {

  private final ObjectProperty<Integer> totalItems = new SimpleObjectProperty<>(0);
  private final ObjectProperty<Integer> shownItems = new SimpleObjectProperty<>(0);

  public TotalsCounter() {
    // Text is recomputed whenever either count changes.
    this.textProperty().bind(DependentBinding.get(
            this::computeText, totalItems, shownItems));
  }

  /**
   * Shows one number when all rows are shown, otherwise "shown (total)", e.g. 12 of 40 gives "12
   * (40)".
   */
  private String computeText() {
    // Unboxing means a null set on either property throws here.
    final int total = totalItems.get();
    final int shown = shownItems.get();

    if (total == shown) {
      return Integer.toString(total);
    } else {
      return Integer.toString(shown) + " (" + Integer.toString(total) + ")";
    }
  }

  /**
   * Creates node for the toolbar configuration panel. Returned node is just a preview, it should not be inserted to
   * any application scene.
   *
   * @return node for toolbar configuration panel
   */
  @Override
  public Node getPreviewForConfigTable() {
    final Label preview = new Label();
    preview.textProperty().bind(this.textProperty());
    preview.setDisable(true);
    return preview;
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_totals");
  }

  public Integer getTotalItems() {
    return totalItems.get();
  }

  public ObjectProperty<Integer> totalItemsProperty() {
    return totalItems;
  }

  public void setTotalItems(Integer totalItems) {
    this.totalItems.set(totalItems);
  }

  public Integer getShownItems() {
    return shownItems.get();
  }

  public ObjectProperty<Integer> shownItemsProperty() {
    return shownItems;
  }

  public void setShownItems(Integer shownItems) {
    this.shownItems.set(shownItems);
  }
}
