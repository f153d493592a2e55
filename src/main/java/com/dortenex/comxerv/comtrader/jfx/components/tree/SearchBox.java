/*
 * A text search field that publishes its current match rule as an optional predicate. The
 * predicate is empty while the field is blank; otherwise it matches case-insensitively on contract
 * names, product display names or plain strings, depending on the mode. The switch button flips
 * between contract mode and product mode, and the clear button appears only while there is text.
 * Listeners of searchFilterProperty are told on each text change and on each mode switch.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Optional;
import java.util.function.Predicate;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

public class SearchBox extends HBox {

    @FXML
    private TextField searchText;
    
    @FXML
    private Button clearButton;
    
    @FXML
    private Button switchButton;
    
    @FXML
    private Label switchButtonLabel;

    private enum Mode {
        CONTRACT_SEARCH("C"),
        PRODUCT_SEARCH("P");
        
        private String buttonText;
        
        private Mode(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
    
    private Mode mode;
    
    /**
     * Starts as Optional.empty and is only ever set to an Optional, never to null.
     */
    private final ObjectProperty<Optional<Predicate<Object>>> filter;
    
    public SearchBox() {
        filter = new SimpleObjectProperty<>(Optional.empty());
        mode = Mode.CONTRACT_SEARCH;
        // Injects the controls that every line below uses. The FXML must give switchButton a
        // tooltip, because the mode setters write to it.
        FXMLLoaderWithContext.loadCustomComponent(this);
        searchText.setText("");
        useContractSearch();
        clearButton.visibleProperty().bind(searchText.textProperty().isNotEmpty());
        // Any text change replaces the filter value.
        searchText.textProperty().addListener(observable -> reloadFilter() );
    }
    
    private void useContractSearch() {
        mode = Mode.CONTRACT_SEARCH;
        switchButtonLabel.setText(Mode.CONTRACT_SEARCH.getButtonText());
        switchButton.getTooltip().setText(Util.getLabel("commons_searchContract"));
    }
    
    private void useProductSearch() {
        mode = Mode.PRODUCT_SEARCH;
        switchButtonLabel.setText(Mode.PRODUCT_SEARCH.getButtonText());
        switchButton.getTooltip().setText(Util.getLabel("commons_searchProduct"));
    }
    
    public void showSwitchButton(boolean show) {
        switchButton.setVisible(show);
    }
    
    @FXML
    public void clear() {
        searchText.setText("");
        searchText.requestFocus();
    }
    
    @FXML    
    public void switchMode() {
        // The text is cleared and then restored so that the text listener fires and observers get
        // a predicate built under the new mode. When the text is already empty, nothing changes.
        final String oldSearchText = searchText.getText();
        searchText.setText("");
        searchText.requestFocus();
        if (mode == Mode.CONTRACT_SEARCH) {
            useProductSearch();
        } else {
            useContractSearch();
        }
        searchText.setText(oldSearchText);
    }
    
    private void reloadFilter() {
        if (searchText.getText() == null || searchText.getText().isEmpty()) {
            filter.setValue(Optional.empty());
        } else {
            // The predicate reads searchText at each call rather than capturing it, so it always
            // uses the current text.
            filter.setValue( Optional.of((Predicate<Object> ) this::filter));
        }
    }
    
    private boolean filter(Object o)
    {
        if (mode == Mode.PRODUCT_SEARCH && o instanceof Product) {
            return ((Product) o).getDisplayName().toLowerCase().contains(searchText.getText().toLowerCase());
        } else if (mode == Mode.CONTRACT_SEARCH && o instanceof Contract) {
            return ((Contract) o).getName().toLowerCase().contains(searchText.getText().toLowerCase());
        } else if (o instanceof String) {
            return ((String) o).toLowerCase().contains(searchText.getText().toLowerCase());
        } else {
            // Objects of any other kind pass: in contract mode a Product returns true, and so does
            // any type that is not a Contract, Product or String.
            return true;
        }
    }
    
    public ReadOnlyObjectProperty<Optional<Predicate<Object>>> searchFilterProperty()
    {
        return filter;
    }
}
