/*
 * Password field that reports its validity against an optional maximum length and ignores paste.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.ui.jfx.util.binding.ValidProperty;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.scene.control.PasswordField;

public class PasswordFieldWithLengthLimit extends PasswordField {

  private final IntegerProperty lengthLimit = new SimpleIntegerProperty(UNLIMITED);

  private final ValidProperty valid = new ValidProperty(this);

  public static final int UNLIMITED = -1;

  public PasswordFieldWithLengthLimit() {
    // Valid when the limit is UNLIMITED (-1) or the text length does not exceed it. Example: a
    // limit of 8 with 9 characters makes the field invalid. The binding updates whenever the text
    // or the limit changes.
    valid.bind(lengthLimit.isEqualTo(UNLIMITED).or(lengthLimit.greaterThanOrEqualTo(lengthProperty())));
  }

  @Override
  public void paste() {
    // disable pasting
  }

  public boolean isValid() {
    return valid.get();
  }

  public ReadOnlyBooleanProperty validProperty() {
    return valid;
  }

  public int getLengthLimit() {
    return lengthLimit.get();
  }

  public IntegerProperty lengthLimitProperty() {
    return lengthLimit;
  }

  public void setLengthLimit(int lengthLimit) {
    this.lengthLimit.set(lengthLimit);
  }
}
