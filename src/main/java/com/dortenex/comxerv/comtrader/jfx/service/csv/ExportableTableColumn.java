package com.dortenex.comxerv.comtrader.jfx.service.csv;

/**
 * Custom {@link javafx.scene.control.TableColumn} can implement this interface for smarter export behaviour.
 */
public interface ExportableTableColumn {

    /**
     * Returns whether the {@link javafx.scene.control.TableColumn table column} can be used for export.
     *
     * @return <code>true</code> if the column is exportable
     */
    boolean isExportable();
}
