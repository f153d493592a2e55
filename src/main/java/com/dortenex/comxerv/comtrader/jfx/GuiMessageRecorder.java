/*
 * Records AMQP messages passing through the interceptor and shows them in a filterable, searchable
 * table in its own window. Intercepted messages are wrapped as AmqpMessage and offered to a
 * bounded queue. While recording is active, a scheduled task drains that queue every 500 ms on the
 * FX thread into AmqpMessageDataModel, which feeds the FilteredTableView. recordingActive gates
 * the interceptor and starts or cancels the sync task; hiding the window stops recording. The
 * incoming and outgoing counters are atomic because they are incremented where messages are
 * intercepted and read on the FX thread.
 */
package com.dortenex.comxerv.comtrader.jfx;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.datamodel.SmallFastDataModelBase;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.TotalsCounter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableTableView;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.amqp.MessageInterceptor;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.inject.Inject;

import jakarta.inject.Singleton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A window displaying the recorded AMQP messages.
 */
@Singleton
public class GuiMessageRecorder extends FXMLBorderPane implements MessageInterceptor {
    private static final Logger LOG = LoggerFactory.getLogger(GuiMessageRecorder.class);

    /**
     * Period of the fixed-rate drain of bufferQueue into the table.
     */
    private static final int TABLE_UPDATE_INTERVAL_IN_MILLIS = 500;

    /**
     * Backing store for the table. It is only changed on the FX thread, by syncMessagesInFxThread
     * and clearList.
     */
    private final AmqpMessageDataModel amqpMessageDataModel;

    @FXML
    private TableView<AmqpMessage> messageTableView;

    private final Stage stage;

    @FXML
    private Label outgoingCountLabel;
    @FXML
    private Label incomingCountLabel;
    @FXML
    private ButtonWithIcon pauseOrResumeButton;
    @FXML
    private TextField searchText;
    @FXML
    private FilterPopupButton<AmqpMessage> filterButton;
    @FXML
    private TotalsCounter totalsCounter;

    /**
     * Count messages accepted into bufferQueue, including ones not yet shown in the table;
     * rejected messages are not counted.
     */
    private final AtomicInteger outgoingCount = new AtomicInteger(0);

    private final AtomicInteger incomingCount = new AtomicInteger(0);

    /**
     * Gates handleMessage; compareAndSet on it makes activateRecording and deactivateRecording
     * each act once per state change.
     */
    private final AtomicBoolean recordingActive;

    /**
     * Handoff between the intercepting callers, which offer, and the FX thread, which drains.
     */
    private final BlockingQueue<AmqpMessage> bufferQueue;
    private final ScheduledExecutorService scheduledExecutorService;

    /**
     * Null until the first activation; replaced by each new activation and cancelled on
     * deactivation.
     */
    private ScheduledFuture<?> tableSync;

    /**
     * Feeds the window title binding, so setRabbitUser retitles the window at any time.
     */
    private StringProperty rabbitUser = new SimpleStringProperty("");

    @Inject
    public GuiMessageRecorder(final ApplicationContext applicationContext) {
        super(applicationContext);
        // Fixed capacity of 5000. offer() rejects messages when the queue is full, for
        // example if message bursts outpace the 500 ms drain.
        bufferQueue = new ArrayBlockingQueue<>(5000);
        // The data model and stage are created before loadFxml because initialize reads both,
        // along with the injected @FXML fields.
        amqpMessageDataModel = new AmqpMessageDataModel(applicationContext);
        stage = new Stage();
        stage.setScene(new Scene(this, 1280, 800));
        recordingActive = new AtomicBoolean(false);
        // Closing the window stops recording and the sync task, so nothing is buffered while it is
        // hidden.
        stage.setOnHidden(event -> deactivateRecording());
        scheduledExecutorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        applicationContext.getService(WindowService.class).decorateWindow(stage);
        loadFxml();
    }

