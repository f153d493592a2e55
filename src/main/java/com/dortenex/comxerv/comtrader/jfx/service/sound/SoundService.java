package com.dortenex.comxerv.comtrader.jfx.service.sound;

/**
 * <p>A service which allows to preload the available sound resources and set which sound should be reproduced when events occurs.</p>
 */
public interface SoundService {

    /**
     * OFF doubles as the stored default and as the value meaning no sound is played on events.
     */
    SoundType DEFAULT_SOUND = SoundType.OFF;

    /**
     * Reproduce a given sound type
     *
     * @param soundType A sound type which should be reproduced
     */
    void playSound(SoundType soundType);

    /**
     * Returns the sound configured for the event, or the default when nothing has been stored.
     */
    SoundType getSound(SoundEvent soundEvent);

    /**
     * Sets which sound to play on a certain event.
     *
     * @param soundEvent The event to set sound for
     * @param soundType  The sound to set for the event
     */
    void registerSound(SoundEvent soundEvent, SoundType soundType);
}
