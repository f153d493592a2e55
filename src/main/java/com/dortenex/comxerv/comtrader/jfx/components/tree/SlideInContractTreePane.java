/*
 * A side panel whose contract tree slides in and out as it is added to or removed from this row.
 * The toggle icon points left while the tree is open and right while it is closed. Show, hide and
 * toggle only flip contractTreeVisible, and a single listener on that property changes the icon
 * and the children. The panel starts closed.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.layout.HBox;

public class SlideInContractTreePane extends HBox {

    protected static final String LEFT_ICON_STYLE_CLASS = "button-orderbook-navigation-left";
    protected static final String RIGHT_ICON_STYLE_CLASS = "button-orderbook-navigation-right";
    
    @FXML
    private IconView toggleContractTreeButton;
    
    private final ContractTree contractTree;
    
    private final SimpleBooleanProperty contractTreeVisible;
    
    public SlideInContractTreePane(
            final ApplicationContext appContext,
            final ContractTreeContext contractTreeContext) {
        super();
        
        contractTree = new ContractTree(appContext, contractTreeContext);
        
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        
        contractTreeVisible = new SimpleBooleanProperty(true);
        
        contractTreeVisible.addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                toggleContractTreeButton.setIconStyleClass(LEFT_ICON_STYLE_CLASS);
                // The check avoids adding the same node twice, which JavaFX rejects; the tree goes
                // last, after the FXML children.
                if (!getChildren().contains(contractTree)) {
                    getChildren().add(contractTree);
                }
            } else {
                toggleContractTreeButton.setIconStyleClass(RIGHT_ICON_STYLE_CLASS);
                getChildren().remove(contractTree);
            }
        });
        // The property starts true and is set to false only after the listener is attached, so the
        // listener runs once and sets the right-pointing icon. Starting at false would never fire
        // it.
        contractTreeVisible.set(false);
    }

    public void toggleContractTree() {
        if (contractTreeVisible.get()) {
            hideContractTree();
        } else {
            showContractTree();
        }
    }
    
    public void hideContractTree() {
        contractTreeVisible.set(false);
    }

    public void showContractTree() {
        contractTreeVisible.set(true);
    }
    
    public boolean getContractTreeVisible() {
        return contractTreeVisible.get();
    }
    
    public SimpleBooleanProperty contractTreeVisibleProperty() {
        return contractTreeVisible;
    }

    public ContractTree getContractTree() {
        return contractTree;
    }

}
