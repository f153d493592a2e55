/*
 * Binds the named-type import column to the Direction type, inheriting parsing and export
 * behaviour.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

public abstract class DirectionColumn<E> extends NamedTypeImportColumn<Direction, E> implements ExportColumn<Direction, E> {


    public DirectionColumn(String header) {
        super(header, Direction.class);
    }

}
