/*
 * Column parsing and exporting OpenOrClose constants by their display names, ignoring case on
 * import.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;

public abstract class OpenOrCloseColumn<T> extends NamedTypeImportColumn<OpenOrClose, T> {

    public OpenOrCloseColumn(String header) {
        super(header, OpenOrClose.class);
    }
}
