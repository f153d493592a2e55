package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.m7.trading.api.v6.DateMeaningType;

import org.jetbrains.annotations.NotNull;

/**
 * Event signalizing that underlying data are needed. Appropriate data then should be prepared to cache.
 * @param offsetInDays offset in days from today specifying what data should be prepared. Meaning of this parameter is
 * defined by {@link MarkRequestedDataEvent#dateMeaning() dateMeaning}.
 * @param fromHour from specified hour
 * @param toHour to specified hour
 * @param dateMeaning specifies the meaning of {@link MarkRequestedDataEvent#offsetInDays() offsetInDays}
 */
public record MarkRequestedDataEvent(int offsetInDays, Integer fromHour, Integer toHour, DateMeaningType dateMeaning) {

    @NotNull
    @Override
    public String toString() {
        // Calling name on the date meaning means a null value throws instead of printing.
        return "MarkRequestedDataEvent{offsetInDays=" + offsetInDays + ", fromHour=" + fromHour + ", toHour=" + toHour
            + ", " + dateMeaning.name() + "}";
    }
}
