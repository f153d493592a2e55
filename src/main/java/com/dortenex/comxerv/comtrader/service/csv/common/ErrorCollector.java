/*
 * Collects import errors, keeping at most one per line and column pair, and renders them as a
 * single newline-separated text sorted by line and then column. Every addError overload ends in
 * the four-argument form, which uses -1 for an absent line or column and null for an absent column
 * name. prepareErrorsForPopup then picks a label format by which of these values are present.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ErrorCollector {
    private List<Error> errors = Lists.<Error>newArrayList();

    /**
     * Only the first error for a given line and column pair is kept, and later ones are dropped.
     * Because absent values are -1, all file-wide messages share the pair (-1, -1), so only the
     * first of them is recorded, and likewise only one line-only message per line.
     */
    public void addError(String explanation, int lineNr, int columnNr, String columnName) {
        if (errors.stream().noneMatch(e -> e.columnNr == columnNr && e.lineNr == lineNr)) {
            errors.add(new Error(explanation, lineNr, columnNr, columnName));
        }
    }

    public void addError(String message, int lineNr) {
        addError(message, lineNr, -1, null);
    }

    public void addError(String message) {
        addError(message, -1, -1, null);
    }

    public boolean isEmpty() {
        return errors.isEmpty();
    }

    public int numberOfErrors() {
        return errors.size();
    }

    public String prepareErrorsForPopup() {
        StringBuilder popupString = new StringBuilder();
        Collections.sort(errors, new ErrorComparator());
        for (Error error : errors) {
            // The full format needs a line, a column and a column name; an error with a line and
            // column but no name falls to the line-only form.
            if (error.getLineNr() != -1 && error.getColumnNr() != -1 && error.getColumnName() != null) {
                popupString.append(
                        Util.getLabel("importException_errorLineAll", error.getLineNr(), error.getColumnNr(), error.getColumnName(),
                                error.getMessage())).append('\n');
            } else if (error.getLineNr() != -1) {
                popupString.append(
                        Util.getLabel("importException_errorLineLineOnly", error.getLineNr(), error.getMessage())).append('\n');
            } else {
                popupString.append(error.getMessage()).append('\n');
            }
        }

        return popupString.toString();
    }

    private static final class Error {
        private String message;
        private String columnName;
        private int lineNr;
        private int columnNr;

        public Error(String message, int lineNr, int columnNr, String columnName) {
            this.message = message;
            this.lineNr = lineNr;
            this.columnNr = columnNr;
            this.columnName = columnName;
        }

        public String getMessage() {
            return message;
        }

        public int getLineNr() {
            return lineNr;
        }

        public int getColumnNr() {
            return columnNr;
        }

        public String getColumnName() {
            return columnName;
        }
    }

    private static final class ErrorComparator implements Comparator<Error> {
        @Override
        public int compare(Error error1, Error error2) {
            // Orders by line, then by column; for example (3,2), (-1,-1) and (2,5) sort to
            // (-1,-1), (2,5), (3,2).
            if (error1.lineNr != error2.lineNr) {
                return error1.lineNr - error2.lineNr;
            } else {
                return error1.columnNr - error2.columnNr;
            }
        }
    }
}
