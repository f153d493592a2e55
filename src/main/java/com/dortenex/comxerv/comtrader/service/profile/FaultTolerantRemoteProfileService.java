/*
 * Wraps the remote profile proxy as a ProfileService and passes each call through. A
 * RemoteProfileServiceException is rethrown as a ProfileServiceException of type OTHER, with the
 * original as cause, so callers handle a single exception type. Each reported failure goes through
 * handleException, which shows an error dialog at most once per ten-minute quiet window. The time
 * of the last failure is shared by all four methods and is cleared when a LogoutEvent arrives.
 * Outcomes that callers treat as ordinary, such as a missing profile on load or store, are
 * rethrown without any alert.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException.ErrorType;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;

public class FaultTolerantRemoteProfileService implements ProfileService {

    private final RemoteProfileServiceProxy remoteProfileService;

    private final UserAlertService userAlertService;

    private final TimeService timeService;

    /**
     * Time of the most recent failure, or null if none has happened since construction or the last
     * logout; volatile so that a value written by one thread is seen by the others.
     */
    private volatile DateTime lastFailure;

    /**
     * Length in minutes of the quiet window after a failure, during which further failures raise
     * no dialog.
     */
    protected static final int DONT_SHOW_ERRORS_FOR_MIN = 10;

    @Inject
    public FaultTolerantRemoteProfileService(RemoteProfileServiceProxy remoteProfileService,
                                             UserAlertService userAlertService,
                                             TimeService timeService,
                                             EventBus eventBus) {
        this.remoteProfileService = remoteProfileService;
        this.userAlertService = userAlertService;
        this.timeService = timeService;

        // Without this registration handleLogout would never be called, and the quiet window would
        // carry over from one session into the next.
        eventBus.register(this);
    }

    @Subscribe
    public void handleLogout(LogoutEvent event) {
        // Clearing this makes the first failure of the next session show a dialog straight away.
        lastFailure = null;
    }

    @Override
    public boolean profileExists(String exchangeId, String userName, String environmentId) {
        try {
            return remoteProfileService.profileExists(exchangeId, userName, environmentId);
        } catch (RemoteProfileServiceException e) {
            handleException(e);
            // The message and cause are kept, but the specific error type is lost and becomes
            // OTHER.
            throw new ProfileServiceException(ErrorType.OTHER, e.getMessage(), e);
        } catch (ProfileServiceException e) {
            handleException(e);
            throw e;
        }
    }

    @Override
    public void createProfile(Profile profile) {
        try {
            remoteProfileService.createProfile(profile);
        } catch (RemoteProfileServiceException e) {
            handleException(e);
            throw new ProfileServiceException(ErrorType.OTHER, e.getMessage(), e);
        } catch (ProfileServiceException e) {
            // An existing profile is expected here, since LocalAndRemoteProfileService then stores
            // instead, so no dialog is shown; the exception is still rethrown.
            if (e.getErrorType() != ErrorType.PROFILE_ALREADY_EXISTS) {
                handleException(e);
            }
            throw e;
        }
    }

    @Override
    public Profile loadProfile(String exchangeId, String userName, String environmentId) {
        try {
            return remoteProfileService.loadProfile(exchangeId, userName, environmentId);
        } catch (RemoteProfileServiceException e) {
            handleException(e);
            throw new ProfileServiceException(ErrorType.OTHER, e.getMessage(), e);
        } catch (ProfileServiceException e) {
            // A missing profile is normal on a first load, so it is rethrown without alerting the
            // user.
            if (e.getErrorType() != ErrorType.PROFILE_DOESNT_EXIST) {
                handleException(e);
            }
            throw e;
        }
    }

    @Override
    public void storeProfile(Profile profile) {
        try {
            remoteProfileService.storeProfile(profile);
        } catch (RemoteProfileServiceException e) {
            handleException(e);
            throw new ProfileServiceException(ErrorType.OTHER, e.getMessage(), e);
        } catch (ProfileServiceException e) {
            // A missing profile makes LocalAndRemoteProfileService fall back to create, so no
            // alert is shown.
            if (e.getErrorType() != ErrorType.PROFILE_DOESNT_EXIST) {
                handleException(e);
            }
            throw e;
        }
    }

    private void handleException(RuntimeException e) {
        DateTime now = timeService.getLocalTime();
        // Example: the last failure was at 10:00. A failure at 10:05 is silent. At 10:11, 10:10 is
        // before 10:11, so the dialog is shown. At exactly 10:10, isBefore is false, so that
        // failure is silent too.
        if (lastFailure == null || lastFailure.plusMinutes(DONT_SHOW_ERRORS_FOR_MIN).isBefore(now)) {
            userAlertService.showConfirmationDialog(Util.getLabel("commons_error"),
                    Util.getLabel("remote_profile_service_error", e.getMessage()),
                    ExceptionUtils.getStackTrace(e),
                    UserAlertService.Flag.ERROR);
        }
        // This is updated even when no dialog was shown. A steady stream of failures keeps pushing
        // the window forward: failures at 10:00 (shown), 10:08 and 10:16 show only the first.
        lastFailure = now;
    }

}
