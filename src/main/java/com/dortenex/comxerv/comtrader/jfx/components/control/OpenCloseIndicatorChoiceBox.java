/*
 * Choice box offering every OpenOrClose value, starting on OPEN, whose selection follows a
 * future-product flag. Clearing the flag empties the selection, and setting it restores OPEN when
 * nothing is chosen. The valid property tracks whether any value is selected.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.util.EnumSet;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class OpenCloseIndicatorChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<OpenOrClose> {

  protected final BooleanProperty futureProduct = new SimpleBooleanProperty(false);

  protected final ValidProperty valid = new ValidProperty(this);

  public OpenCloseIndicatorChoiceBox() {
    init();
  }

  public void init() {
    // The items and the first value are applied on the FX thread, while the listener and binding
    // below are registered immediately.
    FxUtil.runInFxThread(() -> {
      setListedItems(EnumSet.allOf(OpenOrClose.class));
      setValue(OpenOrClose.OPEN);
    });

    futureProductProperty().addListener((e) -> {
      boolean isFutureProduct = futureProductProperty().get();
      if (isFutureProduct) {
        if (getValue() == null) {
          setValue(OpenOrClose.OPEN);
        }
      } else {
        // With the flag cleared the value is null, so the valid property turns false until the
        // flag is set again or a value is picked.
        setValue(null);
      }
    });

    valid.bind(valueProperty().isNotNull());
  }

  public boolean getFutureProduct() {
    return futureProduct.get();
  }

  public BooleanProperty futureProductProperty() {
    return futureProduct;
  }

  public void setFutureProduct(boolean futureProduct) {
    this.futureProduct.set(futureProduct);
  }

}
