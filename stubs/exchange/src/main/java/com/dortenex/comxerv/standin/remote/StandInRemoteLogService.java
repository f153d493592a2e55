/*
 * Stand-in for the exchange's remote performance log v2 (test code, not part of the client): implements the client's
 * own RemoteLogService interface and appends every uploaded request duration, with the reporting client and the
 * authenticated caller, as one line to a statistics log file.
 */
package com.dortenex.comxerv.standin.remote;

import com.dortenex.m7.comtrader.remote.log.v2.LogServiceException;
import com.dortenex.m7.comtrader.remote.log.v2.RemoteLogService;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StandInRemoteLogService implements RemoteLogService {

    private static final Logger LOG = LoggerFactory.getLogger(StandInRemoteLogService.class);

    private final Path logFile;

    StandInRemoteLogService(Path logFile) throws IOException {
        this.logFile = logFile;
        Files.createDirectories(logFile.toAbsolutePath().getParent());
    }

    @Override
    public synchronized void store(Client backOfficeClient, List<RequestDuration> requestDuration) {
        if (backOfficeClient == null) {
            throw new LogServiceException("No client given.");
        }
        String prefix = Instant.now() + " caller=" + caller() + " client=" + backOfficeClient + " request=";
        List<String> lines = new ArrayList<>();
        if (requestDuration != null) {
            for (RequestDuration duration : requestDuration) {
                lines.add(prefix + duration);
            }
        }
        try {
            Files.write(logFile, lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            LOG.error("Could not write {}", logFile, e);
            throw new LogServiceException("Could not write the statistics log.");
        }
        LOG.info("{} request duration(s) logged for {}", lines.size(), backOfficeClient);
    }

    @Override
    public String ping() {
        return "RemoteLogServiceV2 stand-in";
    }

    private static String caller() {
        Message message = PhaseInterceptorChain.getCurrentMessage();
        AuthorizationPolicy policy = message == null ? null : message.get(AuthorizationPolicy.class);
        return policy == null ? null : policy.getUserName();
    }
}
