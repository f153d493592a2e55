/*
 * Bottom-toolbar progress bar that starts empty. For the toolbar configuration table it supplies a
 * disabled, three-quarter-filled bar as its preview, along with a localized description.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Node;
import javafx.scene.control.ProgressBar;

public class ProgressBarBox extends ProgressBar implements BottomToolbarNode {

  public ProgressBarBox() {
    super(0);
  }

  @Override
  public Node getPreviewForConfigTable() {
    ProgressBar preview = new ProgressBar(0.75);
    preview.setDisable(true);
    return preview;
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_allTradePanel_cancelProgress");
  }
}
