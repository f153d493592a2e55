/*
 * Edits a LongDisplayValue as text and adds stepping through up/down buttons, arrow keys and the
 * scroll wheel. Typed text is parsed into the value. A value change reaches the text only while
 * the field is unfocused, or at once through setValue. Validity needs two flags: one for whether
 * the last text parsed without losing precision, and one for whether the value lies within the
 * bounds and on the delta grid. Stepping snaps to multiples of delta and clamps to the bounds, and
 * Ctrl, Alt or Shift scale each step by 10, 100 or 1000, checked in that order. The current value
 * also serves as the stored toolbar state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.math.BigDecimal;

import javafx.beans.InvalidationListener;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

public abstract class AbstractLongDisplayValueField extends BorderPane implements StorableBottomToolbarNode<LongDisplayValue> {

	private final ObjectProperty<LongDisplayValue> value;
	/**
	 * Both the step size and the grid that a valid raw value must lie on.
	 */
	private final IntegerProperty delta;
	private final TextField textField;
	private final BorderPane upButton;
	private final BorderPane downButton;
	private final VBox buttonsContainer;
	private final ObjectProperty<LongDisplayValue> maximum;
	private final ObjectProperty<LongDisplayValue> minimum;
	private final ValidProperty valid;
	/**
	 * False when the value is missing while required, out of bounds, or off the delta grid.
	 */
	private final BooleanProperty validMinMax;
	/**
	 * False when the last text could not be parsed or would lose digits when rounded.
	 */
	private final BooleanProperty validChange;
	private final BooleanProperty allowEmptyField;
	private final ObjectProperty<String> promptText;

	private String description;

	public AbstractLongDisplayValueField() {
		this(null);
	}

	public AbstractLongDisplayValueField(LongDisplayValue initialValue) {
		this(initialValue,1);
	}

	public AbstractLongDisplayValueField(LongDisplayValue initialValue, int delta) {
		super();
		this.value = new SimpleObjectProperty<>(initialValue);
		this.delta = new SimpleIntegerProperty(delta);
		allowEmptyField = new SimpleBooleanProperty(false);
		// With an initial value, the bounds default to raw Integer.MAX_VALUE and Integer.MIN_VALUE
		// at its shift; with none, both bounds are null and the range checks are skipped.
		maximum = new SimpleObjectProperty<>(initialValue != null ? new LongDisplayValue(Integer.MAX_VALUE,initialValue.getShift()): null);
		minimum = new SimpleObjectProperty<>(initialValue != null ? new LongDisplayValue(Integer.MIN_VALUE,initialValue.getShift()): null);
		promptText = new SimpleObjectProperty<>();
		textField = new TextField(initialValue != null ? initialValue.toString() : "");
		valid = new ValidProperty(textField);
		validMinMax = new SimpleBooleanProperty(true);
		validChange = new SimpleBooleanProperty(true);
		// The field counts as valid only when both flags hold.
		valid.bind(validMinMax.and(validChange));
		InvalidationListener valueMinMaxListener = observable -> setValidFromMinMax();	
		allowEmptyField.addListener(valueMinMaxListener);
		value.addListener(valueMinMaxListener);
		minimum.addListener(valueMinMaxListener);
		maximum.addListener(valueMinMaxListener);
		// Disabling matters here because a null value is only flagged invalid while the field is
		// enabled.
		disableProperty().addListener(valueMinMaxListener);
		setValidFromMinMax();
		upButton = new BorderPane();
		upButton.setCenter(new Text("\u25B2"));
		downButton = new BorderPane();
		downButton.setCenter(new Text("\u25BC"));
		buttonsContainer = new VBox();

		textField.promptTextProperty().bind(promptText);

		textField.textProperty().addListener((paramObservableValue, oldTextValue, newTextValue) -> textChanged(newTextValue));
		value.addListener((observable, oldValue, newValue) -> {
			// While focused, the text is left alone so that what the user is typing is not
			// replaced by the formatted value.
			if (!textField.isFocused()) {
				textField.setText(toString(newValue));
			}
		});
		textField.focusedProperty().addListener((observableValue, oldValue, newValue) -> {
			if (!oldValue && newValue) {
				selectAllIfFocused();
			}
			// Leaving the field with invalid content clears the value, and setValue also pushes
			// the cleared value into the text.
			if (oldValue && !newValue && !isValid()) {
				setValue(null);
			}
		});
		textField.setOnScroll(this::handleOnScrollEvent);
		textField.addEventFilter(KeyEvent.KEY_PRESSED, this::handleKeyPressedEvent);
		textField.setAlignment(Pos.CENTER_RIGHT);
		// Each button gets half the text field's height, so the stacked pair lines up with the
		// field.
		DoubleBinding buttonHeight = textField.heightProperty().divide(2);
		upButton.prefHeightProperty().bind(buttonHeight);
		upButton.minHeightProperty().bind(buttonHeight);
		upButton.maxHeightProperty().bind(buttonHeight);
		downButton.prefHeightProperty().bind(buttonHeight);
		downButton.minHeightProperty().bind(buttonHeight);
		downButton.maxHeightProperty().bind(buttonHeight);
		setCenter(textField);
		setRight(buttonsContainer);
		buttonsContainer.getChildren().addAll(upButton, downButton);
		BorderPane.setAlignment(buttonsContainer, Pos.CENTER_LEFT);
		buttonsContainer.setAlignment(Pos.CENTER_LEFT);
		
		StyleUtil.addStyleClass(this, "simpleLongDisplayValueField");
		StyleUtil.addStyleClass(textField, "valueField");
		StyleUtil.addStyleClass(upButton, "upButton");
		StyleUtil.addStyleClass(upButton, "sldvfButton");
		StyleUtil.addStyleClass(downButton, "downButton");
		StyleUtil.addStyleClass(downButton, "sldvfButton");

		upButton.setOnMouseClicked(mouseEvent -> {
			requestTextFieldFocus();
			increment(getMultiplier(mouseEvent));
			mouseEvent.consume();
		});
		downButton.setOnMouseClicked(mouseEvent -> {
			requestTextFieldFocus();
			decrement(getMultiplier(mouseEvent));
			mouseEvent.consume();
		});
	}

	/**
	 * Installed as an event filter so that UP and DOWN are consumed before the text field handles
	 * them; Ctrl outranks Alt, which outranks Shift.
	 */
	private void handleKeyPressedEvent(KeyEvent keyEvent) {
		int multiplier = 1;
		if (keyEvent.isControlDown()) {
			multiplier = 10;
		} else if (keyEvent.isAltDown()) {
			multiplier = 100;
		} else if (keyEvent.isShiftDown()) {
			multiplier = 1000;
		}
		if (keyEvent.getCode() == KeyCode.UP) {
			increment(multiplier);
			keyEvent.consume();
		} else if (keyEvent.getCode() == KeyCode.DOWN) {
			decrement(multiplier);
			keyEvent.consume();
		}
	}

	private void handleOnScrollEvent(ScrollEvent scrollEvent) {
		requestTextFieldFocus();
		int multiplier = 1;
		if (scrollEvent.isControlDown()) {
			multiplier = 10;
		} else if (scrollEvent.isAltDown()) {
			multiplier = 100;
		} else if (scrollEvent.isShiftDown()) {
			multiplier = 1000;
		}
		if (isScrollUp(scrollEvent)) {
			increment(multiplier);
		} else if (isScrollDown(scrollEvent)) {
			decrement(multiplier);
		}
	}
	
	private void textChanged(String newTextValue) {
		// Reset first so that any valid text clears an earlier parse error.
		validChange.set(true);
		try {
			if (newTextValue == null || (newTextValue.isEmpty() && allowEmptyField.get())) {
				value.setValue(null);
			} else {
				BigDecimal convertedValue = Util.parse(newTextValue);
				LongDisplayValue roundedValue = getRoundedValue(convertedValue);
				// Rejects text that has more decimals than the shift and changes when rounded; for
				// example, with a shift of 2, 1.234 rounds to 1.23 and is rejected, while 1.230
				// compares equal and is accepted.
				if (convertedValue.scale() > roundedValue.getShift()
						&& convertedValue.compareTo(roundedValue.getDisplayValue()) != 0) {
					validChange.set(false);
					value.setValue(null);
				} else {
					value.setValue(roundedValue);
				}
			}
		} catch (NumberFormatException e) {
			// Text that fails to parse is invalid unless it is empty and empty input is allowed.
			if (newTextValue == null || !(newTextValue.isEmpty() && getAllowEmptyField())) {
				value.setValue(null);
				validChange.set(false);
			}
		}
	}

	private LongDisplayValue getRoundedValue(BigDecimal convertedValue) {
		// The rounding template is the current value, else the minimum, else ZERO, so the parsed
		// number takes that value's shift.
		LongDisplayValue minimumToUseForRounding = getMinimum() != null ? getMinimum() : LongDisplayValue.ZERO;
		LongDisplayValue valueToUseForRounding= getValue() != null ? getValue() : minimumToUseForRounding;
		return valueToUseForRounding.setRoundedValue(convertedValue);
	}

	private void setValidFromMinMax() {
		// The range checks run only when a minimum is set and delta is nonzero, which also avoids
		// taking a modulus by zero; for example, with delta 5, a raw value of 12 leaves 2 and is
		// invalid.
		if ((value.get() == null && !disableProperty().get() && !getAllowEmptyField())
				|| (value.get() != null && minimum.get() != null && deltaProperty().get() != 0
						&& (value.get().compareTo(minimum.get()) < 0
								|| (maximum.get() != null && value.get().compareTo(maximum.get()) > 0)
								|| (value.get().getValue() % delta.get() != 0)))) {
			validMinMax.setValue(false);
		} else {
			validMinMax.setValue(true);
		}
	}

	private boolean isScrollUp(ScrollEvent scrollEvent) {
		// On Windows, a positive horizontal delta with Shift held also counts as up, and that
		// Shift also sets the step multiplier to 1000.
		return scrollEvent.getDeltaY() > 0 || SystemUtils.IS_OS_WINDOWS && scrollEvent.getDeltaX() > 0 && scrollEvent.isShiftDown();
	}

	private boolean isScrollDown(ScrollEvent scrollEvent) {
		return scrollEvent.getDeltaY() < 0 || SystemUtils.IS_OS_WINDOWS && scrollEvent.getDeltaX() < 0 && scrollEvent.isShiftDown();
	}

	private void requestTextFieldFocus() {
		if (!textField.isFocused()) {
			textField.requestFocus();
		}
	}

	private String toString(LongDisplayValue value) {
		return value == null ? null : Util.format(value.getDisplayValue());
	}

	private long getMultiplier(MouseEvent mouseEvent) {
		long multiplier = 1;
		if (mouseEvent.isControlDown()) {
			multiplier = 10;
		} else if (mouseEvent.isAltDown()) {
			multiplier = 100;
		} else if (mouseEvent.isShiftDown()) {
			multiplier = 1000;
		}
		return multiplier;
	}
	
	public abstract LongDisplayValue getInitialValue();
	
	public void increment(long multiplier) {
		// An empty field starts from the subclass's initial value before stepping.
		if(getValue() == null) {
			setValue(getInitialValue());
		}
		long currentValue = getValue().getValue();
		long extra = currentValue % delta.get();
		LongDisplayValue newValue;
		if (currentValue > 0) {
			// A positive value snaps up to the next grid point beyond one step; for example, with
			// delta 5 and multiplier 1, 12 gives 12+5-2=15.
			newValue = getValue().add((delta.get() * multiplier) - extra);
		} else {
			if (extra == 0) {
				newValue = getValue().add(delta.getValue() * multiplier);
			} else {
				// For a negative value off the grid, Java's signed remainder gives extra=-2 for
				// -12 with delta 5, so the value moves to -10 and the multiplier is ignored.
				newValue = getValue().add(-extra);
			}
		}
		if (getMaximum() != null && newValue.compareTo(getMaximum()) > 0) {
			newValue = getMaximum();
		}
		// The minimum clamp runs last, so it wins if the minimum exceeds the maximum.
		if (getMinimum() != null && newValue.compareTo(getMinimum()) < 0) {
			newValue = getMinimum();
		}
		setValue(newValue);
		selectAllIfFocused();
	}

	public void decrement(long multiplier) {
		if(getValue() == null) {
			setValue(getInitialValue());
		}
		long currentValue = getValue().getValue();
		long extra = currentValue % delta.get();
		LongDisplayValue newValue;
		if (currentValue > 0 && extra != 0) {
			// A positive value off the grid first drops to the grid point below it, ignoring the
			// multiplier; for example, 12 becomes 10.
			newValue = getValue().subtract(extra);
		} else {
			if (extra == 0) {
				newValue = getValue().subtract(delta.getValue() * multiplier);
			} else {
				// Here extra is negative; for example, -12 with delta 5 subtracts 5+(-2)=3 and
				// lands on -15.
				newValue = getValue().subtract((delta.getValue() * multiplier) + extra);
			}
		}
		if (getMaximum() != null && newValue.compareTo(getMaximum()) > 0) {
			newValue = getMaximum();
		}
		if (getMinimum() != null && newValue.compareTo(getMinimum()) < 0) {
			newValue = getMinimum();
		}
		setValue(newValue);
		selectAllIfFocused();
	}
	
	protected void selectAllIfFocused() {
		if (textField.isFocused() && !StringUtils.isEmpty(textField.getText())) {
			FxUtil.runLater(textField::selectAll);
		}
	}
	
	public ObjectProperty<LongDisplayValue> valueProperty() {
		return value;
	}

	public LongDisplayValue getValue() {
		return value.get();
	}

	public void setValue(LongDisplayValue value) {
		this.value.set(value);
		// Unlike the value listener, this writes the text even while the field is focused, and the
		// text listener then parses the formatted text back into the value.
		textField.setText(toString(value));
	}
	
	public int getDelta() {
		return delta.get();
	}

	public void setDelta(int delta) {
		this.delta.set(delta);
	}

	public IntegerProperty deltaProperty() {
		return delta;
	}
	
	public Node getTextField() {
		return textField;
	}

	public ReadOnlyBooleanProperty validProperty() {
		return valid;
	}

	public boolean isValid() {
		return valid.get();
	}

	public LongDisplayValue getMinimum() {
		return minimum.get();
	}

	public void setMinimum(LongDisplayValue minimum) {
		this.minimum.set(minimum);
	}

	public ObjectProperty<LongDisplayValue> minimumProperty() {
		return minimum;
	}

	public LongDisplayValue getMaximum() {
		return maximum.get();
	}

	public void setMaximum(LongDisplayValue maximum) {
		this.maximum.set(maximum);
	}

	public ObjectProperty<LongDisplayValue> maximumProperty() {
		return maximum;
	}

	public String getPromptText() {
		return promptText.get();
	}

	public ObjectProperty<String> promptTextProperty() {
		return promptText;
	}

	public void setPromptText(String promptText) {
		this.promptText.set(promptText);
	}

	public ReadOnlyBooleanProperty textFieldFocusedProperty() {
		return textField.focusedProperty();
	}

	public boolean getAllowEmptyField() {
		return allowEmptyField.get();
	}
	
	public BooleanProperty allowEmptyFieldProperty() {
		return allowEmptyField;
	}

	public void setAllowEmptyField(boolean allowEmptyField) {
		this.allowEmptyField.set(allowEmptyField);
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;		
	}

	@Override
	public LongDisplayValue getState() {
		// The stored state is just the current value, and restoring it goes through setValue so
		// the text is updated as well.
		return getValue();
	}

	@Override
	public void restoreSavedState(LongDisplayValue state) {
		setValue(state);
	}

}