    public void initialize() {
        // The filter accepts every message, so the table starts by showing all entries of the data
        // model.
        FilteredTableView<AmqpMessage> filteredTableView = new FilteredTableView<AmqpMessage>(messageTableView,
                m -> true, new AllEntitiesProvider(amqpMessageDataModel), true){
            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                super.notifyRemoveAll();
                // Keeps the table registered as a listener after clearList calls removeAll, so
                // later drained batches still reach it.
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        };
        messageTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        filterButton.initialize(filteredTableView);

        // The title is recomputed from the label template whenever rabbitUser changes.
        stage.titleProperty().bind(DependentBinding.get(() -> Util.getLabel("commons_recordMessagesWindowTitle", rabbitUser.getValue()), rabbitUser));

        totalsCounter.totalItemsProperty().bind(filteredTableView.totalItems());
        totalsCounter.shownItemsProperty().bind(filteredTableView.shownItems());
    }

    @Override
    public byte[] handleMessage(Session session, byte[] messageBytes, DateTime dateTime, boolean isOutgoing,
            String query, String correlationId, Long eventIndex) {
        // While recording is inactive, messages are passed through without being wrapped or
        // buffered.
        if (recordingActive.get()) {
            try {
                // The client's local time is stored next to the server time, and AmqpMessage
                // derives the round trip time from the two.
                final DateTime localTime = getAppContext().getService(TimeService.class).getLocalTime();
                final String body = AmqpUtil.toString(messageBytes);
                final MessageDirection direction = isOutgoing ? MessageDirection.OUT : MessageDirection.IN;
                handleMessage(new AmqpMessage(body, dateTime, direction, query, correlationId, localTime, eventIndex));
            } catch (UnsupportedEncodingException e) {
                LOG.error("cannot intercept message", e);
            }
        }

        // The bytes are always returned unchanged, so recording never alters the message that is
        // sent or received.
        return messageBytes;
    }


    private void handleMessage(AmqpMessage amqpMessage) {
        // offer does not block, so a full buffer drops the message instead of stalling the calling
        // thread.
        if (!bufferQueue.offer(amqpMessage)) {
            LOG.warn("message buffer full, message not recorded");
            return;
        }
        if (amqpMessage.getDirection() == MessageDirection.IN) {
            incomingCount.incrementAndGet();
        } else {
            outgoingCount.incrementAndGet();
        }
        // Posted to the FX thread because this can run outside it; every accepted message brings
        // the window up if it is not showing.
        FxUtil.runInFxThread(() -> {
            if (!stage.isShowing()) {
                stage.show();
            }
        });

    }

    private void syncMessages() {
        // Called by the scheduled executor; the data model and table must only be changed on the
        // FX thread.
        FxUtil.runInFxThread(this::syncMessagesInFxThread);
    }

    private void syncMessagesInFxThread() {
        // Skips the work, including the label refresh, when nothing has arrived since the last
        // tick.
        if (!bufferQueue.isEmpty()) {
            // selection in table can be lost after items change, therefore keep
            // this simple until we have a decent solution
            ArrayList<AmqpMessage> selectedMessages = new ArrayList<>(messageTableView.getSelectionModel().getSelectedItems());
            List<AmqpMessage> buffer = new ArrayList<>();
            // drainTo moves everything queued at this moment as one batch, so the table is updated
            // once per tick and not once per message.
            bufferQueue.drainTo(buffer);
            amqpMessageDataModel.handleBroadcastEntities(buffer);
            if (!selectedMessages.isEmpty()) {
                final TableView.TableViewSelectionModel<AmqpMessage> selectionModel = messageTableView.getSelectionModel();
                // Selection is restored by item, so rows that were selected stay selected even if
                // their index shifts when the batch arrives.
                selectedMessages.forEach(selectionModel::select);
            }
            setInOutLabels();
        }
    }

