/*
 * Local contract for storing one client's identity together with a list of request timings, with
 * failures reported through LogServiceException.
 */
package com.dortenex.m7.comtrader.remote.log.v2;

import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;

import java.util.List;

public interface LogService {
    public void store(Client client, List<RequestDuration> requestDuration) throws LogServiceException;
}
