/*
 * Sends XML requests to the backend off the caller's thread: send encodes the text as UTF-8 and
 * queues the transmission on a sender executor, which an application shutdown event stops.
 */
package com.dortenex.comxerv.comtrader.jfx.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.google.common.base.Charsets;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.ExecutorService;

@Singleton
public class MessageSenderImpl extends MessageSender {
    private final ExecutorService executorService;
    private final BackendConnectionGateway backendConnectionGateway;

    @Inject
    public MessageSenderImpl(ApplicationContext applicationContext) {
        super(applicationContext);
        // The executor is the one registered under the SenderExecutor qualifier, and every send
        // call of this singleton queues onto it.
        this.executorService = applicationContext.getService(ExecutorService.class, SenderExecutor.class);
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
    }

    public void send(String routingKey, String xml) {
        // Encoding runs on the caller's thread, so the queued task captures only bytes.
        final byte[] messageBytes = xml.getBytes(Charsets.UTF_8);
        // The connection is fetched when the task runs, not when send is called.
        executorService.execute(() -> backendConnectionGateway.getConnection().sendRequest(messageBytes, routingKey, 10000, true, true, false, null));
    }

    @Subscribe
    public void handleApplicationShutdown(ApplicationShutdownEvent event) {
        // Tasks already queued still run, but the executor accepts no new ones afterwards.
        executorService.shutdown();
    }
}
