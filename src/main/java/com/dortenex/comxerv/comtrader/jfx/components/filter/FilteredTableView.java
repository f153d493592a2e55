package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ObservableBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableView;

/**
 * Class responsible for display of TableView contents and for filtering its content.
 * <p />
 * Can register as observer of data model, so that changes to model
 * (parent to this class) are displayed in this JavaFX control as well.
 *
 * @param <S> class of items to display in the table (must be BroadcastEntity because of requirements for DataModelListener)
 */
public class FilteredTableView<S extends BroadcastEntity> extends ObservableBase implements DataModelListener<S> {

    private final TableView<S> tableView;
    private final RelevantEntitiesProvider<S> relevantEntitiesProvider;
    private final Consumer<S> tableItemsAppender;

    private final ObjectProperty<Integer> totalItemsCount;
    private final ObservableValue<Integer> shownItemsCount;

    /**
     * Base set of items that are already added (dependent on baseFilter)
     */
    private final Set<S> totalItems;
    /**
     * Copy of items actually displayed in the table (dependent on baseFilter, quickFilter and customFilter)
     * Used for manual maintenance of table component, to ensure that each item is displayed only once,
     * and for prompt removal of such items.
     */
    private final Set<S> visibleItems;

    /**
     * Filter for the content of whole table.
     * Serves basically to ensure display of only relevant entities.
     */
    private Predicate<S> baseFilter;
    /**
     * Filter for quick filtering of table content
     */
    private Predicate<S> quickFilter;

    /**
     * Custom filter applied on the table. Consists of filters defined by user on particular types of columns.
     *
     * @see TableFilter
     */
    private final ObjectProperty<TableFilter<S>> customFilter;

    /**
     * Callback run when the table data has been cleared.
     */
    private Runnable onDataRemoved;

    /**
     * Creates new instance of FilteredTableView.
     * Registers itself as observer of data model when {@code registerDataModelListener} is set.
     * Columns of this table on which filtering can be enabled MUST be instances of
     * {@link com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn}
     *
     * @param tableView the TableView to display
     * @param baseFilter the base filter to apply
     * @param relevantEntitiesProvider the data model to observe
     */
    public FilteredTableView(TableView<S> tableView, Predicate<S> baseFilter, RelevantEntitiesProvider<S> relevantEntitiesProvider, boolean registerDataModelListener) {
        // The single-item appender keeps table items in comparator order, so rows added later land
        // in their sorted position.
        this(tableView, baseFilter, relevantEntitiesProvider,
                new SortingTableItemsAppender<>(tableView), registerDataModelListener);
    }

    /**
     * Creates new instance of FilteredTableView.
     * Registers itself as observer of data model when {@code registerDataModelListener} is set.
     * Columns of this table on which filtering can be enabled MUST be instances of
     * {@link com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn}
     *
     *
     * @param tableView the TableView to display
     * @param baseFilter the base filter to apply
     * @param relevantEntitiesProvider the data model to observe
     * @param tableItemsAppender component responsible for appending data to the table
     */
    public FilteredTableView(TableView<S> tableView, Predicate<S> baseFilter, RelevantEntitiesProvider<S> relevantEntitiesProvider, Consumer<S> tableItemsAppender,
                             boolean registerDataModelListener) {
        // this should always match the number of items in tableView
        shownItemsCount = DependentBinding.get(tableView.getItems()::size, tableView.getItems());
        // Counts items passing only the base filter, unlike shownItemsCount, which tracks rows
        // actually in the table.
        totalItemsCount = new SimpleObjectProperty<>(0);

        totalItems = new HashSet<>();
        visibleItems = new HashSet<>();

        this.tableItemsAppender = tableItemsAppender;
        this.tableView = tableView;
        this.baseFilter = baseFilter;
        this.relevantEntitiesProvider = relevantEntitiesProvider;
        this.quickFilter = new EmptyFilter<>();
        this.customFilter = new SimpleObjectProperty<>(new EmptyFilter<>());
        // Any change to the custom filter rebuilds the whole table and refreshes the header icons.
        this.customFilter.addListener((observable, oldValue, newValue) -> customFilterChanged(newValue));
        // When false, the caller must register this listener itself, for example after subclass
        // fields are initialised.
        if (registerDataModelListener)
            this.relevantEntitiesProvider.registerDataModelListener(this);
    }

