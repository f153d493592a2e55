/*
 * Radio-button pane for two throttling responses. The user-level choice is among no action,
 * hibernating the user's orders and hibernating balancing-group orders; the member-level choice is
 * between no action and hibernating member orders. loadConnectionParameters handles each group in
 * turn: it selects the button that matches the stored value, then adds a listener that copies
 * later selections back into the same parameters object. Selecting before adding each listener
 * keeps the load itself from writing to the parameters. Values use the v6 trading API's throttling
 * action types.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.m7.trading.api.v6.ThrottlingMemberActionType;
import com.dortenex.m7.trading.api.v6.ThrottlingUserActionType;

import javafx.fxml.FXML;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Pane;

public class OnThrottlingPane extends Pane {

    @FXML private ToggleGroup throttlingUserActionToggleGroup;
    @FXML private ToggleGroup throttlingMemberActionToggleGroup;
    @FXML private RadioButton radioButtonUserNoAction;
    @FXML private RadioButton radioButtonUserHibernateUserOrders;
    @FXML private RadioButton radioButtonUserHibernateBalancingGroupOrders;
    @FXML private RadioButton radioButtonMemberNoAction;
    @FXML private RadioButton radioButtonMemberHibernateMemberOrders;

    /**
     * Public no-argument constructor for FXML use; it takes the context from
     * FXMLLoaderWithContext.
     */
    public OnThrottlingPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected OnThrottlingPane(final ApplicationContext applicationContext) {
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    protected void loadConnectionParameters(final ConnectionParametersWithFallback connectionParameters) {
        // The stored user action must be non-null, since a null enum switch throws
        // NullPointerException; any other constant throws IllegalArgumentException before the
        // member group is touched.
        switch (connectionParameters.getThrottlingUserAction()) {
            case NONE_USER_ORDERS:
                this.throttlingUserActionToggleGroup.selectToggle(this.radioButtonUserNoAction);
                break;
            case HIBE_USER_ORDERS:
                this.throttlingUserActionToggleGroup.selectToggle(this.radioButtonUserHibernateUserOrders);
                break;
            case HIBE_BG_ORDERS:
                this.throttlingUserActionToggleGroup.selectToggle(this.radioButtonUserHibernateBalancingGroupOrders);
                break;
            default:
                throw new IllegalArgumentException("Illegal throttling user action " + connectionParameters.getThrottlingUserAction());
        }

        this.throttlingUserActionToggleGroup.selectedToggleProperty().addListener(
                (observableValue, oldToggle, newToggle) -> {
                    // A cleared selection is ignored, leaving the stored user action unchanged.
                    if (this.throttlingUserActionToggleGroup.getSelectedToggle() == null) {
                        return;
                    }

                    if (this.radioButtonUserNoAction.equals(this.throttlingUserActionToggleGroup.getSelectedToggle())) {
                        connectionParameters.setThrottlingUserAction(ThrottlingUserActionType.NONE_USER_ORDERS);
                    } else if (this.radioButtonUserHibernateUserOrders.equals(this.throttlingUserActionToggleGroup.getSelectedToggle())) {
                        connectionParameters.setThrottlingUserAction(ThrottlingUserActionType.HIBE_USER_ORDERS);
                    } else {
                        // Any selection other than the two buttons checked above maps to
                        // hibernating balancing-group orders.
                        connectionParameters.setThrottlingUserAction(ThrottlingUserActionType.HIBE_BG_ORDERS);
                    }
                }
        );

        // Same pattern for the member group; if this switch throws, the user-group listener above
        // is already registered.
        switch (connectionParameters.getThrottlingMemberAction()) {
            case NONE_MBR_ORDERS:
                this.throttlingMemberActionToggleGroup.selectToggle(this.radioButtonMemberNoAction);
                break;
            case HIBE_MBR_ORDERS:
                this.throttlingMemberActionToggleGroup.selectToggle(this.radioButtonMemberHibernateMemberOrders);
                break;
            default:
                throw new IllegalArgumentException("Illegal throttling member action " + connectionParameters.getThrottlingMemberAction());
        }

        this.throttlingMemberActionToggleGroup.selectedToggleProperty().addListener(
                (observableValue, oldToggle, newToggle) -> {
                    if (this.throttlingMemberActionToggleGroup.getSelectedToggle() == null) {
                        return;
                    }

                    if (this.radioButtonMemberNoAction.equals(this.throttlingMemberActionToggleGroup.getSelectedToggle())) {
                        connectionParameters.setThrottlingMemberAction(ThrottlingMemberActionType.NONE_MBR_ORDERS);
                    } else {
                        // Any selection but the member no-action button maps to hibernating member
                        // orders.
                        connectionParameters.setThrottlingMemberAction(ThrottlingMemberActionType.HIBE_MBR_ORDERS);
                    }
                }
        );
    }
}
