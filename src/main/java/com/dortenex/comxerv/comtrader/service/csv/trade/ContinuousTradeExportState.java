/*
 * Holds trade export settings that are each set once in the constructor and read through getters:
 * whether export is enabled, the target file, the ContinuousTradeExportService.Mode and a count of
 * trading days.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.service.csv.ContinuousTradeExportService;

import java.io.File;

/**
 * Tuple with Trade export configuration.
 */
public class ContinuousTradeExportState {
    private final boolean enabled;
    private final File exportFile;
    private final ContinuousTradeExportService.Mode mode;
    /**
     * Stored as given; the constructor applies no range check.
     */
    private final int tradingDays;

    public ContinuousTradeExportState(boolean enabled, File exportFile, ContinuousTradeExportService.Mode mode, int tradingDays) {
        this.enabled = enabled;
        this.exportFile = exportFile;
        this.mode = mode;
        this.tradingDays = tradingDays;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public File getExportFile() {
        return exportFile;
    }

    public ContinuousTradeExportService.Mode getMode() {
        return mode;
    }

    public int getTradingDays() {
        return tradingDays;
    }

    @Override
    public String toString() {
        // Renders all four settings in one line, for logging.
        return "ContinuousTradeExportState{" +
                "enabled=" + enabled +
                ", exportFile=" + exportFile +
                ", mode=" + mode +
                ", tradingDays=" + tradingDays +
                '}';
    }
}
