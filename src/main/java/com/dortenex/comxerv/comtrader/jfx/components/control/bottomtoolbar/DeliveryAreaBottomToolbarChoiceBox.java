/*
 * Provides a delivery area selector for the bottom toolbar on top of the user-assigned area choice
 * box. It recomputes its listed items whenever loading of contracts finishes. It also provides a
 * disabled menu-button mirror of its text and flag for the toolbar configuration table. It
 * registers on the event bus when constructed, and destroy unregisters it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaAssignedToUserChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.dortenex.ui.jfx.util.control.AutoScaleImageView;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import javafx.scene.Node;
import javafx.scene.control.MenuButton;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class DeliveryAreaBottomToolbarChoiceBox extends DeliveryAreaAssignedToUserChoiceBox
        implements BottomToolbarNode, Destroyable {
    
    private final EventBus eventBus;

    public DeliveryAreaBottomToolbarChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DeliveryAreaBottomToolbarChoiceBox(ApplicationContext appContext) {
        super(appContext);
        TooltipUtils.setTooltip(this, getDescription());
        eventBus = appContext.getService(EventBus.class);
        eventBus.register(this);
    }

    @Subscribe
    public void handleLoadingEvent(EntityLoadingFinishedEvent<?> event) {
        // This is an exact class comparison, so loading events for any other entity class,
        // including subclasses of Contract, are ignored.
        if (event.getEntityClass() == Contract.class) {
            recomputeListedItems();
        }
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview is a MenuButton bound to this box's text, content display, graphic gap and
        // width, so it follows the live selection.
        final MenuButton menuButton = new MenuButton();
        menuButton.textProperty().bind(this.textProperty());
        // Recomputes the graphic whenever this box's value changes.
        menuButton.graphicProperty().bind(new DependentBinding<ImageView>(new WeakObservableValue<>(this.valueProperty())) {

            // One ImageView is reused across recomputations, and only its image is swapped.
            final ImageView flag = new AutoScaleImageView(menuButton);

            @Override
            protected ImageView computeValue() {
                // A non-null value that does not implement DisplayImage would throw
                // ClassCastException at this cast.
                final Image image = ImageFactory.getImage((DisplayImage) DeliveryAreaBottomToolbarChoiceBox.this.valueProperty().get(), 
                        "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png");
                if (image != null) {
                    flag.setImage(image);
                    return flag;
                } else {
                    flag.setImage(null);
                    return null;
                }
            }
        });
        menuButton.contentDisplayProperty().bind(this.contentDisplayProperty());
        menuButton.graphicTextGapProperty().bind(this.graphicTextGapProperty());
        // The text overrun is copied once, not bound, so later changes to it are not mirrored.
        menuButton.setTextOverrun(this.getTextOverrun());
        menuButton.prefWidthProperty().bind(this.widthProperty());
        StyleUtil.addStyleClasses(menuButton, "deliveryAreaChoiceBox", "choice-box");
        menuButton.setDisable(true);
        
        return menuButton;
    }

	@Override
	public String getDescription() {
		return Util.getLabel("descriptions_toolbar_marketOverview_contractAreas");
	}
	
	@Override
    public void destroy() {
        eventBus.unregister(this);
    }
}
