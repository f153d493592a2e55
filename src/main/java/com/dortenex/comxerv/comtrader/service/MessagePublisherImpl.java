/*
 * Turns text and a severity, or the message of an async response, into a GUI Message stamped with
 * server time and hands it to the Message data model as a broadcast entity. The response form
 * drops empty messages and maps ERROR status to ERROR severity and any other status to HIGH.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class MessagePublisherImpl implements MessagePublisher {

    private final static org.slf4j.Logger LOG = LoggerFactory.getLogger(MessagePublisherImpl.class);

    private final DataModel<String, Message> messageDataModel;

    private final TimeService timeService;

    @Inject
    public MessagePublisherImpl(ApplicationContext appContext) {
        messageDataModel = appContext.getDataModel(Message.class);
        timeService = appContext.getService(TimeService.class);
    }

    @Override
    public void publishMessage(String text, MessageSeverity severity) {
        // Stamped with the time service's server time rather than the local clock.
        DateTime timestamp = timeService.getServerTime();
        Message message = Message.createGuiMessage(timestamp, text, severity, null);

        LOG.debug("Publishing message with {} severity, with text {}", severity, text);
        messageDataModel.handleBroadcastEntity(message);
    }

    @Override
    public void publishMessage(AsyncResponse response) {
        // A null or empty message publishes nothing, whatever the status.
        if (response.getMessage() == null || response.getMessage().isEmpty()) {
            return;
        }

        // Example: status ERROR gives ERROR severity; any other status, including a successful
        // one, gives HIGH.
        MessageSeverity severity = response.getStatus() == ResponseStatus.ERROR ? MessageSeverity.ERROR : MessageSeverity.HIGH;
        publishMessage(response.getMessage(), severity);
    }
}
