/*
 * Builds an application-modal window from the FXML layout, with one tab per licence agreement, and
 * reports the user's choice through a callback. The show method must run first, because it stores
 * the callback, adds the tabs and opens the stage. The agree and disagree methods both hide the
 * stage and pass the result to that stored callback. The agree button's disabled state, text and
 * icon all follow the selected tab. While that tab can still page down, the button scrolls it;
 * once the tab reaches its end, the button accepts that tab's agreement.
 */
package com.dortenex.comxerv.comtrader.jfx.components.eula;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.EulaService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;
import com.google.inject.Inject;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.BorderPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Displays the End-user Licence Agreements.
 */
public class EulaPanel extends BorderPane implements EulaService.EulaUi {

  private final ApplicationContext applicationContext;
  @FXML
  private TabPane tabPane;
  @FXML
  private ButtonWithIcon agreeButton;

  private final Stage stage;

  private Consumer<Optional<EulaService.Eula>> acceptedEula;

  @Inject
  protected EulaPanel(ApplicationContext applicationContext) {
    this.applicationContext = applicationContext;

    // Loading the FXML injects tabPane and agreeButton, so it has to happen before
    // bindAgreeButtonProperties reads them.
    FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);

    // The stage uses this panel as its root, and APPLICATION_MODAL blocks input to the other
    // application windows until it is hidden.
    this.stage = applicationContext.getService(UtilityStages.class).withKey(EulaPanel.class.getName())
        .withModality(Modality.APPLICATION_MODAL)
        .withRoot(this)
        .get();

    bindAgreeButtonProperties();
  }

  private void bindAgreeButtonProperties() {
    // All three button bindings are driven by the selected tab, so switching tabs re-evaluates the
    // state, text and icon against the new tab's own properties.
    ReadOnlyObjectProperty<Tab> selectedTab = this.tabPane.getSelectionModel().selectedItemProperty();
    this.agreeButton.disableProperty().bind(
        DependentObservableValue.get(selectedTab, this::shouldAgreeButtonBeDisabled, true));
    this.agreeButton.textProperty().bind(
        DependentObservableValue.get(selectedTab, this::getAgreeButtonText, ""));
    // The icon style class is pushed by a listener instead of a binding, and a JavaFX change
    // listener only runs when the value changes.
    DependentObservableValue.get(selectedTab, this::getAgreeButtonIcon, "")
        .addListener((observable, oldValue, newValue) -> this.agreeButton.setIconStyleClass(newValue));
  }

  private ObservableValue<String> getAgreeButtonText(Tab tab) {
    // For a EulaTab whose view can still page down, the text is the "commons_next" label, and once
    // it reaches the bottom it becomes the "commons_agree" label. Any other tab gives empty text.
    return tab instanceof EulaTab
        ? Bindings
        .when(((EulaTab) tab).canPageDownProperty())
        .then(Util.getLabel("commons_next"))
        .otherwise(Util.getLabel("commons_agree"))
        : ConstantObservableValue.EMPTY_STRING;
  }

  private ObservableValue<String> getAgreeButtonIcon(Tab tab) {
    return tab instanceof EulaTab
        ? Bindings
        .when(((EulaTab) tab).canPageDownProperty())
        .then("icon-arrow-down")
        .otherwise("button-ok")
        : ConstantObservableValue.EMPTY_STRING;
  }

  /**
   * The button stays disabled until the selected tab's web view has finished loading, and it stays
   * disabled for any tab that is not a EulaTab.
   */
  private ObservableValue<Boolean> shouldAgreeButtonBeDisabled(Tab tab) {
    return tab instanceof EulaTab
        ? ((EulaTab) tab).finishedLoadingProperty().not()
        : ConstantObservableValue.TRUE;
  }

  @Override
  public void show(List<EulaService.Eula> eulas, Consumer<Optional<EulaService.Eula>> acceptedEula) {
    this.acceptedEula = acceptedEula;

    // Tabs are appended in list order next to any tabs already present, so a second call adds more
    // tabs without removing the earlier ones.
    eulas.stream()
        .map(eula -> new EulaTab(applicationContext, eula))
        .forEach(tabPane.getTabs()::add);

    stage.show();
  }

  /**
   * Processes the acceptance of the end-user agreement represented by the currently selected tab.
   * If there is more text to show, it does not accept it, but scrolls down instead.
   * If there is no more text to show, it will properly close the panel and accept the agreement.
   */
  public void agree() {
    Tab selectedTab = tabPane.getSelectionModel().getSelectedItem();
    if (selectedTab instanceof EulaTab) {
      EulaTab eulaTab = (EulaTab) selectedTab;
      // Each press first pages down while text remains, so reaching acceptance may take several
      // presses.
      if (eulaTab.canPageDown()) {
        eulaTab.pageDown();
      } else {
        // The dialog is hidden before the callback runs, so the callback sees a closed window.
        stage.hide();
        // Only the selected tab's agreement is reported. If nothing is selected, or the selection
        // is not a EulaTab, the press does nothing.
        acceptedEula.accept(Optional.of(eulaTab.getEula()));
      }
    }
  }

  /**
   * Processes the disagreement with all end-user licence agreements.
   */
  public void disagree() {
    stage.hide();
    // An empty Optional tells the callback that none of the agreements was accepted.
    acceptedEula.accept(Optional.empty());
  }
}
