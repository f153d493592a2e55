/*
 * Shows, for the active exchange, a tree table with one row per member that passes
 * isMemberForOnBehalf. Each row holds the member's name followed by its users' names. Under each
 * row is one child row per product, with a check mark for each user who may be assigned that
 * product through a balancing group the logged-in user is allowed to see. Changes to users or
 * balancing groups, a change of the active exchange, initialize and a finished loading event all
 * call refresh. Refresh rebuilds the tab, the table and all rows from scratch, and does nothing
 * while any exchange is still loading. Columns are added on demand until there are enough for the
 * member with the most users.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.user.MemberService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;
import com.google.common.collect.Sets;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TitledPane;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableCell;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableRow;
import javafx.scene.control.TreeTableView;
import javafx.scene.input.MouseEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Offered only to broker and admin roles. A loading indicator is tied to the User, Product and
 * BalancingGroup data.
 */
@DraggableComponent(
        forUserWithUserRole = {"ROLE_BROKER", "ROLE_ADMIN"},
        nameKey = "memberInfoPanel_header_label",
        descriptionKey = "memberInfoPanel_description")
@PanelWithLoadingIndicator(entityClasses = {User.class, Product.class, BalancingGroup.class})
public class MemberInfoPanel extends AbstractPanel {
    private static final Logger LOG = LoggerFactory.getLogger(MemberInfoPanel.class);
    // Supplies every member that refresh filters, sorts and turns into a top-level row.
    private final SmallFastDataModel<String, Member> memberDataModel;

    @SuppressWarnings("unused")
    @FXML
    private TitledPane title;

    @SuppressWarnings("unused")
    @FXML
    private TabPane exchangeInfoTabPane;
    // Holds the exchanges whose loading has started but not yet finished. Refresh returns early
    // while the set is non-empty.
    private final Set<Exchange> loadingInProgress = new HashSet<>();
    // Cleared at the start of every refresh that gets past the loading check, so
    // getTableAndTabForExchange always builds a new table and tab at that point.
    private final Map<Exchange, TreeTableView<List>> exchangeMemberTable = new ConcurrentHashMap<>();

    private final ObservableValue<Exchange> activeExchange;
    private final MemberService memberService;
    private final AssignmentService assignmentService;
    // Kept in a field because the active exchange observable gets only a weak wrapper of it.
    // Without this strong reference the listener could be collected, and exchange changes would
    // stop triggering a refresh.
    private final InvalidationListener invalidationListener;

