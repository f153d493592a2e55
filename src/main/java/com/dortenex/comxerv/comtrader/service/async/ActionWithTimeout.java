/*
 * Runs a callback-driven action on a scheduled executor and races its completion against a
 * millisecond timer, so that exactly one outcome wins. A single AtomicReference moves from READY
 * to RUNNING, then to FINISHED or TIMEOUT_REACHED, and each move is a compareAndSet. As a result,
 * the timeout handler fires only if the action has not reported completion first, and the action
 * learns from its callback which side won. An instance can be executed only once.
 */
package com.dortenex.comxerv.comtrader.service.async;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ActionWithTimeout {

    public enum ActionState {
        READY,
        RUNNING,
        FINISHED,
        TIMEOUT_REACHED
    }

    @FunctionalInterface
    public interface ActionFinishedCallback {

        ActionState actionFinished();

    }

    @FunctionalInterface
    public interface Action {

        void runAction(ActionFinishedCallback actionFinishedCallback);

    }

    private final Action action;

    private final long timeout;

    private final Runnable timeoutHandler;

    private final ScheduledExecutorService scheduledExecutorService;

    private final AtomicReference<ActionState> state;

    public ActionWithTimeout(Action action, long timeout, Runnable timeoutHandler,
                             ScheduledExecutorService scheduledExecutorService) {
        this.action = action;
        this.timeout = timeout;
        this.timeoutHandler = timeoutHandler;
        this.scheduledExecutorService = scheduledExecutorService;
        this.state = new AtomicReference<>(ActionState.READY);
    }

    private void timeoutReached() {
        if (state.compareAndSet(ActionState.RUNNING, ActionState.TIMEOUT_REACHED)) {
            this.timeoutHandler.run();
        }
    }

    private void execute() {
        if (!state.compareAndSet(ActionState.READY, ActionState.RUNNING)) {
            throw new IllegalStateException("This action has already been run.");
        }
        // The timer starts before the action runs, so a slow or blocking runAction still counts
        // against the timeout. The timer is not cancelled on completion, and a later firing simply
        // fails its compareAndSet.
        scheduledExecutorService.schedule(this::timeoutReached, timeout, TimeUnit.MILLISECONDS);
        action.runAction(this::actionFinished);
    }

    public void executeAsynchronously() {
        if (state.get() != ActionState.READY) {
            throw new IllegalStateException("This action has already been run.");
        }
        scheduledExecutorService.execute(this::execute);
    }

    private ActionState actionFinished() {
        if (state.compareAndSet(ActionState.RUNNING, ActionState.FINISHED)) {
            return ActionState.FINISHED;
        }

        // Reached when the timer has already moved the state, so the action should treat its own
        // result as discarded.
        return ActionState.TIMEOUT_REACHED;
    }

}
