/*
 * Creates notifiers tied to a parent region and a position; each notifier shows either a message
 * with one of the four severities or an AsyncResponse.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;

import javafx.geometry.Pos;
import javafx.scene.layout.Region;

public interface NotificationService {

    Notifier createNotifier(Region parentComponent, Pos position);

    enum NotificationSeverity {
        SUCCESS, ERROR, WARNING, INFO
    }

    interface Notifier {

        void showNotification(String message, NotificationSeverity severity);

        void showNotification(AsyncResponse asyncResponse);
    }
}
