/*
 * Sends each batch of request durations to the remote log service first and then to the local log,
 * so the local record is written whether or not the upload succeeds.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import com.dortenex.m7.comtrader.remote.log.v2.LogService;
import com.dortenex.m7.comtrader.remote.log.v2.LogServiceException;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class LocalAndRemoteLogService implements LogService {

    private static final Logger LOG = LoggerFactory.getLogger(LocalAndRemoteLogService.class);

    private final LogService localLogService;
    private final LogService remoteLogService;

    @Inject
    public LocalAndRemoteLogService(LocalLogService localLogService, RemoteLogServiceProxy remoteLogService) {
        this.localLogService = localLogService;
        this.remoteLogService = remoteLogService;
    }

    @Override
    public void store(Client client, List<RequestDuration> requests) throws LogServiceException {
        try {
            // Any exception from the remote call, checked or runtime, is logged here and not
            // rethrown, so callers never see a remote failure.
            remoteLogService.store(client, requests);
        } catch (Exception e) {
            LOG.error("Remote log error", e);
        } finally {
            // Runs in finally, so it runs even after a remote failure; an exception from the local
            // store still reaches the caller.
            localLogService.store(client, requests);
        }
    }
}
