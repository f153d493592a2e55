/*
 * Manages a window's tab strip, where content tabs are followed by one trailing PlusTab; that is
 * why size - 2 marks the last content tab and size - 1 is the insertion point for new ones.
 * Selecting the PlusTab creates a content tab before it. Dragging the strip moves the selected tab
 * to another window's panel, found by the main panel suffix carried on the dragboard, or into a
 * new window if no target accepts. Closing or moving away the last content tab clears the strip
 * and closes its stage, with GuiStateService edit mode suspended meanwhile. The constructor wires
 * keyboard navigation, a title binding and an EventBus registration, and destroy undoes the
 * registration.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.service.GuiStateService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.TransferMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabPanel extends TabPane implements Destroyable {

    private static final Logger LOG = LoggerFactory.getLogger(TabPanel.class);

    /**
     * Custom dragboard format carrying the source main panel's suffix, which the drop handler
     * resolves back to a TabPanel through MainPanelService.
     */
    private static final DataFormat DATA_FORMAT__TAB_ID = new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.tabId");

    /**
     * Style class that is present while visibleTabs is false and removed when it becomes true.
     */
    private static final String HIDDEN_TAB_PANEL_HEADER_STYLE = "hiddenTabPanelHeaderStyle";

    private final ApplicationContext appContext;

    private final MainPanel mainPanel;

    private final ObjectProperty<Boolean> visibleTabs = new SimpleObjectProperty<>(true);
    private final GuiStateService guiStateService;
    private final ScheduledExecutorService scheduledExecutorService;

    public TabPanel(final ApplicationContext appContext,
                    final MainPanel mainPanel) {
        this.appContext = appContext;
        this.mainPanel = mainPanel;

        guiStateService = appContext.getService(GuiStateService.class);
        scheduledExecutorService = appContext.getService(ScheduledExecutorService.class,
            WorkerExecutor.class);

        setOnDragDetected(mouseEvent -> {
            Dragboard db = startDragAndDrop(TransferMode.MOVE);
            ClipboardContent content = new ClipboardContent();
            content.put(DATA_FORMAT__TAB_ID, getMainPanel().getSuffix());
            db.setContent(content);
            mouseEvent.consume();
        });

        // A drag that no target accepted detaches the selected content tab into a new window, but
        // only when at least two content tabs exist besides the PlusTab, so this path never
        // empties the source window.
        setOnDragDone(dragEvent -> {
            if (!dragEvent.isAccepted()) {
                if (dragEvent.getGestureSource() instanceof TabPanel) {
                    Tab selectedTab = this.getSelectionModel().getSelectedItem();
                    if (selectedTab instanceof ContentTab && this.getTabs().size() > 2) {
                        openContentTabInNewWindow((ContentTab) selectedTab);
                    }
                }
            }
            dragEvent.consume();
        });

        setOnDragOver(dragEvent -> {
            if (isDropAccepted(dragEvent)) {
                dragEvent.acceptTransferModes(TransferMode.MOVE);
            }
            dragEvent.consume();
        });

        // The identity check skips the move when the resolved source is this panel. A dragboard
        // without the tab id leaves the event unconsumed and the drop incomplete.
        setOnDragDropped(dragEvent -> {
            String panelId = (String) dragEvent.getDragboard().getContent(DATA_FORMAT__TAB_ID);
            if (panelId != null) {
                TabPanel sourceTabPanel = appContext.getService(MainPanelService.class).getMainPanelBySuffix(panelId).getTabPanel();
                if (sourceTabPanel != this) {
                    ContentTab selectedTab = moveSelectedTabToMe(sourceTabPanel);
                    getSelectionModel().select(selectedTab);
                }
                dragEvent.setDropCompleted(true);
                dragEvent.consume();
            }
        });

        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            // Ctrl+Tab cycles forward through content tabs and wraps from size - 2 to the first,
            // so the keyboard never selects the PlusTab. With Shift it cycles backward and wraps
            // from 0 to size - 2. With tabs A, B, + and B selected, Ctrl+Tab selects A.
            if (KeyCode.TAB.equals(keyEvent.getCode()) && keyEvent.isControlDown() && !keyEvent.isAltDown() && !keyEvent.isMetaDown()) {
                if (!keyEvent.isShiftDown()) {
                    if (getSelectionModel().getSelectedIndex() != getTabs().size() - 2) {
                        getSelectionModel().selectNext();
                    } else {
                        getSelectionModel().selectFirst();
                    }
                } else {
                    if (getSelectionModel().getSelectedIndex() != 0) {
                        getSelectionModel().selectPrevious();
                    } else {
                        getSelectionModel().select(getTabs().size() - 2);
                    }
                }
                keyEvent.consume();
            }
            // While the strip itself has focus, Right or Down advance but stop at the last content
            // tab, and End jumps to it. The keys are consumed even when no move happens.
            if (isFocused()) {
                if ((KeyCode.RIGHT.equals(keyEvent.getCode()) || KeyCode.DOWN.equals(keyEvent.getCode()))
                        && !keyEvent.isControlDown() && !keyEvent.isAltDown()
                        && !keyEvent.isShiftDown() && !keyEvent.isMetaDown()) {
                    if (getSelectionModel().getSelectedIndex() != getTabs().size() - 2) {
                        getSelectionModel().selectNext();
                    }
                    keyEvent.consume();
                }
                if (KeyEventUtil.isOnlyKeyCode(KeyCode.END, keyEvent)) {
                    getSelectionModel().select(getTabs().size() - 2);
                    keyEvent.consume();
                }
            }
        });

        // Binds the window title to the selected tab's text, so renaming the tab updates the
        // title. A null selection leaves the previous binding in place.
        getSelectionModel().selectedItemProperty().addListener(observable -> {
            Tab selectedItem = getSelectionModel().getSelectedItem();
            if (selectedItem != null) {
                LOG.info("Selected tab: {}", selectedItem.getText());
                FxUtil.runInFxThread(() ->
                    getMainPanel().getStage().titleProperty().bind(selectedItem.textProperty()));
            }
        });

        visibleTabs.addListener((observable, oldValue, newValue) -> StyleUtil.addStyleClass(this, HIDDEN_TAB_PANEL_HEADER_STYLE, !newValue));

        appContext.getService(EventBus.class).register(this);
    }

    /**
     * When suspendEditMode is true, the flag is raised only around the add. Callers that already
     * hold edit mode suspended pass false.
     */
    public void addPlusTab(final boolean suspendEditMode) {
        if (suspendEditMode) {
            guiStateService.setSuspendEditMode(true);
        }
        getTabs().add(new PlusTab(this, appContext));
        if (suspendEditMode) {
            guiStateService.setSuspendEditMode(false);
        }
    }

    /**
     * This is the PlusTab's index, so adding here places a tab after the last content tab and
     * before the PlusTab.
     */
    private int getNewContentTabPosition() {
        return getTabs().size() - 1;
    }

    public void removeTab(final Tab tab) {
        // Two or fewer tabs means the tab being closed is the last content tab, so the PlusTab is
        // cleared too and the stage is closed. The finally block resets the suspension even if
        // closing throws.
        if (getTabs().size() <= 2) {
            try {
                guiStateService.setSuspendEditMode(true);
                // if close last tab - close the whole window
                getTabs().remove(tab);
                removeAllTabs();
                getMainPanel().getStage().close();
            } finally {
                guiStateService.setSuspendEditMode(false);
            }
        } else {
            getTabs().remove(tab);
        }
    }

    public ContentTab moveSelectedTabToMe(final TabPanel sourceTabPanel) {
        // The source's selected tab must be a ContentTab, or the cast fails. If it is the source's
        // last content tab, the source window is emptied and closed after the move, as in
        // removeTab.
        ContentTab selectedTab = (ContentTab) sourceTabPanel.getSelectionModel().getSelectedItem();
        if (sourceTabPanel.getTabs().size() <= 2) {
            try {
                guiStateService.setSuspendEditMode(true);
                sourceTabPanel.getTabs().remove(selectedTab);
                // add after last, before PlusTab
                getTabs().add(getNewContentTabPosition(), selectedTab);
                // close the source window
                sourceTabPanel.removeAllTabs();
                sourceTabPanel.getMainPanel().getStage().close();
            } finally {
                guiStateService.setSuspendEditMode(false);
            }
        } else {
            sourceTabPanel.getTabs().remove(selectedTab);
            // add after last, before PlusTab
            getTabs().add(getNewContentTabPosition(), selectedTab);
        }
        return selectedTab;
    }

    public MainPanel getMainPanel() {
        return mainPanel;
    }

    public Boolean getVisibleTabs() {
        return visibleTabs.get();
    }

    public void setVisibleTabs(final Boolean visibleTabs) {
        this.visibleTabs.setValue(visibleTabs);
    }

    public ObjectProperty<Boolean> visibleTabsProperty() {
        return visibleTabs;
    }

    private boolean isDropAccepted(final DragEvent dragEvent) {
        // Accepts drags started anywhere except this panel.
        return !equals(dragEvent.getGestureSource());
    }

    /**
     * Trailing placeholder tab. Its constructor is private, so only TabPanel creates it, through
     * addPlusTab.
     */
    public static class PlusTab extends Tab {

        private PlusTab(final TabPanel parent, final ApplicationContext appContext) {
            super("+");
            setId("plusTab");
            setClosable(false);
            // Inserts the new tab at the PlusTab's own index, which pushes the PlusTab one to the
            // right. Selecting the new tab then deselects the PlusTab, so the handler runs again
            // but does nothing. Math.max turns a missing index of -1 into 0.
            setOnSelectionChanged(event -> {
                if (isSelected()) {
                    ContentTab contentTab = new ContentTab(appContext);
                    contentTab.setText(Util.getLabel("commons_newTab"));
                    contentTab.editName();
                    parent.getTabs().add(Math.max(0, parent.getTabs().indexOf(this)), contentTab);
                    parent.getSelectionModel().select(contentTab);
                    appContext.getService(GuiStateService.class).startEditMode();
                }
            });
        }
    }

    /**
     * Edit mode stays suspended while the window is created, the tab is moved and the new PlusTab
     * is added, which is why addPlusTab gets false. removeTab closes this window if the tab was
     * its last content tab. The new stage copies this stage's size in a task passed to
     * FxUtil.runLater.
     */
    public void openContentTabInNewWindow(final ContentTab contentTab) {
        guiStateService.setSuspendEditMode(true);

        // open new window
        MainPanel newMainPanel = appContext.getService(MainPanelService.class).createMainPanel();
        removeTab(contentTab);
        newMainPanel.getTabPanel().getTabs().add(0, contentTab);
        newMainPanel.getTabPanel().getSelectionModel().select(contentTab);
        newMainPanel.getTabPanel().addPlusTab(false);

        FxUtil.runLater(() -> {
            newMainPanel.getStage().setHeight(getMainPanel().getStage().getHeight());
            newMainPanel.getStage().setWidth(getMainPanel().getStage().getWidth());
        });

        guiStateService.setSuspendEditMode(false);
    }

    public void moveTabLeft(final ContentTab tab) {
        final ObservableList<Tab> tabs = getTabs();
        final int index = tabs.indexOf(tab);

        // Index 0 is already leftmost, and -1 means the tab is not in this panel.
        if (index >= 1) {
            tabs.remove(tab);
            tabs.add(index - 1, tab);
            getSelectionModel().select(tab);
        }
    }

    public void moveTabRight(final ContentTab tab) {
        final ObservableList<Tab> tabs = getTabs();
        final int index = tabs.indexOf(tab);

        if (index >= 0 && index <= tabs.size() - 3) { // PlusTab is last, so the last content tab sits at size - 2
            tabs.remove(tab);
            tabs.add(index + 1, tab);
            getSelectionModel().select(tab);
        }
    }

    @Override
    public void destroy() {
        // Content tabs are unregistered before the list is cleared, because afterwards getTabs can
        // no longer reach them.
        unregisterAllTabs();
        getTabs().clear();
        appContext.getService(EventBus.class).unregister(this);
    }

    private void unregisterAllTabs() {
        getTabs().stream()
            .filter(ContentTab.class::isInstance)
            .forEach(tab -> {
                ContentTab contentTab = (ContentTab) tab;
                contentTab.unregisterFromAll();
            });
    }

    public void removeAllTabs() {
        unregisterAllTabs();
        getTabs().clear();
    }

    @Subscribe
    public void handleEditEvent(final EditEvent editEvent) {
        // Only entering edit mode forces the headers visible. Leaving edit mode does not hide them
        // again.
        if (editEvent.isEditMode()) {
            setVisibleTabs(true);
        }
    }

    /**
     * Selects each content tab in turn, one every 100 ms on the worker scheduler, with each step
     * run on the FX thread. It then reselects the initial tab and counts down the latch for a
     * waiting caller. With tabs A, B, C, + and B selected: A is selected at once, A again at 100
     * ms, C at 200 ms, then B plus the count-down at 300 ms.
     */
    public void forceDisplayAllTabs(final CountDownLatch countDownOnFinished) {
        final Tab initiallySelectedTab = getSelectionModel().getSelectedItem();
        getSelectionModel().selectFirst();
        List<Tab> tabsCopy = getTabs().stream()
            .filter(tab -> !(tab instanceof PlusTab))
            .filter(tab -> !tab.equals(initiallySelectedTab))
            .collect(Collectors.toCollection(ArrayList::new));
        scheduledExecutorService.schedule(FxUtil.wrapWithRunInFxThread(() -> {
            selectTab(tabsCopy, initiallySelectedTab, countDownOnFinished);
        }), 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Each call removes the head of the shared list and schedules the next call, so the steps run
     * strictly in sequence, and an empty list ends the chain.
     */
    private void selectTab(List<Tab> tabsCopy, final Tab initiallySelectedTab, final CountDownLatch countDownOnFinished) {
        if (tabsCopy.isEmpty()) {
            getSelectionModel().select(initiallySelectedTab);
            countDownOnFinished.countDown();
        } else {
            Tab tab = tabsCopy.remove(0);
            getSelectionModel().select(tab);
            scheduledExecutorService.schedule(FxUtil.wrapWithRunInFxThread(() -> {
                selectTab(tabsCopy, initiallySelectedTab, countDownOnFinished);
            }), 100, TimeUnit.MILLISECONDS);
        }
    }
}