    private void setInOutLabels() {
        outgoingCountLabel.setText(Integer.toString(outgoingCount.get()));
        incomingCountLabel.setText(Integer.toString(incomingCount.get()));
    }


    @FXML
    public void clearList() {
        // The pending buffer is cleared as well, so the next tick does not re-add messages that
        // arrived before the clear.
        bufferQueue.clear();
        amqpMessageDataModel.removeAll();
        incomingCount.set(0);
        outgoingCount.set(0);
        setInOutLabels();
    }

    /**
     * Saves all AMQP message-entries as CSV to a file.
     *
     */
    @FXML
    public void exportAllToCSV() {
        final ImportExportService importExportService = getAppContext().getService(ImportExportService.class);
        // ALL exports every row of the table, and the stage is passed as the owner window for the
        // file dialog.
        importExportService.exportToCsvFile(new ExportableTableView<>(messageTableView, ExportableTableView.Mode.ALL), stage, null);

    }

    /**
     * Saves only selected AMQP message-entries as CSV to a file.
     *
     */
    @FXML
    public void exportSelectedToCSV() {
        final ImportExportService importExportService = getAppContext().getService(ImportExportService.class);
        // SELECTED exports only the rows selected in the table, for example after search.
        importExportService.exportToCsvFile(new ExportableTableView<>(messageTableView,  ExportableTableView.Mode.SELECTED), stage, null);
    }

    /**
     * Copies all AMQP message-entries to clipboard.
     *
     */
    @FXML
    public void exportAllToClipboard() {
        final ImportExportService importExportService = getAppContext().getService(ImportExportService.class);
        importExportService.exportToClipboard(new ExportableTableView<>(messageTableView, ExportableTableView.Mode.ALL));
    }

    /**
     * Copies only selected AMQP message-entries to clipboard.
     *
     */
    @FXML
    public void exportSelectedToClipboard() {
        final ImportExportService importExportService = getAppContext().getService(ImportExportService.class);
        importExportService.exportToClipboard(new ExportableTableView<>(messageTableView, ExportableTableView.Mode.SELECTED));
    }

    @FXML
    public void pauseOrResume() {
        // Toggles between the two states; the button text and icon are updated inside
        // activateRecording and deactivateRecording.
        if (recordingActive.get()) {
            deactivateRecording();
        } else {
            activateRecording();
        }
    }

    @FXML
    public void search() {
        String text = searchText.getText();

        // An empty or null search leaves the current selection untouched.
        if (StringUtils.isEmpty(text)) {
            return;
        }

        TableView.TableViewSelectionModel<AmqpMessage> selectionModel = messageTableView.getSelectionModel();

        // The previous selection is replaced, not extended.
        selectionModel.clearSelection();

        ObservableList<AmqpMessage> items = messageTableView.getItems();
        // Selects every row whose body contains the text, case-sensitive, among the table's
        // current items; searching "ChgPwdReq" selects all rows whose body includes that tag name.
        for (int row = 0; row < items.size(); row++) {
            if (items.get(row).getText().contains(text)) {
                selectionModel.select(row);
            }
        }
    }

