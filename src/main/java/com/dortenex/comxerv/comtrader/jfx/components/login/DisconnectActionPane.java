/*
 * Radio-button pane for choosing what happens to orders on disconnect: no action, deactivate user
 * orders or deactivate account orders. loadConnectionParameters first selects the button that
 * matches the stored action, then attaches a listener that writes each later selection back into
 * the same parameters object. Because the initial selection is made before the listener exists,
 * loading does not itself write to the parameters.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.DisconnectAction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import javafx.fxml.FXML;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Pane;

public class DisconnectActionPane extends Pane {

    @FXML private ToggleGroup disconnectActionToggleGroup;
    @FXML private RadioButton radioButtonDeactivateUser;
    @FXML private RadioButton radioButtonDeactivateAccount;
    @FXML private RadioButton radioButtonNoAction;

    public DisconnectActionPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * Takes the context explicitly; the public no-argument constructor delegates here with the
     * context from FXMLLoaderWithContext.
     */
    protected DisconnectActionPane(final ApplicationContext applicationContext) {
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    protected void loadConnectionParameters(final ConnectionParametersWithFallback connectionParameters) {
        // The stored action must be non-null, since switching on a null enum throws
        // NullPointerException; any constant other than the three listed throws
        // IllegalArgumentException.
        switch (connectionParameters.getDisconnectAction()) {
            case NO:
                this.disconnectActionToggleGroup.selectToggle(this.radioButtonNoAction);
                break;
            case DEACT_USER_ORDRS:
                this.disconnectActionToggleGroup.selectToggle(this.radioButtonDeactivateUser);
                break;
            case DEACT_ACCT_ORDRS:
                this.disconnectActionToggleGroup.selectToggle(this.radioButtonDeactivateAccount);
                break;
            default:
                throw new IllegalArgumentException("Illegal disconnect action " + connectionParameters.getDisconnectAction());
        }

        this.disconnectActionToggleGroup.selectedToggleProperty().addListener(
                (observableValue, oldToggle, newToggle) -> {
                    // A cleared selection is ignored, so the stored action keeps its last value.
                    if (this.disconnectActionToggleGroup.getSelectedToggle() == null) {
                        return;
                    }

                    if (this.radioButtonNoAction.equals(this.disconnectActionToggleGroup.getSelectedToggle())) {
                        connectionParameters.setDisconnectAction(DisconnectAction.NO);
                    } else if (this.radioButtonDeactivateUser.equals(this.disconnectActionToggleGroup.getSelectedToggle())) {
                        connectionParameters.setDisconnectAction(DisconnectAction.DEACT_USER_ORDRS);
                    } else {
                        // Any selected toggle that is neither the no-action nor the
                        // deactivate-user button maps to deactivating account orders.
                        connectionParameters.setDisconnectAction(DisconnectAction.DEACT_ACCT_ORDRS);
                    }
                }
        );
    }

    /**
     * Exposes the group and the no-action button so callers can read or change the selection
     * directly.
     */
    public ToggleGroup getDisconnectActionToggleGroup() {
        return disconnectActionToggleGroup;
    }

    public RadioButton getRadioButtonNoAction() {
        return radioButtonNoAction;
    }
}
