/*
 * Process-wide singletons created once at class load: a TaskExecutor built with 2 and a v0_2 built
 * with 5.
 */
package app.tasks;

import androidx.appcompat.app.v0_2;

import executors.TaskExecutor;

public abstract class SharedExecutors {
    public static final TaskExecutor taskPool = new TaskExecutor(2);
    public static final v0_2 handler = new v0_2(5);
}
