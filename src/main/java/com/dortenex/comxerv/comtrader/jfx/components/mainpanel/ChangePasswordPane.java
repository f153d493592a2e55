/*
 * GridPane whose three password fields are injected from the FXML file named after the class and
 * exposed through getters for the dialog to bind and read.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.google.common.eventbus.EventBus;

import javafx.fxml.FXML;
import javafx.scene.control.PasswordField;
import javafx.scene.layout.GridPane;

public class ChangePasswordPane extends GridPane {
    @FXML
    private PasswordField oldPassword;
    @FXML
    private PasswordField newPassword;
    @FXML
    private PasswordField newPasswordConfirmed;

    public ChangePasswordPane(ApplicationContext appContext) {
        // The resource name is derived from the runtime class, so ChangePasswordPane loads
        // ChangePasswordPane.fxml from its own package; the @FXML fields stay null until this call
        // has run.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this, getClass().getResource(getClass().getSimpleName() + ".fxml"));
        appContext.getService(EventBus.class).register(this);
    }

    public PasswordField getOldPassword() {
        return oldPassword;
    }

    public PasswordField getNewPassword() {
        return newPassword;
    }

    public PasswordField getNewPasswordConfirmed() {
        return newPasswordConfirmed;
    }
}
