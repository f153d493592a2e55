/*
 * Shows one orderbook at a time in a single undecorated popup stage that the constructor obtains
 * once and every later show reuses. The first showMagnifiedOrderbookPopup call builds the pane and
 * scene, and later calls only swap the pane's orderbook property. refreshPanel rebuilds the pane
 * from a fresh model lookup, or hides the stage when the orderbook no longer exists. Mouse
 * handlers on the pane let the user drag the borderless stage, and a pre-logout event hides it
 * when no backend session is present.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AdminOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CloseRemoveOrderbookCallBack;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.event.PreLogoutEvent;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StageUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

@Singleton
public class MagnifiedOrderbookPopupServiceImpl implements MagnifiedOrderbookPopupService {

    /**
     * HEIGHT and WIDTH serve both as the pane's preferred size and for centering, where half of
     * each is subtracted from the target middle point.
     */
    private static final double HEIGHT = 200;
    private static final double WIDTH = 844;
    private final ApplicationContext appContext;

    private final Stage stage;
    /**
     * Scene coordinates of the last mouse press inside the pane; the drag handler subtracts them
     * from the screen position so the grabbed point stays under the cursor.
     */
    private double xOffset = 0;
    private double yOffset = 0;

    /**
     * Null until the first show; whether it is null decides between building a new pane and
     * reusing the existing one.
     */
    private AbstractOrderbookPane orderbookPane;

    @Inject
    public MagnifiedOrderbookPopupServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        // The stage is fetched once under this service's class name and has no title bar, so
        // moving it relies on the drag handlers set up in constructPanel.
        stage = appContext.getService(UtilityStages.class).withKey(MagnifiedOrderbookPopupService.class.getName()).withStageStyle(StageStyle.UNDECORATED).get();
        stage.setTitle(Util.getLabel("magnifiedOrderbookPanel_header_label"));

        // Registration is what lets handlePreLogoutEvent receive events from the bus.
        appContext.getService(EventBus.class).register(this);
    }

    private void constructPanel(Orderbook orderbook) {
        // Both callbacks only hide the stage; the pane and its orderbook are kept, so the next
        // show reuses them.
        CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack = new CloseRemoveOrderbookCallBack() {

            @Override
            public void closeOrderbookPane(AbstractOrderbookPane abstractOrderbookPane) {
                stage.hide();
            }

            @Override
            public void removeOrHideOrderbook(Orderbook orderbook) {
                stage.hide();
            }
        };

        // Users whose roles allow full trades get the admin pane, others the extended pane;
        // refreshPanel also calls this method, so the role check is made again on each rebuild.
        if (isAbleToSeeAdminPanels()) {
            orderbookPane = new AdminOrderbookPane(appContext, orderbook, closeRemoveOrderbookCallBack, new SimpleObjectProperty<>(-1), null);
        } else {
            orderbookPane = new ExtendedOrderbookPane(appContext, orderbook, closeRemoveOrderbookCallBack, new SimpleObjectProperty<>(-1), null, false);
        }
        orderbookPane.setPrefWidth(WIDTH);
        orderbookPane.setPrefHeight(HEIGHT);
        // Example: a press at scene point (100, 20) followed by a drag to screen point (600, 400)
        // moves the stage to (500, 380).
        orderbookPane.setOnMousePressed(event -> {
            xOffset = event.getSceneX();
            yOffset = event.getSceneY();
        });
        orderbookPane.setOnMouseDragged(event -> {
            stage.setX(event.getScreenX() - xOffset);
            stage.setY(event.getScreenY() - yOffset);
        });
        orderbookPane.setCollapsible(false);

        BorderPane borderPaneWrapper = new BorderPane();
        borderPaneWrapper.setCenter(orderbookPane);
        // A new scene replaces any earlier one on the same stage, so a previously built pane is no
        // longer displayed.
        Scene scene = new Scene(borderPaneWrapper);
        stage.setScene(scene);
        orderbookPane.requestFocus();
    }

    private boolean isAbleToSeeAdminPanels() {
        return appContext.getService(UserService.class).getOwnUser().getRoles().isAbleToSeeFullTrades();
    }

    @Override
    public void showMagnifiedOrderbookPopup(Orderbook orderbook, Node eventSource) {
        if (orderbookPane == null) {
            constructPanel(orderbook);
        } else {
            orderbookPane.orderbookProperty().set(orderbook);
        }
        showPopup(eventSource);
    }

    private void showPopup(Node eventSource) {
        Point2D middleScreenCoordinates = appContext.getService(StageUtil.class).getMiddleScreenCoordinates(eventSource);
        // The middle point is computed on the calling thread, while the stage work is queued for
        // the FX thread.
        FxUtil.runLater(() -> {
            // Only a hidden stage is repositioned, for example middle (960, 540) gives stage
            // position (538, 440); a visible stage stays where the user dragged it and is only
            // raised.
            if (!stage.isShowing()) {
                stage.setX(middleScreenCoordinates.getX() - WIDTH / 2);
                stage.setY(middleScreenCoordinates.getY() - HEIGHT / 2);
                stage.show();
            }
            stage.toFront();
        });
    }

    @Override
    public void refreshPanel() {
        if (orderbookPane != null) {
            // Looking the orderbook up by id gives the rebuilt pane the model's current instance
            // rather than the one the old pane holds.
            Orderbook orderbook = appContext.getSmallDataModel(Orderbook.class).findById(orderbookPane.getOrderbook().getId());

            if (orderbook != null) {
                constructPanel(orderbook);
            } else {
                stage.hide();
            }
        }
    }

    @Subscribe
    public void handlePreLogoutEvent(PreLogoutEvent preLogoutEvent) {
        // The stage is hidden only when getSession returns null; otherwise the popup stays as it
        // is.
        if (appContext.getService(BackendConnectionGateway.class).getSession() == null) {
            stage.hide();
        }

    }

}
