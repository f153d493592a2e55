/*
 * Stores a batch of request durations by writing the client and the whole list to the application
 * log at info level; nothing is kept in memory or sent elsewhere.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import com.dortenex.m7.comtrader.remote.log.v2.LogService;
import com.dortenex.m7.comtrader.remote.log.v2.LogServiceException;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalLogService implements LogService {

    private static final Logger LOG = LoggerFactory.getLogger(LocalLogService.class);

    @Override
    public void store(Client client, List<RequestDuration> requests) throws LogServiceException {
        LOG.info("Performce log: {} {}:", client, requests);
    }
}
