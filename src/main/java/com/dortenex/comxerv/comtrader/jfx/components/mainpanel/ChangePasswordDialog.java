/*
 * Modal JavaFX dialog that collects the old password, a new password and its confirmation, and
 * sends them to the exchange-specific ChangePasswordService without closing on OK. The constructor
 * builds the content pane, a bottom-centred notifier and the Cancel and OK buttons. show calls
 * prepare, which ties the OK button to the three fields and routes its action to doChange, then
 * blocks in showAndWait. The service reports back through the handler from createResponseHandler,
 * which either confirms success and closes the dialog, or leaves it open and shows the response in
 * the notifier so the user can retry.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.inject.Inject;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.stage.Window;

public class ChangePasswordDialog extends Dialog<Void> {
    private final ChangePasswordPane changePasswordPane;
    private final NotificationService.Notifier notifier;
    private final ApplicationContext appContext;
    private final UserAlertService userAlertService;

    @Inject
    public ChangePasswordDialog(ApplicationContext appContext) {
        this.appContext = appContext;
        this.userAlertService = this.appContext.getService(UserAlertService.class);
        changePasswordPane = new ChangePasswordPane(appContext);

        // Notifications are anchored to this dialog's own pane at the bottom centre, which is
        // where failed responses appear.
        notifier = appContext.getService(NotificationService.class).createNotifier(getDialogPane(), Pos.BOTTOM_CENTER);

        getDialogPane().setContent(changePasswordPane);
        setGraphic(new IconView("icon-info-32"));
        StyleUtil.addStyleClass(getDialogPane(), "jfxDialog");
        setTitle(Util.getLabel("comXervClient_menuItem_changePassword"));
        setHeaderText(Util.getLabel("commons_changePasswordDefaultStatus"));

        getDialogPane().getButtonTypes().addAll(
                ButtonType.CANCEL,
                ButtonType.OK
        );

        // Deferred with runLater so the focus request runs after the constructor has finished
        // rather than while the dialog is still being built.
        Platform.runLater(() -> changePasswordPane.getOldPassword().requestFocus());
    }

    /**
     * Blocks the caller until the dialog closes; the exchange selects which ChangePasswordService
     * instance handles the request.
     */
    public void show(Window parent, Exchange exchange) {
        prepare(parent, exchange);
        showAndWait();
    }

    protected void prepare(Window parent, Exchange exchange) {
        // initOwner must come before showing, because JavaFX throws IllegalStateException once the
        // dialog is visible, so prepare runs before showAndWait.
        initOwner(parent);
        Button okButton = (Button) getDialogPane().lookupButton(ButtonType.OK);
        // OK stays disabled while any of the three fields is empty. For example, old and new
        // filled but confirmation blank keeps it disabled. Equality of the new password and its
        // confirmation is not checked here.
        okButton.disableProperty().bind(
                changePasswordPane.getOldPassword().textProperty().isEmpty()
                        .or(changePasswordPane.getNewPassword().textProperty().isEmpty())
                        .or(changePasswordPane.getNewPasswordConfirmed().textProperty().isEmpty())
        );
        // consume the action so the dialog stays open until the response arrives
        okButton.addEventFilter(ActionEvent.ACTION, event -> {
            doChange(exchange);
            event.consume();
        });
    }

    private ResponseHandler createResponseHandler() {
        // Only ACKNOWLEDGED counts as success; any other status keeps the dialog open and hands
        // the whole response to the notifier.
        return response -> {
            if (ResponseStatus.ACKNOWLEDGED.equals(response.getStatus())) {
                this.userAlertService.showConfirmationDialog(Util.getLabel("commons_changePassword"),
                        Util.getLabel("commons_changePasswordSuccess"),
                        UserAlertService.Flag.INFO);
                // Closing goes through runInFxThread so it happens on the FX thread whichever
                // thread delivers the response.
                FxUtil.runInFxThread(this::close);
            } else {
                FxUtil.runInFxThread(() -> this.notifier.showNotification(response));
            }
        };
    }

    private void doChange(Exchange exchange) {
        ChangePasswordService changePasswordService = appContext.getService(ChangePasswordService.class, exchange);
        // Fields are read at click time, so each OK press sends the current contents of all three
        // fields.
        char[] oldPwd = changePasswordPane.getOldPassword().getText().toCharArray();
        char[] newPwd = changePasswordPane.getNewPassword().getText().toCharArray();
        char[] newPwdConf = changePasswordPane.getNewPasswordConfirmed().getText().toCharArray();
        changePasswordService.changePassword(oldPwd, newPwd, newPwdConf, createResponseHandler());
    }
}
