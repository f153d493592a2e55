/*
 * Dialog that asks for the current password before calling configureTotpPassword for the session's
 * exchange. show stores the parent window, and prepare enables OK only while the password field is
 * non-empty and turns the OK action into a call to doChange; showAndWait then blocks. On success
 * the handler from createTotpResponseHandler closes the dialog. An empty secret produces an info
 * confirmation, and a non-empty one opens TotpKeyDialog on the parent to display it. Errors go to
 * the notifier and leave the dialog open.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.dortenex.comxerv.comtrader.service.user.TotpResponseHandler;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.inject.Inject;

import javafx.event.ActionEvent;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.stage.Window;

import org.apache.commons.lang3.StringUtils;

public class TotpConfigDialog extends Dialog<Void> {
    private final TotpConfigPane totpConfigPane;
    private final NotificationService.Notifier notifier;
    private final ApplicationContext appContext;
    private final UserAlertService userAlertService;
    /**
     * Kept as a field because the success path later opens TotpKeyDialog with the same owner, from
     * inside the response handler.
     */
    private Window parent;

    @Inject
    public TotpConfigDialog(ApplicationContext appContext) {
        this.appContext = appContext;
        this.userAlertService = this.appContext.getService(UserAlertService.class);
        totpConfigPane = new TotpConfigPane(appContext);

        notifier = appContext.getService(NotificationService.class).createNotifier(getDialogPane(), Pos.BOTTOM_CENTER);

        getDialogPane().setContent(totpConfigPane);
        setGraphic(new IconView("icon-info-32"));
        StyleUtil.addStyleClass(getDialogPane(), "jfxDialog");
        setTitle(Util.getLabel("totp_dialog_title"));
        setHeaderText(Util.getLabel("totp_dialog_status"));

        getDialogPane().getButtonTypes().addAll(
                ButtonType.CANCEL,
                ButtonType.OK
        );

        // Queued for later so the focus request runs after construction completes.
        FxUtil.runLater(() -> totpConfigPane.getOldPassword().requestFocus());
    }

    public void show(Window parent) {
        this.parent = parent;
        prepare();
        showAndWait();
    }

    protected void prepare() {
        initOwner(parent);
        Button okButton = (Button) getDialogPane().lookupButton(ButtonType.OK);
        okButton.disableProperty().bind(
                totpConfigPane.getOldPassword().textProperty().isEmpty()
        );
        // The OK action is consumed so the dialog does not close by itself; it closes only from
        // the success handler.
        okButton.addEventFilter(ActionEvent.ACTION, event -> {
            doChange();
            event.consume();
        });
    }

    private TotpResponseHandler createTotpResponseHandler() {
        return new TotpResponseHandler() {
            @Override
            public void handleResponse(String secret) {
                // an empty secret means TOTP has been switched off
                if (StringUtils.isEmpty(secret)) {
                    TotpConfigDialog.this.userAlertService.showConfirmationDialog(Util.getLabel("totp_dialog_authentication"),
                            Util.getLabel("totp_dialog_disabled"),
                            UserAlertService.Flag.INFO);
                } else {
                    // The QR dialog is created and shown on the FX thread, whichever thread
                    // delivers the response.
                    FxUtil.runInFxThread(() -> {
                        showQrDialog(secret);
                    });
                }
                // Both success branches end by closing this dialog.
                FxUtil.runInFxThread(() -> {
                    close();
                });
            }

            @Override
            public ResponseHandler getErrorHandler() {
                // Failures only show a notification; the dialog stays open so the password can be
                // entered again.
                return response -> FxUtil.runInFxThread(() -> TotpConfigDialog.this.notifier.showNotification(response));
            }
        };
    }

    private void showQrDialog(String secret) {
        // The key dialog is owned by the same parent window that owns this dialog.
        appContext.getService(TotpKeyDialog.class).show(parent, secret);
    }

    private void doChange() {
        // The exchange comes from the current backend session rather than from the caller, unlike
        // in ChangePasswordDialog.
        Session session = appContext.getService(BackendConnectionGateway.class).getSession();
        ChangePasswordService changePasswordService = appContext.getService(ChangePasswordService.class, session.getExchange());
        char[] oldPwd = totpConfigPane.getOldPassword().getText().toCharArray();
        changePasswordService.configureTotpPassword(oldPwd, createTotpResponseHandler());
    }
}
