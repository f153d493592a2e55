/*
 * Copies an area list entry's id, name and long name into a new H2HArea, with no lookups; the
 * mapper handler and hint are ignored, and every call returns a fresh object.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.H2HAreaListEntryType;

public class H2HAreaMapper extends AbstractMapper<H2HAreaListEntryType, H2HArea> {
    public H2HAreaMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, H2HAreaListEntryType.class, H2HArea.class);
    }

    @Override
    public H2HArea translate(H2HAreaListEntryType from, MapperHandler mapperHandler, Object hint) {
        H2HArea h2HArea = new H2HArea();
        h2HArea.setId(from.getAreaId());
        h2HArea.setName(from.getName());
        h2HArea.setLongName(from.getLongName());
        return h2HArea;
    }
}
