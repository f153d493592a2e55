/*
 * Shows the superclass's filtered orderbooks as a list of panes whose order follows the
 * delivery-sort choice box. The filtered list is wrapped in a SortedList whose comparator is
 * derived from the ordering type. That sorted list is mapped to panes, and the ListView items are
 * bound to the mapped list, so filtering, sorting and display stay in step. Ctrl+C and Ctrl+E
 * export the visible panes in their displayed order. Saved state holds the superclass state, the
 * ordering type and whether the menu is expanded.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DeliverySortBottomToolbarChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.DetailedOrderbookPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderingType;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.MappedObservableList;
import com.dortenex.ui.jfx.util.control.NoSelectionModel;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.collections.transformation.SortedList;
import javafx.fxml.FXML;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.TitledPane;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;

import org.joda.time.LocalDate;

/**
 * Represents a content panel for the detailed Orderbook Panel.
 * This panel contains a list of Orderbooks that can be sorted and filtered.
 */
public abstract class DetailedOrderbookPanel
        extends AbstractOrderbookPanel<DetailedOrderbookPanel.ExtendedOrderbook, DeliveryArea>
        implements StorableComponent<DetailedOrderbookPanelState> {

    @FXML
    protected ListView<AbstractOrderbookPane> orderbookList;

    @FXML
    protected DeliverySortBottomToolbarChoiceBox deliverySortBottomToolbarChoiceBox;

    @FXML
    protected TitledPane menu;

    @FXML
    protected BorderPane listContainer;

    /**
     * A field initializer, so it runs right after the superclass constructor returns and can use
     * getAppContext.
     */
    private final ImportExportService importExportService = getAppContext().getService(ImportExportService.class);

    /**
     * Bound to orderingType, so each change of type yields a new comparator, and the sorted list
     * re-sorts through its bound comparator.
     */
    private final ObjectProperty<Comparator<ExtendedOrderbook>> ordering;

    /**
     * BY_NAME applies only until initialize binds this to the choice box.
     */
    private final ObjectProperty<OrderingType> orderingType = new SimpleObjectProperty<>(OrderingType.BY_NAME);

    /**
     * Panes of the {@link #sortedFilteredOrderbooks}, in the order given by {@link #ordering}.
     */
    private final ObservableList<AbstractOrderbookPane> sortedPanes;

    /**
     * A sorted view over the superclass's filteredOrderbooks, so filter changes flow through to it
     * without further calls.
     */
    private final SortedList<ExtendedOrderbook> sortedFilteredOrderbooks;

    public DetailedOrderbookPanel(ApplicationContext applicationContext,
                                  Predicate<Contract> contractFilter) {
        this(applicationContext, contractFilter, ProductFilters.NON_OTC_NON_BLOCK_PRODUCTS_FILTER);
    }

    public DetailedOrderbookPanel(ApplicationContext applicationContext,
                                  Predicate<Contract> contractFilter,
                                  Predicate<Product> productFilter) {
        super(applicationContext, contractFilter, productFilter);

        ordering = new SimpleObjectProperty<>();
        // Every comparator is built with reverse false, so all orderings are ascending apart from
        // the descending duration step in compareComplex.
        ordering.bind(
                new DependentBinding<Comparator<ExtendedOrderbook>>(orderingType) {
                    @Override
                    protected Comparator<ExtendedOrderbook> computeValue() {
                        OrderingType orderType = orderingType.get();
                        switch (orderType) {
                            case BY_NAME:
                                return new NameComparator(false);
                            case BY_DELIVERY_START:
                                return new DeliveryStartComparator(false);
                            case BY_DELIVERY_END:
                                return new DeliveryEndComparator(false);
                            default:
                                throw new IllegalStateException(orderType.toString());
                        }
                    }
                });

        sortedFilteredOrderbooks = new SortedList<>(filteredOrderbooks);
        sortedFilteredOrderbooks.comparatorProperty().bind(ordering);
        // Maps each sorted orderbook to its pane, in the same order.
        sortedPanes = MappedObservableList.get(sortedFilteredOrderbooks, ExtendedOrderbook::getOrderbookPane);

        // An event filter runs in the capture phase before child controls see the key. Consuming
        // the event stops the shortcut from reaching them.
        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (KeyEventUtil.isCtrlKeyCode(KeyCode.C, keyEvent)) {
                exportClipboard();
                keyEvent.consume();
            } else if (KeyEventUtil.isCtrlKeyCode(KeyCode.E, keyEvent)) {
                exportCSV();
                keyEvent.consume();
            }
        });
    }

    /**
     * Initialize this component and listen for changes.
     */
    @Override
    public void initialize() {
        super.initialize();
        orderbookList.setSelectionModel(new NoSelectionModel<>());
        // Once bound, orderingType cannot be set directly. Restoring state therefore goes through
        // the choice box value.
        orderingType.bind(deliverySortBottomToolbarChoiceBox.valueProperty());
        // Shows the placeholder while no orderbook passes the filter, and the list otherwise.
        listContainer.centerProperty().bind(
                Bindings.when(Bindings.isEmpty(filteredOrderbooks))
                        .then(getEmptyOrderbookPanelPlaceholder())
                        .otherwise(orderbookList));
        orderbookList.setOnMousePressed(mouseEvent -> minimizeContractPanel());
        orderbookList.setCellFactory(param -> new DetailedOrderbookListCell());
        // Keeps the ListView items identical to sortedPanes. Items changed directly would be
        // overwritten by later updates.
        Bindings.bindContent(orderbookList.getItems(), sortedPanes);
    }

    private static class DetailedOrderbookListCell extends ListCell<AbstractOrderbookPane> {

        public DetailedOrderbookListCell() {
            setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
            getStyleClass().addAll("detailedOrderbookListCell", "scrollLess");
        }

        @Override
        protected void updateItem(AbstractOrderbookPane item, boolean empty) {
            super.updateItem(item, empty);
            setGraphic(empty ? null : item);
            // Empty rows get a fixed height of 50. Filled rows use -1, which is USE_COMPUTED_SIZE,
            // so they size to their pane.
            setPrefHeight(empty ? 50. : -1.);
        }

        @Override
        protected double computeMaxWidth(double height) {
            // All three width computations return -1 whatever the height, in place of the default
            // computation from the graphic.
            return -1;
        }

        @Override
        protected double computeMinWidth(double height) {
            return -1;
        }

        @Override
        protected double computePrefWidth(double height) {
            return -1;
        }

    }

    /**
     * Collapse all Orderbooks.
     */
    @FXML
    public void collapseAll() {
        // Walks every orderbook, including those hidden by the filter.
        for (ExtendedOrderbook orderbook : orderbooks) {
            orderbook.getOrderbookPane().collapse();
        }
    }

    /**
     * Expand all Orderbooks.
     */
    @FXML
    public void expandAll() {
        for (ExtendedOrderbook orderbook : orderbooks) {
            orderbook.getOrderbookPane().expand();
        }
    }

    /**
     * Delete and remove the Orderbook from the list
     *
     * @param pane the Orderbook to be closed
     */
    public void closeExtendedOrderbookPane(AbstractOrderbookPane pane) {
        // Matches by pane identity, then refilters so the filtered, sorted and displayed lists
        // drop the entry.
        orderbooks.removeIf(orderbookItem -> orderbookItem.getOrderbookPane() == pane);
        refilterOrderbooks();
    }

    @Override
    public DetailedOrderbookPanelState getComponentState() {
        return new DetailedOrderbookPanelState(getBasicState(), orderingType.get(), menu.isExpanded());
    }

    @Override
    public void restoreComponentState(DetailedOrderbookPanelState componentState) {
        // The superclass state is restored first, then the sort choice, which reaches orderingType
        // through its binding, then the menu.
        super.restoreComponentState(componentState.getOrderbookPanelState());
        deliverySortBottomToolbarChoiceBox.setValue(componentState.getOrderingType());
        menu.setExpanded(componentState.isMenuExpanded());
    }

    /**
     * Pairs an orderbook wrapper with the pane that displays it. The bidirectional binding keeps
     * the pane's orderbook and the wrapper's orderbook the same, and removal and update go to the
     * callback's methods.
     */
    public static class ExtendedOrderbook extends OrderbookValueWrapper {

        private final AbstractOrderbookPane orderbookPane;

        public ExtendedOrderbook(AbstractOrderbookPane orderbookPane,
                                 OrderbookRemovalCallback orderbookRemovalCallback,
                                 ContractAdditionOrigin origin) {
            super(orderbookPane.getOrderbook(),
                    origin,
                    orderbookRemovalCallback::removeOrHideOrderbook,
                    orderbookRemovalCallback::updatedItem);
            this.orderbookPane = orderbookPane;
            this.orderbookPane.orderbookProperty().bindBidirectional(this.orderbookProperty());
        }

        public AbstractOrderbookPane getOrderbookPane() {
            return orderbookPane;
        }
    }

    private static final class NameComparator implements Comparator<ExtendedOrderbook> {

        private boolean reverse;

        private NameComparator(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public int compare(ExtendedOrderbook o1, ExtendedOrderbook o2) {
            Contract contract1 = o1.getOrderbook().getContract();
            Contract contract2 = o2.getOrderbook().getContract();
            // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" because
            // upper-case letters have lower code points.
            int nameComparison = contract1.getName().compareTo(contract2.getName());
            return reverse ? -nameComparison : nameComparison;
        }
    }

    private static final class DeliveryStartComparator implements Comparator<ExtendedOrderbook> {

        private boolean reverse;

        private DeliveryStartComparator(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public int compare(ExtendedOrderbook o1, ExtendedOrderbook o2) {
            Contract contract1 = o1.getOrderbook().getContract();
            Contract contract2 = o2.getOrderbook().getContract();
            // Delivery Start
            int deliveryStartComparison = contract1.getDeliveryStart().compareTo(contract2.getDeliveryStart());
            deliveryStartComparison = reverse ? -deliveryStartComparison : deliveryStartComparison;
            // Equal delivery starts fall back to compareComplex, whose result is negated as well
            // when reverse is set.
            if (deliveryStartComparison == 0) {
                // Delivery period
                int result = compareComplex(o1, o2);
                return reverse ? -result : result;
            } else {
                return deliveryStartComparison;
            }
        }
    }

    private static final class DeliveryEndComparator implements Comparator<ExtendedOrderbook> {

        private boolean reverse;

        private DeliveryEndComparator(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public int compare(ExtendedOrderbook o1, ExtendedOrderbook o2) {
            Contract contract1 = o1.getOrderbook().getContract();
            Contract contract2 = o2.getOrderbook().getContract();
            // Delivery End
            int deliveryEndComparison = contract1.getDeliveryEnd().compareTo(contract2.getDeliveryEnd());
            deliveryEndComparison = reverse ? -deliveryEndComparison : deliveryEndComparison;
            // Equal delivery ends fall back to compareComplex, in the same way as the start
            // comparator.
            if (deliveryEndComparison == 0) {
                // Delivery period
                int result = compareComplex(o1, o2);
                return reverse ? -result : result;
            } else {
                return deliveryEndComparison;
            }
        }
    }

    /**
     * Breaks ties in three steps. The larger delivery duration comes first, since the arguments
     * are swapped. Then comes the contract name, then the lower-cased delivery area name. A
     * missing area counts as an empty name and so sorts before any named area.
     */
    private static int compareComplex(ExtendedOrderbook o1, ExtendedOrderbook o2) {

        Contract contract1 = o1.getOrderbook().getContract();
        Contract contract2 = o2.getOrderbook().getContract();

        // Descending
        int deliveryPeriodComparison = contract2.getDeliveryDuration().compareTo(contract1.getDeliveryDuration());
        if (deliveryPeriodComparison == 0) {
            // Contract name
            int contractNameComparison = contract1.getName().compareTo(contract2.getName());
            if (contractNameComparison == 0) {
                // Delivery area name
                DeliveryArea da1 = o1.getOrderbook().getDeliveryArea();
                DeliveryArea da2 = o2.getOrderbook().getDeliveryArea();
                String da1Name = (da1 == null ? "" : da1.getName().toLowerCase());
                String da2Name = (da2 == null ? "" : da2.getName().toLowerCase());

                return da1Name.compareTo(da2Name);
            } else {
                return contractNameComparison;
            }
        } else {
            return deliveryPeriodComparison;
        }
    }

    /**
     * Exports simplified orderbooks to csv file. The filename is based on current date and component name.
     */
    @FXML
    public void exportCSV() {
        // The file name is the date, a hyphen and the component name, with spaces turned into
        // underscores, so a component named "My Book" gives yyyy-MM-dd-My_Book.
        importExportService.exportOrderbookPanesToCsvFile(prepareExportData(), getScene().getWindow(),
                getFileName().replace(" ", "_"));
    }

    /**
     * Exports simplified orderbooks to clipboard.
     */
    @FXML
    public void exportClipboard() {
        importExportService.exportOrderbookPanesToClipboard(prepareExportData());
    }

    private String getFileName() {
        // Joda's LocalDate.now uses the default time zone.
        LocalDate now = LocalDate.now();
        return now.toString("yyyy-MM-dd") + "-" + getComponentName();
    }

    /**
     * Copies panes from the sorted filtered list, so only orderbooks passing the filter are
     * exported, in the order shown.
     */
    private List<AbstractOrderbookPane> prepareExportData() {
        List<AbstractOrderbookPane> data = new ArrayList<>();
        for (ExtendedOrderbook extendedOrderbook : sortedFilteredOrderbooks) {
            data.add(extendedOrderbook.getOrderbookPane());
        }
        return data;
    }
}
