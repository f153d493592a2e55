/*
 * Base for a panel that shows one orderbook in a large view, with the pane itself built by the
 * subclass in createOrderbookPane. A selection event from the same content tab, or a restored
 * state, passes an orderbook to setOrderbook. setOrderbook creates the pane on first use, reuses
 * it afterwards and puts it in the center. A listener on the pane's orderbook property looks the
 * orderbook up again by contract and delivery area and feeds the result back through setOrderbook.
 * The state saved for the panel holds the depth choice, menu expansion, toolbar state and the
 * orderbook id. Keyboard shortcuts and toolbar actions export the shown pane to CSV or to the
 * clipboard.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.GuiConstants;
import com.dortenex.comxerv.comtrader.jfx.components.control.LimitChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CloseRemoveOrderbookCallBack;
import com.dortenex.comxerv.comtrader.jfx.components.singlecontract.SingleContractOrderbookPanelState;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.jfx.service.event.SingleContractOrderbookEvent;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;
import com.google.common.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javafx.beans.InvalidationListener;
import javafx.fxml.FXML;
import javafx.scene.control.TitledPane;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;

import org.joda.time.LocalDate;

@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
public abstract class AbstractMagnifiedOrderbookPanel extends AbstractPanel implements StorableComponent<SingleContractOrderbookPanelState>, CloseRemoveOrderbookCallBack {

    /**
     * Minimum row count applied to the pane each time it is placed in the center.
     */
    private static final int MIN_ROWS = 100;
    private static final int DEFAULT_MAGNIFIED_ORDERBOOK_DEPTH = GuiConstants.ROW_LIMIT_ALL;

    private final ImportExportService importExportService;
    private final OrderbookQueries orderbookQueries;

    private AbstractOrderbookPane orderbookPane;
    @FXML
    private BottomToolbar bottomToolbar;
    @FXML
    private TitledPane menu;
    @FXML
    private BorderPane centerBorderPane;
    @FXML
    protected LimitChoiceBox limitChoiceBox;

    /**
     * Runs on each invalidation of the pane's orderbook property. On the FX thread it looks up the
     * orderbook for the same contract and delivery area and applies it. It does nothing when the
     * pane has no orderbook or the lookup finds none.
     */
    private InvalidationListener filterOrderbooksListener = observable -> {
        FxUtil.runInFxThread(() -> getCurrentOrderbook().ifPresent(this::setOrderbook));
    };

    public AbstractMagnifiedOrderbookPanel(ApplicationContext appContext) {
        super(appContext);
        this.importExportService = appContext.getService(ImportExportService.class);
        this.orderbookQueries = appContext.getService(OrderbookQueries.class);
        loadFxml();
        // The filter runs before child nodes get the event. Ctrl+Alt+C copies to the clipboard and
        // Ctrl+E exports a CSV file, and both consume the event so it goes no further.
        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (KeyEventUtil.isCtrlAltKeyCode(KeyCode.C, keyEvent)) {
                exportClipboard();
                keyEvent.consume();
            } else if (KeyEventUtil.isCtrlKeyCode(KeyCode.E, keyEvent)) {
                exportCSV();
                keyEvent.consume();
            }
        });
        limitChoiceBox.setValue(DEFAULT_MAGNIFIED_ORDERBOOK_DEPTH);
    }

    /**
     * Does not return the pane's orderbook object itself. It returns the one orderbookQueries
     * finds for the same contract and delivery area, or empty when there is no pane or the pane
     * has no orderbook.
     */
    private Optional<Orderbook> getCurrentOrderbook() {
        if(getOrderbookPane() != null && getOrderbookPane().getOrderbook() != null) {
            Orderbook orderbook = getOrderbookPane().getOrderbook();
            return orderbookQueries.findByContractAndDeliveryArea(orderbook.getContract(), orderbook.getDeliveryArea());
        } else {
            return Optional.empty();
        }
    }

    public AbstractOrderbookPane getOrderbookPane() {
        return orderbookPane;
    }

    @Subscribe
    public void handleSelectionEvent(SingleContractOrderbookEvent event) {
        // Reacts only when the event's source node belongs to this panel's content tab, and marks
        // the event processed so the handling is visible to others.
        if(Objects.equals(getContentTab(), getContentTabLookup().findContentTabOfNode(event.getEventSource()))) {
            setOrderbook(event.getOrderbook());
            event.markProcessed();
        }
    }

    protected abstract AbstractOrderbookPane createOrderbookPane(Orderbook orderbook);

    /**
     * The listener is removed before it is added again, so it is registered on the pane at most
     * once. A null orderbook discards the pane and empties the center, and the next non-null
     * orderbook gets a new pane from createOrderbookPane.
     */
    private void setOrderbook(Orderbook orderbook) {
        if (orderbookPane != null) {
            orderbookPane.orderbookProperty().removeListener(filterOrderbooksListener);
        }
        if(orderbook != null) {
            if(orderbookPane == null) {
                orderbookPane = createOrderbookPane(orderbook);
                // In the magnified view the pane has no close button and cannot collapse.
                orderbookPane.setVisibilityOfCloseButton(false);
                orderbookPane.setCollapsible(false);
            }
            orderbookPane.orderbookProperty().addListener(filterOrderbooksListener);
            orderbookPane.orderbookProperty().setValue(orderbook);
        } else {
            orderbookPane = null;
        }
        centerBorderPane.setCenter(orderbookPane);
        if(orderbookPane != null) {
            orderbookPane.setMinRows(MIN_ROWS);
        }
    }

    @Override
    public void closeOrderbookPane(AbstractOrderbookPane abstractOrderbookPane) {
        setOrderbook(null);
    }

    @Override
    public void removeOrHideOrderbook(Orderbook orderbook) {
        setOrderbook(null);
    }

    @Override
    public SingleContractOrderbookPanelState getComponentState() {
        // Stores null as the id when no current orderbook resolves.
        String orderbookId = getCurrentOrderbook().isPresent() ? getCurrentOrderbook().get().getId() : null;

        return new SingleContractOrderbookPanelState<>(limitChoiceBox.getValue(), menu.isExpanded(),bottomToolbar.getState(), orderbookId);
    }

    @Override
    public void restoreComponentState(SingleContractOrderbookPanelState componentState) {
        menu.setExpanded(componentState.isMenuExpanded());
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
        limitChoiceBox.setValue(componentState.getOrderbookDepth());

        // The saved id is resolved in the small data model. A null result leaves the panel empty.
        setOrderbook(getAppContext().getSmallDataModel(Orderbook.class).findById(componentState.getOrderbookId()));
    }

    @FXML
    public void exportCSV() {
        // The file name is the current date in yyyy-MM-dd form, a hyphen and the component name,
        // with spaces turned into underscores, e.g. a component named "Single Contract" gives
        // "…-Single_Contract".
        importExportService.exportOrderbookPanesToCsvFile(prepareExportData(), getScene().getWindow(), getFileName().replace(" ", "_"));
    }

    @FXML
    public void exportClipboard() {
        importExportService.exportOrderbookPanesToClipboard(prepareExportData());
    }

    private String getFileName(){
        LocalDate now = LocalDate.now();
        return now.toString("yyyy-MM-dd") + "-" + getComponentName();
    }

    /**
     * Exports contain the single pane, or nothing when no orderbook is shown.
     */
    private List<AbstractOrderbookPane> prepareExportData(){
        return orderbookPane != null ? Collections.singletonList(orderbookPane) : Collections.emptyList();
    }
    
    public BottomToolbar getBottomToolbar() {
        return bottomToolbar;
    }
}
