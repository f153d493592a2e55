/*
 * FXML-backed pane that collects one side of a trade: member, trader, broker, balancing group,
 * open/close indicator and delivery area. initialize links the controls. The member feeds the
 * trader and broker fields, and the trader feeds the broker, balancing group and delivery-area
 * controls. The pane's product feeds the broker, the balancing group and the visibility of
 * open/close. Clearing the member or trader blanks the text of the fields below it. valid is true
 * only when all four autocomplete fields are valid and a delivery area is chosen, and direction
 * drives the heading label and a buy/sell style class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaAssignedToUserChoiceBox;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

public class TradeSidePane extends FXMLBorderPane {
    @FXML
    private Label directionLabel;

    @FXML
    private GridPane content;

    @FXML
    private MemberField memberField;

    @FXML
    private TraderField traderField;

    @FXML
    private BrokerTraderField brokerTraderField;

    @FXML
    private BalancingGroupField balancingGroupField;

    @FXML
    private ComboBox<OpenOrClose> openOrCloseField;

    @FXML
    private DeliveryAreaAssignedToUserChoiceBox deliveryAreaChoiceBox;

    /**
     * Set from outside; through bindings it scopes the broker and balancing-group fields and
     * decides whether open/close is shown.
     */
    private final ObjectProperty<Product> product = new SimpleObjectProperty<>();
    private final BooleanProperty isOpenClose = new SimpleBooleanProperty();
    private final ObjectProperty<Direction> direction = new SimpleObjectProperty<>();
    /**
     * Derived only; initValidProperty binds it, so setting it directly afterwards throws.
     */
    private final BooleanProperty valid = new SimpleBooleanProperty();

    public TradeSidePane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public TradeSidePane(final ApplicationContext appContext) {
        super(appContext);
        // Injects the @FXML fields; initialize dereferences them, so it can only do its work after
        // this load.
        loadFxml();
    }

    public void initialize() {
        initMemberField();
        initBrokerTrader();
        initOpenClose();
        initTraderField();
        initBGField();
        initPrefix();

        initDeliveryAreaChoiceBox();
        initValidProperty();
    }

    private void initValidProperty() {
        // Logical AND of five flags: for example, member, trader and balancing group valid but no
        // broker resolved keeps the pane invalid.
        valid.bind(memberField.validProperty()
                .and(traderField.validProperty())
                .and(balancingGroupField.validProperty())
                .and(brokerTraderField.validProperty())
                .and(deliveryAreaChoiceBox.valueProperty().isNotNull()));
    }

    private void initBrokerTrader() {
        brokerTraderField.productProperty().bind(product);
        brokerTraderField.memberProperty().bind(memberField.valueProperty());
        brokerTraderField.traderProperty().bind(traderField.valueProperty());
    }

    private void initMemberField() {
        // Only a null member clears the broker and trader text; switching to another member leaves
        // the typed text as it is.
        memberField.valueProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue == null) {
                brokerTraderField.setText("");
                traderField.setText("");
            }
        });
    }

    private void initTraderField() {
        // Restricts trader suggestions to the chosen member; with no member the trader field
        // offers nothing.
        traderField.memberProperty().bind(memberField.valueProperty());
        traderField.valueProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue == null) {
                balancingGroupField.setText("");
            }
        });
    }
    
    private void initBGField() {
        balancingGroupField.productProperty().bind(product);
        balancingGroupField.traderProperty().bind(traderField.valueProperty());
    }

    private void initDeliveryAreaChoiceBox() {
        deliveryAreaChoiceBox.onBehalfUserProperty().bind(traderField.valueProperty());
    }

    private void initPrefix() {
        // Swaps the style class: going from BUY to SELL removes "buy" and adds "sell", so content
        // carries at most one of them. From null the removed class is "" and nothing is removed.
        direction.addListener((observable, oldValue, newValue) -> {
            directionLabel.setText(newValue.getDescription());
            content.getStyleClass().remove(getStyleClass(oldValue));
            StyleUtil.addStyleClass(content, getStyleClass(newValue));
        });
    }

    /**
     * Maps a direction to its CSS class, using "" for null or any other constant.
     */
    private String getStyleClass(final Direction direction) {
        if (direction == null) {
            return "";
        }

        switch (direction) {
            case BUY:
                return "buy";
            case SELL:
                return "sell";
            default:
                return "";
        }
    }

    private void initOpenClose() {
        // Items and the visibility binding are set up only if the FXML left the box visible. A box
        // hidden in FXML stays hidden with no items.
        if (openOrCloseField.isVisible()) {
            openOrCloseField.getItems().addAll(OpenOrClose.values());
            openOrCloseField.visibleProperty().bind(isOpenClose);
        }
        // Recomputes from product via supportsOpenCloseIndicator, so the open/close box appears
        // only for products that support it.
        isOpenClose.bind(DependentBinding.get(Product::supportsOpenCloseIndicator, product));
    }

    public MemberField getMemberField() {
        return memberField;
    }

    public TraderField getTraderField() {
        return traderField;
    }

    public DeliveryAreaAssignedToUserChoiceBox getDeliveryAreaChoiceBox() {
        return deliveryAreaChoiceBox;
    }

    public BrokerTraderField getBrokerTraderField() {
        return brokerTraderField;
    }

    public BalancingGroupField getBalancingGroupField() {
        return balancingGroupField;
    }

    public ComboBox<OpenOrClose> getOpenOrCloseField() {
        return openOrCloseField;
    }

    public Product getProduct() {
        return product.get();
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }

    public boolean getIsOpenClose() {
        return isOpenClose.get();
    }

    public BooleanProperty isOpenCloseProperty() {
        return isOpenClose;
    }

    /**
     * Clears the typed text of the four autocomplete fields and the open/close selection. The
     * delivery area and direction are not touched.
     */
    public void resetFields() {
        memberField.setText("");
        traderField.setText("");
        brokerTraderField.setText("");
        openOrCloseField.getSelectionModel().clearSelection();
        balancingGroupField.setText("");
    }

    public Direction getDirection() {
        return direction.get();
    }

    public ObjectProperty<Direction> directionProperty() {
        return direction;
    }

    public void setDirection(final Direction direction) {
        this.direction.set(direction);
    }

    public boolean getValid() {
        return valid.get();
    }

    public BooleanProperty validProperty() {
        return valid;
    }
}
