/*
 * GridPane loaded from the FXML file named after the class. It holds the text field that shows the
 * secret and the image view that TotpKeyDialog fills with the rendered QR code.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.google.common.eventbus.EventBus;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;

public class TotpKeyPane extends GridPane {
    @FXML
    private TextField totpKey;
    @FXML
    private ImageView totpQr;

    public TotpKeyPane(ApplicationContext appContext) {
        // Both @FXML fields stay null until this load runs, so the getters return usable controls
        // only after construction.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this, getClass().getResource(getClass().getSimpleName() + ".fxml"));
        appContext.getService(EventBus.class).register(this);
    }

    public TextField getTotpKey() {
        return totpKey;
    }

    public ImageView getTotpQr() {
        return totpQr;
    }
}
