/*
 * Bottom toolbar panel combining a fade-out message area with a button that toggles a popup
 * holding a message table. The constructor fills the table through a MessageAppender capped by the
 * max.visible.messages setting and loads the FXML controls. It then listens to the table items so
 * that the first private or GUI message found is flashed in the fade-out area. It also subscribes
 * to the Guava EventBus: an edit-mode event pauses that flashing and shows an edit-mode notice
 * instead. Destroy unsubscribes from the bus.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.control.FadeoutMessage;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageAppender;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageTableView;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.Optional;

import javafx.collections.ListChangeListener;
import javafx.fxml.FXML;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.HBox;
import javafx.stage.Popup;
import javafx.stage.Window;

/**
 * Interactive button in the bottom toolbar which shows tray with notification messages when clicked.
 *
 */
public class StatusBarMessagePanel extends HBox implements Destroyable, BottomToolbarNode {

  private static final double PREF_WIDTH_TABLE = 700.0d;
  /**
   * Also used as the vertical offset in showPopUp, so the popup opens above the panel.
   */
  private static final double PREF_HEIGHT_TABLE = 300.0d;
  @FXML
  private FadeoutMessage fadeoutMessage;
  @FXML
  private ButtonWithIcon messageButton;

  private final MessageListChangeListener listChangeListener;

  private final MessageTableView messageTableView;

  private final Popup popup;

  private final ApplicationContext appContext;

  private final FilteredTableView<Message> filteredTableView;

  public StatusBarMessagePanel() {

    appContext = FXMLLoaderWithContext.getAppContext();

    messageTableView = new MessageTableView();

    popup = new Popup();
    popup.getContent().add(messageTableView);
    popup.setAutoHide(true);
    // Clicks that auto-hide the popup are consumed, so clicking the message button while it is
    // open only hides it.
    popup.setConsumeAutoHidingEvents(true);
    popup.setAutoFix(true);
    popup.setHideOnEscape(true);

    appContext.getService(StyleService.class).registerWindowForStyleSwitching(popup);

    messageTableView.setPrefWidth(PREF_WIDTH_TABLE);
    messageTableView.setMinWidth(PREF_WIDTH_TABLE);
    messageTableView.setPrefHeight(PREF_HEIGHT_TABLE);
    messageTableView.setMinHeight(PREF_HEIGHT_TABLE);

    // The second argument is the fallback count passed to the configuration service together with
    // the property key.
    final int maxMessages = appContext.getService(ApplicationConfigurationService.class)
            .getIntegerApplicationProperty("max.visible.messages", 1000);

    final MessageAppender messageAppender = new MessageAppender(maxMessages, messageTableView.getItems());

    AllEntitiesProvider<String, Message> messageAllEntitiesProvider =
            new AllEntitiesProvider<>(appContext.getSmallDataModel(Message.class));

    this.filteredTableView = new FilteredTableView<>(messageTableView, m -> true,
            messageAllEntitiesProvider, messageAppender, true);

    appContext.getService(EventBus.class).register(this);

    // The FXML fields fadeoutMessage and messageButton are only usable after this call. That is
    // why the list listener and the tooltip are set up below it.
    FXMLLoaderWithContext.loadCustomComponent(appContext, this);

    listChangeListener = new MessageListChangeListener();
    messageTableView.itemsProperty().get().addListener(listChangeListener);

    Tooltip.install(messageButton, new Tooltip(getDescription()));
  }

  @Override
  public void destroy() {
    appContext.getService(EventBus.class).unregister(this);
  }

  @Subscribe
  public void handleEditMode(EditEvent editEvent) {
    // While the listener is suspended, new messages are not flashed, so the edit-mode notice stays
    // visible. It remains until edit mode ends and the empty message replaces it.
    if (editEvent.isEditMode()) {
      listChangeListener.suspend();
      fadeoutMessage.showMessage(Util.getLabel("feedback_message_editMode"));
    } else {
      listChangeListener.resume();
      fadeoutMessage.showMessage("");
    }
  }

  @FXML
  public void showPopUp() {
    if (!popup.isShowing()) {
      // The screen position is the panel's scene position, plus the scene's offset in its window,
      // plus the window position. For example, window at (100, 500), scene offset (0, 30) and
      // panel at (20, 600) give x = 120 and y = 600 + 30 + 500 - 300 = 830.
      Point2D p = localToScene(0.0, 0.0);

      Scene scene = this.getScene();
      // A panel not yet placed in a scene has no window to anchor to, so the call does nothing.
      if (scene != null) {
        Window window = scene.getWindow();

        double x = p.getX() + scene.getX() + window.getX();
        double y = p.getY() + scene.getY() + window.getY() - PREF_HEIGHT_TABLE;

        popup.show(this, x, y);
      }
    } else {
      popup.hide();
    }
  }

  /**
   * Creates node for the toolbar configuration panel. Returned node is just a preview, it should not be inserted to
   * any application scene.
   *
   * @return node for toolbar configuration panel
   */
  @Override
  public Node getPreviewForConfigTable() {
    Node preview = new ButtonWithIcon("", "button-open-message-popup");
    preview.setDisable(true);
    return preview;
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_mainPanel_massages");
  }

  private final class MessageListChangeListener implements ListChangeListener<Message> {
    private Message lastMessage = null;
    private boolean suspended = false;

    @Override
    public void onChanged(Change<? extends Message> change) {
      // On every change, whatever its kind, this scans the whole item list and takes the first
      // private or GUI message in list order.
      Optional<Message> newMessage = messageTableView.itemsProperty().get().stream().filter(
              message -> MessageType.PRIVATE.equals(message.getType())
                      || MessageType.GUI.equals(message.getType())).findFirst();

      // Comparing with lastMessage stops unrelated list changes from flashing the same message
      // again. lastMessage is not updated while suspended, so after resume the current first
      // message is shown on the next change if it differs.
      if (!suspended && newMessage.isPresent() && !newMessage.get().equals(lastMessage)) {
        lastMessage = newMessage.get();
        FxUtil.runInFxThread(() -> fadeoutMessage.showMessage(newMessage.get()));
      }
    }

    private void suspend() {
      suspended = true;
    }

    private void resume() {
      suspended = false;
    }
  }
}
