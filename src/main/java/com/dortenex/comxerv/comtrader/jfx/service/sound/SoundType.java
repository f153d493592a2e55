/*
 * Selectable sounds; OFF is the default and is skipped by event-driven playback.
 */
package com.dortenex.comxerv.comtrader.jfx.service.sound;

public enum SoundType {
    OFF,
    GUITAR_HIGH,
    GUITAR_LOW,
    LASER,
    NOTIFY,
    RUSTLE,
    SWOOSH,
    RING,
    CASH
}
