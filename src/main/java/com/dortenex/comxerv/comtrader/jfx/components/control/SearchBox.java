/*
 * Search input built from its FXML layout, with a clear button and a switch button that toggles
 * between contract and product search. initialize needs the FXML fields injected. It starts in
 * contract mode and shows the clear button only while text is present. Callers read the current
 * mode through getMode.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

public class SearchBox extends HBox {

  public enum Mode {
    CONTRACT_SEARCH("C"),
    PRODUCT_SEARCH("P");

    private String buttonText;

    Mode(String buttonText) {
      this.buttonText = buttonText;
    }

    public String getButtonText() {
      return buttonText;
    }
  }

  @FXML
  private TextField textBox;
  @FXML
  private Button clearButton;
  @FXML
  private Button switchButton;
  @FXML
  private Label switchButtonLabel;
  private Mode mode;

  public SearchBox() {
    FXMLLoaderWithContext.loadCustomComponent(FXMLLoaderWithContext.getAppContext(), this);
  }

  public void initialize() {
    StyleUtil.addStyleClass(this, "searchBox");

    useContractSearch();

    // The visibility is recomputed from the field's text on every change, so setting an empty
    // string hides the button again.
    textBox.textProperty().addListener(
        (observable, oldValue, newValue) -> clearButton.setVisible(textBox.getText().length() != 0)
    );
  }

  private void useContractSearch() {
    mode = Mode.CONTRACT_SEARCH;

    switchButtonLabel.setText(Mode.CONTRACT_SEARCH.getButtonText());
    // The switch button needs a tooltip from the layout, since its text is set on it directly.
    switchButton.getTooltip().setText(Util.getLabel("commons_searchContract"));
  }

  private void useProductSearch() {
    mode = Mode.PRODUCT_SEARCH;

    switchButtonLabel.setText(Mode.PRODUCT_SEARCH.getButtonText());
    switchButton.getTooltip().setText(Util.getLabel("commons_searchProduct"));
  }

  @FXML
  public void clearAction() {
    textBox.setText("");
    // Shift focus to the text field
    textBox.requestFocus();
  }

  @FXML
  public void switchAction() {
    // The text is cleared before the mode switch and restored after it, so listeners on the text
    // fire again under the new mode; empty text causes no change.
    String oldSearchText = textBox.getText();
    textBox.setText("");
    // Shift focus to the text field
    textBox.requestFocus();

    if (mode == Mode.CONTRACT_SEARCH) {
      useProductSearch();
    } else {
      useContractSearch();
    }
    textBox.setText(oldSearchText);
  }

  public TextField getTextBox() {
    return textBox;
  }

  public String getPromptText() {
    return textBox.getPromptText();
  }

  public void setPromptText(String promptText) {
    textBox.setPromptText(promptText);
  }

  public Mode getMode() {
    return mode;
  }
}
