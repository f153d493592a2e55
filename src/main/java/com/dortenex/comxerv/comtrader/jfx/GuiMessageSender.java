/*
 * A window where an XML request is typed and sent to one of three routing keys through
 * MessageSender. showDialog clears the editor and shows the window, and send passes each message,
 * with the chosen queue, compression flag and optional event index, to MessageSender, then closes
 * the window. If the withSendMessageMultiple property is set, the editor text is split at blank
 * lines and each part is sent on its own. For request types that carry passwords, attribute values
 * whose names end in pwd or password are masked before the text is logged.
 */
package com.dortenex.comxerv.comtrader.jfx;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.table.msgrecorder.ShowAmqpMessageBodyCellCustomizer;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.amqp.MessageSender;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpNames;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.v6.ChgPwdReq;
import com.dortenex.m7.trading.api.v6.CreateUsersReq;
import com.dortenex.m7.trading.api.v6.ModifyUsersReq;
import com.google.inject.Inject;

import jakarta.inject.Singleton;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.lang3.StringUtils;
import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.LineNumberFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The message sender window. A request can be edited and then transmitted.
 *
 * @see MessageSender
 *
 */
@Singleton
public class GuiMessageSender extends FXMLBorderPane {
    private static final Logger LOG = LoggerFactory.getLogger(GuiMessageSender.class);

    /**
     * Group 1 keeps the text up to the attribute name, so newPwd="secret" becomes newPwd="*****"
     * in the log.
     */
    private static final Pattern PWD_ATTR = Pattern.compile("\\b(.*?(pwd|password))\\s*=\\s*\"[^\"]+\"", Pattern.CASE_INSENSITIVE);
    /**
     * Simple class names matched as plain substrings of the message text to decide whether masking
     * is needed.
     */
    private static final String[] REQUESTS_WITH_PASSWORD_NAMES = new String[] {
            ChgPwdReq.class.getSimpleName(),
            CreateUsersReq.class.getSimpleName(),
            ModifyUsersReq.class.getSimpleName()
            };

    private final Stage stage;

    private final MessageSender messageSender;
    private final AmqpNames amqpNames;

    @FXML
    private CodeArea xmlMessage;

    @FXML
    private ChoiceBox<String> queueChoice;

    @FXML
    private CheckBox compressCheckBox;

    @FXML
    private TextField eventIndexField;

    private final boolean withSendMessageMultiple;

    /**
     * Construct the message sender window with its own stage
     *
     */
    @Inject
    public GuiMessageSender(final ApplicationContext applicationContext) {
        super(applicationContext);
        final BackendConnectionGateway backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        final Session session = backendConnectionGateway.getSession();
        this.messageSender = applicationContext.getService(MessageSender.class);
        // Routing keys are resolved from the session's exchange once, at construction.
        this.amqpNames = applicationContext.getService(AmqpNames.class, session.getExchange());
        stage = new Stage(StageStyle.DECORATED);
        stage.setScene(new Scene(this, 1280, 800));
        stage.setTitle(Util.getLabel("commons_sendMessageWindowTitle", session.getConnectionParameters().getRabbitUser()));
        applicationContext.getService(WindowService.class).decorateWindow(stage);
        // Read once at construction, so a change to the property needs a new window.
        withSendMessageMultiple = applicationContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("withSendMessageMultiple");
        loadFxml();
    }

    public void initialize() {
        xmlMessage.setParagraphGraphicFactory(LineNumberFactory.get(xmlMessage));
        // Highlighting is recomputed over the whole text on every edit.
        xmlMessage.textProperty().addListener((obs, oldText, newText) ->
                xmlMessage.setStyleSpans(0, ShowAmqpMessageBodyCellCustomizer.computeHighlighting(newText)));
        // The queue choice is limited to these three routing keys.
        queueChoice.getItems().addAll(
                amqpNames.getInquiryRoutingKey(),
                amqpNames.getThrottlingInquiryRoutingKey(),
                amqpNames.getManagementRoutingKey()
        );
    }

    public void showDialog() {
        // Resetting before showing means each opening starts with an empty editor and the inquiry
        // key selected.
        reset();
        stage.show();
        stage.toFront();
    }

    /**
     * Sends the current message
     */
    @FXML
    public void send() {
        // The queue, compression flag and event index are read again for each message, so all
        // messages share the same settings.
        for (String xmlMessageText : getXmlMessages()) {
            if (LOG.isInfoEnabled()) {
                // The whole text is checked for a request name, so a name placed after an XML
                // declaration is masked in the log too.
                if (StringUtils.containsAny(xmlMessageText, REQUESTS_WITH_PASSWORD_NAMES)) {
                    LOG.info("Sending plain xml message:\n{}", PWD_ATTR.matcher(xmlMessageText).replaceAll("$1=\"*****\""));
                } else {
                    LOG.info("Sending plain xml message:\n{}", xmlMessageText);
                }
            }
            // A null event index is passed when the field is empty or not a number.
            messageSender.send(queueChoice.getValue(), xmlMessageText, compressCheckBox.isSelected(), parseUserInputtedEventIndex());
        }
        // The window closes after all messages have been handed to the sender.
        cancel();
    }

    private List<String> getXmlMessages() {
        if (withSendMessageMultiple) {
            // Blank or whitespace-only lines act as separators, so "<A/>", an empty line and
            // "<B/>" give two messages; empty pieces are dropped.
            return Arrays.stream(xmlMessage.getText().split("(?m)^\\s*$"))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .toList();
        }
        // Without the property the text is sent as is, untrimmed and possibly empty.
        return List.of(xmlMessage.getText());
    }

    /**
     * Cancels the editing dialog
     */
    @FXML
    public void cancel() {
        stage.close();
    }

    /**
     * Resets the dialog to its initial state
     */
    private void reset() {
        xmlMessage.replaceText("");
        queueChoice.setValue(amqpNames.getInquiryRoutingKey());
        compressCheckBox.setSelected(false);
        eventIndexField.setText("");
    }

    /**
     * Returns null for an empty field or a value that does not parse as a long, for example " 42 "
     * gives 42 but "4x" gives null.
     */
    private Long parseUserInputtedEventIndex() {
        final String idxText = eventIndexField.getText() == null ? "" : eventIndexField.getText().trim();
        if (idxText.isEmpty()) {
            return null;
        } else {
            try {
                return Long.valueOf(idxText);
            } catch (NumberFormatException e) {
                LOG.warn("Invalid eventIndex value '{}', ignoring and sending event index from last response",
                        idxText);
                return null;
            }
        }
    }
}
