/*
 * Returns the export strategy setup chosen for the given GUI object.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelStrategiesSetup;

public interface OverrideExcelConfigurationsExecutor {

    ExcelStrategiesSetup getExcelSetup(Object window);

}
