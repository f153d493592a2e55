/*
 * Shows application messages in a table, capped at a configured count and kept sorted by
 * timestamp. A severity check box sets the quick filter and a popup button edits the column
 * filters. initialize wires the table, the appender, the entity provider and the filters together.
 * getComponentState and restoreComponentState save and reapply the layout, the menu state, the
 * toolbar state and the column filters, and both rely on initialize having built
 * filteredTableView.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.MessageQueries;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.MessageSeverityCheckBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageAppender;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessagePanelState;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;

import java.util.stream.Stream;

import javafx.fxml.FXML;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;
import javafx.scene.input.TransferMode;

@DraggableComponent(
        hasPublicAccess = true,
        nameKey = "messagePanel_header_label",
        descriptionKey = "messagePanel_description")
@PanelWithLoadingIndicator(entityClasses = Message.class)
public class MessagePanel extends ExportableAbstractPanel<Message>
        implements StorableComponent<MessagePanelState> {

    /**
     * Created in initialize, not injected. State save and restore both dereference it.
     */
    private FilteredTableView<Message> filteredTableView;

    @SuppressWarnings("unused")
    @FXML private MessageTableView messageTableView;

    @SuppressWarnings("unused")
    @FXML private MessageSeverityCheckBox messageSeverityCheckBox;

    @SuppressWarnings("unused")
    @FXML private TitledPane menu;

    @SuppressWarnings("unused")
    @FXML private FilterPopupButton<Message> filterButton;

    @SuppressWarnings("unused")
    @FXML private BottomToolbar bottomToolbar;

    public MessagePanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public MessagePanel(ApplicationContext applicationContext) {
        super(applicationContext);

        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // Drag-over and drop accept no transfer mode and are consumed, so nothing can be dropped
        // on the table and the events do not reach parent handlers.
        messageTableView.setOnDragOver(dragEvent -> {
            dragEvent.acceptTransferModes(TransferMode.NONE);
            dragEvent.consume();
        });
        messageTableView.setOnDragDropped(dragEvent -> {
            dragEvent.acceptTransferModes(TransferMode.NONE);
            dragEvent.consume();
        });

        // Falls back to 1000 when the property is not configured.
        int maxMessages = getAppContext().getService(ApplicationConfigurationService.class)
                .getIntegerApplicationProperty("max.visible.messages", 1000);

        // Writes into the table's own item list, limited to maxMessages entries.
        MessageAppender messageAppender = new MessageAppender(maxMessages, messageTableView.getItems());

        AllEntitiesProvider<String, Message> messageAllEntitiesProvider = new AllEntitiesProvider<>(
                getAppContext().getSmallDataModel(Message.class)) {
            @Override
            public Stream<Message> getRelevantEntities() {
                return MessagePanel.this.getAppContext().getService(MessageQueries.class).getAllSortedByTimestamp();
            }
        };

        // The base predicate accepts every message, so only the quick filter and the custom column
        // filters narrow the list.
        filteredTableView = new FilteredTableView<>(messageTableView, message -> true,
                messageAllEntitiesProvider, messageAppender, true);
        filterButton.initialize(filteredTableView);

        // Each change of the selected severities replaces the quick filter on the filtered table.
        messageSeverityCheckBox.getFilter().addListener((observable, oldValue, newValue) ->
                filteredTableView.setQuickFilter(newValue));

        setCenter(messageTableView);
    }

    @Override
    public MessagePanelState getComponentState() {
        // Captures the column layout, whether the menu is expanded, the bottom toolbar state and
        // the current column filter states.
        return new MessagePanelState(StorableTableLayoutDescriptor.fromTable(messageTableView),
                menu.isExpanded(), bottomToolbar.getState(),
                filteredTableView.getCustomFilter().getFilterStates());
    }

    @Override
    public void restoreComponentState(MessagePanelState componentState) {
        // Applies the stored parts to the same components that getComponentState read, reloading
        // the column filters last.
        componentState.getMessageTableDescriptor().applyToTable(messageTableView);

        menu.setExpanded(componentState.isMenuExpanded());

        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());

        filteredTableView.loadCustomFilter(componentState.getColumnFilters());
    }

    @Override
    public TableView<Message> getTableView() {
        return messageTableView;
    }
}
