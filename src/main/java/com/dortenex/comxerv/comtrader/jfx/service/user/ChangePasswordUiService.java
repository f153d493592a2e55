/*
 * Declares the UI entry points for changing a password, either from the current connection or from
 * given connection parameters, and for configuring TOTP, each shown over an owner window.
 */
package com.dortenex.comxerv.comtrader.jfx.service.user;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;

import javafx.stage.Window;

public interface ChangePasswordUiService {
    boolean showChangePasswordButton(Exchange exchange);

    void showChangePasswordUi(Window ownerWindow);

    void showChangePasswordUi(ConnectionParametersWithFallback connectionParameters, Window ownerWindow);

    void showTotpPasswordUi(Window ownerWindow);
}