    /**
     * Gets list of filterable columns of the {@link TableView}
     *
     * @return list of filterable columns
     */
    @SuppressWarnings("unchecked")
    public List<FilterableTableColumn<S, ?, ? extends Serializable>> getFilterableTableColumns() {
        List<? extends FilterableTableColumn<S, ?, ?>> list = tableView.getColumns().stream()
                .filter(FilterableTableColumn.class::isInstance)
                .map(column -> (FilterableTableColumn<S, ?, ?>) column)
                .toList();
        // The raw-list cast only widens the filter-value type; the elements are the same
        // filterable columns.
        return (List<FilterableTableColumn<S, ?, ? extends Serializable>>)(List) list;
    }

    /**
     * Gets current custom filter
     *
     * @return current custom filter
     */
    public TableFilter<S> getCustomFilter() {
        return customFilter.get();
    }

    /**
     * Sets new custom filter
     *
     * @param customFilter new custom filter
     */
    public void setCustomFilter(TableFilter<S> customFilter) {
        this.customFilter.setValue(customFilter);
    }

    /**
     * Callback run when custom filter has changed.
     *
     * @param newCustomFilter new custom filter
     */
    private void customFilterChanged(TableFilter<S> newCustomFilter) {
        refilter();
        showFilterIcons();
    }

    public ReadOnlyObjectProperty<TableFilter<S>> customFilterProperty() {
        return customFilter;
    }

    /**
     * Loads and sets custom filter from stored state.
     * States for which no matching column is found are skipped.
     *
     * @param storedState state that should be loaded
     */
    @SuppressWarnings("unchecked")
    public void loadCustomFilter(List<ColumnFilterState<?>> storedState) {
        List<TableFilter<S>> loadedFilters = new ArrayList<>(storedState.size());
        for (ColumnFilterState<?> state : storedState) {
            // The columns are looked up again for each stored state; the first column whose id
            // matches is used.
            Optional<FilterableTableColumn<S, ?, ?>> matchingTableColumn = (Optional<FilterableTableColumn<S, ?, ?>>) (Optional) getFilterableTableColumns()
                    .stream()
                    .filter(column -> state.getColumnId().equals(column.getId()))
                    .findFirst();
            if (matchingTableColumn.isPresent()) {
                FilterableTableColumn<S, Object, Serializable> filterableTableColumn
                        = (FilterableTableColumn<S, Object, Serializable>)matchingTableColumn.get();
                Serializable filterValue = state.getValue();
                loadedFilters.add(getTableFilter(filterableTableColumn, state.getPredicateType(), filterValue));
            }
        }
        // Several loaded states are combined with AND, so a row must satisfy every restored column
        // filter.
        if (!loadedFilters.isEmpty()) {
            setCustomFilter(new AndTableFilter<>(loadedFilters));
        } else if (!isCustomFilterEmpty()) {
            // Replaced only when non-empty, so an already empty filter does not trigger a needless
            // refilter.
            setCustomFilter(new EmptyFilter<>()); // if some filter is set and loadedFilters is empty, remove the filter
        }
    }

    private boolean isCustomFilterEmpty() {
        return getCustomFilter().getFilteredColumns().isEmpty() && getCustomFilter().getFilterStates().isEmpty();
    }

    private <T, F extends Serializable> TableFilter<S> getTableFilter(FilterableTableColumn<S, T, F> filterableTableColumn,
                                                                      PredicateType predicateType,
                                                                      F filterValue) {
        ColumnFilter<T, F> columnFilter = filterableTableColumn.getColumnFilter();
        return new TableColumnFilter<>(filterableTableColumn, filterValue, columnFilter, predicateType);
    }

    /**
     * Display or hide filter icon next to headers of columns that have been used for filtering.
     *
     */
    private void showFilterIcons() {
        // show icon for filtered columns
        getFilterableTableColumns().forEach(column -> column.displayFilterIcon(customFilter.get().getFilteredColumns().contains(column)));
    }

    /**
     * Gets quick filter.
     *
     * @return quick filter
     */
    public Predicate<S> getQuickFilter() {
        return quickFilter;
    }

