/*
 * Shows one reusable popup window that holds a single order-entry panel at a time and is centred
 * on the screen point of the node that triggered it. Each public show method builds a fresh panel,
 * fills it from an order, quote, orderbook or implied order, and hands it to the shared show
 * routine, which replaces the window's scene. When the window is hidden, the scene's root is
 * destroyed if it is Destroyable, so a panel is never shown twice. The popup can also be dragged
 * with the mouse. It closes on Escape and when an EditEvent turns edit mode on.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrderDataProvider;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.BlockOrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.OrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.SimpleOrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StageUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * As a singleton there is one stage, so opening any popup replaces whatever popup is open.
 */
@Singleton
public class OrderPopupImpl implements OrderPopup {

    private static final Logger LOG = LoggerFactory.getLogger(OrderPopupImpl.class);

    /**
     * Minimum sizes are applied only after the stage is shown and positioned.
     */
    private static final double MIN_WIDTH = 1100;
    private static final double MIN_HEIGHT = 140;

    private final ApplicationContext appContext;

    private final Stage stage;
    private final StageUtil stageUtil;

    /**
     * Scene coordinates of the last mouse press inside the content, kept so that a drag moves the
     * window by the grab point; a press at (30,10) followed by a drag to screen (500,400) puts the
     * stage at (470,390).
     */
    private double xOffset = 0;
    private double yOffset = 0;

