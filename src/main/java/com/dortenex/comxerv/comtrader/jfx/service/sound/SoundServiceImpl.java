/*
 * Plays configurable sounds when trades arrive or when order-failure, urgent-message and recall
 * events are posted on the EventBus. The constructor starts loading audio clips on a worker thread
 * and subscribes to new trades and to bus events. Each trigger becomes a SoundEvent, getSound
 * turns it into a settings key and reads the chosen SoundType, and playSoundIfEnabled plays the
 * cached clip. Playback is blocked while currentLoadingProcesses is above zero. The counter starts
 * at 1, the cache load releases that 1, and each trade-loading start/finish pair adds and removes
 * one. registerSound writes to the same key that getSound reads.
 */
package com.dortenex.comxerv.comtrader.jfx.service.sound;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.TradeRecallRequestedMessageEvent;
import com.dortenex.comxerv.comtrader.service.event.UrgentMessageEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.FailedOrderSubmissionEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.scene.media.AudioClip;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SoundServiceImpl implements SoundService {

    private static final Logger LOG = LoggerFactory.getLogger(SoundServiceImpl.class);

    /**
     * Written by the worker thread in initSoundsCache and read by event threads, hence a
     * concurrent map; a type with no entry plays nothing.
     */
    private final Map<SoundType, AudioClip> soundsCache;

    private static final String SOUNDS_PATH = "/com/dortenex/comxerv/comtrader/jfx/sounds/";
    private static final String SOUNDS_PROPERTIES_PATH = SOUNDS_PATH + "sounds.properties";
    private final SettingsService settingsService;
    private final TimeService timeService;
    /**
     * Set each time a trade load finishes; trades stamped before it produce no sound.
     */
    private DateTime serverTimeAtStartOfDay;

    /**
     * Used to avoid sound execution development while loading.
     */
    private final AtomicInteger currentLoadingProcesses = new AtomicInteger(1);

    @Inject
    public SoundServiceImpl(ApplicationContext appContext) {
        soundsCache = new ConcurrentHashMap<>();
        settingsService = appContext.getService(SettingsService.class);
        timeService = appContext.getService(TimeService.class);
        ExecutorService executorService = appContext.getService(ExecutorService.class, WorkerExecutor.class);
        // Runs asynchronously, so events arriving before it finishes stay silent because the
        // counter still holds its initial 1.
        executorService.submit(this::initSoundsCache);
        appContext.getLargeDataModel(FullTrade.class).registerHencePostOperationListener(new AbstractDataModelListener<FullTrade>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(FullTrade trade) {
                // A trade at 09:00 on the current server day plays; a trade from the previous day
                // that is re-added plays nothing.
                if (!trade.getTimeStamp().isBefore(serverTimeAtStartOfDay)) {
                    tradeAdded(trade);
                }
                // Keeps this listener registered for later additions.
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        });
        appContext.getService(EventBus.class).register(this);
    }

    private void tradeAdded(FullTrade trade) {
        // The product is the classifier; getSoundSettingsForEvent casts it back to Product to
        // build the key.
        SoundEvent soundEvent = new SoundEvent(SoundEventType.TRADE, trade.getContract().getProduct());
        SoundType soundType = getSound(soundEvent);
        playSoundIfEnabled(soundType);
    }

    @Subscribe
    public void handleEntityLoadingStarted(EntityLoadingStartedEvent<?> entityLoadingStartedEvent) {
        // Only FullTrade loads count; loading other entities never blocks sounds.
        if (entityLoadingStartedEvent.getEntityClass().equals(FullTrade.class)) {
            currentLoadingProcesses.incrementAndGet();
        }
    }

    @Subscribe
    public void handleEntityLoadingFinished(EntityLoadingFinishedEvent<?> entityLoadingFinishedEvent) {
        if (entityLoadingFinishedEvent.getEntityClass().equals(FullTrade.class)) {
            // The day boundary is refreshed before the counter drops. Example: counter 1 (cache
            // pending), load starts → 2, load ends → 1, cache done → 0, and sounds play.
            serverTimeAtStartOfDay = timeService.getServerTime().withTimeAtStartOfDay();
            currentLoadingProcesses.decrementAndGet();
        }
    }

    @Subscribe
    public void handleFailedOrderSubmissionEvent(FailedOrderSubmissionEvent event) {
        // The failure type is the classifier and is cast back to FailedOrderSubmissionEvent.Type
        // when the key is resolved.
        SoundType soundType = getSound(new SoundEvent(SoundEventType.FAILED_ORDER_ENTRY, event.getType()));
        playSoundIfEnabled(soundType);
    }

    @Subscribe
    public void handleUrgentMessageEvent(UrgentMessageEvent urgentMessageEvent) {
        // A fixed classifier means every urgent message shares one setting.
        SoundType soundType = getSound(new SoundEvent(SoundEventType.URGENT_MESSAGE, SoundEventType.URGENT_MESSAGE_CLASSIFIER));
        playSoundIfEnabled(soundType);
    }

    @Subscribe
    public void handleRecallTradeMessageEvent(TradeRecallRequestedMessageEvent recallTradeMessageEvent) {
        SoundType soundType = getSound(new SoundEvent(SoundEventType.TRADE_RECALL_REQUESTED, SoundEventType.TRADE_RECALL_REQUEST_MESSAGE_CLASSIFIER));
        playSoundIfEnabled(soundType);
    }

    private void playSoundIfEnabled(SoundType soundType) {
        if (shouldBePlayed(soundType)) {
            play(getAudioClipFromCache(soundType));
        }
    }

    private boolean shouldBePlayed(SoundType soundType) {
        // Both conditions must hold: a sound other than OFF is chosen, and no cache or trade load
        // is in progress.
        return soundType != DEFAULT_SOUND && currentLoadingProcesses.get() == 0;
    }

    private void initSoundsCache() {
        try (InputStream soundPropertiesStream = SoundServiceImpl.class.getResourceAsStream(SOUNDS_PROPERTIES_PATH)) {
            Properties soundProperties = new Properties();
            soundProperties.load(soundPropertiesStream);
            // Each property name is upper-cased into a SoundType constant, and its value is a file
            // name under SOUNDS_PATH.
            soundProperties.stringPropertyNames().forEach(name -> loadSound(name, soundProperties.getProperty(name)));
            // Reached only when the properties load without an exception; this releases the
            // counter's initial 1.
            currentLoadingProcesses.decrementAndGet();
            LOG.info("Sound cache initialized (size: {})", soundsCache.size());
        } catch (IOException e) {
            LOG.error("Error while initializing the sounds cache", e);
        }
    }

    private void loadSound(String name, String soundFileName) {
        // Trimming tolerates stray spaces in the property value.
        URL soundUrl = SoundServiceImpl.class.getResource(SOUNDS_PATH + soundFileName.trim());
        // For example, the name "laser" becomes LASER.
        final SoundType soundType = SoundType.valueOf(name.toUpperCase());
        if (soundUrl != null) {
            soundsCache.put(soundType, new AudioClip(soundUrl.toExternalForm()));
        } else {
            // The type stays out of the cache, so later playback logs a miss and stays silent.
            LOG.error("Sound file {} not loaded", soundFileName);
        }
    }

    @Override
    public void playSound(SoundType soundType) {
        // Unlike event-driven playback, this skips the OFF check and the loading check.
        play(getAudioClipFromCache(soundType));
    }

    protected void play(Optional<AudioClip> audioClip) {
        // An empty Optional plays nothing.
        audioClip.ifPresent(AudioClip::play);
    }

    @Override
    public SoundType getSound(SoundEvent soundEvent) {
        // Reads the key built for this event; the Settings object carries DEFAULT_SOUND (OFF) as
        // its default value.
        return settingsService.loadSettings(getSoundSettingsForEvent(soundEvent));
    }

    protected Optional<AudioClip> getAudioClipFromCache(SoundType soundType) {
        AudioClip audioClip = soundsCache.get(soundType);
        if (audioClip == null) {
            LOG.error("Audioclip {} not found in cache", soundType);
        }
        return Optional.ofNullable(audioClip);
    }

    @Override
    public void registerSound(SoundEvent soundEvent, SoundType soundType) {
        // Uses the same key that getSound reads, so the stored choice applies to later events of
        // this kind.
        settingsService.storeSettings(getSoundSettingsForEvent(soundEvent), soundType);
    }

    private SettingsService.Settings<SoundType> getSoundSettingsForEvent(SoundEvent soundEvent) {
        // The classifier's runtime class must match the type. TRADE needs a Product and
        // FAILED_ORDER_ENTRY needs a FailedOrderSubmissionEvent.Type, otherwise the cast throws
        // ClassCastException.
        switch (soundEvent.getSoundEventType()) {
            case FAILED_ORDER_ENTRY:
                return orderSoundSettings((FailedOrderSubmissionEvent.Type) soundEvent.getClassifier());
            case TRADE:
                return tradeSoundSettings((Product) soundEvent.getClassifier());
            case URGENT_MESSAGE:
                return urgentMessageSettings();
            case TRADE_RECALL_REQUESTED:
                return tradeRecallMessageSettings();
            default:
                throw new IllegalArgumentException("Unsupported sound event type.");
        }
    }

    private SettingsService.Settings<SoundType> tradeSoundSettings(Product product) {
        // The key is per exchange and product. For example, exchange 3 and product 42 give
        // "<SoundService class name>$3$TRADE$42".
        return new SettingsService.Settings<>(SoundService.class.getName() + "$" + product.getExchange().getId() + "$" + SoundEventType.TRADE + "$" + product.getId(),
                SoundService.DEFAULT_SOUND);
    }

    private SettingsService.Settings<SoundType> orderSoundSettings(FailedOrderSubmissionEvent.Type type) {
        // Keyed per failure type, so each kind of rejection can have its own sound.
        return new SettingsService.Settings<>(SoundService.class.getName() + "$" + SoundEventType.FAILED_ORDER_ENTRY + "$" + type,
                SoundService.DEFAULT_SOUND);
    }

    private SettingsService.Settings<SoundType> urgentMessageSettings() {
        // One key for all urgent messages.
        return new SettingsService.Settings<>(SoundService.class.getName() + "$" + SoundEventType.URGENT_MESSAGE,
                SoundService.DEFAULT_SOUND);
    }

    private SettingsService.Settings<SoundType> tradeRecallMessageSettings() {
        // One key for all recall requests.
        return new SettingsService.Settings<>(SoundService.class.getName() + "$" + SoundEventType.TRADE_RECALL_REQUESTED,
                SoundService.DEFAULT_SOUND);
    }
}