    public void activateRecording() {
        // Only the false-to-true transition proceeds, so repeated calls never schedule a second
        // sync task.
        if (this.recordingActive.compareAndSet(false, true)) {
            LOG.info("Record messages is now activated");
            FxUtil.runInFxThread(() -> {
                pauseOrResumeButton.setText("Pause");
                pauseOrResumeButton.setIconStyleClass("button-deactivate");
                if (!stage.isShowing()) {
                    stage.show();
                }
            });
            // An initial delay of 0 means the first drain is scheduled right away, then every 500
            // ms until cancelled.
            tableSync = this.scheduledExecutorService.scheduleAtFixedRate(this::syncMessages, 0, TABLE_UPDATE_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reached from the pause button and from the window being hidden; only the true-to-false
     * transition proceeds.
     */
    private void deactivateRecording() {
        if (this.recordingActive.compareAndSet(true, false)) {
            LOG.info("Record messages is now deactivated");
            FxUtil.runInFxThread(() -> {
                pauseOrResumeButton.setText("Resume");
                pauseOrResumeButton.setIconStyleClass("button-activate");
            });
            if (tableSync != null) {
                // cancel(false) does not interrupt a sync that is already running, so that drain
                // finishes.
                tableSync.cancel(false);
            }
        }
    }

    public void setRabbitUser(final String rabbitUser) {
        this.rabbitUser.set(rabbitUser);
    }

    /**
     * A message wrapper with client receive date.
     *
     */
    public static class AmqpMessage extends BroadcastEntity<String> implements SmallDataModelEntity {
        /**
         * The message body as a string; search and getLength work on it.
         */
        private final String text;

        private final DateTime processDate;

        private final DateTime clientDate;

        private final MessageDirection direction;

        private final String routingKey;

        /**
         * Client receive time minus server processing time, in milliseconds.
         */
        private final long roundTripTime;

        private final String type;

        /**
         * Boxed so a missing event index stays null.
         */
        private final Long eventIndex;

        /**
         * Takes the first tag name, with or without attributes. For example, "<ChgPwdReq user=..."
         * gives "ChgPwdReq" and "<SystemInfoReq><StandardHeader ..." gives "SystemInfoReq".
         */
        private static final Pattern TYPE_PATTERN = Pattern.compile("<([a-zA-Z0-9]+)[ />]");

        /**
         * Wrap the AMQP message with a receive date
         *
         * @param message
         *            AMQP message
         * @param dateTime
         *            date of server processing received message
         * @param direction
         *            direction of message
         */
        public AmqpMessage(final String message, final DateTime dateTime, final MessageDirection direction,
                final String routingKey, final String replyTo, final DateTime clientDate, final Long eventIndex) {
            // A random UUID is the entity id, so identical messages still become separate rows.
            super(UUID.randomUUID().toString());
            // The value passed as replyTo, which handleMessage fills with the correlation id, is
            // stored as the entity's correlation id.
            setCorrelationId(replyTo);
            this.text = message;
            this.processDate = dateTime;
            this.direction = direction;
            this.routingKey = routingKey;
            this.clientDate = clientDate;
            this.eventIndex = eventIndex;
            // For example, a client time of 1250 ms and a processing time of 1100 ms give 150; if
            // either time is null the value is 0.
            this.roundTripTime = (clientDate != null && dateTime != null) ? (clientDate.getMillis() - dateTime.getMillis())
                    : 0L;
            Matcher m = TYPE_PATTERN.matcher(message);
            // find takes the first tag anywhere in the body; a body with no matching tag gets an
            // empty type.
            if (m.find()) {
                this.type = m.group(1);
            } else {
                this.type = "";
            }
        }

        public String getText() {
            return text;
        }

        public DateTime getClientDate() {
            return clientDate;
        }

        public DateTime getProcessDate() {
            return processDate;
        }

        public long getRoundTripTime() {
            return roundTripTime;
        }

        public MessageDirection getDirection() {
            return direction;
        }

        public String getRoutingKey() {
            return routingKey;
        }

        public String getType() {
            return type;
        }

        public int getLength() {
            // Length in characters of the decoded text, not in bytes of the original message.
            return text.length();
        }

        public Long getEventIndex() { return eventIndex; }

        @Override
        public Class<AmqpMessage> getEntityClass() {
            return AmqpMessage.class;
        }
    }

    /**
     * Holds the recorded messages keyed by the UUID string id that is assigned in AmqpMessage.
     */
    private static final class AmqpMessageDataModel extends SmallFastDataModelBase<String, AmqpMessage> {

        public AmqpMessageDataModel(final ApplicationContext appContext) {
            super(appContext);
        }

        @Override
        public Class<AmqpMessage> getEntityClass() {
            return AmqpMessage.class;
        }

    }
}
