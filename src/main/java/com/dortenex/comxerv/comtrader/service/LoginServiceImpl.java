/*
 * Runs a login as a chain of callbacks that all complete one SettableFuture: first the EULA check
 * for the user, then, depending on its answer, a profile save, then the backend login on the
 * sender executor. The caller gets the future at once and waits on it for the session or a
 * LoginException. No step blocks the thread that calls login.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.util.concurrent.FutureExecutor;
import com.google.common.util.concurrent.SettableFuture;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.Consumer;

@Singleton
public class LoginServiceImpl implements LoginService {

    private final BackendConnectionGateway backendConnectionGateway;

    private final ProfileManager profileManager;

    private final EulaService eulaService;

    private final ExecutorService executorService;

    private final FutureExecutor futureExecutor;

    @Inject
    public LoginServiceImpl(BackendConnectionGateway backendConnectionGateway,
                            ProfileManager profileManager,
                            EulaService eulaService,
                            @SenderExecutor ExecutorService executorService) {
        this.backendConnectionGateway = backendConnectionGateway;
        this.profileManager = profileManager;
        this.eulaService = eulaService;
        this.executorService = executorService;
        this.futureExecutor = new FutureExecutor(executorService);
    }

    @Override
    public Future<Session> login(ConnectionParametersWithFallback connectionParams) {
        // Returned before any work is done; the EULA callback chain completes it later.
        SettableFuture<Session> loginResult = SettableFuture.create();

        Consumer<EulaService.EulaDialogResult> handleEulaResult =
                eulaDialogResult -> handleEulaResult(eulaDialogResult, loginResult, connectionParams);

        // Whatever EulaService reports for this user decides, in handleEulaResult, whether and
        // when the backend login runs.
        eulaService.showEulaIfNeeded(connectionParams.getUsername(),
                handleEulaResult);

        return loginResult;
    }

    private void handleEulaResult(EulaService.EulaDialogResult eulaDialogResult,
                                  SettableFuture<Session> loginResult,
                                  ConnectionParametersWithFallback connectionParams) {
        switch (eulaDialogResult) {
            case ALREADY_AGREED:
            case NO_EULAS_CONFIGURED:
                doLogin(loginResult, connectionParams);
                break;

            // A new agreement is saved to the profile before logging in; the login runs only after
            // the save succeeds, and a failed save fails the future with a LoginException wrapping
            // the save error.
            case AGREE:
                Future<Void> saveProfileFuture = profileManager.saveProfile();
                futureExecutor.waitForFutureToComplete(saveProfileFuture,
                        nothing -> doLogin(loginResult, connectionParams),
                        profileException -> saveProfileFailed(profileException, loginResult));
                break;

            // A refusal fails the future with EULA_NOT_ACCEPTED, so callers can tell it apart from
            // connection errors.
            case DISAGREE:
                loginResult.setException(new LoginException("Eula not accepted",
                        LoginException.ErrorType.EULA_NOT_ACCEPTED));
                break;

            default:
                break;
        }
    }

    private void doLogin(SettableFuture<Session> sessionFuture, ConnectionParametersWithFallback connectionParams) {
        // The blocking gateway login runs on the sender executor, off the callback's thread; only
        // LoginException and unchecked exceptions are caught, and both are passed to the future.
        executorService.execute(() -> {
            try {
                Session session = backendConnectionGateway.login(connectionParams);
                sessionFuture.set(session);
            } catch (LoginException | RuntimeException e) {
                sessionFuture.setException(e);
            }
        });
    }

    private void saveProfileFailed(Exception exception, SettableFuture<Session> sessionFuture) {
        // Uses the two-argument constructor, so the error type is OTHER.
        sessionFuture.setException(new LoginException("Could not save profile after eula was accepted.", exception));
    }
}
