/*
 * A bottom-toolbar panel showing the exchange server time, the user's exchange, member and user
 * code, and a market status widget. A fixed-rate timer on the worker executor runs
 * updateTimesAndStati on the FX thread. That method pushes the server time into exchangeTime and
 * the first market state's status into the widget. The label text is bound to exchangeTime, and a
 * status listener styles the label when the market is not active. destroy must be called to stop
 * the timer and unregister from the event bus.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.MarketStateQueries;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.control.MarketStatusWidget;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.eventbus.EventBus;

import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import org.joda.time.DateTime;

/**
 * Bottom toolbar node that represents a label that shows the current time and a status widget.
 */
public class ClockPanel extends HBox implements Destroyable, BottomToolbarNode {
    private static final String MARKET_HALT_STYLE_CLASS = "marketHalt";
    /**
     * Refresh period of the timer in milliseconds, so the clock and status update five times a
     * second.
     */
    private static final int UPDATE_INTERVAL = 200;

    /**
     * Kept so destroy can cancel the repeating task.
     */
    private final ScheduledFuture<?> updateTimer;

    @FXML
    private Label serverTimeLabel;
    @FXML
    private MarketStatusWidget statusWidget;

    private final ObjectProperty<DateTime> exchangeTime;

    private final MarketStateQueries marketStateQueries;
    private final UserService userService;
    private final LocalService localService;
    private final EventBus eventBus;
    private final TimeService timeService;

    public ClockPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected ClockPanel(ApplicationContext appContext) {
        this.eventBus = appContext.getService(EventBus.class);
        this.userService = appContext.getService(UserService.class);
        this.localService = appContext.getService(LocalService.class);
        this.marketStateQueries = appContext.getService(MarketStateQueries.class);
        this.timeService = appContext.getService(TimeService.class);

        // Starts at local now so computeText has a non-null time before the first timer tick.
        this.exchangeTime = new SimpleObjectProperty<>(DateTime.now());

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        // Scheduled only after the FXML load because each tick writes to statusWidget, which the
        // load injects. The initial delay of zero fills the panel right away.
        updateTimer = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class).scheduleAtFixedRate(
                FxUtil.wrapWithRunInFxThread(this::updateTimesAndStati), 0, UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        eventBus.register(this);
    }

    public void initialize() {
        // USE_COMPUTED_SIZE for the preferred width and USE_PREF_SIZE for the minimum keep the
        // label from shrinking below its text width.
        serverTimeLabel.setPrefWidth(-1);
        serverTimeLabel.setMinWidth(Double.NEGATIVE_INFINITY);
        statusWidget.valueProperty().addListener((observable, oldValue, newValue) -> {
            // A null status, set when no market state is found, is not ACTIVE either, so it also
            // gets the halt style.
            StyleUtil.addStyleClass(serverTimeLabel, MARKET_HALT_STYLE_CLASS, newValue != MarketStatus.ACTIVE);
        });
        // Depends only on exchangeTime, so user details shown here are refreshed on the next timer
        // tick rather than when they change.
        serverTimeLabel.textProperty().bind(DependentBinding.get(this::computeText, exchangeTime));
        TooltipUtils.setTooltip(serverTimeLabel, getDescription());
    }

    private String computeText() {
        // Before an own user is known the label is empty. Afterwards it reads as "<exchange name>:
        // <formatted time> <zone short name> (<member id> / <user code>)".
        User ownUser = userService.getOwnUser();
        if (ownUser != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(ownUser.getExchange().getName());
            sb.append(": ");
            sb.append(localService.formatDateTime(exchangeTime.get()));
            sb.append(" ");
            // The zone short name is resolved for the shown instant and configured locale, so it
            // can differ across the year in zones with daylight saving time.
            sb.append(exchangeTime.get().getZone().getShortName(exchangeTime.get().getMillis(), localService.getConfiguredLocale()));
            sb.append(" (");
            sb.append(ownUser.getMember().getId());
            sb.append(" / ");
            sb.append(ownUser.getUserCode());
            sb.append(")");
            return sb.toString();
        } else {
            return "";
        }
    }

    private void updateTimesAndStati() {
        DateTime newServerTime = timeService.getServerTime();

        // Only the first market state returned by the query is used for the status.
        Optional<MarketState> marketState = marketStateQueries.findMarketState().getFirst();

        statusWidget.setValue(marketState.map(MarketState::getStatus).orElse(null));

        exchangeTime.setValue(newServerTime);
    }

    @Override
    public void destroy() {
        // Passing false lets a tick that is already running finish instead of interrupting it.
        updateTimer.cancel(false);
        eventBus.unregister(this);
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview mirrors the live panel through bindings, so it shows the current time and
        // status while the configuration table is open.
        HBox hbox = new HBox();
        hbox.setSpacing(5);

        Label timeLabel = new Label();
        timeLabel.textProperty().bind(serverTimeLabel.textProperty());
        timeLabel.setDisable(true);

        Label marketLabel = new Label(Util.getLabel("commons_market_colon"));
        marketLabel.setDisable(true);

        MarketStatusWidget marketStatusWidget = new MarketStatusWidget();
        marketStatusWidget.valueProperty().bind(statusWidget.valueProperty());
        hbox.getChildren().addAll(marketLabel, marketStatusWidget, timeLabel);
        return hbox;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_mainPanel_clockPanel");
    }
}
