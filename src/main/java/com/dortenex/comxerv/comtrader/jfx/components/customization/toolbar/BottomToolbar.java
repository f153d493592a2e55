/*
 * An HBox whose FXML-declared children are mirrored as BottomToolbarItem rows in a
 * BottomToolbarItemsTable. The table's list decides order and visibility, and content is rebuilt
 * from it whenever the list or an item's visible flag changes. This wiring is set up once, when
 * the toolbar first gets a parent and content is already filled. getState and
 * applyToolbarItemState convert the rows to and from BottomToolbarStoredState, including each
 * storable node's value, and showComponents opens a ToolbarPopup over the same table so the user
 * can edit it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.customization.common.ToolbarPopup;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarItemState;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.beans.DefaultProperty;
import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.layout.HBox;

/**
 * BottomToolbar is a HBox that supports customizing its content order and visibility.
 */
@DefaultProperty(value = "toolbarItems")
public class BottomToolbar extends HBox implements Destroyable {

    @FXML private HBox content;

    private final ApplicationContext appContext;
    private final BottomToolbarItemsTable toolbarMenuTable;
    private String title = "";

    /**
     * No-argument constructor for FXML use; it takes the application context from
     * FXMLLoaderWithContext.
     */
    public BottomToolbar() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BottomToolbar(ApplicationContext appContext) {
        this.appContext = appContext;
        toolbarMenuTable = new BottomToolbarItemsTable(appContext);
        FXMLLoaderWithContext.loadCustomComponent(appContext,this);
    }

    /**
     * Setup is deferred to the first non-null parent so that all children added through the
     * default property are present first.
     */
    public void initialize() {
        parentProperty().addListener(new ChangeListener<Parent>() {
            @Override
            public void changed(ObservableValue<? extends Parent> parentProperty, Parent oldValue, Parent newValue) {
                if (newValue != null) {
                    // Every BottomToolbarNode child becomes a table row, in content order.
                    content.getChildren().stream().forEach(BottomToolbar.this::initializeItem);
                    // The listener removes itself, so moving the toolbar to another parent does
                    // not add the rows again.
                    parentProperty.removeListener(this);
                    // This listener is added after the initial rows, so building them does not
                    // trigger a reload; content keeps its FXML nodes until the list first changes.
                    toolbarMenuTable.getItems().addListener((Observable items) -> reloadChildren());
                }
            }
        });
    }

    /**
     * Children that are not BottomToolbarNode get no row, so the first reload drops them from
     * content.
     */
    private void initializeItem(Node itemNode) {
        if (itemNode instanceof BottomToolbarNode) {
            BottomToolbarNode item = (BottomToolbarNode)itemNode;
            BottomToolbarItem tableItem = new BottomToolbarItem((Node)item
                    , item.getPreviewForConfigTable()
                    , item.getDescription()
                    , item.isHidable());
            if (itemNode instanceof LabeledBottomToolbarNode) {
                LabeledBottomToolbarNode labeledItem = (LabeledBottomToolbarNode) itemNode;
                // The node's label flag is copied into the row first and then bound to it, so from
                // then on the row controls the node.
                tableItem.setShowLabel(labeledItem.isShowLabel());
                labeledItem.showLabelProperty().bind(tableItem.showLabelProperty());
            }
            tableItem.visibleProperty().addListener((observable, oldValue, newValue) -> reloadChildren());
            toolbarMenuTable.getItems().addAll(tableItem);
        }
    }

    /**
     * Rebuilds content from the visible rows in table order: rows A (visible), separator, B
     * (hidden) give content A, separator.
     */
    private void reloadChildren() {
        content.getChildren().clear();
        toolbarMenuTable.getItems().stream()
                .filter(BottomToolbarItem::isVisible)
                .map(BottomToolbarItem::getToolbarNode)
                .forEach(content.getChildren()::add);
    }

