/*
 * Text field that removes every character other than ASCII letters, digits and colons, and
 * upper-cases the rest, whenever its content changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

import org.apache.commons.lang3.StringUtils;

public class UpperCaseAlphaNumericTextField extends TextField {

	public UpperCaseAlphaNumericTextField() {
		super();

		// @formatter:off
		this.getContent().addListener(
			(ObservableValue<? extends String> observable, String oldValue, String newValue) -> {
				if (StringUtils.isNotEmpty(newValue)) {
					// setText fires this listener again, and the second pass sets the same
					// normalized text so nothing further changes; for example, "ab-1:c" becomes
					// "AB1:C".
					setText(newValue.replaceAll("[^a-zA-Z\\d:]", "").toUpperCase());
				}
			});
		// @formatter:on
	}
}
