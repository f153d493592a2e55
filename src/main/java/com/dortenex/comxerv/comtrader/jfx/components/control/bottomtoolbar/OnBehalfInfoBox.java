/*
 * Displays which user is currently set for on-behalf trading, read from OnBehalfService's
 * observable property. Every change of that user, or of the showLabel flag, calls refresh. Refresh
 * rewrites the info text and rebuilds the children: nothing when no user is set, otherwise the
 * optional caption label followed by the info text. The labels come from the FXML load in the
 * constructor, so refresh can only run after that load. The config-table preview binds to the info
 * text and shows a localized placeholder while the text is empty.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

/**
 * Bottom toolbar box showing the user currently selected for on behalf trading.
 *
 */
public class OnBehalfInfoBox extends HBox implements BottomToolbarNode, LabeledBottomToolbarNode {

  @FXML
  private Label onBehalfInfoText;
  @FXML
  private Label onBehalfInfoLabel;

  private final BooleanProperty showLabel = new SimpleBooleanProperty(true);

  private final ObservableValue<User> selectedOnBehalfUser;

  /**
   * Kept in a field because the service property holds it only through a WeakInvalidationListener.
   * Without this strong reference it could be garbage collected and user updates would stop
   * arriving.
   */
  private final InvalidationListener onBehalfUserChange;

  public OnBehalfInfoBox() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public OnBehalfInfoBox(ApplicationContext appContext) {
    selectedOnBehalfUser = appContext.getService(OnBehalfService.class).onBehalfUserProperty();
    // Must run before refresh and the listener registrations, because refresh writes to the labels
    // injected here.
    FXMLLoaderWithContext.loadCustomComponent(appContext, this);

    this.onBehalfUserChange = (observable) -> refresh();
    this.selectedOnBehalfUser.addListener(new WeakInvalidationListener(onBehalfUserChange));
    showLabel.addListener((Observable observable) -> refresh());
    refresh();
  }

  public void initialize() {
    TooltipUtils.setTooltip(onBehalfInfoText, getDescription());
  }

  private void refresh() {
    String onBehalfInfo = this.createOnBehalfInfoString(selectedOnBehalfUser.getValue());
    this.onBehalfInfoText.setText(onBehalfInfo);
    // Children are cleared on every refresh, so toggling showLabel or changing the user never adds
    // duplicate nodes.
    getChildren().clear();
    if (selectedOnBehalfUser.getValue() != null) {
      if (isShowLabel()) {
        getChildren().add(onBehalfInfoLabel);
      }
      getChildren().add(onBehalfInfoText);
    }
  }

  /**
   * Produces "exchange member / user". For example, exchange X, member M and user U give "X M /
   * U", and without a member the result is "X / U". A null user gives an empty string, which the
   * preview shows as its placeholder.
   */
  private String createOnBehalfInfoString(User user) {
    StringBuilder sb = new StringBuilder();
    if (user != null) {
      sb.append(user.getExchange());
      if (user.getMember() != null) {
        sb.append(" ");
        sb.append(user.getMember().getDisplayName());
      }
      sb.append(" / ");
      sb.append(user.getDisplayName());
    }
    return sb.toString();
  }

  /**
   * Creates node for the toolbar configuration panel. Returned node is just a preview, it should not be inserted to
   * any application scene.
   *
   * @return node for toolbar configuration panel
   */
  @Override
  public Node getPreviewForConfigTable() {
    Label preview = new Label();

    preview.textProperty().bind(
            Bindings.when(this.onBehalfInfoText.textProperty().isEmpty())
                    .then(Util.getLabel("commons_onBehalfTrading_space"))
                    .otherwise(this.onBehalfInfoText.textProperty()));
    preview.setDisable(true);
    return preview;
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_mainPanel_onBehalfTrading");
  }

  @Override
  public boolean isShowLabel() {
    return showLabel.get();
  }

  @Override
  public BooleanProperty showLabelProperty() {
    return showLabel;
  }

  @Override
  public void setShowLabel(boolean showLabel) {
    this.showLabel.set(showLabel);
  }
}
