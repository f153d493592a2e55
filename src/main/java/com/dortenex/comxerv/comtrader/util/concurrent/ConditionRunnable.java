package com.dortenex.comxerv.comtrader.util.concurrent;

/**
 * Ordinary {@link Runnable}, but allows to conditionally dis/enable the actual run.
 * Contract - {@link ForkJoin} must check the {@link #runCondition()} before executing task,
 *          - {@link Sequence} must not check the {@link #runCondition()} before executing task.
 */
public interface ConditionRunnable extends Runnable {
    /**
     * Tasks run unless an implementation overrides this to return false.
     */
    default boolean runCondition() {
        return true;
    }
}
