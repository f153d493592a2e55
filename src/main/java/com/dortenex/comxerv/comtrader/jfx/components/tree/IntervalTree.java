/*
 * Shows the delivery periods of all HubToHub entities as a one-level checkbox tree under a
 * "Delivery periods" root, with a search box that narrows the listed periods by their formatted
 * text. A HubToHub data-model listener keeps the root's children in step with the data. An added
 * entity adds its period once, and the list stays sorted by start; a removed entity drops its
 * period when no other entity shares it; a full clear empties the list. Checking or unchecking a
 * period reports it to the IntervalCallback. Callers can also read and set periods by the
 * formatted string that ExtractDateStringFromIntervalConverter produces.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.HubToHubQueries;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.ExtractDateStringFromIntervalConverter;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBoxTreeItem;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.control.cell.CheckBoxTreeCell;
import javafx.scene.layout.VBox;
import javafx.util.Callback;
import javafx.util.StringConverter;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntervalTree extends FXMLBorderPane {

    private static final Logger LOG = LoggerFactory.getLogger(IntervalTree.class);
    
    /**
     * Orders period items by interval start; two values that are not both Interval objects compare
     * as equal.
     */
    private final static Comparator<TreeItem<Object>> TREE_ITEM_COMPARATOR = new IntervalTreeItemComparator();
    
    /**
     * Held here for the tree's lifetime; the data model only receives a WeakDataModelListener that
     * wraps it.
     */
    private final AbstractDataModelListener<HubToHub> hubToHubListener;

    private final HubToHubQueries hubToHubQueries;

    private final ExtractDateStringFromIntervalConverter extractDateStringFromIntervalConverter;
    
    private final IntervalCallback intervalCallback;

    @FXML
    private SearchBox searchBox;
    
    @FXML
    private VBox headerContainer;
    
    @FXML
    private TreeView<Object> intervalTreeView;

    /**
     * The full, unfiltered tree. While a search is active the view shows a filtered copy instead,
     * but every data-model update goes to this root.
     */
    private final CheckBoxTreeItem<Object> root;

    public IntervalTree(final ApplicationContext appContext, IntervalCallback intervalCallback) {
        super(appContext);
                       
        this.intervalCallback = intervalCallback;
        
        hubToHubQueries = appContext.getService(HubToHubQueries.class);
        extractDateStringFromIntervalConverter = new ExtractDateStringFromIntervalConverter(appContext);
        
        // The root must exist before expandAll. The injected fields used from the cell factory
        // onward are only set once loadFxml has run.
        root = new CheckBoxTreeItem<>("Delivery periods");
        expandAll();
                
        loadFxml();
        
        // Gives CheckBoxTreeCell the checkbox state of each item; a plain TreeItem gets null.
        Callback<TreeItem<Object>, ObservableValue<Boolean>> getSelectedProperty = item -> {
            if (item instanceof CheckBoxTreeItem) {
                return ((CheckBoxTreeItem) item).selectedProperty();
            } else {
                return null;
            }
        };

        StringConverter<TreeItem<Object>> converter = new StringConverter<TreeItem<Object>>() {

            @Override
            public String toString(final TreeItem<Object> object) {
                // Periods show as their formatted date string; other values, such as the root's
                // label, show through toString.
                if (object.getValue() instanceof Interval) {
                    return formatInterval((Interval) object.getValue());
                } 
                return object.getValue().toString();
            }

            @Override
            public TreeItem<Object> fromString(String string) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        };
        
        hubToHubListener = new AbstractDataModelListener<HubToHub>() {
            
            @Override
            public DataModelListener.NotificationResult notifyAdd(final HubToHub object) {
                return hubToHubAdded(object);
            }
            
            @Override
            public DataModelListener.NotificationResult notifyRemoveAll(Collection<HubToHub> entities) {
                final Multimap<Interval, HubToHub> entitiesInInterval = hubToHubQueries.createDeliveryPeriodEntityMultimap();
                // Example: if the multimap lists only the removed entity for its period, or none
                // at all, allMatch is true, so the callback is told the period is unsubscribed and
                // the period's item is removed. If another entity remains for that period, both
                // steps are skipped.
                entities.forEach(entity -> {
                    // only drop the period once no other entity of the same period remains
                    if (entitiesInInterval.get(entity.getDeliveryPeriod()).stream().allMatch(item -> 
                            item.equals(entity))) {
                                
                        intervalCallback.intervalSubscribed(entity.getDeliveryPeriod(), false);                               
                        root.getChildren().removeIf(item -> 
                            entity.getDeliveryPeriod().equals(item.getValue()));
                    }
                });     
                
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }    
            
            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                return hubToHubRemoved();
            }
        };
        
        // Every cell is a CheckBoxTreeCell built from the two helpers above, so the root and each
        // period get a checkbox.
        intervalTreeView.setCellFactory(param -> new CheckBoxTreeCell<>(getSelectedProperty, converter));
        intervalTreeView.setShowRoot(true);
        intervalTreeView.setRoot(root);
        
        getAppContext().getSmallDataModel(HubToHub.class).registerListener(new WeakDataModelListener<>(hubToHubListener));
          
        // Each change of the search filter rebuilds or restores the view's root. The filter here
        // only ever receives formatted strings, so both search modes behave alike and the switch
        // button is hidden.
        searchBox.searchFilterProperty().addListener((observable, oldValue, newValue) -> refilter(newValue) );
        searchBox.showSwitchButton(false);
    }
    
    private void refilter(Optional<Predicate<Object>> newValue)
    {
        // With a filter, the view shows a rootless copy that holds only the matching periods; with
        // none, the live root comes back and is shown again.
        if (newValue.isPresent()) {
            LOG.debug("Filtering {}", newValue.get());
            intervalTreeView.setRoot(copyFiltered(root, newValue.get()));
            intervalTreeView.setShowRoot(false);
        } else {
            intervalTreeView.setRoot(root);
            intervalTreeView.setShowRoot(true);
        }
    }
    
    private CheckBoxTreeItem<Object> copyFiltered(CheckBoxTreeItem<Object> root, Predicate<Object> filter) 
    {
        // The copy keeps the root's value and checkbox state. Each child is tested through its
        // formatted string, so SearchBox matches it as a case-insensitive substring; the cast
        // relies on every child of the root holding an Interval.
        final CheckBoxTreeItem<Object> newIntervalTreeItemRoot = new CheckBoxTreeItem<>(root.getValue(), null, root.isSelected());
        root.getChildren().stream()
            .filter(child -> filter.test(formatInterval((Interval) child.getValue())))
            .forEach(newIntervalTreeItemRoot.getChildren()::add);
        return newIntervalTreeItemRoot;
    }     
    
    private DataModelListener.NotificationResult hubToHubAdded(HubToHub object) {
        // Several entities can share a period, and only the first one adds an item. The new item
        // starts checked exactly when the root is checked, and the list is then re-sorted by
        // start.
        if (!alreadyInTree(object.getDeliveryPeriod())) {
            root.getChildren().add(createTreeItem(object.getDeliveryPeriod(), isRootSelected()));
            root.getChildren().sort(TREE_ITEM_COMPARATOR);
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private CheckBoxTreeItem<Object> createTreeItem(Interval interval, boolean selected) {
        final CheckBoxTreeItem<Object> treeItem = new CheckBoxTreeItem<>(interval);
        // Independent, so checking the root does not cascade down to the periods, and a period
        // change does not alter the root.
        treeItem.setIndependent(true);
        treeItem.selectedProperty().addListener((observable, oldValue, newValue) -> 
                intervalCallback.intervalSubscribed(interval, newValue));
        // The listener is attached before this call, so an item created with selected true already
        // reports intervalSubscribed(interval, true). With false the state does not change, and
        // nothing is reported.
        treeItem.setSelected(selected);
        return treeItem;
    }

    private DataModelListener.NotificationResult hubToHubRemoved() {
        // Removes every period item in one step; no intervalSubscribed call is made for them.
        root.getChildren().clear();
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private boolean alreadyInTree(Interval interval) {
        return getIntervalItemsStream().map(TreeItem::getValue).anyMatch(interval::equals);
    }

    private Stream<TreeItem<Object>> getIntervalItemsStream() {
        return root.getChildren().stream();
    }

    public List<String> getSubscribedIntervals() {
        // Returns the formatted strings of the checked periods in start order, the same strings
        // that setIntervalSelected accepts; toList gives an unmodifiable list.
        return getIntervalItemsStream().filter(item -> ((CheckBoxTreeItem) item).isSelected())
                .map(item -> formatInterval((Interval) item.getValue())).toList();
    }    
    
    /**
     * Only the root's expansion changes; the period items have no children.
     */
    public void expandAll() {
        root.setExpanded(true);
    }

    public void collapseAll() {
        root.setExpanded(false);
    }
    
    private String formatInterval(Interval interval) {
        return extractDateStringFromIntervalConverter.toString(interval);
    }

    public boolean isRootSelected() {
        return root.isSelected();
    }

    public void setRootSelected(boolean selected) {
        root.setSelected(selected);
    }

    public void setIntervalSelected(String intervalSelected) {
        // Checks every period whose formatted string equals the argument. It never unchecks, and
        // each newly checked item reports through its own listener; a null argument throws.
        getIntervalItemsStream().filter(item -> 
                intervalSelected.equals(formatInterval((Interval) item.getValue())))
                .forEach(item -> ((CheckBoxTreeItem<Object>) item).setSelected(true));
    }
    
    public boolean isIntervalSelected(Interval interval) {
        // Matches by Interval equality rather than by formatted text, so the result does not
        // depend on the converter.
        return getIntervalItemsStream().anyMatch(item -> 
                interval.equals(item.getValue()) && ((CheckBoxTreeItem<Object>) item).isSelected());
    }
    
    private static class IntervalTreeItemComparator implements Comparator<TreeItem<Object>> {

        @Override
        public int compare(TreeItem<Object> o1, TreeItem<Object> o2) {
            Object value1 = o1.getValue();
            Object value2 = o2.getValue();
            
            if ((value1 instanceof Interval) && (value2 instanceof Interval)) {
                // Example: a period that starts on the 1st sorts before one that starts on the
                // 5th, whatever their ends.
                return ((Interval) value1).getStart().compareTo(((Interval) value2).getStart());
            }
            
            return 0;
        }        
    }
}
