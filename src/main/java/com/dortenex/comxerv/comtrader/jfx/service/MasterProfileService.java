/*
 * Coordinates loading, importing and saving the user profile with the main windows. Each load path
 * turns off JavaFX implicit exit, closes all main panels, starts the profile load and passes the
 * future to a FutureExecutor. Its success and failure callbacks all end in applyLoadedProfile,
 * which rebuilds and shows the panels, loads all settings and turns implicit exit back on. Saving
 * first hands each panel a latch through prepareAllMainPanelsForSaveConfiguration, then waits for
 * it on a worker thread, saves the profile and reports the result as a message.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.profile.UserProfile;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.FutureExecutor;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class MasterProfileService {

    private static final Logger LOG = LoggerFactory.getLogger(MasterProfileService.class);

    private final ProfileManager profileManager;
    private final MainPanelService mainPanelService;
    private final UserAlertService userAlertService;
    private final SettingsService settingsService;
    /**
     * Wraps the worker executor and, for each future it is given, calls the success or the failure
     * callback passed with it.
     */
    private final FutureExecutor profileLoadingExecutor;
    private final ExecutorService executorService;
    private final MessagePublisher messagePublisher;

    @Inject
    public MasterProfileService(ApplicationContext appContext) {
        this.profileManager = appContext.getService(ProfileManager.class);
        this.mainPanelService = appContext.getService(MainPanelService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.settingsService = appContext.getService(SettingsService.class);
        // The executor bound with the WorkerExecutor qualifier; import and save work run on it.
        this.executorService = appContext.getService(ExecutorService.class, WorkerExecutor.class);
        this.profileLoadingExecutor = new FutureExecutor(executorService);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
    }

    public void loadSavedProfile(boolean showQuestionDialog) {
        // Passing false skips the dialog; otherwise loading goes ahead only when the question
        // dialog returns true.
        if (!showQuestionDialog || userAlertService.showQuestionDialog(Util.getLabel("comXervClient_restoreLastSavedComponents_popup_question_title"), Util.getLabel("comXervClient_restoreLastSavedComponents_popup_question"))) {
            // With implicit exit off, closing every window does not end the JavaFX application
            // before the panels are rebuilt.
            Platform.setImplicitExit(false);
            mainPanelService.closeAllMainPanels();
            Future<UserProfile> profileFuture = profileManager.loadProfile();
            profileLoadingExecutor.waitForFutureToComplete(profileFuture, userProfile -> applyLoadedProfile(), this::masterProfileLoadFailed);
        }
    }

    private void applyLoadedProfile() {
        mainPanelService.loadSavedMainPanels();
        mainPanelService.showMainPanels();
        settingsService.loadAllSettings();
        // Implicit exit is turned back on only after the panels are rebuilt and shown, so there is
        // open windows when closing the last one may exit again.
        Platform.setImplicitExit(true);
        // Minimum sizes are reset last, after the panels and settings are loaded.
        mainPanelService.resetMainPanelMinSize();
    }

    /**
     * Applies the current profile after a failed load too, so the closed panels come back and
     * implicit exit is turned back on.
     */
    private void masterProfileLoadFailed(Exception exception) {
        LOG.error("Could not load master profile.", exception);
        applyLoadedProfile();
    }

    public void loadDefaultProfile(boolean showQuestionDialogAndRestoreInMemoryPanels) {
        // Same flow as loadSavedProfile, but the future comes from the default profile instead of
        // the saved one.
        if (!showQuestionDialogAndRestoreInMemoryPanels || userAlertService.showQuestionDialog(Util.getLabel("comXervClient_restoreDefaultComponents_popup_question_title"), Util.getLabel("comXervClient_restoreDefaultComponents_popup_question"))) {
            Platform.setImplicitExit(false);
            mainPanelService.closeAllMainPanels();
            Future<UserProfile> defaultProfileLoaded = profileManager.loadDefaultProfile();
            profileLoadingExecutor.waitForFutureToComplete(defaultProfileLoaded, userProfile -> applyLoadedProfile(), this::masterProfileLoadFailed);
        }
    }

    public void importAndLoadProfile(File file) {
        // A null file, for example when no file was chosen, does nothing.
        if (file != null) {
            // Unlike the other loads, this whole sequence runs on a worker thread, so
            // closeAllMainPanels and its wait of up to five seconds block that thread and not the
            // caller.
            executorService.execute(() -> {
                Platform.setImplicitExit(false);
                mainPanelService.closeAllMainPanels();
                Future<UserProfile> profileLoaded = profileManager.importProfile(file);
                profileLoadingExecutor.waitForFutureToComplete(profileLoaded, this::profileImported, this::profileImportFailed);
            });
        }
    }

    private void profileImported(UserProfile userProfile) {
        applyLoadedProfile();
        messagePublisher.publishMessage(Util.getLabel("feedback_profile_imported"), MessageSeverity.LOW);
    }

    private void profileImportFailed(Exception exception) {
        LOG.error("Profile import failed", exception);
        applyLoadedProfile();
        messagePublisher.publishMessage(Util.getLabel("feedback_profile_import_failed"), MessageSeverity.LOW);
    }

    public void saveConfiguration() {
        CountDownLatch allMainPanelsReady = mainPanelService.prepareAllMainPanelsForSaveConfiguration();
        Future<Void> saveProfileFuture = executorService.submit(() -> {
            // Waits at most ten seconds for every panel to be ready; on timeout it only logs and
            // saves anyway, so the profile may be saved before every panel is prepared.
            boolean countedDown = allMainPanelsReady.await(10, TimeUnit.SECONDS);
            if (!countedDown) {
                LOG.error("allMainPanelsReady await elapsed before the count reached zero");
            }
            profileManager.saveProfile();
            return null;
        });
        profileLoadingExecutor.waitForFutureToComplete(saveProfileFuture, this::saveConfigurationSucceeded, this::saveConfigurationFailed);
    }

    private void saveConfigurationSucceeded(Void nothing) {
        messagePublisher.publishMessage(Util.getLabel("feedback_configuration_saved"), MessageSeverity.LOW);
    }

    private void saveConfigurationFailed(Exception exception) {
        // When the exception has no message, string concatenation appends the text "null" to the
        // label.
        String text = Util.getLabel("feedback_configuration_save_failed") + " " + exception.getMessage();
        LOG.error(text, exception);
        messagePublisher.publishMessage(text, MessageSeverity.LOW);
    }
}
