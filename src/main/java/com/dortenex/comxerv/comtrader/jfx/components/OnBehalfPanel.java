/*
 * Lets admin, on-behalf and broker users pick a member and a user, make that user the on-behalf
 * user held by OnBehalfService, or reset it. The onBehalfActive flag drives the button states,
 * field editability and a style class. The set and reset actions update that flag, and so does
 * synchronizeStateWithOnBehalfService, which runs on initialize and whenever the service's
 * on-behalf user or the active exchange changes. Each successful set or reset publishes a
 * medium-severity message.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.MemberField;
import com.dortenex.comxerv.comtrader.jfx.components.control.UserField;
import com.dortenex.comxerv.comtrader.jfx.util.FocusTraversalRestrictionUtils;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

@DraggableComponent(forUserWithUserRole = {
        "ROLE_ADMIN",
        "ROLE_ON_BEHALF",
        "ROLE_BROKER"
        },
        nameKey = "onBehalfPanel_title",
        descriptionKey = "onBehalfPanel_description",
        adminDescriptionKey = "onBehalfPanel_description_admin")
public class OnBehalfPanel extends AbstractPanel {

    @FXML private MemberField memberField;
    @FXML private UserField userField;
    @FXML private Button setButton;
    @FXML private Button resetButton;

    // True while an on-behalf user is in effect.
    private final BooleanProperty onBehalfActive;
    private final OnBehalfService onBehalfService;
    private final ObservableValue<User> selectedOnBehalfUser;
    private final MessagePublisher messagePublisher;

    private final ObservableObjectValue<Exchange> activeExchange;
    // Both listeners are kept in fields because they are registered through
    // WeakInvalidationListener, which holds them only weakly.
    private final InvalidationListener activeExchangeChange;
    private final InvalidationListener onBehalfUserChange;

    private static final String ON_BEHALF_ACTIVE_STYLE_CLASS = "onBehalfActive";

    public OnBehalfPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OnBehalfPanel(ApplicationContext appContext) {
        super(appContext);

        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.onBehalfService = appContext.getService(OnBehalfService.class);
        this.selectedOnBehalfUser = onBehalfService.onBehalfUserProperty();
        this.onBehalfActive = new SimpleBooleanProperty(false);

        // A change of active exchange and a change of on-behalf user both resync the panel from
        // the service.
        activeExchangeChange = (observable) -> synchronizeStateWithOnBehalfService();
        onBehalfUserChange = (change) -> synchronizeStateWithOnBehalfService();
        this.activeExchange.addListener(new WeakInvalidationListener(activeExchangeChange));
        this.selectedOnBehalfUser.addListener(new WeakInvalidationListener(onBehalfUserChange));

        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // The user field follows whichever member is selected in the member field.
        userField.memberProperty().bind(memberField.valueProperty());

        // Set is usable only when both a member and a user are chosen and no on-behalf user is
        // active.
        setButton.disableProperty().bind(
                memberField.valueProperty().isNull()
                        .or(userField.valueProperty().isNull())
                        .or(onBehalfActive)
        );
        // Pressing Enter on the focused button runs the same action as a click.
        setButton.setOnKeyPressed((KeyEvent event) -> {
            if (event.getCode() == KeyCode.ENTER) {
                setButtonAction();
            }
        });

        // While active, both fields are locked and carry the onBehalfActive style class, which is
        // removed when the flag turns false.
        userField.editableProperty().bind(onBehalfActive.not());
        memberField.editableProperty().bind(onBehalfActive.not());
        onBehalfActive.addListener(
                (observableValue, oldValue, newValue) -> {
                    StyleUtil.addStyleClass(memberField, ON_BEHALF_ACTIVE_STYLE_CLASS,
                            newValue);
                    StyleUtil.addStyleClass(userField, ON_BEHALF_ACTIVE_STYLE_CLASS,
                            newValue);

                }
        );

        // Reset is available only while an on-behalf user is active.
        resetButton.disableProperty().bind(
                onBehalfActive.not()
        );
        resetButton.setOnKeyPressed(event -> {
            if (event.getCode() == KeyCode.ENTER) {
                resetButtonAction();
            }
        });

        // Initial sync runs after the bindings exist, so the fields and flag reflect any on-behalf
        // user set before this panel was built.
        synchronizeStateWithOnBehalfService();

        FocusTraversalRestrictionUtils.registerListenersToGuiComponents(userField, resetButton);
    }

    // Copies the service's current on-behalf user into the fields, or blanks them with empty text
    // when there is none, and sets onBehalfActive to match.
    private void synchronizeStateWithOnBehalfService() {
        User currentOnBehalfUser = onBehalfService.getOnBehalfUser();
        if (currentOnBehalfUser != null) {
            memberField.setText(currentOnBehalfUser.getMember().getDisplayName());
            userField.setText(currentOnBehalfUser.getDisplayName());
            onBehalfActive.setValue(true);
        } else {
            memberField.setText("");
            userField.setText("");
            onBehalfActive.setValue(false);
        }
    }

    @FXML
    public void resetButtonAction() {
        // Focus is taken to the panel itself before the state change disables the button that was
        // pressed.
        requestFocus();

        // The service reports whether the reset took effect. Fields, message and flag change only
        // on success, so a refused reset leaves the panel active.
        if (onBehalfService.setOnBehalfUser(null)) {
            memberField.clear();
            userField.clear();

            String messageText = Util.getLabel("onBehalfPanel_messageReset");
            messagePublisher.publishMessage(messageText, MessageSeverity.MEDIUM);

            onBehalfActive.setValue(false);
        }
    }

    @FXML
    public void setButtonAction() {
        requestFocus();

        User user = userField.getValue();
        Member member = memberField.getValue();

        // Only an accepted user produces the message naming user and member and switches the panel
        // to active; on refusal nothing changes and set stays enabled.
        if (onBehalfService.setOnBehalfUser(user)) {
            String messageText = Util.getLabel("onBehalfPanel_messageSet", user.getDisplayName(), member.getDisplayName());
            messagePublisher.publishMessage(messageText, MessageSeverity.MEDIUM);

            onBehalfActive.setValue(true);
        }
    }
}
