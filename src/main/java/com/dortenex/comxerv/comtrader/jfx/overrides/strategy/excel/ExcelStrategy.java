/*
 * Common contract: consume turns a source K into a list of T.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import java.util.List;

public interface ExcelStrategy<T, K> {

    List<T> consume(K source);

}
