/*
 * Long-valued display field that can be stored as a bottom-toolbar node. Its stored initial value
 * is always zero, and its preview for the configuration table is a disabled copy that shows the
 * current value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;

import javafx.scene.Node;

public class SimpleLongDisplayValueField extends AbstractLongDisplayValueField implements
		StorableBottomToolbarNode<LongDisplayValue> {

	public SimpleLongDisplayValueField() {
		super();
	}

	public SimpleLongDisplayValueField(LongDisplayValue initialValue) {
		super(initialValue);
	}

	public SimpleLongDisplayValueField(LongDisplayValue initialValue, int delta) {
		super(initialValue, delta);
	}

	/**
	 * Returns zero regardless of any initial value passed to a constructor.
	 */
	@Override
	public LongDisplayValue getInitialValue() {
		return LongDisplayValue.ZERO;
	}

	/**
	 * The preview is a separate disabled field carrying the same value, with its preferred width
	 * bound to this field's width, so it follows this field's size but cannot be edited.
	 */
	@Override
	public Node getPreviewForConfigTable() {
		SimpleLongDisplayValueField simpleLongDisplayValueField = new SimpleLongDisplayValueField(getValue());
		simpleLongDisplayValueField.setValue(getValue());
		simpleLongDisplayValueField.prefWidthProperty().bind(this.widthProperty());
		simpleLongDisplayValueField.setDisable(true);
		return simpleLongDisplayValueField;
	}
}
