/*
 * Shows one of two FXML-defined info panels when there are no orderbooks to display: one when none
 * are loaded, one when none match the filter. The placeholderType property picks which panel
 * becomes the center. initialize sets it to NO_ORDERBOOKS_LOADED and links fillWidth to the
 * loaded-info container. The FXML openInstruments action forwards to a replaceable callback.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.ui.jfx.util.FxUtil;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

public class EmptyOrderbookPanelPlaceholder extends BorderPane {

    public enum PlaceholderType {
        NO_ORDERBOOKS_LOADED, NO_ORDERBOOKS_MATCH_FILTER
    }

    @FXML
    private VBox noOrderbooksLoadedInfoContainer;
    @FXML
    private Pane noOrderbooksMatchFilterInfoContainer;

    /**
     * Created before loadCustomComponent runs and mirrored onto noOrderbooksLoadedInfoContainer by
     * initialize and setFillWidth.
     */
    private BooleanProperty fillWidth;

    /**
     * A no-op default lets openInstruments run before a callback is set; setting null would make
     * it throw.
     */
    private Runnable onOpenInstruments = () -> {};

    private final ObjectProperty<PlaceholderType> placeholderType = new SimpleObjectProperty<>();

    public EmptyOrderbookPanelPlaceholder() {
        fillWidth = new SimpleBooleanProperty();
        FXMLLoaderWithContext.loadCustomComponent(this);
    }

    /**
     * Dereferences the FXML-injected containers, so it needs them loaded; it sets the type last,
     * so the listener just added puts the loaded-info panel in the center.
     */
    public void initialize() {
        placeholderType.addListener((observableValue, oldValue, newValue) -> {
            // The center is changed through FxUtil.runInFxThread, whatever thread set the type; a
            // null type keeps the current center.
            FxUtil.runInFxThread(() -> {
                if (newValue == null) {
                    return;
                }
                switch (newValue) {
                    case NO_ORDERBOOKS_LOADED: {
                        setCenter(noOrderbooksLoadedInfoContainer);
                        break;
                    }
                    case NO_ORDERBOOKS_MATCH_FILTER: {
                        setCenter(noOrderbooksMatchFilterInfoContainer);
                        break;
                    }
                    // A null value returns before the switch.
                    default: {
                        break;
                    }
                }
            });
        });
        // The current value is applied first, because the listener below only reacts to later
        // changes.
        noOrderbooksLoadedInfoContainer.setFillWidth(fillWidth.get());
        fillWidth.addListener((observableValue, oldValue, newValue) ->
                noOrderbooksLoadedInfoContainer.setFillWidth(newValue));
        placeholderType.setValue(PlaceholderType.NO_ORDERBOOKS_LOADED);
    }

    @FXML
    public void openInstruments() {
        onOpenInstruments.run();
    }

    public Runnable getOnOpenInstruments() {
        return onOpenInstruments;
    }

    public void setOnOpenInstruments(Runnable onOpenInstruments) {
        this.onOpenInstruments = onOpenInstruments;
    }

    public PlaceholderType getPlaceholderType() {
        return placeholderType.get();
    }

    public ObjectProperty<PlaceholderType> placeholderTypeProperty() {
        return placeholderType;
    }

    public void setPlaceholderType(PlaceholderType placeholderType) {
        this.placeholderType.set(placeholderType);
    }

    public boolean isFillWidth() {
        return fillWidth.get();
    }

    public void setFillWidth(boolean fillWidth) {
        this.fillWidth.set(fillWidth);
        // Applied directly as well as through the listener from initialize, so it needs the
        // injected container to exist.
        this.noOrderbooksLoadedInfoContainer.setFillWidth(fillWidth);
    }

    public BooleanProperty fillWidthProperty() {
        return fillWidth;
    }
}
