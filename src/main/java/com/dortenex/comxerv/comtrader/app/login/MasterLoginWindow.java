/*
 * Master login window operations: show it, check visibility, refresh labels and title.
 */
package com.dortenex.comxerv.comtrader.app.login;

public interface MasterLoginWindow {
    void showLoginWindow();
    boolean isLoginWindowShowing();
    void reloadLabels();
    void resetTitle();
}
