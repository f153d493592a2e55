package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundEvent;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundEventType;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundType;
import com.dortenex.comxerv.comtrader.service.event.TradeRecallRequestedMessageEvent;
import com.dortenex.comxerv.comtrader.service.event.UrgentMessageEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.FailedOrderSubmissionEvent;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.scene.media.AudioClip;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The sound settings of the alerts: each event plays the clip chosen for it in the settings (urgent message, trade
 * recall request, failed order entry), an event set to "off" plays nothing. SoundServiceImpl of the wired program
 * with the clips of sounds.properties; only the playing itself is recorded instead of sent to the audio device.
 */
class AlertSoundsTest {

    @Test
    void eachEventPlaysTheClipChosenForIt() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        List<SoundType> played = new CopyOnWriteArrayList<>();
        SoundServiceImpl sounds = new SoundServiceImpl(p.appContext) {
            @Override
            protected void play(Optional<AudioClip> audioClip) {
                audioClip.ifPresent(clip -> played.add(SoundType.valueOf(clip.getSource()
                        .replaceAll(".*/([a-z_]+)\\.wav$", "$1").toUpperCase())));
            }
        };
        sounds.registerSound(urgent(), SoundType.RING);
        sounds.registerSound(new SoundEvent(SoundEventType.TRADE_RECALL_REQUESTED,
                SoundEventType.TRADE_RECALL_REQUEST_MESSAGE_CLASSIFIER), SoundType.CASH);
        sounds.registerSound(new SoundEvent(SoundEventType.FAILED_ORDER_ENTRY,
                FailedOrderSubmissionEvent.Type.ENTRY), SoundType.LASER);
        Message message = Message.createClientMessage(p.exchange, DateTime.now(), "Market halt", MessageSeverity.URGENT);
        // the clips are loaded on a worker thread; until then no event sound plays
        for (int i = 0; i < 100 && played.isEmpty(); i++) {
            sounds.handleUrgentMessageEvent(new UrgentMessageEvent(message));
            Thread.sleep(50);
        }
        assertEquals(List.of(SoundType.RING), played);
        played.clear();

        sounds.handleUrgentMessageEvent(new UrgentMessageEvent(message));
        sounds.handleRecallTradeMessageEvent(new TradeRecallRequestedMessageEvent(message));
        sounds.handleFailedOrderSubmissionEvent(new FailedOrderSubmissionEvent(FailedOrderSubmissionEvent.Type.ENTRY));
        // left "off" in the settings
        sounds.handleFailedOrderSubmissionEvent(
                new FailedOrderSubmissionEvent(FailedOrderSubmissionEvent.Type.MODIFICATION));

        assertEquals(List.of(SoundType.RING, SoundType.CASH, SoundType.LASER), played);
    }

    private static SoundEvent urgent() {
        return new SoundEvent(SoundEventType.URGENT_MESSAGE, SoundEventType.URGENT_MESSAGE_CLASSIFIER);
    }
}
