/*
 * Builds a row with one checkbox per MessageSeverity, all selected at start, and exposes a message
 * filter predicate derived from them. Toggling any checkbox replaces the filter with a predicate
 * that looks up each message's severity in the severity-to-checkbox map, so observers of getFilter
 * see a change and can re-filter. The selection is saved as an EnumSet through getState and put
 * back with restoreSavedState. Restoring toggles the same checkboxes, so it also updates the
 * filter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;

/**
 * Group of checkboxes grouped in one node to filter message we want business user to see while browsing Message table.
 *
 */
public class MessageSeverityCheckBox extends HBox implements StorableBottomToolbarNode<EnumSet<MessageSeverity>> {

  private final Map<MessageSeverity, CheckBox> map;
  /**
   * Accepts every message until the first checkbox toggle.
   */
  private final ObjectProperty<Predicate<Message>> filter = new SimpleObjectProperty<>(m -> true);

  public MessageSeverityCheckBox() {
    super();

    map = new EnumMap<>(MessageSeverity.class);
    for (MessageSeverity severity : MessageSeverity.values()) {
      CheckBox checkBox = new CheckBox(severity.getDescription());
      checkBox.setSelected(true);
      checkBox.setPrefWidth(Region.USE_COMPUTED_SIZE);
      checkBox.setMinWidth(Region.USE_PREF_SIZE);
      // A new lambda instance is set on each toggle, so the property receives a different value
      // and notifies its listeners. The predicate reads checkbox state when a message is tested,
      // not when the toggle happened.
      checkBox.selectedProperty().addListener((observable) ->
              filter.setValue((message) -> map.get(message.getSeverity()).isSelected()));
      TooltipUtils.setTooltip(checkBox, getDescription());
      this.getChildren().add(checkBox);
      this.map.put(severity, checkBox);
    }
  }

  public ObservableValue<Predicate<Message>> getFilter() {
    return filter;
  }

  @Override
  public Node getPreviewForConfigTable() {
    HBox hBox = new HBox();
    hBox.setSpacing(super.getSpacing());

    // The preview checkboxes are fresh, unselected and disabled, and they do not mirror the live
    // selection.
    for (MessageSeverity severity : MessageSeverity.values()) {
      CheckBox checkBox = new CheckBox(severity.getDescription());
      checkBox.setDisable(true);
      checkBox.setPrefWidth(Region.USE_COMPUTED_SIZE);
      checkBox.setMinWidth(Region.USE_PREF_SIZE);
      hBox.getChildren().add(checkBox);
    }

    return hBox;
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_messagePanel_priority");
  }

  /**
   * Restore saved state into this node.
   *
   * @param state state to be restored
   */
  @Override
  public void restoreSavedState(EnumSet<MessageSeverity> state) {
    // Severities missing from state are deselected. A state holding one severity leaves only that
    // checkbox selected, and an empty set clears all of them.
    map.entrySet().forEach(entry -> entry.getValue().setSelected(state.contains(entry.getKey())));
  }

  /**
   * Collects the currently selected severities as the state of this node.
   *
   * @return state of this node
   */
  @Override
  public EnumSet<MessageSeverity> getState() {
    // Returns a new EnumSet, which is empty when no checkbox is selected.
    return map.entrySet()
            .stream()
            .filter(e -> e.getValue().isSelected())
            .map(Map.Entry::getKey)
            .collect(Collectors.toCollection(() -> EnumSet.noneOf(MessageSeverity.class)));
  }
}
