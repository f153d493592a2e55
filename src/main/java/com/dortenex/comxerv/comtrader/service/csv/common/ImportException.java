/*
 * Checked exception for a failed import value, carrying a user-facing explanation beside the
 * technical message, plus the line and column where it arose, with -1 meaning unknown.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

public class ImportException extends Exception {

    private final String explanation;
    private final int lineNr;
    private final int columnNr;

    public ImportException(String message, String explanation, int lineNr, int columnNr) {
        super(message);
        this.explanation = explanation;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
    }

    public ImportException(String message, String explanation, int lineNr) {
        this(message, explanation, lineNr, -1);
    }

    public ImportException(String message, String explanation) {
        this(message, explanation, -1, -1);
    }

    /**
     * Keeps the cause for exception chaining; line and column are fixed at -1 here.
     */
    public ImportException(String message, Throwable cause, String explanation) {
        super(message, cause);
        this.explanation = explanation;
        this.lineNr = -1;
        this.columnNr = -1;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getLineNr() {
        return lineNr;
    }

    public int getColumnNr() {
        return columnNr;
    }

}
