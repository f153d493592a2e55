package com.dortenex.comxerv.comtrader.jfx.components.effect;

import javafx.beans.property.BooleanProperty;
import javafx.event.EventHandler;
import javafx.scene.layout.Pane;

/**
 * A visual effect that collapses and expands a component.
 * The component is placed into a container and the collapsing/expanding is achieved via swapping
 * the component for an empty placeholder.
 */
public class CollapseExpandEffect {
  private final Pane container;
  private final Pane collapsible;
  private final BooleanProperty expanded;
  private final Pane placeholder;

  /**
   * Creates a collapsing and expanding effect for the provided component.
   *
   * @param container   The pane that contains the collapsible component node.
   * @param collapsible The component to be collapsed/expanded.
   * @param expanded    The boolean property to be updated when the collapsible component is collapsed/expanded.
   */
  public CollapseExpandEffect(Pane container, Pane collapsible, BooleanProperty expanded) {
    this.container = container;
    this.collapsible = collapsible;
    this.expanded = expanded;
    // The placeholder stands in for the collapsible in the container, keeping its child index so
    // expand can put the component back at the same position.
    this.placeholder = new Pane();
    // A zero max height makes the placeholder take no vertical space while it tracks the
    // collapsible's width.
    this.placeholder.setMaxHeight(0);
    this.placeholder.prefWidthProperty().bind(collapsible.widthProperty());
  }

  /**
   * Collapses the pane, if it not collapsed already.
   */
  public void collapse() {
    if (this.expanded.get()) {
      // If the collapsible is not a direct child of the container, nothing is swapped, but the
      // expanded flag is still cleared.
      int index = this.container.getChildren().indexOf(this.collapsible);
      if (index != -1) {
        this.container.getChildren().set(index, this.placeholder);
      }
      this.expanded.set(false);
    }
  }

  /**
   * Returns an event handler that collapses the pane when the associated trigger is fired.
   *
   * @return A new collapsing trigger event handler.
   */
  public EventHandler getCollapseEventHandler() {
    return event -> collapse();
  }

  /**
   * Expands the pane, if it not expanded already.
   */
  public void expand() {
    if (!this.expanded.get()) {
      // Expanding looks up the placeholder, so it only restores the component at the index the
      // earlier collapse used.
      int index = this.container.getChildren().indexOf(this.placeholder);
      if (index != -1) {
        this.container.getChildren().set(index, this.collapsible);
      }
      this.expanded.set(true);
    }
  }

  /**
   * Returns an event handler that expands the pane when the associated trigger is fired.
   *
   * @return A new expanding trigger event handler.
   */
  public EventHandler getExpandEventHandler() {
    return event -> expand();
  }

  /**
   * Switches one state to the other.
   */
  public void toggle() {
    // The state is read from the shared property, so a change made to it from outside also decides
    // which way toggle goes.
    if (this.expanded.get()) {
      collapse();
    } else {
      expand();
    }
  }

  /**
   * Returns whether the client is in expanded state.
   *
   * @return true if it is expanded, false it is collapsed
   */
  public boolean getExpanded() {
    return this.expanded.get();
  }
}
