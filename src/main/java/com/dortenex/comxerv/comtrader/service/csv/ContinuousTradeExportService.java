package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.service.csv.trade.ContinuousTradeExportState;
import com.dortenex.comxerv.comtrader.util.CleanPath;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.File;
import java.util.concurrent.Future;

import org.joda.time.LocalDate;

/**
 * The service provides controlled export of trades to CSV file.
 * You can export user trades or all market trades.
 * Depending on the settings of the ContinuousTradeExportService
 * you receive live updates of the specified trades in the CSV file.
 */
public interface ContinuousTradeExportService {
    enum Mode {
        ONLY_MY_TRADES,
        ALL_TRADES
    }

    boolean DEFAULT_ENABLED_STATE = false;
    /**
     * Evaluated once when the interface is initialised, so the date in the default file name is
     * the day of class loading, not of each export.
     */
    String DEFAULT_FILE_PATH = new File(CleanPath.cleanString(System.getProperty("user.home")), Util.getLabel("settingsPanel_exportSettings_fileName", LocalDate.now().toString("yyyy-MM-dd"))).getAbsolutePath();
    ContinuousTradeExportService.Mode DEFAULT_MODE = ContinuousTradeExportService.Mode.ALL_TRADES;

    Future<Boolean> setContinuousTradeExportState(ContinuousTradeExportState continuousTradeExportState);

    ContinuousTradeExportState getContinuousTradeExportState();

    Integer getDefaultTradingDays();
}
