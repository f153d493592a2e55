/*
 * Shows the instruments of either one contract or one whole product in a table, with a header
 * naming what is shown, and keeps that choice current as data changes. A choice arrives from the
 * slide-in contract tree on the left or from a dropped product or contract list, and each route
 * ends in selectContract or selectProduct. These set the header and table and record the choice;
 * clear() empties both. Listeners on the contract and order-limit data models re-apply or clear
 * the recorded choice.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.instruments.InstrumentsContractTreeContext;
import com.dortenex.comxerv.comtrader.jfx.components.instruments.InstrumentsTableView;
import com.dortenex.comxerv.comtrader.jfx.components.tree.SlideInContractTreePane;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Optional;

import javafx.fxml.FXML;
import javafx.scene.control.TableView;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.text.Text;

@DraggableComponent(hasPublicAccess = true, nameKey = "instrumentsPanel_header_label", descriptionKey = "instrumentsPanel_description")
@PanelWithLoadingIndicator(entityClasses = Contract.class)
public class InstrumentsPanel extends AbstractPanel {

    /**
     * The tree is given the panel's filter and both selection callbacks, so a click in the tree
     * runs the same selection methods as a drop.
     */
    private final SlideInContractTreePane slideInContractTreePane;

    @FXML
    private Text header;
    @FXML
    private InstrumentsTableView instrumentsTableView;

    /**
     * After a selection exactly one of these two is set, and after clear() both are null; the
     * listeners read them to decide what to refresh.
     */
    private Contract currentContract;
    private Product currentProduct;

    private final DragAndDropService dragAndDropService;
    /**
     * Kept in fields so the listener objects stay reachable as long as the panel does, since the
     * data models receive them only inside WeakDataModelListener wrappers.
     */
    private final AbstractDataModelListener<Contract> contractDataModelListener;
    private final AbstractDataModelListener<OrderLimit> orderLimitDataModelListener;

    /**
     * Takes the application context from FXMLLoaderWithContext, so the panel can be created with
     * no arguments.
     */
    public InstrumentsPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public InstrumentsPanel(final ApplicationContext appContext) {
        super(appContext);

        dragAndDropService = appContext.getService(DragAndDropService.class);

        // initialize() places this pane on the left, so it has to exist before initialize() runs.
        slideInContractTreePane = new SlideInContractTreePane(appContext, new InstrumentsContractTreeContext(
                this::shouldContractBeDisplayed,
                this::selectContract,
                this::selectProduct
        ));

        loadFxml();

        // Registered only after loadFxml(), because the callbacks write to header and
        // instrumentsTableView.
        contractDataModelListener = new AbstractDataModelListener<Contract>() {
            @Override
            public NotificationResult notifyUpdate(Contract object) {
                // Re-selecting the updated object redraws header and table from its new state;
                // updates to other contracts are ignored, and when a product is shown
                // currentContract is null, so the check is false.
                if (object.equals(currentContract)) {
                    selectContract(object);
                }
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll() {
                // Empties the panel whether a contract or a product was shown.
                clear();
                return NotificationResult.RETAIN_LISTENER;
            }

            // Only a removal of the shown contract clears the panel.
            @Override
            public NotificationResult notifyRemove(Contract object) {
                if (object.equals(currentContract)) {
                    clear();
                }
                return NotificationResult.RETAIN_LISTENER;
            }
        };
        appContext.getSmallDataModel(Contract.class).registerListener(
                new WeakDataModelListener<>(contractDataModelListener));


        orderLimitDataModelListener = new AbstractDataModelListener<OrderLimit>() {
            // Re-applies the shown product so its table reflects the changed order limits; while a
            // contract is shown, order-limit events leave the panel as it is.
            private NotificationResult refreshProduct() {
                if (currentProduct != null) {
                    selectProduct(currentProduct);
                }
                return NotificationResult.RETAIN_LISTENER;
            }
            @Override
            public NotificationResult notifyUpdate(OrderLimit object) {
                return refreshProduct();
            }

            @Override
            public NotificationResult notifyAdd(OrderLimit object) {
                return refreshProduct();
            }

            @Override
            public NotificationResult notifyRemove(OrderLimit object) {
                return refreshProduct();
            }

            @Override
            public NotificationResult notifyRemoveAll() {
                return refreshProduct();
            }
        };
        appContext.getSmallDataModel(OrderLimit.class).registerListener(
                new WeakDataModelListener<>(orderLimitDataModelListener));
    }

    @Override
    public void initialize() {
        super.initialize();

        // Makes the columns share the table's width instead of leaving blank space or a horizontal
        // scrollbar.
        instrumentsTableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

        setLeft(slideInContractTreePane);
    }

    private boolean shouldContractBeDisplayed(Contract c) {
        // Inactive contracts are hidden unless isBetweenTradingAndDeliveryEnd() is true, so an
        // inactive contract still inside that window stays listed.
        return !c.getCompoundStatus().getContractStatus().isInactive() || c.isBetweenTradingAndDeliveryEnd();
    }

    private void selectContract(Contract contract) {
        header.setText(contract.getProduct().getDisplayName() + " " + contract.getDisplayName());
        instrumentsTableView.selectContract(contract);

        currentContract = contract;
        // Resetting the product stops order-limit events from switching the panel back to the
        // earlier product.
        currentProduct = null;
    }

    private void selectProduct(Product product) {
        header.setText(Util.getLabel("commons_product") + " " + product.getDisplayName());
        instrumentsTableView.selectProduct(product);

        currentContract = null;
        currentProduct = product;
    }

    private void clear() {
        header.setText("");
        instrumentsTableView.clear();

        currentContract = null;
        currentProduct = null;
    }

    @FXML
    public void instrumentsTableViewDragOver(DragEvent dragEvent) {
        Dragboard dragboard = dragEvent.getDragboard();
        // COPY is offered only when the dragboard holds a product or contract list, so no other
        // drag can be dropped; the event is consumed either way.
        if (dragAndDropService.hasProductList(dragboard) || dragAndDropService.hasContractList(dragboard)) {
            dragEvent.acceptTransferModes(TransferMode.COPY);
        }
        dragEvent.consume();
    }

    @FXML
    public void instrumentsTableViewDragDropped(DragEvent dragEvent) {
        Dragboard dragboard = dragEvent.getDragboard();
        // Only the first item of each list is used; if both lists are present the product wins,
        // and if neither is, the drop is not marked completed.
        Optional<Product> product = dragAndDropService.getProductList(dragboard).stream().findFirst();
        Optional<Contract> contract = dragAndDropService.getContractList(dragboard).stream().findFirst();
        if (product.isPresent()) {
            selectProduct(product.get());
            dragEvent.setDropCompleted(true);
        } else if (contract.isPresent()) {
            selectContract(contract.get());
            dragEvent.setDropCompleted(true);
        }
        dragEvent.consume();
    }
}
