/*
 * Builds a toolbar strip whose controls (date type, relative day, hour timeframe, hour interval
 * and automatic reload) combine into one trade predicate, exposed as an observable property. Each
 * change of date type, day or timeframe runs reloadFilterValue. That method releases the previous
 * data request, posts a new MarkRequestedDataEvent, swaps in a fresh TradeDateFilter and then
 * posts LoadMissingHistoricalDataEvent. The component registers on the event bus at construction,
 * so full-hour events can advance the timeframe or rebuild the filter at midnight. destroy must be
 * called to release the last request and to unregister.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DateFilterChoice;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.event.FullHourEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadMissingHistoricalDataEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkDataNoLongerNeededEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkRequestedDataEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.function.Predicate;

import javafx.beans.InvalidationListener;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.IntegerRange;
import org.joda.time.DateTime;

public class DateFilterBottomToolbarComponent<T extends Trade> extends HBox implements BottomToolbarNode, Destroyable {

    @FXML
    private DateTypeFilterChoiceBox dateTypeChoiceBox;

    @FXML
    private DateFilterChoiceBox dateChoiceBox;

    @FXML
    private TimeframeChoiceBox timeframeChoiceBox;

    @FXML
    private Label hourIntervalLabel;

    @FXML
    private HourIntervalChoiceBox hourIntervalChoiceBox;

    @FXML
    private CheckBox automaticReloadCheckBox;

    private final TimeService timeService;

    private final UserService userService;

    private final EventBus eventBus;
    /**
     * Starts as an accept-all predicate, so getFilter never returns null before the first
     * TradeDateFilter is built.
     */
    private final ObjectProperty<Predicate<T>> filter = new SimpleObjectProperty<>(trade -> true);

    /**
     * While true, full-hour events are dropped. Switching back to false runs automaticReload, so a
     * missed hour boundary is caught up.
     */
    private final BooleanProperty ignoreFullHourEvent = new SimpleBooleanProperty(false);

    /**
     * Holds the last posted request so it can be released with MarkDataNoLongerNeededEvent before
     * a new request or on destroy. It is null when no request is outstanding.
     */
    private MarkRequestedDataEvent lastRequestedHistoricalTimeframe = null;

    public DateFilterBottomToolbarComponent() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DateFilterBottomToolbarComponent(ApplicationContext appContext) {
        timeService = appContext.getService(TimeService.class);
        userService = appContext.getService(UserService.class);
        eventBus = appContext.getService(EventBus.class);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        // Registering after the FXML load means bus events reach handleFullHourEvent only once the
        // @FXML controls are injected.
        eventBus.register(this);
    }

    public ObservableValue<Predicate<T>> filterProperty() {
        return filter;
    }

    public Predicate<T> getFilter() {
        return filter.get();
    }

    public void initialize() {
        TooltipUtils.setTooltip(dateTypeChoiceBox, getDescription());
        TooltipUtils.setTooltip(dateChoiceBox, getDescription());

        TooltipUtils.setTooltip(automaticReloadCheckBox,
                Util.getLabel("descriptions_toolbar_allTradePanel_automatic_reload_tooltip"));
        
        // A single InvalidationListener serves all three boxes. It keeps firing because
        // reloadFilterValue reads every one of their values, which revalidates them after each
        // change.
        InvalidationListener reloadFilterListener = observable -> reloadFilterValue();
        dateTypeChoiceBox.valueProperty().addListener(reloadFilterListener);
        dateChoiceBox.valueProperty().addListener(reloadFilterListener);
        timeframeChoiceBox.valueProperty().addListener(reloadFilterListener);

        timeframeChoiceBox.hourIntervalProperty().bind(hourIntervalChoiceBox.valueProperty());
        // While automatic reload is on, the timeframe box is locked, so the user cannot pick a
        // range that the next full hour would replace.
        timeframeChoiceBox.disableProperty().bind(automaticReloadCheckBox.selectedProperty());

        // Ticking the box jumps to the current timeframe. Unticking does nothing, so the last
        // range stays selected.
        automaticReloadCheckBox.selectedProperty().addListener((observable, wasSelected, isSelected) -> {
            automaticReload();
        });

        // Only the change to false acts. Turning the flag on just starts the suppression in
        // handleFullHourEvent.
        ignoreFullHourEvent.addListener((observable, oldValue, newValue) -> {
            if (BooleanUtils.isFalse(newValue)) {
                automaticReload();
            }
        });
        
        // Builds the first filter and posts the first data request from the default selections.
        reloadFilterValue();
    }

    /**
     * When selectCurrentTimeframe actually changes the selection, the timeframe listener then
     * rebuilds the filter and data request.
     */
    private void automaticReload() {
        if(automaticReloadCheckBox.isSelected()) {
            timeframeChoiceBox.selectCurrentTimeframe();
        }
    }

    /**
     * Only hides the timeframe controls. Their listeners and bindings stay in place, and
     * reloadFilterValue still reads the timeframe value.
     */
    public void removeTimeFramePaginationControls() {
        getChildren().removeAll(
                timeframeChoiceBox,
                hourIntervalLabel,
                hourIntervalChoiceBox,
                automaticReloadCheckBox
        );
    }
    
    /**
     * Order matters here. The old range is released first, then the new range is marked, then the
     * filter is replaced, and LoadMissingHistoricalDataEvent comes last, after the new request has
     * been posted. For example, TRADING_DATE with offset -2 and timeframe 6..12 posts a MATCH
     * request for offset -2, hours 6 to 12. Any other date type maps to DELIVERY.
     */
    private void reloadFilterValue() {
        markLastRangeAsNotNeeded();
        final DateMeaningType dateMeaning = getDateType() == DateTypeFilterChoice.TRADING_DATE
                ? DateMeaningType.MATCH : DateMeaningType.DELIVERY;
        MarkRequestedDataEvent newDataRequestEvent = new MarkRequestedDataEvent(
                getOffsetInDays(),
                getTimeframeChoiceBox().getValue().getMinimum(),
                getTimeframeChoiceBox().getValue().getMaximum(),
                dateMeaning);
        
        eventBus.post(newDataRequestEvent);
        lastRequestedHistoricalTimeframe = newDataRequestEvent;
        // Setting a new predicate object notifies filterProperty listeners even when the
        // selections are equal to before.
        this.filter.setValue(new TradeDateFilter<>(dateTypeChoiceBox.getValue(), dateChoiceBox.getValue(), timeframeChoiceBox.getValue(), timeService));
        
        eventBus.post(new LoadMissingHistoricalDataEvent());
    }
    
    /**
     * Clearing the field makes a repeat call, such as destroy right after a release, post nothing.
     */
    private void markLastRangeAsNotNeeded() {
        if (lastRequestedHistoricalTimeframe != null) {
            eventBus.post(new MarkDataNoLongerNeededEvent(lastRequestedHistoricalTimeframe));
            lastRequestedHistoricalTimeframe = null;
        }
    }

    /**
     * The preview uses new disabled boxes that are not linked to this component's selection. The
     * timeframe box is added only for admin users, and the hour interval and reload controls are
     * never shown.
     */
    @Override
    public Node getPreviewForConfigTable() {
        HBox hBox = new HBox(10);

        DateTypeFilterChoiceBox dateTypeFilterChoiceBox = new DateTypeFilterChoiceBox();
        DateFilterChoiceBox dateFilterChoiceBox = new DateFilterChoiceBox();
        dateTypeFilterChoiceBox.setDisable(true);
        dateFilterChoiceBox.setDisable(true);
        hBox.getChildren().addAll(dateTypeFilterChoiceBox, dateFilterChoiceBox);

        if (userService.getOwnUserRoles().isAdmin()) {
            TimeframeChoiceBox tfChoiceBox = new TimeframeChoiceBox();
            tfChoiceBox.setDisable(true);
            hBox.getChildren().add(tfChoiceBox);
        }

        return hBox;
    }

    public DateTypeFilterChoice getDateType() {
        return dateTypeChoiceBox.getValue();
    }

    /**
     * Returns the date time for the start of the filter period.
     * 
     * @return the date time of the start of the filter period,
     * <code>null</code> if the server time used for evaluation is not available 
     */
    public DateTime getDate() {
        final DateTime masterServerTime = timeService.getServerTime();
        return masterServerTime == null ? null
                : dateChoiceBox.getValue().getStartTime(masterServerTime);
    }

    public DateTypeFilterChoiceBox getDateTypeChoiceBox() {
        return dateTypeChoiceBox;
    }

    public DateFilterChoiceBox getDateChoiceBox() {
        return dateChoiceBox;
    }

    public TimeframeChoiceBox getTimeframeChoiceBox() {
        return timeframeChoiceBox;
    }

    public HourIntervalChoiceBox getHourIntervalChoiceBox() {
        return hourIntervalChoiceBox;
    }

	public CheckBox getAutomaticReloadCheckBox() {
		return automaticReloadCheckBox;
	}

	@Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_ownTradePanel_tradingDateAndDeliveryDate");
    }

    /**
     * For example, the third past-day entry built by DateFilterChoiceBox returns -3.
     */
    public int getOffsetInDays() {
        return dateChoiceBox.getValue().getOffsetInDays();
    }
    
    @Override
    public void destroy() {
        // The range is released before unregistering, so the release is posted while this
        // component is still on the bus.
        markLastRangeAsNotNeeded();
        eventBus.unregister(this);
    }

    /**
     * With automatic reload on, every full hour advances the timeframe. Otherwise only hour 0
     * rebuilds the filter and data request, so relative days such as today move to the new date.
     */
    @Subscribe
    public void handleFullHourEvent(FullHourEvent fullHourEvent){
    	if (BooleanUtils.isTrue(ignoreFullHourEvent.getValue())) {
            return;
        }
        if (automaticReloadCheckBox.isSelected()){
            timeframeChoiceBox.selectCurrentTimeframe();
        } else {
            if (fullHourEvent.getHour() == 0) {
                reloadFilterValue();
            }
        }
    }
    
    public BooleanProperty ignoreFullHourEventProperty() {
        return ignoreFullHourEvent;
    }

    /**
     * Fixes the date type, day choice and hour range at construction, but reads server time on
     * each test, so the window follows the clock.
     */
    protected static final class TradeDateFilter<T extends Trade> implements Predicate<T> {
        private final DateTypeFilterChoice type;
        private final DateFilterChoice filterValue;
        private final IntegerRange hourRange;
        private final TimeService timeService;
        
        public TradeDateFilter(DateTypeFilterChoice type, DateFilterChoice value, IntegerRange hourRange, TimeService timeService) {
            this.type = type;
            this.filterValue = value;
            this.hourRange = hourRange;
            this.timeService = timeService;
        }

        @Override
        public boolean test(T trade) {
            final DateTime now = timeService.getServerTime();
            // Only the hour field of the start and end times is replaced. For example, range 6..12
            // gives a start at hour 6 of the chosen day's start time and an end with hour 11.
            // Range 0..24 gives a start at hour 0 and keeps the end time unchanged.
            return type.isIn(trade, 
                    filterValue.getStartTime(now).withHourOfDay(hourRange.getMinimum()), 
                    applyEndHour(filterValue.getEndTime(now), hourRange.getMaximum()));
        }
        
        private DateTime applyEndHour(final DateTime dateTime, final int hour) {
            // A maximum above 23, such as 24, is not a valid hour for withHourOfDay, so the end
            // time is left as it is. Any lower maximum sets the end time's hour to one less than
            // the maximum.
            return hour > 23 ? dateTime : dateTime.withHourOfDay(hour - 1);
        }
    }
}
