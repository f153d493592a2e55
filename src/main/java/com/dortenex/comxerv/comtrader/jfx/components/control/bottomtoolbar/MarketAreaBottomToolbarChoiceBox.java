/*
 * Shows the market area selector of MarketAreaChoiceBox inside the bottom toolbar and adds a
 * tooltip built from its localized description. For the toolbar configuration table it builds a
 * separate, disabled MenuButton. Bindings tie that button's text, graphic, content display,
 * graphic gap and width to this choice box. The preview therefore follows every later change of
 * the selection or layout of the live control.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.MarketAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.dortenex.ui.jfx.util.control.AutoScaleImageView;

import javafx.scene.Node;
import javafx.scene.control.MenuButton;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * BottomToolbarChoiceBox variant of the MarketAreaChoiceBox. Provides different icon preview for ConfigTable.
 */
public class MarketAreaBottomToolbarChoiceBox extends MarketAreaChoiceBox implements BottomToolbarNode {

  public MarketAreaBottomToolbarChoiceBox() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public MarketAreaBottomToolbarChoiceBox(ApplicationContext appContext) {
    super(appContext);

    // The tooltip uses the same localized text that the toolbar configuration reads through
    // getDescription.
    TooltipUtils.setTooltip(this, getDescription());
  }

  @Override
  public String getDescription() {
    return Util.getLabel("descriptions_toolbar_marketOverview_contractAreas");
  }

  /**
   * Creates node for the toolbar configuration panel. Returned node is just a preview, it should not be
   * inserted to any application scene.
   *
   * @return node for toolbar configuration panel
   */
  @Override
  public Node getPreviewForConfigTable() {
    final MenuButton menuButton = new MenuButton();
    menuButton.textProperty().bind(textProperty());
    // The graphic is recomputed whenever the selected value changes. One AutoScaleImageView is
    // created per preview and reused, and only its image is swapped.
    menuButton.graphicProperty().bind(new DependentBinding<ImageView>(new WeakObservableValue<>(
            this.valueProperty())) {
      final ImageView flag = new AutoScaleImageView(menuButton);

      @Override
      protected ImageView computeValue() {
        // The selected value is cast to DisplayImage, so every item listed in this choice box must
        // implement it. The second argument is a default flag path handed to ImageFactory along
        // with the value.
        Image image = ImageFactory.getImage((DisplayImage) MarketAreaBottomToolbarChoiceBox.this.valueProperty().get(),
                "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png");

        if (image != null) {
          flag.setImage(image);
          return flag;
        }
        // When no image is found, the reused view is cleared and the button shows no graphic at
        // all.
        flag.setImage(null);
        return null;
      }
    });
    menuButton.contentDisplayProperty().bind(this.contentDisplayProperty());
    menuButton.graphicTextGapProperty().bind(this.graphicTextGapProperty());
    // Text overrun is copied once instead of bound, so later changes to it on the live box are not
    // reflected in the preview.
    menuButton.setTextOverrun(this.getTextOverrun());

    menuButton.prefWidthProperty().bind(this.widthProperty());
    StyleUtil.addStyleClasses(menuButton, "deliveryAreaChoiceBox", "choice-box");

    menuButton.setDisable(true);

    return menuButton;
  }
}
