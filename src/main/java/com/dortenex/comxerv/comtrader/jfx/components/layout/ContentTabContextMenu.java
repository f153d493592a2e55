/*
 * Builds the right-click menu of a content tab, with rename, open in a new window, close, and move
 * right or left, each action forwarding to the ContentTab. Before each showing, items are enabled
 * or disabled from the tab's current position among its TabPane's tabs.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tab;

public class ContentTabContextMenu extends ContextMenu {

    private final ContentTab contentTab;

    private final MenuItem setTitle = new MenuItem(Util.getLabel("contentTab_setTitle"));
    private final MenuItem close = new MenuItem(Util.getLabel("commons_closeTab"));
    private final MenuItem openInNewWindow = new MenuItem(Util.getLabel("contentTab_openInNewWindow"));

    private final MenuItem moveTabRight = new MenuItem(Util.getLabel("contentTab_moveTabRight"));
    private final MenuItem moveTabLeft = new MenuItem(Util.getLabel("contentTab_moveTabLeft"));


    /**
     * Items appear in call order, with separators after rename and after close.
     */
    public ContentTabContextMenu(ContentTab contentTab) {
        this.contentTab = contentTab;
        addSetTitleMenuItem();
        addMenuSeparator();
        addOpenInNewWindowMenuItem();
        addCloseMenuItem();
        addMenuSeparator();
        addMoveTabRight();
        addMoveTabLeft();
        // Recomputed on every showing because tabs may have been added, closed or moved since the
        // menu was built.
        setOnShowing(event -> disableMenuItems());
    }

    /**
     * Open in new window needs at least two tabs, and move left needs index 1 or higher. Move
     * right needs 0 <= index <= size - 3: with four tabs, only indexes 0 and 1 may move right. An
     * index of -1, meaning the tab is not in the list, disables both moves.
     */
    private void disableMenuItems() {
        List<Tab> tabs = contentTab.getTabPane().getTabs();
        final int index = tabs.indexOf(contentTab);
        final int tabsSize = tabs.size();
        openInNewWindow.setDisable(tabsSize < 2);
        moveTabLeft.setDisable(index < 1);
        moveTabRight.setDisable(index < 0 || index > tabsSize - 3);
    }

    private void addSetTitleMenuItem() {
        getItems().add(setTitle);
        setTitle.setOnAction(event -> contentTab.editName());
    }

    private void addOpenInNewWindowMenuItem() {
        getItems().add(openInNewWindow);
        openInNewWindow.setOnAction(event -> contentTab.openInNewWindow());
    }

    private void addCloseMenuItem() {
        getItems().add(close);
        close.setOnAction(event -> contentTab.close());
    }

    private void addMoveTabRight() {
        getItems().add(moveTabRight);
        moveTabRight.setOnAction(event -> contentTab.moveRight());
    }

    private void addMoveTabLeft() {
        getItems().add(moveTabLeft);
        moveTabLeft.setOnAction(event -> contentTab.moveLeft());
    }

    private void addMenuSeparator() {
        getItems().add(new SeparatorMenuItem());
    }

}
