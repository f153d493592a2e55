/*
 * Maps hub-to-hub ATC notifications into hub-to-hub entities and holds them back while a
 * hub-to-hub load is in progress. Event bus callbacks for loading started and finished reset and
 * release the buffer. unpack collects entities into the buffer, and returns the whole buffer only
 * after loading has finished. The synchronized methods share the buffer; the handler unregisters
 * from the event bus on logout.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAndContextAwareNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.hint.HubToHubHint;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.HubFromType;
import com.dortenex.m7.trading.api.v6.HubToHubAtcData;
import com.dortenex.m7.trading.api.v6.HubToHubNtf;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HubToHubNtfNotifyListenerObjectHandler extends MapperAndContextAwareNotifyListenersObjectHandler<HubToHubNtf> {
    private static final Logger LOG = LoggerFactory.getLogger(HubToHubNtfNotifyListenerObjectHandler.class);

    /**
     * Starts false, so notifications that arrive before the first finished event are only
     * buffered.
     */
    private volatile boolean hubToHubLoadingFinished = false;
    /**
     * Guarded by the object's lock: unpack and both loading handlers are synchronized.
     */
    private Set<HubToHub> hubToHubBuffer = new HashSet<>();

    public HubToHubNtfNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, appContext, mappers);
        // Registering here lets the @Subscribe methods below receive loading and logout events.
        this.appContext.getService(EventBus.class).register(this);
    }

    @Override
    public synchronized Collection<HubToHub> unpack(HubToHubNtf hubToHubNtf, Exchange exchange, String correlationId) {
        // An empty ATC list skips everything, including the flush, so it returns an empty set even
        // if the buffer holds entries.
        if (!hubToHubNtf.getHubToHubAtcList().isEmpty()) {
            for (HubToHubAtcData hubToHubAtcData : hubToHubNtf.getHubToHubAtcList()) {
                // One hint per ATC data entry carries its delivery window and timestamp into every
                // mapping call for that entry.
                HubToHubHint hubToHubHint = new HubToHubHint(hubToHubAtcData.getDlvryStart(),
                        hubToHubAtcData.getDlvryEnd(), hubToHubAtcData.getTimestmp());
                for (HubFromType hubFrom : hubToHubAtcData.getHubFrom()) {
                    // The same hint object is changed before each call, so the mapper must read
                    // its values during the call and not keep the hint.
                    hubToHubHint.setFromMA(hubFrom.getFrm());

                    // Each ATC list is mapped twice, once as IN and once as OUT. For one hub-from
                    // with 3 ATC values, up to 6 entities are added; the HashSet drops any that
                    // are equal.
                    hubToHubHint.setAtcDirection(HubToHubHint.AtcDirection.IN);
                    hubToHubBuffer.addAll(mappers.translateList(HubToHub.class, hubFrom.getAtc(), hubToHubHint));

                    hubToHubHint.setAtcDirection(HubToHubHint.AtcDirection.OUT);
                    hubToHubBuffer.addAll(mappers.translateList(HubToHub.class, hubFrom.getAtc(), hubToHubHint));
                }
            }

            // Once loading has finished, a copy of the buffer is returned and the buffer is
            // emptied. This means entries buffered during the load are sent with the first later
            // notification.
            if (hubToHubLoadingFinished) {
                Set<HubToHub> allData = new HashSet<>(hubToHubBuffer);
                hubToHubBuffer.clear();
                return allData;
            }
        }

        return Collections.emptySet();
    }

    @Subscribe
    public synchronized void handleEntityLoadingStarted(EntityLoadingStartedEvent<?> entityLoadingStartedEvent) {
        if (entityLoadingStartedEvent.getEntityClass().equals(HubToHub.class)) {
            hubToHubLoadingFinished = false;
            hubToHubBuffer.clear();
        }
    }

    @Subscribe
    public synchronized void handleEntityLoadingFinished(EntityLoadingFinishedEvent<?> entityLoadingFinishedEvent) {
        if (entityLoadingFinishedEvent.getEntityClass().equals(HubToHub.class)) {
            hubToHubLoadingFinished = true;
            LOG.info("Buffered data after finished loading: {}", hubToHubBuffer.size());
        }
    }

    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        this.appContext.getService(EventBus.class).unregister(this);
    }
}
