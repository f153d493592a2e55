package com.dortenex.comxerv.comtrader.jfx.service.csv;

import java.util.List;

/**
 * Export source; column indexes passed to getColumnData follow the order of getColumnNames.
 */
public interface ExportableView<S> {

    /**
     * Returns collection of items which will be exported to the csv file
     *
     * @return items for export
     */
    List<S> getItems();

    /**
     * Returns list of column names
     *
     * @return list with column names
     */
    List<String> getColumnNames();

    /**
     * Returns exported value of table column with column index
     *
     * @param columnIndex index of column in the table
     * @param item Instance of item
     * @return cell value
     */
    Object getColumnData(int columnIndex, S item);

}
