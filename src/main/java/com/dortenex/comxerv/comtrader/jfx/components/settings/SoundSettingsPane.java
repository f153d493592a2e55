/*
 * Shows one SoundEventEntry per sound event. Fixed events come first: failed order entry and
 * modification, urgent messages, and trade recall requests for users with ROLE_ADMIN. After them
 * comes one TRADE event per product reported by the product data model. The rows live in an
 * observable list bound to the VBox children, so adding or removing rows updates the display.
 * soundEvents records which events already have a row, to prevent duplicates. applyChanges
 * registers each row's chosen sound with SoundService, cancelChanges reloads the chosen sounds
 * from it, and resetToDefault sets every row to DEFAULT_SOUND locally.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelProductListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundEvent;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundEventType;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundService;
import com.dortenex.comxerv.comtrader.service.orderentry.FailedOrderSubmissionEvent;
import com.dortenex.comxerv.comtrader.service.user.UserService;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.VBox;

public class SoundSettingsPane extends ScrollPane implements SettingsSection {

    private final ApplicationContext appContext;

    private final SoundService soundService;

    /**
     * Kept in a field so the pane holds a strong reference to a listener it registers only through
     * a WeakDataModelListener wrapper.
     */
    private final DataModelProductListener productDataModelListener;

    private final List<SoundEvent> soundEvents;

    @FXML
    private VBox soundEventContainer;

    private final ObservableList<SoundEventEntry> soundEventEntries;

    @SuppressWarnings("unused")
    public SoundSettingsPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public SoundSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        this.soundService = appContext.getService(SoundService.class);
        this.soundEvents = new ArrayList<>();
        this.soundEventEntries = FXCollections.observableArrayList();
        this.productDataModelListener = new DataModelProductListener(this::productAdded, this::productRemoved, this::removeAll);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        // Bound before any rows are added, so every later add or remove shows up in the container.
        Bindings.bindContent(soundEventContainer.getChildren(), soundEventEntries);
        addSoundEvent(new SoundEvent(SoundEventType.FAILED_ORDER_ENTRY, FailedOrderSubmissionEvent.Type.ENTRY));
        addSoundEvent(new SoundEvent(SoundEventType.FAILED_ORDER_ENTRY, FailedOrderSubmissionEvent.Type.MODIFICATION));
        addSoundEvent(new SoundEvent(SoundEventType.URGENT_MESSAGE, SoundEventType.URGENT_MESSAGE_CLASSIFIER));
        UserService userService = appContext.getService(UserService.class);
        if (userService.getOwnUserRoles().hasRole("ROLE_ADMIN")) {
            addSoundEvent(new SoundEvent(SoundEventType.TRADE_RECALL_REQUESTED, SoundEventType.TRADE_RECALL_REQUEST_MESSAGE_CLASSIFIER));
        }
        // Marks the last fixed row with a bottom line, which separates it from the product rows
        // added later by the data model.
        addSeparator();
        // Registered last, after the fixed rows and the separator are in place.
        this.appContext.getSmallDataModel(Product.class).registerListener(new WeakDataModelListener<>(productDataModelListener));
    }

    /**
     * Drops every event and row whose classifier is a BroadcastEntity.
     */
    private void removeAll() {
        soundEvents.removeIf(this::isEventForExchange);
        soundEventEntries.removeIf(entry -> isEventForExchange(entry.getSoundEvent()));
    }

    private boolean isEventForExchange(SoundEvent event) {
        return event.getClassifier() instanceof BroadcastEntity;
    }

    /**
     * Builds an equal SoundEvent to find what to remove, so this relies on SoundEvent equality.
     * Only the first matching row is removed.
     */
    private void productRemoved(Product product) {
        SoundEvent soundEvent = new SoundEvent(SoundEventType.TRADE, product);
        soundEvents.remove(soundEvent);
        soundEventEntries.stream()
            .filter(entry -> soundEvent.equals(entry.getSoundEvent()))
            .findFirst()
            .ifPresent(soundEventEntries::remove);
    }

    private void addSoundEvent(SoundEvent event) {
        soundEvents.add(event);
        SoundEventEntry soundEventEntry = getSoundEventEntry(event);
        soundEventEntries.add(soundEventEntry);
    }

    /**
     * Reads the last row, so it needs at least one row. The constructor calls it after three or
     * four adds.
     */
    private void addSeparator() {
        SoundEventEntry soundEventEntry = soundEventEntries.get(soundEventEntries.size() - 1);
        soundEventEntry.getStyleClass().add("horizontalLineWithBottomMargin");
    }

    private void productAdded(Product product) {
        SoundEvent soundEvent = new SoundEvent(SoundEventType.TRADE, product);
        // A product reported again does not get a second row.
        if (!soundEvents.contains(soundEvent)) {
            addSoundEvent(soundEvent);
        }
    }

    private SoundEventEntry getSoundEventEntry(SoundEvent soundEvent) {
        // The new row starts with the sound currently registered for the event.
        return new SoundEventEntry(appContext, soundEvent, soundService.getSound(soundEvent));
    }

    @Override
    public boolean applyChanges() {
        soundEventEntries.forEach(this::registerSoundEvent);
        return true;
    }

    private void registerSoundEvent(SoundEventEntry soundEventEntry) {
        soundService.registerSound(soundEventEntry.getSoundEvent(), soundEventEntry.getSelectedSoundType());
    }

    @Override
    public void cancelChanges() {
        soundEventEntries.forEach(this::restoreSoundEvent);
    }

    private void restoreSoundEvent(SoundEventEntry soundEventEntry) {
        soundEventEntry.setSelectedSoundType(this.soundService.getSound(soundEventEntry.getSoundEvent()));
    }

    @Override
    public void resetToDefault() {
        soundEventEntries.forEach(this::resetSoundEvent);
    }

    private void resetSoundEvent(SoundEventEntry soundEventEntry) {
        soundEventEntry.setSelectedSoundType(SoundService.DEFAULT_SOUND);
    }
}