    @Inject
    public OrderPopupImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        this.stage = new Stage();
        this.stage.initStyle(StageStyle.TRANSPARENT);
        this.stage.setResizable(false);
        // Added as a filter rather than a handler, so the global shortcuts see key presses before
        // the popup's own controls do.
        this.stage.addEventFilter(KeyEvent.KEY_PRESSED, appContext.getService(GlobalKeyboardShortcuts.class));
        // Hiding, whether by Escape, hide() or a replacing show, ends in onHidden, which destroys
        // the panel.
        this.stage.addEventHandler(WindowEvent.WINDOW_HIDDEN, this::onHidden);
        appContext.getService(WindowService.class).decorateWindow(stage);
        // Registers for EventBus delivery of EditEvent to handleEditEvent.
        appContext.getService(EventBus.class).register(this);
        this.stageUtil = appContext.getService(StageUtil.class);
    }

    @Subscribe
    public void handleEditEvent(EditEvent event) {
        if (event.isEditMode()) {
            // close popup window immediately because edit mode has been turned on
            hide();
        }
    }

    @Override
    public void showAcceptOtcOrderPopup(Order order, Node eventTarget) {
        // Builds the counter-side order from a copy: the direction is flipped, the balancing group
        // and pre-arranged balancing group are swapped, and the delivery area is cleared so the
        // user must choose one, which is why focus goes to that field.
        Order acceptOrder = new Order(order);
        acceptOrder.setDirection(order.getDirection() == Direction.BUY ? Direction.SELL : Direction.BUY);
        acceptOrder.setPreArrangedBalancingGroup(order.getBalancingGroup());
        acceptOrder.setBalancingGroup(order.getPreArrangedBalancingGroup());
        acceptOrder.setDeliveryArea(null);
        // The panel kind follows the original order's contract type; basket mode is off.
        BaseOrderEntryPanel orderEntryPanel = createOrderEntryPanel(order.getContract().getType(), false);
        orderEntryPanel.populateFromOrder(acceptOrder);
        show(orderEntryPanel, eventTarget);
        // Queued with runLater so the focus request runs after the show work, which may itself be
        // deferred to the FX thread.
        FxUtil.runLater(orderEntryPanel::focusDeliveryAreaField);
    }

    @Override
    public void showOrderRequestPopup(OrderQuoteNotification orderRequest, Node eventTarget) {
        BaseOrderEntryPanel orderEntryPanel = createOrderEntryPanel(orderRequest.getContract().getType(), false);
        orderEntryPanel.populateFromOrderQuote(orderRequest);
        show(orderEntryPanel, eventTarget);
        FxUtil.runLater(orderEntryPanel::focusQuantityField);
    }

    @Override
    public void showExtendedOrderPopup(Order order, boolean basketMode, Node eventTarget) {
        // The order may have no contract yet; the REGULAR type is then used to pick the panel.
        BaseOrderEntryPanel orderEntryPanel = createOrderEntryPanel(
                Optional.ofNullable(order.getContract()).map(Contract::getType).orElse(ContractType.REGULAR), basketMode);
        orderEntryPanel.populateFromOrder(order);
        show(orderEntryPanel, eventTarget);
        FxUtil.runLater(orderEntryPanel::focusQuantityField);
    }

    @Override
    public void showSimpleOrderPopup(Order order, Node eventTarget) {
        // Bypasses createOrderEntryPanel, so this popup always uses the simple panel without
        // basket mode, whatever the contract type.
        SimpleOrderEntryHorizontalPanel orderEntryPanel = new SimpleOrderEntryHorizontalPanel(appContext, ClearButtonMode.CLOSE, false);
        orderEntryPanel.populateFromOrder(order);
        show(orderEntryPanel, eventTarget);
        FxUtil.runLater(orderEntryPanel::focusQuantityField);
    }

    @Override
    public void showExtendedOrderPopup(Orderbook orderbook, Node eventTarget) {
        BaseOrderEntryPanel orderEntryPanel = createOrderEntryPanel(orderbook.getContract().getType(), false);
        orderEntryPanel.populateFromOrderbook(orderbook);
        show(orderEntryPanel, eventTarget);
        FxUtil.runLater(orderEntryPanel::focusQuantityField);
    }

    /**
     * Block contract types get the block panel; all others get the canonical horizontal panel.
     */
    private BaseOrderEntryPanel createOrderEntryPanel(ContractType contractType, boolean basketMode) {
        return contractType.isBlock()
                ? createBlockOrderEntryPanel(basketMode)
                : createCanonicalOrderEntryPanel(basketMode);
    }

    private OrderEntryHorizontalPanel createCanonicalOrderEntryPanel(boolean basketMode) {
        OrderEntryHorizontalPanel orderEntryHorizontalPanel = new OrderEntryHorizontalPanel(appContext, ClearButtonMode.CLOSE, basketMode);
        // Only the canonical panel gets this id.
        orderEntryHorizontalPanel.setId("orderEntryHorizontalPanelPopUp");
        return orderEntryHorizontalPanel;
    }

    private BlockOrderEntryHorizontalPanel createBlockOrderEntryPanel(boolean basketMode) {
        return new BlockOrderEntryHorizontalPanel(appContext, ClearButtonMode.CLOSE, basketMode);
    }

    @Override
    public void showLiftOrderPopup(Order order, Node eventTarget) {
        // The lift and implied popups get no focus call after showing.
        show(new LiftOrderEntryPanel(appContext, order), eventTarget);
    }

    @Override
    public void showImpliedOrderPopup(ImpliedOrderDataProvider impliedOrder, Node eventTarget) {
        show(new ImpliedOrderPopup(appContext, impliedOrder), eventTarget);
    }

    @Override
    public void hide() {
        // Runs through runInFxThread so callers such as the event-bus subscriber may call it from
        // any thread; the showing check makes repeated calls do nothing.
        FxUtil.runInFxThread(() -> {
            if (stage.isShowing()) {
                LOG.debug("Hiding {}", stage.getScene().getRoot());
                stage.hide();
            }
        });
    }

    /**
     * Null-safe because the stage has no scene before the first show; roots that are not
     * Destroyable are left alone.
     */
    private void onHidden(final WindowEvent event) {
        Optional.ofNullable(stage.getScene()).map(Scene::getRoot)
                .filter(Destroyable.class::isInstance)
                .map(Destroyable.class::cast)
                .ifPresent(Destroyable::destroy);
    }

    private void show(Parent content, Node eventTarget) {
        // Converts the triggering node into the screen point the popup is centred on.
        Point2D middleScreenCoordinates = stageUtil.getMiddleScreenCoordinates(eventTarget);
        show(content, middleScreenCoordinates);
    }

    private void show(Parent content, final Point2D middleScreenCoordinates) {
        // Hides the old panel first, so it is destroyed by onHidden before its scene is replaced.
        if (stage.getScene() != null) {
            hide();
        }

        content.setOnMousePressed(event -> {
            xOffset = event.getSceneX();
            yOffset = event.getSceneY();
        });
        content.setOnMouseDragged(event -> {
            stage.setX(event.getScreenX() - xOffset);
            stage.setY(event.getScreenY() - yOffset);
        });

        FxUtil.runInFxThread(() -> {
            Scene scene = new Scene(content);
            scene.setOnKeyPressed(keyEvent -> {
                if (keyEvent.getCode() == KeyCode.ESCAPE) {
                    hide();
                }
            });
            // No fill, so the transparent stage shows only the content itself.
            scene.setFill(null);
            stage.setScene(scene);
            LOG.debug("Showing {}", content);
            stage.show();
            // Centring runs after show(), when the stage's width and height are known; with a
            // middle point of (800,500) and a 1100x140 stage, the stage goes to (250,430).
            stage.setX(middleScreenCoordinates.getX() - stage.getWidth() / 2);
            stage.setY(middleScreenCoordinates.getY() - stage.getHeight() / 2);
            stage.setMinWidth(MIN_WIDTH);
            stage.setMinHeight(MIN_HEIGHT);
            stage.toFront();
        });
    }
}
