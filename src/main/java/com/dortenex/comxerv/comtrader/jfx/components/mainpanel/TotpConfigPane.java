/*
 * GridPane loaded from the FXML file named after the class. It holds the single password field
 * that TotpConfigDialog binds its OK button to and reads on submit.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.google.common.eventbus.EventBus;

import javafx.fxml.FXML;
import javafx.scene.control.PasswordField;
import javafx.scene.layout.GridPane;

public class TotpConfigPane extends GridPane {
    @FXML
    private PasswordField oldPassword;

    public TotpConfigPane(ApplicationContext appContext) {
        // The @FXML field stays null until this load injects it.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this, getClass().getResource(getClass().getSimpleName() + ".fxml"));
        appContext.getService(EventBus.class).register(this);
    }

    public PasswordField getOldPassword() {
        return oldPassword;
    }
}
