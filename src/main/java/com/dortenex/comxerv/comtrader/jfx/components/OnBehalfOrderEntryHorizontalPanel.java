/*
 * Order entry panel, restricted to admin, on-behalf and broker roles, that mirrors the user held
 * in OnBehalfService into its member and user fields. The constructor loads the FXML, subscribes
 * to the service's on-behalf user property and then applies the current value once. This way the
 * fields are correct before any change notification fires.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.MemberField;
import com.dortenex.comxerv.comtrader.jfx.components.control.UserField;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.fxml.FXML;

@DraggableComponent(forUserWithUserRole = {
        "ROLE_ADMIN",
        "ROLE_ON_BEHALF",
        "ROLE_BROKER"
},
        nameKey = "orderEntryPanel_on_behalf_header_label",
        descriptionKey = "orderEntryPanel_on_behalf_description")
public class OnBehalfOrderEntryHorizontalPanel extends BaseOrderEntryPanel {

    @FXML private UserField userField;
    @FXML private MemberField memberField;

    // Held in a field because the property keeps only a weak reference through
    // WeakInvalidationListener; without this strong reference the listener could be garbage
    // collected and stop updating the fields.
    private final InvalidationListener onBehalfChanged;

    private final OnBehalfService onBehalfService;

    public OnBehalfOrderEntryHorizontalPanel() {
        this(FXMLLoaderWithContext.getAppContext(), ClearButtonMode.RESET, false);
    }

    public OnBehalfOrderEntryHorizontalPanel(ApplicationContext appContext, ClearButtonMode clearButtonMode, boolean basketMode) {
        super(appContext, clearButtonMode, basketMode, false);
        // The FXML must load before handleOnBehalfUserChange runs, because that method writes to
        // the injected fields.
        loadFxml();
        onBehalfService = getAppContext().getService(OnBehalfService.class);

        onBehalfChanged = (o) -> this.handleOnBehalfUserChange(onBehalfService.getOnBehalfUser());
        onBehalfService.onBehalfUserProperty().addListener(new WeakInvalidationListener(onBehalfChanged));
        handleOnBehalfUserChange(onBehalfService.getOnBehalfUser());
    }

    // A set user fills both fields and disables them, while null clears both fields and enables
    // them again.
    public void handleOnBehalfUserChange(User onBehalfUser) {
        if (onBehalfUser != null) {
            memberField.setText(onBehalfUser.getMember().getDisplayName());
            userField.setText(onBehalfUser.getDisplayName());
        } else {
            memberField.setText(null);
            userField.setText(null);
        }

        memberField.setDisable(onBehalfUser != null);
        userField.setDisable(onBehalfUser != null);
    }
}
