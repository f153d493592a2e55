/*
 * Wraps a confirmation dialog as a Runnable, so code that only accepts a task can show it through
 * the injected UserAlertService.
 */
package com.dortenex.comxerv.comtrader.service.question;

import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;

public class LogoutErrorConfirmation implements Runnable {

    private final UserAlertService userAlertService;

    public LogoutErrorConfirmation(UserAlertService userAlertService) {
        this.userAlertService = userAlertService;
    }

    @Override
    public void run() {
        // Both texts are looked up on each run, and run returns nothing to its caller.
        userAlertService.showConfirmationDialog(Util.getLabel("commons_logoutError"),
                Util.getLabel("logoutTimeout_message"));
    }
}
