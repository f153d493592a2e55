package com.dortenex.comxerv.comtrader.jfx.service.csv;

/**
 * A cell customizer can implement this interface to customize the cell data used for exporting
 *
 * @see ExportableCellValue
 */
public interface ExportableCellText<T> {
    /**
     * Maps raw cell data to the export text.
     */
    String getText(T cellData);
}
