/*
 * Maps one ATC entry into a HubToHub capacity record. The source market area, delivery period,
 * timestamp and direction are not in the entry itself; they come from a HubToHubHint. The result
 * is null when either area is missing from the H2HArea data model. Otherwise the AtcId is built
 * from the delivery interval, in the exchange's time zone, and the two area ids are ordered by
 * direction: OUT runs from the hint's area to the entry's target and takes the out capacity, and
 * any other direction reverses the areas and takes the in capacity.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.api.m7.v6.hint.HubToHubHint;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.AtcId;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.HubToHubAtcType;

import org.joda.time.DateTimeZone;
import org.joda.time.Interval;

public class HubToHubMapper extends AbstractMapper<HubToHubAtcType, HubToHub> {
    private final DataModel<String, H2HArea> h2HDataModel;

    public HubToHubMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, HubToHubAtcType.class, HubToHub.class);
        this.h2HDataModel = applicationContext.getSmallDataModel(H2HArea.class);
    }

    @Override
    public HubToHub translate(HubToHubAtcType from, MapperHandler mapperHandler, Object hint) {
        // A null hint also fails this check, because instanceof is false for null.
        if (!(hint instanceof HubToHubHint)) throw new IllegalStateException("HubToHubHint expected");
        HubToHubHint hubToHubHint = (HubToHubHint) hint;

        // Only areas known in the cache on both ends are mapped
        if (h2HDataModel.findById(from.getTo()) == null
                || h2HDataModel.findById(hubToHubHint.getFromMA()) == null) {
            // Null marks an entry that is skipped because one of its areas is unknown.
            return null;
        }

        DateTimeZone timeZone = getExchange().getSystemInfo().getTimeZone();
        Interval interval = DateTimeUtils.mapDatesToInterval(hubToHubHint.getDlvryStart(), hubToHubHint.getDlvryEnd(), timeZone);

        HubToHub hubToHub = new HubToHub();
        hubToHub.setTimestamp(DateTimeUtils.mapDateToDateTime(hubToHubHint.getTimestmp(), timeZone));
        // With hint area A and entry target B, OUT gives the id (interval, A, B) with getOut, and
        // any other direction gives (interval, B, A) with getIn.
        if (hubToHubHint.getAtcDirection() == HubToHubHint.AtcDirection.OUT) {
            hubToHub.setId(new AtcId(interval, hubToHubHint.getFromMA(), from.getTo()));
            hubToHub.setAtc(from.getOut());
        } else {
            hubToHub.setId(new AtcId(interval, from.getTo(), hubToHubHint.getFromMA()));
            hubToHub.setAtc(from.getIn());
        }
        return hubToHub;
    }
}
