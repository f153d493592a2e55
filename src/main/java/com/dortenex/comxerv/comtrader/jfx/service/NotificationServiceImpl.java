/*
 * Creates notifier popups for a given owner region and alignment. Each new NotifierPopup is passed
 * to the injected StyleService's registerWindowForStyleSwitching and then returned as a Notifier,
 * and the singleton binding means every caller shares one StyleService reference.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.jfx.components.control.notification.NotifierPopup;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.geometry.Pos;
import javafx.scene.layout.Region;

@Singleton
public class NotificationServiceImpl implements NotificationService {

    private final StyleService styleService;

    @Inject
    public NotificationServiceImpl(final StyleService styleService) {
        this.styleService = styleService;
    }

    @Override
    public Notifier createNotifier(final Region owner, final Pos alignment) {
        final NotifierPopup notifierPopup = new NotifierPopup(owner, alignment);
        // Registration happens before the return, so a caller never receives a popup that skipped
        // it.
        styleService.registerWindowForStyleSwitching(notifierPopup);
        return notifierPopup;
    }
}
