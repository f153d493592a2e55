package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.m7.trading.api.v6.DateMeaningType;

import org.jetbrains.annotations.NotNull;

/**
 * Event signalizing that underlying data can be discarded from cache.
 * @param offsetInDays the same as offset specified in {@link MarkRequestedDataEvent}.
 * @param fromHour the same as specified in {@link MarkRequestedDataEvent}.
 * @param toHour the same as specified in {@link MarkRequestedDataEvent}.
 * @param dateMeaning the same as specified in {@link MarkRequestedDataEvent}.
 */
public record MarkDataNoLongerNeededEvent(int offsetInDays, Integer fromHour, Integer toHour,
        DateMeaningType dateMeaning) {

    @NotNull
    @Override
    public String toString() {
        // The date meaning must not be null here, because its name is printed directly.
        return "MarkDataNoLongerNeededEvent{offsetInDays=" + offsetInDays + ", fromHour=" + fromHour + ", toHour=" + toHour
            + ", " + dateMeaning.name() + "}";
    }

    /**
     * Copies all four fields from the request, so a release exactly matches the data that was
     * asked for.
     */
    public MarkDataNoLongerNeededEvent(MarkRequestedDataEvent event) {
        // Field order matches the request record, keeping offset, hours and date meaning aligned.
        this(event.offsetInDays(), event.fromHour(), event.toHour(), event.dateMeaning());
    }
}
