/*
 * One row of the sound settings: the event's display name, a choice of sound, and a play button
 * that previews the chosen sound through SoundService. The row keeps its SoundEvent so the owning
 * pane can map the chosen sound back to the event. The play button is disabled while OFF is
 * chosen.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.SoundChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundEvent;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundService;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundType;
import com.google.common.eventbus.EventBus;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

public class SoundEventEntry extends HBox {

    private final SoundService soundService;

    private final SoundEvent soundEvent;

    @FXML
    private Button playButton;

    @FXML
    private SoundChoiceBox soundsChoiceBox;

    @FXML
    private Label eventName;

    public SoundEventEntry(ApplicationContext appContext, SoundEvent soundEvent, SoundType sound) {
        this.soundEvent = soundEvent;
        this.soundService = appContext.getService(SoundService.class);
        // Registered on the EventBus before the FXML is loaded.
        appContext.getService(EventBus.class).register(this);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        // Set after the load, because the injected FXML fields are still null before it.
        this.eventName.setText(soundEvent.getDisplayName());
        this.soundsChoiceBox.setValue(sound);
    }

    public void initialize() {
        // There is nothing to preview when OFF is chosen, so the play button follows that choice.
        this.playButton.disableProperty().bind(this.soundsChoiceBox.valueProperty().isEqualTo(SoundType.OFF));
    }

    public SoundEvent getSoundEvent() {
        return soundEvent;
    }

    @FXML
    @SuppressWarnings("unused")
    public void playPreview() {
        // Reads the selection model's item rather than getValue, then passes it straight to the
        // service.
        SoundType selectedSoundType = soundsChoiceBox.getSelectionModel().getSelectedItem();
        this.soundService.playSound(selectedSoundType);
    }

    public SoundType getSelectedSoundType() {
        return this.soundsChoiceBox.getValue();
    }

    public void setSelectedSoundType(SoundType soundType) {
        this.soundsChoiceBox.setValue(soundType);
    }
}
