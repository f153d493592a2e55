/*
 * Shows contracts as bars on a Gantt chart, one row per subscribed product, along a time axis
 * whose visible window is held in the lowerBound and upperBound millisecond properties. Contracts
 * enter the chart's single series through one data-model listener. That listener is fed by the
 * contracts already loaded at construction, by later data-model changes, and by addProduct and
 * removeProduct when tree subscriptions change. Zoom, pan, scroll, the navigate buttons and
 * recalculateBounds only move the two bounds, and the x axis is bound to them. A repeating worker
 * task, cancelled in destroy, pushes the server time into the chart every two seconds on the FX
 * thread.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.chart.DateTimeAxisFactory;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DeliveryAreaBottomToolbarChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarButton;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.EmptyFilter;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.ContractGanttChartBarFactory;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.GanttChart;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.OrderbookLabeledBar;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.ProductListView;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.ProductTimeLineState;
import com.dortenex.comxerv.comtrader.jfx.components.producttimeline.ProductTimelineContractTreeContext;
import com.dortenex.comxerv.comtrader.jfx.components.tree.SlideInContractTreePane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.ui.jfx.util.FxUtil;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableObjectValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractInstant;

@DraggableComponent(hasPublicAccess = true, nameKey = "productTimelinePanel_header_label",
    descriptionKey = "productTimelinePanel_description")
@PanelWithLoadingIndicator(entityClasses = {Product.class})
@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "ProductTimeLinePanel",
    strategy = BottomToolbarOverrideGuiStrategy.class)
public class ProductTimeLinePanel extends AbstractPanel implements StorableComponent<ProductTimeLineState>,
    ProductListView {

    // initialize replaces this instance with a chart built on the bound axes, and that new chart
    // is the one placed in the panel center.
    @FXML protected GanttChart<Contract, OrderbookLabeledBar> chart;
    @FXML protected DeliveryAreaBottomToolbarChoiceBox deliveryAreaChoiceBox;
    @FXML protected BottomToolbar bottomToolbar;
    @FXML protected BottomToolbarButton navigateLeftButton;
    @FXML protected BottomToolbarButton navigateRightButton;

    // Period of the current-time refresh in milliseconds, that is two seconds.
    private static final int UPDATE_INTERVAL = 2000;
    // Started in the constructor and cancelled only in destroy; each tick runs updateTime on the
    // FX thread.
    private final ScheduledFuture<?> updateTimer;

    private final SlideInContractTreePane productTreePane;
    // The chart's only series. Each point has the contract's delivery start in epoch millis as x,
    // the product display name as its category row, and the contract itself as extra value so that
    // removals can find it.
    private final XYChart.Series<Number, String> productSeries = new XYChart.Series<>();
    private final AllEntitiesProvider<Long, Contract> allContractsEntitiesProvider;
    private final AbstractDataModelListener<Contract> dataModelListener;
    private ContractQueries contractQueries;
    private SimpleObjectProperty<DateTimeZone> timeZone;

    // Visible time window in epoch millis. Both hold no value until recalculateBounds sets them
    // during initialize, and any change refreshes the chart's current time.
    private final ObjectProperty<Long> lowerBound = new SimpleObjectProperty<>();
    private final ObjectProperty<Long> upperBound = new SimpleObjectProperty<>();
    private final ProductTimelineContractTreeContext productTreeContext;

    public ProductTimeLinePanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ProductTimeLinePanel(ApplicationContext appContext) {
        super(appContext);
        // The tree context gets a predicate that rejects every contract, an empty filter, and this
        // panel as its ProductListView. Its subscription set decides which products get rows.
        this.productTreeContext = new ProductTimelineContractTreeContext(c -> false, new EmptyFilter<>(), this);
        this.productTreePane = new SlideInContractTreePane(appContext, productTreeContext);

        // Provider over the whole small contract data model. It supplies the initial contracts and
        // the earliest start and latest end for the show-all window.
        allContractsEntitiesProvider = new AllEntitiesProvider<>(getAppContext().getSmallDataModel(Contract.class));
        contractQueries = appContext.getService(ContractQueries.class);
        dataModelListener = new AbstractDataModelListener<>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(Contract c) {
                // Contracts of unsubscribed products are ignored here, so a product must already
                // be recorded as subscribed when addProduct replays its contracts.
                if (productTreeContext.isSubscribed(c.getProduct())) {
                    productSeries.getData().add(new XYChart.Data(c.getDeliveryStart().getMillis(),
                        c.getProduct().getDisplayName(), c));
                }
                return super.notifyUpdate(c);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(Contract object) {
                // Removal matches the contract carried as extra value, so only that contract's bar
                // is dropped from the product's row.
                List<XYChart.Data<Number, String>> removeList =
                    productSeries.getData().stream().filter(numberStringData ->
                        object.equals(numberStringData.getExtraValue())).toList();
                productSeries.getData().removeAll(removeList);
                return super.notifyRemove(object);
            }
        };
        // Existing contracts are replayed before the listener is registered, so the series starts
        // with everything already loaded and later adds and removals arrive through the listener.
        allContractsEntitiesProvider.getRelevantEntities().forEach(dataModelListener::notifyAdd);
        allContractsEntitiesProvider.registerDataModelListener(dataModelListener);

        // The initial delay is zero, so the first refresh is queued at once; the wrapper hands
        // each tick to the FX thread because the chart is a JavaFX node.
        updateTimer = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class).
            scheduleAtFixedRate(FxUtil.wrapWithRunInFxThread(this::updateTime), 0, UPDATE_INTERVAL, TimeUnit.MILLISECONDS);

        // Any bound change, whether from zoom, pan, scroll or recalculateBounds, refreshes the
        // chart's current time for the new window.
        lowerBound.addListener(o -> updateTime());
        upperBound.addListener(o -> updateTime());
        loadFxml();
    }

    private double offsetX = 0;
    // Holds the latest press-and-hold pan task; a release cancels whichever task was stored last.
    private ScheduledFuture<?> navigationTask;

    @Override
    public void initialize() {
        super.initialize();

        DateTimeAxisFactory dateTimeAxisFactory = new DateTimeAxisFactory();
        // Starts as UTC and is switched to the active exchange's zone by recalculateBounds; the
        // axis factory receives this property.
        timeZone = new SimpleObjectProperty<>(DateTimeZone.UTC);
        NumberAxis priceXAxis = dateTimeAxisFactory.createDateTimeAxis(timeZone, false, true,
            3600000, 3600000, 4);
        // The binding makes the axis follow lowerBound and upperBound, so the axis bounds are
        // never set directly.
        priceXAxis.lowerBoundProperty().bind(lowerBound);
        priceXAxis.upperBoundProperty().bind(upperBound);

        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.setAnimated(false);

        chart = new GanttChart<>(priceXAxis, categoryAxis);
        chart.setCellFactory(new ContractGanttChartBarFactory(getAppContext(), deliveryAreaChoiceBox.valueProperty()));
        chart.getData().addAll(productSeries);
        // Vertical scroll zooms by one hour per edge. With deltaY > 0 lowerBound moves back and
        // upperBound forward, so a 10:00 to 14:00 window becomes 09:00 to 15:00; with deltaY < 0
        // it narrows to 11:00 to 13:00. Horizontal scroll pans both bounds one hour, earlier when
        // deltaX > 0. The step is one hour per event whatever the delta's size.
        chart.setOnScroll(event -> {
            if (event.getDeltaY() != 0) {
                lowerBound.set(lowerBound.get() + 3600000 * (event.getDeltaY() > 0 ? -1 : 1));
                upperBound.set(upperBound.get() - 3600000 * (event.getDeltaY() > 0 ? -1 : 1));
            }

            if (event.getDeltaX() != 0) {
                lowerBound.set(lowerBound.get() + 3600000 * (event.getDeltaX() > 0 ? -1 : 1));
                upperBound.set(upperBound.get() + 3600000 * (event.getDeltaX() > 0 ? -1 : 1));
            }
        });

        FontService service = getAppContext().getService(FontService.class);
        // Bar height follows the configured font size plus 6.
        chart.setBlockHeight(service.getFontSize().getFontSize() + 6);

        // Set panel layout
        setCenter(chart);
        setLeft(productTreePane);

        // The chart is given the current time again after every resize.
        chart.widthProperty().addListener(o -> updateTime());
        // The initial window runs from the earliest delivery start to the latest delivery end of
        // all loaded contracts.
        recalculateBounds(DeliveryDateFilterChoice.BOTH);

        // Holding a navigate button pans by one hour every 200 ms until release; the tick runs on a
        // worker thread and the pan is handed to the FX thread.
        navigateLeftButton.setOnMousePressed(event ->
            navigationTask = getAppContext().getService(ScheduledExecutorService.class, WorkerExecutor.class).scheduleAtFixedRate(FxUtil.wrapWithRunInFxThread(this::navigateLeft), 0, 200, TimeUnit.MILLISECONDS));
        navigateRightButton.setOnMousePressed(event ->
            navigationTask = getAppContext().getService(ScheduledExecutorService.class, WorkerExecutor.class).scheduleAtFixedRate(FxUtil.wrapWithRunInFxThread(this::navigateRight), 0, 200, TimeUnit.MILLISECONDS));

        // Cancelling with interruption stops the repeating pan; the field keeps the cancelled task
        // until the next press.
        navigateLeftButton.setOnMouseReleased(event -> {
            if (navigationTask != null) {
                navigationTask.cancel(true);
            }
        });
        navigateRightButton.setOnMouseReleased(event -> {
            if (navigationTask != null) {
                navigationTask.cancel(true);
            }
        });
    }

    // Writes the TimeService server time into the chart. It is called by the timer, by the bound
    // and width listeners, and at the end of recalculateBounds.
    private void updateTime() {
        chart.currentTimeProperty().set(getAppContext().getService(TimeService.class).getServerTime());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the two-second refresh so that the worker executor no longer runs updates for this
        // panel.
        updateTimer.cancel(true);
    }

    @FXML
    public void showAll(ActionEvent actionEvent) {
        recalculateBounds(DeliveryDateFilterChoice.BOTH);
    }

    @FXML
    public void showToday(ActionEvent actionEvent) {
        recalculateBounds(DeliveryDateFilterChoice.TODAY);
    }

    // Pans one hour earlier and keeps the window width. It runs every 200 ms while the left button
    // is held.
    public void navigateLeft() {
        lowerBound.set(lowerBound.get() - 3600000L);
        upperBound.set(upperBound.get() - 3600000L);
    }

    public void navigateRight() {
        lowerBound.set(lowerBound.get() + 3600000L);
        upperBound.set(upperBound.get() + 3600000L);
    }

    @FXML
    public void zoomIn(ActionEvent actionEvent) {
        // Shrinks each side by a quarter of the width, rounded down to whole hours. A 10 h width
        // gives 2.5 h, rounded to 2 h, which leaves a 6 h window. Below 4 h the step rounds to
        // zero and nothing changes.
        long zoomDistance = (upperBound.get() - lowerBound.get()) / 4;
        zoomDistance -= (zoomDistance % 3600000L);
        lowerBound.set(lowerBound.get() + zoomDistance);
        upperBound.set(upperBound.get() - zoomDistance);
    }

    @FXML
    public void zoomOut(ActionEvent actionEvent) {
        // Grows each side by a quarter of the width, raised to the next whole hour. A 10 h width
        // gives 2.5 h, raised to 3 h, for a 16 h window. An exact 8 h gives 2 h plus a full hour,
        // so 3 h per side and a 14 h window.
        long zoomDistance = (upperBound.get() - lowerBound.get()) / 4;
        zoomDistance += 3600000L - (zoomDistance % 3600000L);
        lowerBound.set(lowerBound.get() - zoomDistance);
        upperBound.set(upperBound.get() + zoomDistance);
    }

    public void recalculateBounds(DeliveryDateFilterChoice deliveryDateValue) {
        ObservableObjectValue<Exchange> activeExchange = getAppContext().getService(ActiveExchange.class).getActiveExchange();
        // The time zone is left unchanged when no exchange is active.
        if (activeExchange.get() != null) {
            timeZone.set(activeExchange.get().getSystemInfo().getTimeZone());
        }

        DateTime serverTime = getAppContext().getService(TimeService.class).getServerTime();
        // BOTH spans all loaded contracts, and each bound stays unchanged when there are no
        // contracts. Any other choice takes its start and end relative to the server time.
        if (deliveryDateValue == DeliveryDateFilterChoice.BOTH) {
            allContractsEntitiesProvider.getRelevantEntities()
                .map(Contract::getDeliveryStart)
                .min(AbstractInstant::compareTo)
                .ifPresent(e -> lowerBound.set(e.getMillis()));

            allContractsEntitiesProvider.getRelevantEntities()
                .map(Contract::getDeliveryEnd)
                .max(AbstractInstant::compareTo)
                .ifPresent(e -> upperBound.set(e.getMillis()));
        } else {
            lowerBound.set(deliveryDateValue.getStartTime(serverTime).getMillis());
            upperBound.set(deliveryDateValue.getEndTime(serverTime).getMillis());
        }
        updateTime();
    }

    @Override
    public ProductTimeLineState getComponentState() {
        // The stored state holds the toolbar state, the selected delivery area id and the ids of
        // the subscribed products.
        List<String> productIds = productTreeContext.getSubscribedProducts().stream().map(BroadcastEntity::getId).toList();
        return new ProductTimeLineState(bottomToolbar.getState(), deliveryAreaChoiceBox.getValue().getId(), productIds);
    }

    @Override
    public void restoreComponentState(ProductTimeLineState componentState) {
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());

        // Subscribe to all stored products
        DataModel<String, Product> productDataModel = getAppContext().getSmallDataModel(Product.class);
        // Ids that no longer resolve to a product are skipped, so stale saved state restores only
        // the products that still exist.
        for (String productId : componentState.getProductIds()) {
            Product product = productDataModel.findById(productId);
            if (product != null) {
                productTreeContext.productSubscribed(product);
            }
        }
    }

    public BottomToolbar getBottomToolbar() {
        return bottomToolbar;
    }

    @Override
    public void addProduct(Product product) {
        // Replays the product's contracts through notifyAdd, which adds bars only if the product
        // is already subscribed in the tree context.
        contractQueries.findByProduct(product).getAll().forEach(dataModelListener::notifyAdd);
    }

    @Override
    public void removeProduct(Product product) {
        // Removes the bar of each of the product's contracts, which clears the product row.
        contractQueries.findByProduct(product).getAll().forEach(dataModelListener::notifyRemove);
    }
}
