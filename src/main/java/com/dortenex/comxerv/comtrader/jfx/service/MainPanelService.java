/*
 * Contract for the application's main windows, each identified by a string suffix: loading saved
 * panels, creating, looking up, showing and closing them, and preparing every panel before the
 * configuration is saved.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationUI;
import com.dortenex.comxerv.comtrader.jfx.components.MainPanel;

import java.util.Optional;
import java.util.concurrent.CountDownLatch;

public interface MainPanelService extends ApplicationUI {

    void loadSavedMainPanels();

    void showMainPanels();

    MainPanel getMainPanelBySuffix(String suffix);

    Optional<MainPanel> getFirstMainPanel();

    MainPanel createMainPanel();

    void createMainPanelAndSetToEdit();

    void closeAllMainPanels();

    CountDownLatch prepareAllMainPanelsForSaveConfiguration();

    void resetMainPanelMinSize();
}