    /**
     * One state per row in table order, hidden rows and separators included.
     */
    public BottomToolbarStoredState getState() {
        List<BottomToolbarItemState> itemStates = toolbarMenuTable.getItems().stream()
                .map(BottomToolbarItemState::new)
                .toList();
        return new BottomToolbarStoredState(itemStates);
    }

    /**
     * A null state leaves the toolbar as it is.
     */
    public void applyToolbarItemState(BottomToolbarStoredState state) {
        if (state == null)
            return;

        // at first - remove all separators, because stored toolbar already contains separators
        toolbarMenuTable.getItems().removeIf(item -> item.getId().startsWith("separator_"));

        // The copy is taken before clearing so that rows with no stored entry survive and can be
        // appended. Each change to the list triggers reloadChildren.
        List<BottomToolbarItem> itemsCopy = new ArrayList<>(toolbarMenuTable.getItems());
        toolbarMenuTable.getItems().clear();
        List<BottomToolbarItemState> storedItems = new ArrayList<>(state.getItems());

        for(BottomToolbarItemState storedItem : storedItems) {
            String itemId = storedItem.getComponentId();

            // Separators are not matched by id; a new one is created for each stored separator
            // entry.
            if (itemId.startsWith("separator_")) {
                toolbarMenuTable.addSeparator();
                continue;
            }

            // Takes the first row with the same id, and stored ids with no match are skipped.
            // Stored [B, separator_x, A] with current rows [A, B, C] gives B, new separator, A, C.
            Optional<BottomToolbarItem> possibleMatchingItem = itemsCopy.stream()
                    .filter(item -> item.getId().equals(itemId))
                    .findFirst();
            if (possibleMatchingItem.isPresent()) {
                BottomToolbarItem matchingItem = possibleMatchingItem.get();
                Node toolbarNode = matchingItem.getToolbarNode();

                matchingItem.setShowLabel(storedItem.isShowLabel());
                matchingItem.setVisible(storedItem.isVisible());
                toolbarMenuTable.getItems().add(matchingItem);
                // Only storable nodes get their saved value back.
                if (toolbarNode instanceof StorableBottomToolbarNode)
                    ((StorableBottomToolbarNode)toolbarNode).restoreSavedState(storedItem.getState());

                // Removing the matched row means a repeated stored id cannot add the same row
                // twice.
                itemsCopy.remove(matchingItem);
            }
        }
        // the order is restored from stored items, but stored items may not contain all
        // items, so the remaining ones are appended
        toolbarMenuTable.getItems().addAll(itemsCopy);
    }

    /**
     * Getter for the default property, so children declared in FXML are placed in content.
     */
    public ObservableList<Node> getToolbarItems() {
        return content.getChildren();
    }

    /**
     * Creates a new popup on each call, titled with the current title.
     */
    @FXML
    public void showComponents() {
        ToolbarPopup toolbarPopup = new ToolbarPopup(appContext, toolbarMenuTable, Util.getLabel("toolbarMenuTabel_bottomToolbar_hint"));
        toolbarPopup.show(title);
    }

    /**
     * Removes the first row whose id equals id and does nothing if none matches; id must not be
     * null.
     */
    public void removeFromToolbarItemList(String id) {
        toolbarMenuTable.getItems().stream().filter(item -> id.equals(item.getId())).findFirst().ifPresent(this::removeItem);
    }

    /**
     * Removing the row triggers a reload that takes the node out of content, and only then is the
     * node destroyed.
     */
    private void removeItem(BottomToolbarItem item) {
        toolbarMenuTable.getItems().remove(item);
        if (item.getToolbarNode() instanceof Destroyable)
            ((Destroyable)item.getToolbarNode()).destroy();
    }

    /**
     * Destroys the nodes of all rows, hidden ones included, but leaves the rows in the table.
     */
    @Override
    public void destroy() {
        toolbarMenuTable.getItems().stream()
                .map(BottomToolbarItem::getToolbarNode)
                .filter(Destroyable.class::isInstance)
                .map(Destroyable.class::cast)
                .forEach(Destroyable::destroy);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
