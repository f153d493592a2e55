/*
 * Specialization of ExcelStrategy whose consume yields rows as lists of cell objects.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import java.util.List;

public interface ExcelHeadersStrategy<T> extends ExcelStrategy<List<Object>, T> {

}
