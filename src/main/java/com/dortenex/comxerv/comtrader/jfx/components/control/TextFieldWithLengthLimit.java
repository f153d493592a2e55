/*
 * Text field with a validity flag derived from two settings: a mandatory field must be non-empty,
 * and when a length limit is set the text must not be longer than that limit.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.ui.jfx.util.binding.ValidProperty;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.scene.control.TextField;

public class TextFieldWithLengthLimit extends TextField {

	private final IntegerProperty lengthLimit = new SimpleIntegerProperty(UNLIMITED);

	private final ValidProperty valid;

	private final SimpleBooleanProperty mandatory = new SimpleBooleanProperty(false);

	/**
	 * Sentinel limit meaning there is no maximum. Any other value is compared against the text
	 * length, so a limit of 0 allows only empty text and a limit of -2 makes every text invalid.
	 */
	public static final int UNLIMITED = -1;

	public TextFieldWithLengthLimit() {
		super();

		// The field is valid when it is either not mandatory or has text, and the limit is
		// UNLIMITED or at least the text length. For example, a mandatory field with limit 5 is
		// invalid when empty, valid with "abc" and invalid with "abcdef".
		valid = new ValidProperty(this);

		// @formatter:off
		valid.bind(
			mandatory.not().or(lengthProperty().greaterThan(0)).and(
			lengthLimit.isEqualTo(UNLIMITED).or(
			lengthLimit.greaterThanOrEqualTo(lengthProperty())))
		);
		// @formatter:on
	}

	// @formatter:off

	public boolean isValid() { return valid.get(); }

	public ReadOnlyBooleanProperty validProperty() { return valid; }

	public int getLengthLimit() { return lengthLimit.get(); }

	public IntegerProperty lengthLimitProperty() { return lengthLimit; }

	public void setLengthLimit(int lengthLimit) { this.lengthLimit.set(lengthLimit); }

	public boolean getMandatory() { return mandatory.get(); }

	public SimpleBooleanProperty mandatoryProperty() { return mandatory; }

	public void setMandatory(boolean mandatory) { this.mandatory.set(mandatory); }

	// @formatter:on
}
