/*
 * Turns parsed CSV rows into entities of type T, with row 0 as the header. importData matches
 * header cells to supported columns and checks that every column required for the exchanges found
 * in the data is present. For each row it then checks for empty mandatory fields, calls the
 * subclass hooks importRecord and validate, and collects the results. Problems go to the shared
 * ErrorCollector: header-level problems stop at once with null, while row-level problems let all
 * rows run and yield an empty list. getExchange decides per row which exchange drives the
 * mandatory rules.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.value.ObservableValue;

/**
 * Abstraction for CSV import command classes. This class serves as common part of import for one entity
 *
 * @param <T> Entity class
 */
public abstract class ImportService<T> {

    private final ApplicationContext appContext;

    protected ImportService(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }

    /**
     * Header cells are matched against these by exact, case-sensitive header text after trimming,
     * and the matched instance itself receives its 1-based column number.
     */
    public abstract List<ImportColumn<?, T>> getSupportedColumns();

    public abstract T importRecord(List<ImportColumn<?, T>> columns, List<String> record, int lineNr, ErrorCollector errorCollector);

    public abstract void validate(T importedObject, int lineNr, ErrorCollector errorCollector, Map<String, ImportColumn<?, T>> errorCodeKeysToColumn);

    /**
     * Returns null when data is empty, a header cell is unknown or a required column is missing.
     * Otherwise it processes every row and returns the list only if the collector holds no errors,
     * which includes errors already present before the call.
     */
    public List<T> importData(List<List<String>> data, ErrorCollector errorCollector) {
        List<T> result = new ArrayList<T>();
        if (data.size() == 0) {
            errorCollector.addError(Util.getLabel("importException_headerMissing"));
            return null;
        }
        List<ImportColumn<?, T>> columns = new ArrayList<>();
        List<ImportColumn<?, T>> supportedColumns = getSupportedColumns();
        HashMap<String, ImportColumn<?, T>> errorCodeKeysToColumn = Maps.newHashMap();

        // prepare list of current columns
        for (int i = 0; i < data.get(0).size(); i++) {
            String columnHeader = data.get(0).get(i).trim();
            ImportColumn<?, T> column = null;
            for (ImportColumn<?, T> supportedColumn : supportedColumns) {
                if (supportedColumn.getHeader().equals(columnHeader)) {
                    column = supportedColumn;
                    // Column numbers are 1-based to match user-facing positions, so header cell 0
                    // becomes column 1.
                    column.setColumnNr(i + 1);
                    break;
                }
            }
            if (column == null) {
                errorCollector.addError(Util.getLabel("importException_unexpectedColumn", columnHeader));
                return null;
            }
            columns.add(column);
        }

        // If two columns share an error key, the later column overwrites the earlier one in the
        // map.
        for (ImportColumn<?, T> column : columns) {
            // map error code keys to importColumn to be able to highlight field on error
            if (column.getErrorCodesKeys() != null) {
                for (String errorKey : column.getErrorCodesKeys()) {
                    errorCodeKeysToColumn.put(errorKey, column);
                }
            }
        }

        // First pass: gathers the exchanges used in the data so the required-column check covers
        // each of them. Rows with a wrong cell count are skipped here and reported in the second
        // pass; no collector is passed, so nothing is reported twice.
        Set<Exchange> exchanges = new HashSet<>();
        int i = 2;
        for (List<String> column : data.subList(1, data.size())) {
            if (column.size() != columns.size()) {
                i++;
                continue;
            }
            Exchange exchange = getExchange(columns, column, i++, null);
            if (exchange != null) {
                exchanges.add(exchange);
            }
        }

        // report columns that are mandatory for any of the used exchanges but missing
        StringBuilder requiredColumnMissing = new StringBuilder();
        // A supported column is required if it is mandatory for at least one exchange found; when
        // no exchange was found, none is required. Missing columns are joined as quoted headers,
        // e.g. "A", "B".
        for (ImportColumn<?, T> supportedColumn : supportedColumns) {
            if (isMandatoryForExchange(exchanges, supportedColumn) && !columns.contains(supportedColumn)) {
                if (requiredColumnMissing.length() > 0) {
                    requiredColumnMissing.append(", ");
                }
                requiredColumnMissing.append("\"" + supportedColumn.getHeader() + "\"");
            }
        }
        if (requiredColumnMissing.length() > 0) {
            String columnsMissing = requiredColumnMissing.toString();
            errorCollector.addError(Util.getLabel("importException_requiredColumnMissing", columnsMissing));
            return null;
        }

        // check required fields and import the records
        i = 1;
        for (; i < data.size(); i++) {
            List<String> record = data.get(i);
            int lineNr = i + 1;
            if (record.size() == columns.size()) {
                int j = 0;
                for (String field : record) {
                    ImportColumn<?, T> importColumn = columns.get(j++);
                    // If no exchange can be resolved, the mandatory check for this row stops, but
                    // the row is still imported and validated below.
                    Exchange exchange = getExchange(columns, record, i, null);
                    if (exchange == null) {
                        break;
                    }
                    if (importColumn.isMandatory(exchange)) {
                        if (field.isEmpty()) {
                            // j has already been incremented, so it is the 1-based column of this
                            // field.
                            errorCollector.addError(Util.getLabel("importException_requiredColumnEmpty", importColumn.getHeader()), lineNr, j,
                                    importColumn.getHeader());
                        }
                    }
                }
                T importedObject = importRecord(columns, record, lineNr, errorCollector);
                validate(importedObject, lineNr, errorCollector, errorCodeKeysToColumn);
                // The object is added even when its fields had errors; the final check then
                // discards the whole list.
                result.add(importedObject);
            } else {
                errorCollector.addError(Util.getLabel("importException_columnCountDoesNotMatch"), lineNr);
            }
        }
        if (errorCollector.isEmpty()) {
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns true as soon as one exchange requires the column, and false for an empty set.
     */
    private boolean isMandatoryForExchange(Set<Exchange> exchanges, ImportColumn<?, T> supportedColumn) {
        for (Exchange exchange : exchanges) {
            if (supportedColumn.isMandatory(exchange)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the first column whose value class is Exchange. A parse failure is reported when a
     * collector is given and falls back to the active exchange, while a null parse result is
     * returned as is. With no such column, the active exchange is returned, or null if none is
     * active.
     */
    public Exchange getExchange(List<ImportColumn<?, T>> columns, List<String> record, final int lineNr,
                                final ErrorCollector errorCollector) {
        // A count mismatch is reported only when a collector is given; importData always passes
        // null.
        if (errorCollector != null && columns.size() != record.size()) {
            errorCollector.addError(Util.getLabel("importException_columnCountDoesNotMatch"), lineNr);
        }
        for (int i = 0; i < columns.size(); i++) {
            ImportColumn<?, T> column = columns.get(i);
            if (column.getValueClass().equals(Exchange.class)) {
                try {
                    return (Exchange) column.parseValue(record.get(i));
                } catch (ImportException e) {
                    if (errorCollector != null) {
                        errorCollector.addError(e.getExplanation(), lineNr, i + 1, column.getHeader());
                    }
                    break;
                }
            }
        }

        ObservableValue<Exchange> activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        if (activeExchange.getValue() != null) {
            return activeExchange.getValue();
        }

        return null;
    }
}
