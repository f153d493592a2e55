package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that all data used for further processing such as alerts check are received and decrypted.
 */
public class PreLoadingFinishedEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public PreLoadingFinishedEvent(Session session) {
        // Published once the data needed for checks such as alerts has been received and
        // decrypted.
        super(session);
    }

}
