package com.dortenex.comxerv.comtrader.service.csv.common;

import java.util.Collection;

/**
 * Column that parses text into C and writes the value into entity E.
 */
public interface ImportColumn<C, E> extends Column<C> {

    C parseValue(String data) throws ImportException;

    /**
     * @param entity Entity where value should be set.
     */
    void applyValue(C value, E entity) throws ImportException;

    /**
     * The importer sets this as a 1-based position when matching headers.
     */
    void setColumnNr(int columnNr);

    int getColumnNr();

    /**
     * @return Error codes keys which may be used in validation processing in connection with validateMethod. Can be null.
     */
    Collection<String> getErrorCodesKeys();
}
