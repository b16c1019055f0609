package com.huawei.xs.widget.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide pool for background work.
 */
public class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task on a pool thread.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Runs a long-lived task (one that loops until told to stop) on a thread of its own from the
     * pool, beside the other tasks.
     */
    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
