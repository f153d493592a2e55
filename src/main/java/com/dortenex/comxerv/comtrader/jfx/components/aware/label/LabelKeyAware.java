/*
 * Contract for controls that re-read their visible text from a label key.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

public interface LabelKeyAware {
  public void reloadLabel();
}
