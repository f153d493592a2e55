package com.dortenex.comxerv.comtrader.util.concurrent;

/**
 * Basic chain of blocking {@link Runnable}. All {@link Runnable}
 * tasks are executed in the same thread and processed one by one.
 * 
 */
public class Sequence implements Runnable {

    private final Runnable[] tasks;
    /**
     * Only kept so toString can report progress; the field is not synchronized.
     */
    private Runnable currentTask;
    
    public Sequence(Runnable... tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        try {
            for (final Runnable task : tasks) {
                currentTask = task;
                task.run();
            }
        } finally {
            // Cleared even if a task throws, so the failure stops the remaining tasks and
            // propagates.
            currentTask = null;
        }
    }
    
    @Override
    public String toString() {
        return this.getClass().getSimpleName()
                + ": " + currentTask;
    }
}
