/*
 * Base implementation of Column that stores a header key and value type, resolves the key to a
 * localized label on demand, and looks up mandatoriness in MandatoryColumnMap by runtime class.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.csv.MandatoryColumnMap;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.MissingResourceException;

public abstract class AbstractColumn<C> implements Column<C> {

    private final String headerLabel;
    /**
     * -1 marks a column whose position has not yet been set through setColumnNr.
     */
    private int columnNr = -1;
    private final Class<C> valueClass;

    protected AbstractColumn(final String header, Class<C> valueClass) {
        headerLabel = header;
        this.valueClass = valueClass;
    }

    @Override
    public String getHeader() {
        try {
            // Falls back to the raw key when the resource bundle has no entry for it, so an
            // unknown key still yields a header.
            return Util.getLabel(headerLabel);
        } catch (MissingResourceException m) {
            return headerLabel;
        }
    }

    @Override
    public boolean isMandatory(Exchange exchange) {
        // The exchange is ignored here; only the concrete class decides.
        return MandatoryColumnMap.isMandatory(getClass());
    }

    @Override
    public Class<C> getValueClass() {
        return valueClass;
    }

    public int getColumnNr() {
        return columnNr;
    }

    public void setColumnNr(int columnNr) {
        this.columnNr = columnNr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractColumn)) return false;

        AbstractColumn<?> that = (AbstractColumn<?>) o;

        // Compares the localized header and value class but not columnNr or subclass, so two
        // column types with the same label and value type are equal.
        if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null) return false;
        if (valueClass != null ? !valueClass.equals(that.valueClass) : that.valueClass != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getHeader() != null ? getHeader().hashCode() : 0;
        result = 31 * result + (valueClass != null ? valueClass.hashCode() : 0);
        return result;
    }
}
