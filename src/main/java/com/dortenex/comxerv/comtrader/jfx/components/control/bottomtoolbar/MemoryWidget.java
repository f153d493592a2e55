package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.MemoryService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;

import java.util.function.Consumer;

import javafx.beans.binding.Bindings;
import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * Simple label which receives the memory update events and displays the memory usage.
 */
public class MemoryWidget extends Label implements BottomToolbarNode, Destroyable {
  private final MemoryService memoryService;
  private final Consumer<String> memoryUpdatesConsumer;

  public MemoryWidget() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  protected MemoryWidget(ApplicationContext applicationContext) {

    this.memoryService = applicationContext.getService(MemoryService.class);

    // Updates may arrive off the FX thread, so the text is always set on the FX thread.
    this.memoryUpdatesConsumer = (memory) -> FxUtil.runInFxThread(() -> this.setText(memory));
    // The same consumer instance is kept in a field because destroy must pass it back to
    // unregister.
    memoryService.registerForUpdates(memoryUpdatesConsumer);

    TooltipUtils.setTooltip(this, getDescription());
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_mainPanel_memoryWidget");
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

    // Before the first memory update the text is empty, so the preview shows a fixed label instead
    // of a blank.
    preview.textProperty().bind(
            Bindings.when(this.textProperty().isEmpty()).then(Util.getLabel("commons_memberWidget"))
                    .otherwise(this.textProperty()));
    preview.setDisable(true);
    return preview;
  }

  @Override
  public void destroy() {
    memoryService.unregisterForUpdates(memoryUpdatesConsumer);
  }
}
