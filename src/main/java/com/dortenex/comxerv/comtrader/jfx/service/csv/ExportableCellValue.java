package com.dortenex.comxerv.comtrader.jfx.service.csv;

import com.dortenex.comxerv.comtrader.service.LocalService;

import java.util.List;

/**
 * Custom {@link javafx.scene.control.TableCell} can implement this interface to provide the cell data for exporting
 *
 * @see ExportableCellText
 */
public interface ExportableCellValue {

    /**
     * Get <b>all</b> data which this column renders.
     *
     * @return cell data
     */
    List<Object> getExportedCellValue(LocalService localService);
}
