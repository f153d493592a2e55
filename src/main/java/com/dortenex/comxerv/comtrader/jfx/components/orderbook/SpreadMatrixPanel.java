/*
 * Shows the spread matrix for the product and delivery area picked in the panel. A local property
 * is bound to the matrix the factory returns for that pair, and the view is bound to the property.
 * Changing either picker rebinds it, and if either value is null the empty matrix is shown.
 * Combination events reload one row when the affected orderbook's contract is a spread contract
 * for the current product. Saved state keeps the toolbar state and the product field's text, and
 * restoring writes both back.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.SpreadMatrix;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.DraggableComponent;
import com.dortenex.comxerv.comtrader.jfx.components.PanelWithLoadingIndicator;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaAssignedToUserChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.SpreadProductField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.spread.SpreadMatrixPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix.SpreadMatrixView;
import com.dortenex.comxerv.comtrader.service.event.CombinationsChangedEvent;
import com.dortenex.comxerv.comtrader.service.impliedprice.SpreadMatrixFactory;
import com.google.common.eventbus.Subscribe;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;

/**
 * The panel demands {@link SpreadMatrix} from the {@link com.dortenex.comxerv.comtrader.service.impliedprice.SpreadMatrixFactory}.
 */
@DraggableComponent(hasPublicAccess = true, nameKey = "spreadMatrixPanel_header_label", descriptionKey = "spreadMatrixPanel_description")
@PanelWithLoadingIndicator(entityClasses = { Orderbook.class})
public class SpreadMatrixPanel extends AbstractPanel implements StorableComponent<SpreadMatrixPanelState> {

    @FXML
    private SpreadProductField productField;

    @FXML
    private SpreadMatrixView spreadMatrixView;

    @FXML
    private BottomToolbar bottomToolbar;

    @FXML
    private DeliveryAreaAssignedToUserChoiceBox deliveryAreaChoiceBox;

    private final SpreadMatrixFactory spreadMatrixFactory;
    // Starts at the empty matrix so the view has a value before anything is picked.
    private final ObjectProperty<SpreadMatrix> spreadMatrix = new SimpleObjectProperty<>(SpreadMatrixFactory.EMPTY_MATRIX);

    public SpreadMatrixPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected SpreadMatrixPanel(final ApplicationContext appContext) {
        super(appContext);
        // Assigned before loadFxml, because bindSpreadMatrix reads the factory once the @FXML
        // fields have been injected and initialize runs.
        spreadMatrixFactory = appContext.getService(SpreadMatrixFactory.class);
        loadFxml();
    }

    @Override public void initialize() {
        super.initialize();

        // The cast picks the invalidation overload. Any change of area or product rebuilds the
        // binding from the current pair of values.
        deliveryAreaChoiceBox.valueProperty().addListener((InvalidationListener) observable -> bindSpreadMatrix());
        productField.valueProperty().addListener((InvalidationListener) observable -> bindSpreadMatrix());

        // Covers values that were already set before the listeners were attached.
        bindSpreadMatrix();

        // The view follows the property, so later rebinds reach it without touching the view
        // again.
        spreadMatrixView.valueProperty().bind(spreadMatrix);
    }

    @Subscribe
    public void handleCombinationChanged(CombinationsChangedEvent event) {
        // Both checks must hold. An orderbook of the current product whose contract is not a
        // SpreadContract leaves the view unchanged.
        if (event.getAffectedOrderbook().getContract().getProduct().equals(productField.getValue()) &&
                event.getAffectedOrderbook().getContract() instanceof SpreadContract) {

            spreadMatrixView.reloadRow(event.getAffectedOrderbook());
        }
    }

    private void bindSpreadMatrix() {
        // A bound property cannot be set directly, so it is released first. The empty-matrix
        // branch below relies on this.
        spreadMatrix.unbind();
        DeliveryArea currentDeliveryArea = deliveryAreaChoiceBox.getValue();
        Product currentProduct = productField.getValue();

        if (currentDeliveryArea != null && currentProduct != null) {
            spreadMatrix.bind(spreadMatrixFactory.getSpreadMatrix(currentProduct,currentDeliveryArea));
        } else {
            spreadMatrix.setValue(SpreadMatrixFactory.EMPTY_MATRIX);
        }
    }

    protected SpreadMatrix getSpreadMatrix() {
        return spreadMatrix.get();
    }

    @Override public SpreadMatrixPanelState getComponentState() {
        // The product is stored by its text, not as an entity.
        return new SpreadMatrixPanelState(bottomToolbar.getState(), productField.getText());
    }

    @Override public void restoreComponentState(SpreadMatrixPanelState componentState) {
        productField.setText(componentState.getProductName());
        // Toolbar state is restored after the product text.
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
    }
}