    /**
     * Sets new quick filter and refilters the table.
     *
     * @param quickFilter the new quick filter
     */
    public void setQuickFilter(Predicate<S> quickFilter) {
        // Relies on equals, so passing an equal predicate leaves the table as it is and skips the
        // rebuild.
        if (!quickFilter.equals(this.quickFilter)) {
            this.quickFilter = quickFilter;
            refilter();
        }
    }

    /**
     * Sets new base filter and refilters the table.
     *
     * @param baseFilter the new base filter
     */
    public void setBaseFilter(Predicate<S> baseFilter) {
        if (!baseFilter.equals(this.baseFilter)) {
            this.baseFilter = baseFilter;
            refilter();
        }
    }

    private void refilter() {
        // Visible-item tracking is cleared together with the rows; otherwise addVisibleItem would
        // reject every entity that was already shown and the table would stay empty.
        removeAll();
        if (onDataRemoved != null) {
            onDataRemoved.run();
        }
        // The entities are re-read from the provider, so the rebuild reflects the current data
        // model, not the old totalItems.
        addAll(relevantEntitiesProvider::getRelevantEntities);
    }

    @Override
    public NotificationResult notifyAdd(S object) {
        add(object);
        return NotificationResult.RETAIN_LISTENER;
    }

    /**
     * Adds single new item to the table.
     *
     * @param object item to add
     */
    protected void add(S object) {
        // Items that fail the base filter are not counted, but matchesFilters checks the base
        // filter again, so they are not shown either.
        if (baseFilter.test(object)) {
            totalItems.add(object);
            updateTotalItems();
        }
        // addVisibleItem returning false means the item is already shown, which stops a duplicate
        // row being appended.
        if (matchesFilters(object) && addVisibleItem(object)) {
            tableItemsAppender.accept(object);
            invalidate();
        }
    }

    /**
     * Adds all supplied items to the table.
     *
     */
    protected void addAll(Supplier<Stream<S>> streamSupplier) {
        // The supplier is called twice because a stream can be consumed only once: first to count,
        // then to display.
        streamSupplier.get()
                .filter(baseFilter)
                .forEach(totalItems::add);
        updateTotalItems();
        Stream<S> stream = streamSupplier.get()
                .filter(this::matchesFilters)
                .filter(this::addVisibleItem);
        // A bulk append lets a sorting appender do a single sort instead of one insertion per
        // item.
        if (tableItemsAppender instanceof BulkAppender) {
            ((BulkAppender<S>)tableItemsAppender).bulkAppend(stream.toList());
        } else {
            stream.forEach(tableItemsAppender);
        }
        invalidate();
    }

    /**
     * Removes single item from the table. Removal is based on the result of {@link Object#equals(Object)}.
     *
     * @param object item to remove
     */
    private void remove(S object) {
        totalItems.remove(object);
        updateTotalItems();
        if (removeVisibleItem(object)) {
            tableView.getItems().remove(object);
        }
        invalidate();
    }

    /**
     * Bulk removal of items.
     *
     */
    @SuppressWarnings("unchecked")
    private void removeAll(Collection<S> collection) {
        totalItems.removeAll(collection);
        updateTotalItems();
        if (removeVisibleItems(collection)) {
            // Rows are removed only if at least one item was tracked as visible, which avoids
            // scanning the list for nothing.
            tableView.getItems().removeAll(collection);
            invalidate();
        }
    }

    /**
     * Removes all items from the table.
     */
    @SuppressWarnings("unchecked")
    private void removeAll() {
        totalItems.clear();
        updateTotalItems();
        clearVisibleItems();
        tableView.getItems().clear();
        invalidate();
    }

    private boolean matchesFilters(S object) {
        return baseFilter.test(object) && quickFilter.test(object) && customFilter.get().test(object);
    }

