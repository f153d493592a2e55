/*
 * Tracks registered windows in a set and, when a close request arrives while only one of them is
 * showing, asks the user through the alert service whether to exit. A confirmed exit, from a
 * window close or from applicationExitRequested, goes through logout with the UI's exit method
 * passed along. A declined close consumes the event so the window stays open. Windows join the set
 * on registration and again each time they are shown, and leave it only through unregister.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ApplicationUI;
import com.dortenex.comxerv.comtrader.service.LogoutService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.LabelEvaluator;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

import javafx.stage.Window;
import javafx.stage.WindowEvent;

/**
 * Shows a confirmation dialog when the last open window is closed or the application exit is requested,
 * and logs out before exiting.
 */
@Singleton
public class CloseConfirmationServiceImpl implements CloseConfirmationService {

    private static final LabelEvaluator EXIT_CONFIRMATION_HEADER = LabelEvaluator.of("commons_confirmation");
    private static final LabelEvaluator EXIT_CONFIRMATION_QUESTION = LabelEvaluator.of("exitConfirmation_question");

    private final UserAlertService userAlertService;
    private final LogoutService logoutService;
    private final ApplicationContext applicationContext;
    /**
     * Holds registered windows, including hidden ones; the last-window test counts only those
     * currently showing.
     */
    private final Set<Window> windows;

    @Inject
    public CloseConfirmationServiceImpl(ApplicationContext applicationContext) {
        this.userAlertService = applicationContext.getService(UserAlertService.class);
        this.logoutService = applicationContext.getService(LogoutService.class);
        this.applicationContext = applicationContext;
        this.windows = new HashSet<>();
    }

    @Override
    public void addWindowCloseConfirmationHandler(Window window) {
        window.addEventHandler(WindowEvent.WINDOW_CLOSE_REQUEST, this::windowCloseRequest);
        // Re-adds the window each time it is shown, so a window removed by unregister rejoins the
        // set if it is shown again.
        window.addEventHandler(WindowEvent.WINDOW_SHOWN, event -> windows.add((Window) event.getSource()));
        windows.add(window);
    }

    @Override
    public void unregister(Window window) {
        windows.remove(window);
    }

    private void windowCloseRequest(WindowEvent event) {
        // Example: with two showing windows the count is 2, so the close goes ahead without a
        // prompt; with one showing window it is 1 and the user is asked.
        boolean lastWindow = windows.stream().filter(Window::isShowing).count() == 1;
        if (lastWindow) {
            boolean exitConfirmed = confirmExit();
            if (exitConfirmed) {
                logoutAllAndExit();
            } else {
                // Consuming the close request keeps the window open when the user declines.
                event.consume();
            }
        }
    }

    private boolean confirmExit() {
        return userAlertService.showQuestionDialog(
                EXIT_CONFIRMATION_HEADER.eval(),
                EXIT_CONFIRMATION_QUESTION.eval(),
                UserAlertService.Flag.OK_CANCEL
        );
    }

    @Override
    public void applicationExitRequested() {
        boolean exitConfirmed = confirmExit();
        if (exitConfirmed) {
            logoutAllAndExit();
        }
    }

    private void logoutAllAndExit() {
        // Hands ApplicationUI's exit to logout as a callback rather than exiting directly;
        // ApplicationUI is looked up only at this point.
        logoutService.logout(applicationContext.getService(ApplicationUI.class)::exit);
    }

}
