/*
 * Sends XML requests to the backend without blocking the caller. Each request is encoded as UTF-8
 * on the calling thread and then sent on the sender executor through the gateway's current
 * connection. When the application shutdown event is delivered, the executor is shut down; any
 * later send is rejected by the executor.
 */
package com.dortenex.comxerv.comtrader.jfx.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.google.common.base.Charsets;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.ExecutorService;

@Singleton
public class MessageSender {

    private final ExecutorService executorService;
    private final BackendConnectionGateway backendConnectionGateway;

    @Inject
    public MessageSender(ApplicationContext applicationContext) {
        this.executorService = applicationContext.getService(ExecutorService.class, SenderExecutor.class);
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
    }

    public void send(final String routingKey, final String xml, boolean compress, Long userInputtedEventIndex) {
        // Encoding happens before the handoff, so only the byte array is captured by the task.
        final byte[] messageBytes = xml.getBytes(Charsets.UTF_8);
        // The connection is looked up when the task runs on the executor, not when send is called,
        // so a connection replaced in between is used.
        executorService.execute(() -> backendConnectionGateway.getConnection().sendRequest(messageBytes,
                routingKey, AmqpUtil.SHORT_TIMEOUT, true, true, compress, userInputtedEventIndex));
    }

    @Subscribe
    public void handleApplicationShutdown(ApplicationShutdownEvent event) {
        // shutdown lets sends that are already queued finish but makes every later execute throw
        // RejectedExecutionException.
        executorService.shutdown();
    }

}
