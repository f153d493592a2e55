/*
 * Overlay laid over a panel in edit mode, visible while GuiStateService reports edit mode and
 * updated afterwards through EditEvent. It carries five transparent drop areas, four 20% edge
 * strips and a 60% center, each wired to a ComponentDroppedEventHandler for its Pos. A draggable
 * name label starts a move of the panel, or a copy with Ctrl, and remove, copy and paste controls
 * act on the panel's drop-target parent and the shared clipboard. While an acceptable drag hovers
 * an area, an animated rectangle previews the space the new panel would take, and the overlay
 * listens on the event bus from construction until destroy.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.DropTargetParent;
import com.dortenex.comxerv.comtrader.jfx.components.PanelFactory;
import com.dortenex.comxerv.comtrader.jfx.components.SplitPanel;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.service.GuiStateService;
import com.dortenex.comxerv.comtrader.jfx.service.event.ComponentDragDone;
import com.dortenex.comxerv.comtrader.jfx.service.event.ComponentDragStartet;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import javafx.animation.FadeTransition;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.ParallelTransition;
import javafx.animation.Timeline;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Duration;

public class EditOverlay extends StackPane implements PanelOverlay, Destroyable {

    private final DragAndDropService dragAndDropService;
    private final ApplicationContext applicationContext;
    private final PanelWrapper panelWrapper;
    private final EventBus eventBus;
    private final GuiStateService guiStateService;

    /**
     * Starts from the current edit mode and then follows EditEvents.
     */
    private final BooleanProperty shouldBeVisible;

    @FXML
    private Label componentName;
    @FXML
    private Rectangle topDropArea;
    @FXML
    private Rectangle rightDropArea;
    @FXML
    private Rectangle bottomDropArea;
    @FXML
    private Rectangle leftDropArea;
    @FXML
    private Rectangle centerDropArea;
    @FXML
    private Rectangle layoutPreview;
    @FXML
    private Pane controlsContainer;
    @FXML
    private ButtonWithIcon pasteButton;

    public EditOverlay(ApplicationContext applicationContext, PanelWrapper panelWrapper) {
        this.dragAndDropService = applicationContext.getService(DragAndDropService.class);
        this.applicationContext = applicationContext;
        this.panelWrapper = panelWrapper;
        this.guiStateService = applicationContext.getService(GuiStateService.class);
        this.shouldBeVisible = new SimpleBooleanProperty(guiStateService.isEditMode());
        eventBus = applicationContext.getService(EventBus.class);

        FXMLLoaderWithContext.loadCustomComponent(this);


        // Registered after loading, so the drag handlers never run before controlsContainer has
        // been injected.
        eventBus.register(this);
    }

    /**
     * Sizes and anchors the drop areas relative to the overlay: each edge strip spans its full
     * side and 20% deep, and the center takes 60% of both dimensions. On a 500x300 overlay the top
     * strip is 500x60 and the center 300x180. Alignment to each Pos is set in initDropArea.
     */
    public void initialize() {
        topDropArea.widthProperty().bind(this.widthProperty());
        topDropArea.heightProperty().bind(this.heightProperty().multiply(0.2));
        initDropArea(topDropArea, Pos.TOP_CENTER);

        bottomDropArea.widthProperty().bind(this.widthProperty());
        bottomDropArea.heightProperty().bind(this.heightProperty().multiply(0.2));
        initDropArea(bottomDropArea, Pos.BOTTOM_CENTER);

        leftDropArea.widthProperty().bind(this.widthProperty().multiply(0.2));
        leftDropArea.heightProperty().bind(this.heightProperty());
        initDropArea(leftDropArea, Pos.CENTER_LEFT);

        rightDropArea.widthProperty().bind(this.widthProperty().multiply(0.2));
        rightDropArea.heightProperty().bind(this.heightProperty());
        initDropArea(rightDropArea, Pos.CENTER_RIGHT);

        centerDropArea.widthProperty().bind(this.widthProperty().multiply(0.6));
        centerDropArea.heightProperty().bind(this.heightProperty().multiply(0.6));
        initDropArea(centerDropArea, Pos.CENTER);

        // Paste is usable only while the clipboard holds a panel.
        pasteButton.disableProperty().bind(guiStateService.panelInClipBoardProperty().isNull());

        StackPane.setAlignment(controlsContainer, Pos.CENTER);

        initComponentNameLabel();

        // A TargetPanel gets only the center area, stretched over the whole overlay, and no
        // controls, so any drop onto it takes the CENTER path and replaces it.
        if (panelWrapper.getPanel() instanceof TargetPanel) {
            getChildren().remove(controlsContainer);
            // Binding again replaces the 0.6 bindings set above.
            centerDropArea.widthProperty().bind(this.widthProperty());
            centerDropArea.heightProperty().bind(this.heightProperty());
            getChildren().removeAll(topDropArea, bottomDropArea, leftDropArea, rightDropArea);
        }
    }

    /**
     * While any component is being dragged, the controls ignore mouse and drag events so these
     * reach the drop areas behind them; ComponentDragDone restores normal behavior.
     */
    @Subscribe
    public void handleComponentDragStartet(ComponentDragStartet event) {
        controlsContainer.setMouseTransparent(true);
    }

    @Subscribe
    public void handleComponentDragDone(ComponentDragDone event) {
        controlsContainer.setMouseTransparent(false);
    }

    private void initComponentNameLabel() {
        componentName.setText(panelWrapper.getComponentName());
        componentName.setOnDragDetected(this::dragDetected);
        componentName.setCursor(Cursor.OPEN_HAND);
    }

    /**
     * Ctrl held at drag start gives a COPY; otherwise it is a MOVE, which makes the drop handler
     * remove this panel after placing the new one. The dragboard carries the panel's clipboard
     * form, and the drop side builds a new panel from it.
     */
    private void dragDetected(MouseEvent event) {
        Dragboard db = componentName.startDragAndDrop(event.isControlDown() ? TransferMode.COPY : TransferMode.MOVE);
        dragAndDropService.setComponent(db, panelWrapper.asPanelInClipBoard());
        event.consume();
    }

    @Override
    public Pane getOverlayPane() {
        return this;
    }

    @Override
    public ReadOnlyBooleanProperty shouldBeVisible() {
        return shouldBeVisible;
    }

    @Override
    public void destroy() {
        eventBus.unregister(this);
    }

    /**
     * Acts only when the panel has a parent; the overlay unsubscribes from the bus before its
     * panel is removed.
     */
    @FXML
    public void remove() {
        DropTargetParent dropTargetParent = panelWrapper.getDropTargetParent();
        if (dropTargetParent != null) {
            destroy();
            dropTargetParent.removeNode(panelWrapper);
        }
    }

    /**
     * Puts the panel's clipboard form into GuiStateService, which enables every paste button bound
     * to panelInClipBoardProperty.
     */
    @FXML
    public void copy() {
        guiStateService.setPanelInClipBoard(panelWrapper.asPanelInClipBoard());
    }

    /**
     * Replaces this panel in place with a new one built from the clipboard: the same slot of a
     * parent SplitPanel, or the whole content of a ContentTab. The old wrapper is destroyed first.
     */
    @FXML
    public void paste() {
        panelWrapper.destroy();
        DropTargetParent parent = panelWrapper.getDropTargetParent();
        AbstractPanel newPanel = PanelFactory.createPanel(guiStateService.getPanelInClipBoard(), applicationContext);
        PanelWrapper newPanelWrapper = new PanelWrapper(applicationContext, newPanel);
        if (parent instanceof SplitPanel) {
            SplitPanel splitPanel = ((SplitPanel) parent);
            splitPanel.addComponent(splitPanel.getItems().indexOf(panelWrapper), SplitPanel.InsertionMode.REPLACE, newPanelWrapper);
        } else if (parent instanceof ContentTab) {
            ((ContentTab)parent).setContent(newPanelWrapper);
        }
    }

    @Subscribe
    public void notifyEditMode(EditEvent editEvent) {
        shouldBeVisible.setValue(editEvent.isEditMode());
    }

    /**
     * Each area gets its own ComponentDroppedEventHandler fixed to position, and the same Pos is
     * used as its StackPane alignment; the transparent fill keeps the areas invisible.
     */
    private void initDropArea(Rectangle dropArea, Pos position) {
        dropArea.setOnDragEntered((event) -> dragEntered(event, position));
        dropArea.setOnDragExited(event -> stopAnimation());
        dropArea.setOnDragDropped(new ComponentDroppedEventHandler(applicationContext, panelWrapper, position));
        dropArea.setOnDragOver(this::dragOver);

        StackPane.setAlignment(dropArea, position);
        dropArea.setFill(Color.TRANSPARENT);
    }

    /**
     * Accepting the transfer modes is what lets the drop reach the area's drop handler; drags that
     * are not accepted are left unconsumed.
     */
    private void dragOver(DragEvent dragEvent) {
        if (canBeDroppedHere(dragEvent)) {
            dragEvent.acceptTransferModes(TransferMode.COPY_OR_MOVE);
            dragEvent.consume();
        }
    }

    private void dragEntered(DragEvent dragEvent, Pos target) {
        if (canBeDroppedHere(dragEvent)) {
            animateLayoutPreview(target);
        }
    }

    /**
     * The drag must carry a component or a class name. A drag started from this overlay's own
     * label is accepted only as a COPY, so a panel cannot be moved onto itself.
     */
    private boolean canBeDroppedHere(DragEvent dragEvent) {
        return dragAndDropService.hasComponentOrComponentClassName(dragEvent.getDragboard())
                && (dragEvent.getGestureSource() != componentName || dragEvent.getTransferMode() == TransferMode.COPY);
    }

    /**
     * Removed first because a node may appear only once among a parent's children. Inserting at
     * index 0 puts the preview behind every other child, so the drop areas above it keep receiving
     * drag events.
     */
    private void showLayoutPreview() {
        getChildren().remove(layoutPreview);
        getChildren().add(0, layoutPreview);
    }

    private void stopAnimation() {
        getChildren().remove(layoutPreview);
    }

    /**
     * Animates the preview over 250 ms, from its current opacity, size and position to the half or
     * whole of the overlay the drop would fill, with all three changes running in parallel.
     * Example: on a 400x300 overlay, BOTTOM_CENTER moves it to x 0, y 150 and sizes it 400x150;
     * CENTER and any other position use the full overlay.
     */
    private void animateLayoutPreview(Pos target) {
        showLayoutPreview();


        ParallelTransition animatateRectangleTransition = new ParallelTransition();
        Duration duration = Duration.millis(250);

        FadeTransition fadeInTransition = new FadeTransition(duration, layoutPreview);
        fadeInTransition.setFromValue(layoutPreview.getOpacity());
        fadeInTransition.setToValue(1);


        double rectX, rectY, rectWidth, rectHeight;
        switch (target) {
            case TOP_CENTER:
                rectX = 0;
                rectY = 0;
                rectWidth = getWidth();
                rectHeight = getHeight() / 2;
                break;
            case BOTTOM_CENTER:
                rectX = 0;
                rectY = getHeight() / 2;
                rectWidth = getWidth();
                rectHeight = getHeight() / 2;
                break;
            case CENTER_RIGHT:
                rectX = getWidth() / 2;
                rectY = 0;
                rectWidth = getWidth() / 2;
                rectHeight = getHeight();
                break;
            case CENTER_LEFT:
                rectX = 0;
                rectY = 0;
                rectWidth = getWidth() / 2;
                rectHeight = getHeight();
                break;
            default:
                rectX = 0;
                rectY = 0;
                rectWidth = getWidth();
                rectHeight = getHeight();
        }

        // Start frames capture the current values, so moving from one area to another animates
        // from wherever the preview is at that moment rather than from a fixed origin.
        KeyFrame startResize = new KeyFrame(Duration.ZERO,
                new KeyValue(layoutPreview.widthProperty(), layoutPreview.getWidth()),
                new KeyValue(layoutPreview.heightProperty(), layoutPreview.getHeight()));
        KeyFrame endResize = new KeyFrame(duration,
                new KeyValue(layoutPreview.widthProperty(), rectWidth),
                new KeyValue(layoutPreview.heightProperty(), rectHeight));
        Timeline timelineResize = new Timeline(startResize, endResize);

        KeyFrame startMove = new KeyFrame(Duration.ZERO,
                new KeyValue(layoutPreview.xProperty(), layoutPreview.getX()),
                new KeyValue(layoutPreview.yProperty(), layoutPreview.getY()));
        KeyFrame endMove = new KeyFrame(duration,
                new KeyValue(layoutPreview.xProperty(), rectX),
                new KeyValue(layoutPreview.yProperty(), rectY));
        Timeline timelineMove = new Timeline(startMove, endMove);

        animatateRectangleTransition.getChildren().addAll(fadeInTransition, timelineResize, timelineMove);

        animatateRectangleTransition.playFromStart();

    }
}
