/*
 * Turns a hub-to-hub heartbeat into a HubToHubState that carries the fixed id 0 and the connection
 * state parsed by constant name into HubToHubStatus.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.HubToHubState;
import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.HubToHubHeartbeat;

public class HubToHubHeartbeatMapper extends AbstractMapper<HubToHubHeartbeat, HubToHubState> {
    public HubToHubHeartbeatMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, HubToHubHeartbeat.class, HubToHubState.class);
    }

    /**
     * valueOf needs the exact, case-sensitive constant name; an unknown name is rethrown with the
     * input text, while a null input is not caught here, since Enum.valueOf throws
     * NullPointerException for it.
     */
    private HubToHubStatus mapHubToHubStatus(String input) {
        try {
            return HubToHubStatus.valueOf(input);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException("Unknown hubToHub state: " + input);
        }
    }

    @Override
    public HubToHubState translate(HubToHubHeartbeat from, MapperHandler mapperHandler, Object hint) {
        HubToHubState hubToHubState = new HubToHubState();
        // Every heartbeat gets the same id 0.
        hubToHubState.setId(0);
        hubToHubState.setStatus(mapHubToHubStatus(from.getSobConnectionState()));
        return hubToHubState;
    }
}