    @Override
    public NotificationResult notifyAddAll(Collection<S> objects) {
        addAll(objects::stream);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemove(S object) {
        remove(object);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemoveAll(Collection<S> objects) {
        removeAll(objects);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemoveAll() {
        removeAll();
        if (onDataRemoved != null) {
            onDataRemoved.run();
        }
        // After a full clear this listener asks to be unregistered from the data model, so later
        // changes no longer reach the table.
        return NotificationResult.REMOVE_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdate(S object) {
        // An update can move an item into or out of any filter, so it is added or removed on both
        // the total and the visible side.
        if (baseFilter.test(object)) {
            totalItems.add(object);
            updateTotalItems();
            if (matchesFilters(object)) {
                // Already visible items are not appended again; a row whose sort key changed keeps
                // its old position.
                if (addVisibleItem(object)) {
                    tableItemsAppender.accept(object);
                }
            } else {
                if (removeVisibleItem(object)) {
                    tableView.getItems().remove(object);
                }
            }
        } else {
            totalItems.remove(object);
            updateTotalItems();
            if (removeVisibleItem(object)) {
                tableView.getItems().remove(object);
            }
        }
        invalidate();
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdateAll(Collection<S> objects) {
        // Using sets means an object listed twice in one batch is handled only once.
        Collection<S> objectsToAdd = new HashSet<>();
        Collection<S> objectsToRemove = new HashSet<>();
        for (S object : objects) {
            if (baseFilter.test(object)) {
                totalItems.add(object);
                if (matchesFilters(object)) {
                    objectsToAdd.add(object);
                } else {
                    objectsToRemove.add(object);
                }
            } else {
                totalItems.remove(object);
                objectsToRemove.add(object);
            }
        }
        updateTotalItems();
        if (!objectsToRemove.isEmpty()) {
            // Removals run before additions so that a batch never holds the same object in both
            // sets.
            if (removeVisibleItems(objectsToRemove)) {
                tableView.getItems().removeAll(objectsToRemove);
            }
        }
        Collection<S> objectToAddToTable = objectsToAdd.stream()
                .filter(this::addVisibleItem)
                .toList();
        if (!objectToAddToTable.isEmpty()) {
            if (tableItemsAppender instanceof BulkAppender) {
                ((BulkAppender<S>)tableItemsAppender).bulkAppend(objectToAddToTable);
            } else {
                objectToAddToTable.forEach(tableItemsAppender);
            }
        }
        invalidate();
        return NotificationResult.RETAIN_LISTENER;
    }

    /**
     * Checks whether any of the items matching the base filter also matches the {@code filter}.
     *
     * @param filter predicate that item must match
     * @return true if an item matching the base filter matches the {@code filter}, false otherwise
     */
    protected boolean contains(Predicate<S> filter) {
        // The parallel stream requires the given filter to be free of side effects and
        // thread-safe.
        return totalItems.stream()
                .parallel()
                .anyMatch(filter);
    }

    /**
     * Removes all items which match the {@code filter} from the table.
     *
     * @param filter predicate to apply to items
     */
    protected void removeIf(Predicate<S> filter) {
        // Goes through notifyRemoveAll(Collection), so matching items leave both the totals and
        // the visible rows while the listener stays registered.
        notifyRemoveAll(totalItems.stream()
                .filter(filter)
                .collect(Collectors.toSet()));
    }

    /**
     * Updates the {@link #totalItemsCount} with new value based on the actual {@link #totalItems} set.
     *
     */
    private void updateTotalItems() {
        totalItemsCount.setValue(totalItems.size());
    }

    /**
     * Gets the observable integer representing the total number of items available in the table
     * (matching the {@link #baseFilter} only).
     *
     * @return total number of items
     */
    public ObservableValue<Integer> totalItems() {
        return totalItemsCount;
    }

    /**
     * Gets observable integer representing the number of items actually displayed in the table
     * (matching allfilters).
     *
     * @return number of shown items
     */
    public ObservableValue<Integer> shownItems() {
        return shownItemsCount;
    }

    /**
     * Returns false when the item is already visible; subclasses must keep this contract, since
     * callers depend on it to avoid duplicates.
     */
    protected boolean addVisibleItem(S item) {
        return visibleItems.add(item);
    }

    protected boolean removeVisibleItem(S item) {
        return visibleItems.remove(item);
    }

    protected boolean removeVisibleItems(Collection<S> items) {
        return visibleItems.removeAll(items);
    }

    protected void clearVisibleItems() {
        visibleItems.clear();
    }

    /**
     * Sets {@link #onDataRemoved} to callback run when the table data is cleared.
     *
     * @param onDataRemoved callback to run when the table data is cleared
     */
    public void setOnDataRemoved(Runnable onDataRemoved) {
        this.onDataRemoved = onDataRemoved;
    }
}
