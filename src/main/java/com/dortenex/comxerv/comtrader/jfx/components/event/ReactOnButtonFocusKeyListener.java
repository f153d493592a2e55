package com.dortenex.comxerv.comtrader.jfx.components.event;

import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * Fires the targeted button when ENTER is pressed on it and consumes the event.
 */
public class ReactOnButtonFocusKeyListener implements EventHandler<KeyEvent> {

  @Override
  public void handle(KeyEvent keyEvent) {
    // Only Enter on a button is handled; other keys and targets pass through unconsumed.
    if (keyEvent.getCode() == KeyCode.ENTER && keyEvent.getTarget() instanceof Button) {
      ((Button) keyEvent.getTarget()).fire();
      // Consuming the event stops Enter from also firing a default button after the focused one
      // has fired.
      keyEvent.consume();
    }
  }
}
