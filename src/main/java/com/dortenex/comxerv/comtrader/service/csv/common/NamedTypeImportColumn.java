/*
 * Enum column whose text form, for both export and import, is each constant's display name.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public abstract class NamedTypeImportColumn<C extends Enum & DisplayName, E> extends AbstractColumn<C> implements ExportColumn<C, E> {

    public NamedTypeImportColumn(String header, Class<C> valueClass) {
        super(header, valueClass);
    }

    @Override
    public String getStringValue(C value) {
        return value.getDisplayName();
    }

    /**
     * Null or empty text yields null. Otherwise the first constant whose display name matches
     * ignoring case is returned, so text "abc" matches a display name "ABC". Any other text raises
     * an ImportException with the invalid value label.
     */
    protected C parseNamedTypeValue(String data) throws ImportException {
        if (data == null || data.isEmpty()) {
            return null;
        }

        for (C c : getValueClass().getEnumConstants()) {
            if (c.getDisplayName().equalsIgnoreCase(data)) {
                return c;
            }
        }

        throw new ImportException("Wrong value " + data + " provided for column " + getHeader(),
                Util.getLabel("importException_invalidValue", data, getHeader()));
    }
}