    public MemberInfoPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected MemberInfoPanel(ApplicationContext appContext) {
        super(appContext);
        activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        memberService = appContext.getService(MemberService.class);
        memberDataModel = appContext.getSmallDataModel(Member.class);
        assignmentService = appContext.getService(AssignmentService.class);

        // Runs before any listener is registered, because refresh uses the @FXML tab pane.
        loadFxml();

        // Every add, remove or update of a user rebuilds the whole panel, since user names and
        // balancing group memberships appear in the rows. The result is left to the superclass
        // default.
        appContext.getDataModel(User.class).registerHencePostOperationListener(new AbstractDataModelListener<User>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(User object) {
                MemberInfoPanel.this.refresh();
                return super.notifyAdd(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(User object) {
                MemberInfoPanel.this.refresh();
                return super.notifyRemove(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyUpdate(User object) {
                MemberInfoPanel.this.refresh();
                return super.notifyUpdate(object);
            }
        });
        // Balancing group changes affect which products are assignable, so they also trigger a
        // full rebuild.
        appContext.getDataModel(BalancingGroup.class).registerHencePostOperationListener(new AbstractDataModelListener<BalancingGroup>() {
            @Override
            public DataModelListener.NotificationResult notifyRemove(BalancingGroup object) {
                MemberInfoPanel.this.refresh();
                return super.notifyRemove(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyAdd(BalancingGroup object) {
                MemberInfoPanel.this.refresh();
                return super.notifyAdd(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyUpdate(BalancingGroup object) {
                MemberInfoPanel.this.refresh();
                return super.notifyUpdate(object);
            }
        });

        invalidationListener = change -> refresh();
        activeExchange.addListener(new WeakInvalidationListener(invalidationListener));
    }

    @Override
    public void initialize() {
        super.initialize();
        refresh();
    }

    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent loadingFinishedEvent){
        // The table is rebuilt only once the last pending exchange has finished, because refresh
        // still returns early while another exchange is in the set.
        loadingInProgress.remove(loadingFinishedEvent.getSession().getExchange());
        refresh();
    }

    @Subscribe
    public void handleLoadingStartedEvent(LoadingStartedEvent loadingStartedEvent){
        // Does not refresh. Marking the exchange blocks every refresh until its matching finished
        // event arrives.
        loadingInProgress.add(loadingStartedEvent.getSession().getExchange());
    }

    @SuppressWarnings("unchecked")
    protected void refresh() {
        if (!loadingInProgress.isEmpty()) {
            return;
        }
        LOG.info("MemberInfoPanel refreshing");
        exchangeInfoTabPane.getTabs().clear();
        exchangeMemberTable.clear();
        // A null exchange leaves the panel with no tabs at all.
        Exchange exchange = activeExchange.getValue();
        if (exchange != null) {
            TreeTableView<List> memberTable = getTableAndTabForExchange(exchange);
            TreeItem<List> root = memberTable.getRoot();
            root.getChildren().clear();
            User ownUser = getAppContext().getService(UserService.class).getOwnUser();
            // Sorted by the natural ordering of Member.
            List<Member> members = memberDataModel.getAllEntitiesAsStream()
                    .filter(memberService::isMemberForOnBehalf)
                    .sorted()
                    .toList();
            for (Member member : members) {
                // Index 0 holds the member's display name property and each later index holds one
                // user's display name property. Because they are observables, a rename updates the
                // cell without a rebuild.
                List memberRowData = new ArrayList();
                // Member name
                memberRowData.add(member.displayNameProperty());
                List<User> usersForMember =
                        memberService.getUsersForMember(member)
                        .sorted((u1, u2) -> u1.getUserCode().compareTo(u2.getUserCode()))
                        .toList();
                // User names
                usersForMember.forEach(user -> memberRowData.add(user.displayNameProperty()));
                // Columns are only ever added here. Example: the table has 2 columns and this
                // member has 3 users, so the row size is 4; columns 2 and 3 are created with the
                // user label. Column 0 alone gets the member label.
                for (int columns = memberTable.getColumns().size(); columns < memberRowData.size(); ++columns) {
                    String labelKey = columns == 0 ? "commons_member" : "commons_user";
                    memberTable.getColumns().add(createColumn(columns, Util.getLabel(labelKey)));
                }

                // A member with no users (row size 1) gets no row, although it may already have
                // caused the member column to be created.
                if (memberRowData.size() > 1) {
                    TreeItem<List> memberItem = new TreeItem<>(memberRowData);
                    memberItem.setExpanded(false);
                    root.getChildren().add(memberItem);
                    // Iterate through products available in BGs to which some user from the row
                    // is assigned
                    Map<String, Set<String>> productsAndBGsForMember = memberService.getProductsAndBGsForMember(member.getId());
                    // Only the product ids (the keys) are used. Assignability is recomputed per
                    // user below, not taken from the map's balancing group sets.
                    for (Map.Entry<String, Set<String>> productAndBgs : productsAndBGsForMember.entrySet()) {
                        String productId = productAndBgs.getKey();
                        //get Products assignable to at least one User in the row
                        List productRowData = new ArrayList();
                        //Product name
                        productRowData.add(productId);
                        for (User user : usersForMember) {
                            Set<String> availableBgsForUser = user.getBalancingGroupIds();
                            // filter available balancing groups for which this products cannot be assigned
                            if (ownUser.getRoles().isBroker()) {
                                // for brokers: get intersection of user and broker balancing groups
                                // find out which of the resulting balancing groups is one with assigned product
                                availableBgsForUser = Sets.intersection(availableBgsForUser, assignmentService.getAssignedBgIdsForBroker(ownUser));
                            } else if (!ownUser.getRoles().isAdmin()) {
                                // for others than brokers and admin, intersect with balancing groups of logged user
                                availableBgsForUser = Sets.intersection(availableBgsForUser, ownUser.getBalancingGroupIds());
                            } // for admin: all balancing groups of user can be considered

                            // True if any remaining balancing group has the product assigned.
                            // Example: the user has groups {A, B}, and a broker owner is assigned
                            // {B, C}. That leaves {B}, so the result is true only if the product
                            // is assigned to B.
                            boolean assignable = availableBgsForUser.stream().anyMatch(bgId -> assignmentService.isProductAssignedToBg(productId, bgId));
                            productRowData.add(assignable);
                        }
                        memberItem.getChildren().add(new TreeItem(productRowData));
                    }
                }
            }
        }
    }

    // Returns the cached table for the exchange, or creates one. A new table is non-editable, has
    // an expanded hidden root, is stored in the map, and is placed in a new tab named after the
    // exchange.
    private TreeTableView<List> getTableAndTabForExchange(Exchange exchange) {
        TreeTableView<List> treeTableView = exchangeMemberTable.get(exchange);
        if (treeTableView == null) {
            treeTableView = new TreeTableView<>();
            treeTableView.setEditable(false);
            treeTableView.setShowRoot(false);
            setDeselectionEventHandler(treeTableView);
            TreeItem<List> root = new TreeItem<>();
            root.setExpanded(true);
            treeTableView.setRoot(root);
            exchangeMemberTable.put(exchange, treeTableView);

            Tab exchangeTab = new Tab(exchange.getName());
            exchangeTab.setContent(treeTableView);
            exchangeInfoTabPane.getTabs().add(exchangeTab);
        }
        return treeTableView;
    }

    // Clears the selection when an already selected row is pressed
    private void setDeselectionEventHandler(TreeTableView<List> treeTableView) {
        treeTableView.setRowFactory(rowFactoryCallback -> {
            TreeTableRow<List> row = new TreeTableRow<>();
            // A filter runs before the row's default press handling. Consuming the event stops the
            // row from being selected again right after the selection is cleared. Empty rows have
            // index -1 and are ignored.
            row.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
                //get index from row, not from mouse event
                int index = row.getIndex();
                if (index >= 0 && treeTableView.getSelectionModel().isSelected(index)) {
                    treeTableView.getSelectionModel().clearSelection();
                    event.consume();
                }
            });
            return row;
        });
    }

    @SuppressWarnings("unchecked")
    private TreeTableColumn<List, Object> createColumn(int columnIndex, String title) {
        TreeTableColumn<List, Object> column = new TreeTableColumn<>(title);
        column.setEditable(false);
        column.setSortable(false);
        column.setCellValueFactory(cellDataFeatures -> {
            TreeItem<List> values = cellDataFeatures.getValue();
            // The hidden root has a null value, and a row can be shorter than the column count.
            // Example: a member with 1 user in a 4-column table shows "" in columns 2 and 3.
            if (values.getValue() == null || columnIndex >= values.getValue().size()) {
                return new ConstantObservableValue<>("");
            } else {
                Object value = cellDataFeatures.getValue().getValue().get(columnIndex);
                // Display name properties are passed through so the cell follows changes. Product
                // ids and Boolean flags are wrapped as constants.
                if (value instanceof ObservableValue) {
                    return (ObservableValue) value;
                } else {
                    return new ConstantObservableValue<>(value);
                }
            }
        });
        column.setCellFactory(param -> new TreeTableCell<>() {
            @Override
            protected void updateItem(Object item, boolean empty) {
                if (item == getItem()) return;

                super.updateItem(item, empty);

                if (item == null) {
                    clearBoth();
                } else if (item instanceof Node) {
                    applyGraphic((Node) item);
                } else if (item instanceof Boolean){
                    // TRUE is drawn as a checked, disabled check box with opacity 1 so it is not
                    // shown faded. FALSE leaves the cell blank.
                    if (Boolean.TRUE.equals(item)) {
                        CheckBox checkBox = new CheckBox();
                        checkBox.setSelected(true);
                        checkBox.setDisable(true);
                        checkBox.setOpacity(1);
                        applyGraphic(checkBox);
                    } else {
                        clearBoth();
                    }
                } else {
                    applyText(item.toString());
                }
                // Every column except the member column is centered.
                if (columnIndex > 0) {
                    setAlignment(Pos.CENTER);
                }
            }

            // Text and graphic are always set together so a reused cell never keeps content from
            // its previous item.
            private void clearBoth() {
                setText(null);
                setGraphic(null);
            }

            private void applyText(String text) {
                setText(text);
                setGraphic(null);
            }

            private void applyGraphic(Node graphic) {
                setGraphic(graphic);
                setText(null);
            }
        });
        return column;
    }
}
