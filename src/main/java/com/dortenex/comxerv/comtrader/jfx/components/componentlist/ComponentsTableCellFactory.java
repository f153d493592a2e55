/*
 * Builds text-wrapping table cells that let a component list row be dragged out as a new panel.
 * When a drag starts on a filled row, the panel's class name is put on the dragboard through
 * DragAndDropService and ComponentDragStartet is posted on the event bus. When that drag ends,
 * ComponentDragDone is posted, so listeners get each start paired with an end.
 */
package com.dortenex.comxerv.comtrader.jfx.components.componentlist;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.event.ComponentDragDone;
import com.dortenex.comxerv.comtrader.jfx.service.event.ComponentDragStartet;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.ui.jfx.util.control.table.TextWrappingTableCellFactory;
import com.google.common.eventbus.EventBus;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

public class ComponentsTableCellFactory extends TextWrappingTableCellFactory<ComponentDescriptor> {
    private final DragAndDropService dragAndDropService;
    private final EventBus eventBus;

    /**
     * Takes the application context from FXMLLoaderWithContext instead of having it passed in.
     */
    public ComponentsTableCellFactory() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ComponentsTableCellFactory(final ApplicationContext appContext) {
        this.dragAndDropService = appContext.getService(DragAndDropService.class);
        this.eventBus = appContext.getService(EventBus.class);
    }

    @Override
    public TableCell<ComponentDescriptor, String> call(TableColumn<ComponentDescriptor, String> column) {
        // The wrapping cell comes from the parent factory, and only drag handling is added here.
        final TableCell<ComponentDescriptor, String> cell = super.call(column);
        cell.setOnDragDetected(event -> {
            // Empty rows have no item, so a drag that begins there does nothing and the event is
            // not consumed.
            ComponentDescriptor componentDescriptor = cell.getTableRow().getItem();
            if (componentDescriptor != null) {
                // COPY mode leaves the entry in the list, so the same panel can be dragged out
                // again.
                Dragboard db = cell.startDragAndDrop(TransferMode.COPY);
                dragAndDropService.setComponentClassName(db, componentDescriptor.getClassName());
                eventBus.post(new ComponentDragStartet());
                event.consume();
            }
        });
        //on drag done is when the drag gesture started from this cell has ended, e.g. after the panel was dropped
        cell.setOnDragDone(event -> eventBus.post(new ComponentDragDone()));
        return cell;
    }
}
