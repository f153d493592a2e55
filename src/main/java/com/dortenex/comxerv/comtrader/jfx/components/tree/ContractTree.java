/*
 * Shows active products as top-level tree items, each with its displayed contracts as children,
 * and keeps that tree in sync through listeners on the small data models for Product and Contract.
 * Product and contract events add, remove or re-sort items under the private root, using the
 * context's filters combined with the activity filters. The search box swaps in a filtered copy of
 * the root. When the context allows stepping, each product gets a price step field. These fields
 * are shared with the cell factory through productStepSizes, and their combined validity is
 * published in hasValidProductStepSizes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public class ContractTree extends FXMLBorderPane {

    /**
     * The listeners are kept in fields because the models only receive WeakDataModelListener
     * wrappers of them; these fields are what keep them referenced from this pane.
     */
    private final AbstractDataModelListener<Product> productListener;
    private final AbstractDataModelListener<Contract> contractListener;
    private static final Comparator<TreeItem<Object>> TREE_ITEM_COMPARATOR =
        new ContractTreeItemComparator();

    private final ContractTreeContext contractTreeContext;
    private final ContractQueries contractQueries;

    @FXML private SearchBox searchBox;
    @FXML private VBox headerContainer;
    @FXML private TreeView<Object> treeView;
    private final TreeItem<Object> root;
    /**
     * The same map instance goes to the cell factory, so fields added or removed here are what the
     * cells see; reassigning it would break that link.
     */
    private Map<Product, SimpleLongDisplayValueField> productStepSizes = new HashMap<>();
    /**
     * Starts false and is only recomputed when a step field is added, changes validity, or a
     * product is removed.
     */
    private final BooleanProperty hasValidProductStepSizes = new SimpleBooleanProperty();

    public ContractTree(ApplicationContext appContext, ContractTreeContext contractTreeContext) {
        super(appContext);
        this.contractTreeContext = contractTreeContext;

        contractQueries = appContext.getService(ContractQueries.class);

        root = new TreeItem<>();

        // Must come before any treeView or searchBox use, since they are filled from the FXML.
        loadFxml();
        treeView.setCellFactory(new ContractTreeCellFactory(appContext, contractTreeContext, productStepSizes));

        productListener = new AbstractDataModelListener<>() {

            @Override
            public DataModelListener.NotificationResult notifyAdd(Product product) {
                return productAdded(product);
            }

            @Override
            public DataModelListener.NotificationResult notifyUpdate(Product product) {
                return productUpdated(product);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(Product object) {
                return productRemoved(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                return productsRemoved();
            }
        };
        contractListener = new AbstractDataModelListener<>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(Contract object) {
                return contractAdded(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyUpdate(Contract object) {
                return contractUpdated(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(Contract object) {
                return contractRemoved(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                return contractsRemoved();
            }
        };
        // Registers the listeners, so both listener fields must already be assigned at this point.
        populateTreeView();
        // An empty Optional restores the live root; a present predicate shows a filtered copy.
        searchBox.searchFilterProperty().addListener((observable, oldValue, newValue) -> refilter(newValue));
    }

    public void initialize() {
        // The header label lines up with the step-size fields, so it is added only when the
        // context allows stepping.
        if (contractTreeContext.areProductsSteppable()) {
            HBox hBoxContainer = new HBox(new Label(Util.getLabel("commons_stepSize")));
            hBoxContainer.setAlignment(Pos.CENTER_RIGHT);
            headerContainer.getChildren().add(hBoxContainer);
        }
    }

    public BooleanProperty hasValidProductStepSizesProperty() {
      return hasValidProductStepSizes;
    }

    /**
     * While a filter is active, the view shows a detached copy, and model events keep changing the
     * private root; those changes appear only on the next filter change.
     */
    private void refilter(Optional<Predicate<Object>> newValue) {
        if (newValue.isPresent()) {
            treeView.setRoot(copyFiltered(root, newValue.get()));
        } else {
            treeView.setRoot(root);
        }
    }

    public void productAddForStepSize(Product product) {
        if (contractTreeContext.areProductsSteppable()) {
            SimpleLongDisplayValueField priceStepField = new SimpleLongDisplayValueField();
            priceStepField.setValue(product.getPriceTickSize());
            priceStepField.setMinimum(product.getPriceMinValue());
            priceStepField.setMaximum(product.getPriceMaxValue());
            // The tick size is used as the initial value and, cast to int, as the step; a tick
            // value of 5 gives a delta of 5.
            priceStepField.setDelta((int) product.getPriceTickSize().getValue());
            priceStepField.validProperty().addListener(observable -> recalcuteValidStepSizes());
            productStepSizes.put(product, priceStepField);
            recalcuteValidStepSizes();
        }
    }

    /**
     * Becomes false as soon as any field is invalid, and true when all fields are valid or the map
     * is empty.
     */
    private void recalcuteValidStepSizes() {
      for (SimpleLongDisplayValueField longDisplayValueField : productStepSizes.values()) {
        if (!longDisplayValueField.isValid()) {
          hasValidProductStepSizes.setValue(Boolean.FALSE);
          return;
        }
      }
      hasValidProductStepSizes.setValue(Boolean.TRUE);
    }

    public Map<Product, SimpleLongDisplayValueField> getProductStepSizes() {
      return productStepSizes;
    }

    /**
     * A child is kept only if it matches itself, so a product that fails the predicate hides all
     * of its contracts even when some of them match.
     */
    private TreeItem<Object> copyFiltered(TreeItem<Object> item, Predicate<Object> filter) {
        TreeItem<Object> filteredCopy = new TreeItem<>(item.getValue());
        filteredCopy.setExpanded(item.isExpanded());
        item.getChildren().stream()
                .filter(child -> filter.test(child.getValue()))
                .map(matchingChild -> copyFiltered(matchingChild, filter))
                .forEach(filteredCopy.getChildren()::add);

        return filteredCopy;
    }

    private DataModelListener.NotificationResult productAdded(Product product) {
        // The duplicate check keeps product updates from adding a second item; root children are
        // re-sorted by display name after each insert.
        if (shouldBeDisplayed(product) && !alreadyInTree(product)) {
            root.getChildren().add(new TreeItem<>(product));
            FXCollections.sort(root.getChildren(), TREE_ITEM_COMPARATOR);
            // Also add child contracts
            contractQueries.findByProduct(product).getAll().forEach(this::contractAdded);
            // Runs after the contracts are attached and only for new products, so each displayed
            // product gets at most one step field.
            productAddForStepSize(product);
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    /**
     * For a product that stays visible, this re-runs productAdded, which changes nothing when the
     * item already exists; a product that no longer passes the filters is removed.
     */
    private DataModelListener.NotificationResult productUpdated(Product product) {
        if (shouldBeDisplayed(product)) {
            productAdded(product);
        } else{
            productRemoved(product);
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private DataModelListener.NotificationResult productsRemoved() {
        // Collected to a list first so that root's child list is not changed while it is being
        // streamed.
        getProductItemsStream()
            .filter(item -> item.getValue() instanceof Product)
            .toList()
            .forEach(root.getChildren()::remove);
        productStepSizes.clear();
        // Clearing all products also detaches this listener.
        return DataModelListener.NotificationResult.REMOVE_LISTENER;
    }

    private DataModelListener.NotificationResult productRemoved(Product product) {
        // Removing the product item also removes its contract children; the context is told and
        // the step field dropped even when no item matched.
        getProductItemsStream()
            .filter(item -> item.getValue().equals(product))
            .findAny()
            .ifPresent(root.getChildren()::remove);
        contractTreeContext.productUnsubscribed(product);
        productStepSizes.remove(product);
        recalcuteValidStepSizes();
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private DataModelListener.NotificationResult contractUpdated(Contract object) {
        if (shouldBeDisplayed(object)) {
            contractAdded(object);
        } else {
            contractRemoved(object);
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private DataModelListener.NotificationResult contractAdded(Contract object) {
        if (shouldBeDisplayed(object) && !alreadyInTree(object)) {
            // Attaches the contract only under an existing item for its product; if no such item
            // exists, the contract is dropped, which is why productAdded reloads contracts.
            getProductItemsStream()
                .filter(item -> object.getProduct().equals(item.getValue()))
                .findFirst()
                .ifPresent(productItem -> {
                    productItem.getChildren().add(new TreeItem<>(object));
                    FXCollections.sort(productItem.getChildren(), TREE_ITEM_COMPARATOR);
                });
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private DataModelListener.NotificationResult contractsRemoved() {
        // getContractItems returns a materialized list, so removing items from their parents does
        // not disturb the iteration.
        getContractItems().stream()
            .filter(item -> item.getValue() instanceof Contract)
            .forEach(item -> item.getParent().getChildren().remove(item));
        return DataModelListener.NotificationResult.REMOVE_LISTENER;
    }

    private DataModelListener.NotificationResult contractRemoved(Contract object) {
        getContractItems().stream()
            .filter(item -> object.equals(item.getValue()))
            .forEach(item -> item.getParent().getChildren().remove(item));
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private boolean alreadyInTree(Contract contract) {
        return getContractItemsStream().map(TreeItem::getValue).anyMatch(contract::equals);
    }

    private boolean alreadyInTree(Product product) {
        return getProductItemsStream().map(TreeItem::getValue).anyMatch(product::equals);
    }

    /**
     * The tree has exactly two levels: products directly under root, and contracts under their
     * product.
     */
    private Stream<TreeItem<Object>> getContractItemsStream() {
        return getProductItemsStream().flatMap(item -> item.getChildren().stream());
    }

    private Stream<TreeItem<Object>> getProductItemsStream() {
        return root.getChildren().stream();
    }

    private List<TreeItem<Object>> getContractItems() {
        return getContractItemsStream().toList();
    }

    private boolean shouldBeDisplayed(Product product) {
        // The context's filter and the ONLY_ACTIVE filter must both accept the product.
        return contractTreeContext.getProductFilter().and(ProductFilters.ONLY_ACTIVE).test(product);
    }

    private boolean shouldBeDisplayed(Contract contract) {
        return contractTreeContext.getContractFilter().and(ContractFilters.NOT_INACTIVE).test(contract);
    }

    private void populateTreeView() {
        treeView.setRoot(root);

        getAppContext().getSmallDataModel(Product.class).registerListener(new WeakDataModelListener<>(productListener));
        getAppContext().getSmallDataModel(Contract.class).registerListener(new WeakDataModelListener<>(contractListener));
    }

    public void expandAll() {
        // Only first-level items change; the second pass covers a filtered copy and simply repeats
        // the work when the view shows root itself.
        root.getChildren().forEach(item -> item.setExpanded(true));
        treeView.getRoot().getChildren().forEach(item -> item.setExpanded(true));
    }

    public void collapseAll() {
        root.getChildren().forEach(item -> item.setExpanded(false));
        treeView.getRoot().getChildren().forEach(item -> item.setExpanded(false));
    }

    /**
     * Sorts contracts with Contract.DEFAULT_COMPARATOR and products by display name; a mixed pair
     * compares as 0, which cannot happen here since each sort covers a single level.
     */
    private static class ContractTreeItemComparator implements Comparator<TreeItem<Object>> {
        @Override
        public int compare(TreeItem<Object> item1, TreeItem<Object> item2) {
            Object value1 = item1.getValue();
            Object value2 = item2.getValue();
            if (value1 instanceof Contract && value2 instanceof Contract) {
                return Contract.DEFAULT_COMPARATOR.compare((Contract)value1, (Contract)value2);
            } else if (value1 instanceof Product && value2 instanceof Product) {
                return ((Product)value1).getDisplayName().compareTo(((Product)value2).getDisplayName());
            }
            return 0;
        }
    }
}
