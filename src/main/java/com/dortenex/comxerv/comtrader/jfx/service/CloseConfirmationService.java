/*
 * Contract for exit confirmation on window close requests and on explicit application exit
 * requests.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import javafx.stage.Window;

public interface CloseConfirmationService {

    void addWindowCloseConfirmationHandler(Window window);

    void unregister(Window window);

    void applicationExitRequested();

}
