package com.dortenex.comxerv.comtrader.core;

/**
 * Application-level UI controls for refreshing the whole interface and shutting the application
 * down.
 */
public interface ApplicationUI {
  /**
   * Request complete application ui refresh.
   */
  void requestCompleteUiRefresh();

  /**
   * Exits the application.
   */
  void exit();
}
