/*
 * Supplies the cells of a tree whose items may be Contract or Product objects, and gives each kind
 * its own look and mouse behaviour. The factory hands every new InstrumentTreeCell the same
 * ContractTreeContext and the same product-to-step-size-field map. The cell asks the context
 * whether products can be subscribed, stepped or selected, and reports checkbox changes,
 * double-clicks and "add all" back to it. Cells are reused as the tree scrolls, so each updateItem
 * first strips the previous item's binding, graphic, menu and handlers before loading the new
 * item. Dragging either kind puts a one-element list on the dragboard through DragAndDropService.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractStatusWidget;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import java.util.Collections;
import java.util.Map;

import javafx.scene.control.CheckBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeView;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.util.Callback;

public class ContractTreeCellFactory implements Callback<TreeView<Object>, TreeCell<Object>> {

    /**
     * Gap between the graphic (checkbox, spinner item or status widget) and the text; with
     * ContentDisplay.LEFT the graphic sits to the left of the text.
     */
    protected static final double GRAPHIC_TEXT_GAP = 10.;
    
    private final ApplicationContext applicationContext;
        
    private final ContractTreeContext contractTreeContext;
    
    /**
     * Keyed by product; a cell looks up a product's field only when the context says products are
     * steppable.
     */
    private final Map<Product, SimpleLongDisplayValueField> productStepSizes;
    
    public ContractTreeCellFactory(
            ApplicationContext applicationContext,
            ContractTreeContext contractTreeContext,
            Map<Product, SimpleLongDisplayValueField> productStepSizes) {
        this.applicationContext = applicationContext;
        this.contractTreeContext = contractTreeContext;
        this.productStepSizes = productStepSizes;
    }
    
    @Override
    public InstrumentTreeCell call(TreeView<Object> param) {
        return new InstrumentTreeCell(applicationContext, contractTreeContext, productStepSizes);
    }
    
    protected static class InstrumentTreeCell extends TreeCell<Object> {
                
        private final ContractTreeContext contractTreeContext;
        
        private final DragAndDropService dragAndDropService;
        
        private final Map<Product, SimpleLongDisplayValueField> productStepSizes;

        public InstrumentTreeCell(
                ApplicationContext applicationContext,
                ContractTreeContext contractTreeContext,
                Map<Product, SimpleLongDisplayValueField> productStepSizes) {
            super();
                        
            this.contractTreeContext = contractTreeContext;
            this.productStepSizes = productStepSizes;
                    
            // Resolved once per cell and used only to put the dragged contract or product on the
            // dragboard.
            this.dragAndDropService = applicationContext.getService(DragAndDropService.class);
            
            setContentDisplay(ContentDisplay.LEFT);
            setGraphicTextGap(GRAPHIC_TEXT_GAP);
        }
        
        @Override
        protected void updateItem(Object item, boolean empty) {
            super.updateItem(item, empty);
            // Runs on every update, including empty ones, because a recycled cell may still hold
            // the previous item's bound text, graphic or handlers. When item is null or is neither
            // a Contract nor a Product, the cell stays blank and has no handlers.
            reset();
            if (item instanceof Contract) {
                loadContract((Contract) item);
            } else if (item instanceof Product) {
                loadProduct((Product) item);
            }
        }
        
        private void reset() {
            // The text must be unbound before setText, since JavaFX rejects setting a bound
            // property; contract cells bind text to the contract name.
            textProperty().unbind();
            setText(null);
            setGraphic(null);
            setContextMenu(null);
            setOnMouseClicked(null);
            setOnDragDetected(null);
        }
        
        private void loadProduct(Product product) {
            if (contractTreeContext.areProductsSubscribable()) {
                final CheckBox checkBox = new CheckBox(product.getDisplayName());
                // Mnemonic parsing is off, so an underscore in a display name shows as plain text.
                checkBox.setMnemonicParsing(false);
                // The initial state is set before the listener is attached, so showing an already
                // subscribed product does not report a new subscription.
                checkBox.setSelected(contractTreeContext.isSubscribed(product));
                checkBox.selectedProperty().addListener((observable, wasSelected, isSelected) 
                        -> productCheckboxChanged(product, checkBox));
            
                if (contractTreeContext.areProductsSteppable()) {
                    // The checkbox and the product's step-size field are laid out side by side in
                    // one row.
                    setGraphic(new ProductSpinnerItem(checkBox, productStepSizes.get(product)));
                } else {
                    setGraphic(checkBox);
                }
            } else {
                setText(product.getDisplayName());
            }
            
            // The "add all" menu item and a primary double-click both lead to productSelected, and
            // neither is installed for a product the context marks unselectable. Dragging is
            // allowed for every product.
            if (contractTreeContext.isSelectable(product)) {
                final MenuItem addAllMenuItem = new MenuItem(Util.getLabel("commons_addAll"));
                addAllMenuItem.setOnAction(event -> productSelected(product));
                setContextMenu(new ContextMenu(addAllMenuItem));
                setOnMouseClicked(event -> productClicked(event, product));
            }
            
            setOnDragDetected(event -> productDragStarted(event, product));
        }
        
        protected void productDragStarted(MouseEvent event, Product product) {
            Dragboard dragboard = startDragAndDrop(TransferMode.ANY);
            dragAndDropService.setProductList(dragboard, Collections.singletonList(product));
            // Consumed so that parent nodes do not handle the drag gesture again.
            event.consume();
        }
        
        private void productClicked(MouseEvent event, Product product) {
            // Example: a single primary click (count 1) or a secondary double click returns here;
            // only a count of 2 with the primary button goes on.
            if (event.getClickCount() != 2 || event.getButton() != MouseButton.PRIMARY) {
                return;
            }
            productSelected(product);
        }

        private void productSelected(Product product) {
            contractTreeContext.productSelected(product);
        }

        private void productCheckboxChanged(Product product, CheckBox checkBox) {
            if (checkBox.isSelected()) {
                contractTreeContext.productSubscribed(product);
            } else {
                contractTreeContext.productUnsubscribed(product);
            }
        }

        private void loadContract(Contract contract) {
            // The text follows the contract name; reset unbinds it when the cell moves to another
            // item.
            textProperty().bind(new WeakObservableValue<>(contract.nameProperty()));
            
            final ContractStatusWidget statusWidget = new ContractStatusWidget();
            // The status icon tracks both the contract status and its description through the
            // compound status.
            statusWidget.valueProperty().bind(new WeakObservableValue<>(contract.getCompoundStatus().contractStatusProperty()));
            statusWidget.descriptionProperty().bind(new WeakObservableValue<>(contract.getCompoundStatus().descriptionProperty()));
            
            setGraphic(statusWidget);
            
            setOnMouseClicked(event -> contractClicked(event, contract));
            setOnDragDetected((MouseEvent event) ->contractDragStarted(event, contract));
        }
        
        protected void contractDragStarted(MouseEvent mouseEvent, Contract contract) {
            Dragboard db = startDragAndDrop(TransferMode.ANY);
            dragAndDropService.setContractList(db, Collections.singletonList(contract));
            mouseEvent.consume();
        }

        private void contractClicked(MouseEvent event, Contract contract) {
            if (event.getClickCount() != 2 || event.getButton() != MouseButton.PRIMARY) {
                return;
            }
            
            // Products are checked for selectability before their handlers are installed.
            // Contracts always get the click handler, and the test is made at click time instead.
            if (contractTreeContext.isSelectable(contract)) {
                contractTreeContext.contractSelected(contract);
            }
        }
    }
}
