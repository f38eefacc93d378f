/*
 * Named, prioritized task whose mode chooses the work done at run time: delete a set of files, run
 * a QueuedTask, or run an f_2 task.
 */
package ixtenor;

import com.bytedance.sdk.component.f.f_2;
import com.bytedance.sdk.component.f.g_2;

import java.io.File;
import java.util.HashSet;

import tasks.QueuedTask;

public final class CacheCleanupTask extends g_2 {

    public final int mode;

    public final Object target;

    public Object extra;

    public CacheCleanupTask(Object extra, String name, int priority, Object target, int mode) {
        super(name, priority);
        this.mode = mode;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        switch (currentMode) {
            case 0:
                for (File file : (HashSet<File>) currentTarget) {
                    try {
                        // Each file is tried on its own; a failure on one is ignored and the loop
                        // moves on to the next.
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 1:
                ((QueuedTask) currentTarget).run();
                return;
            default:
                ((f_2) currentTarget).run();
                return;
        }
    }

    /**
     * Sets mode 2 and leaves extra null; the name passed to the superclass is fixed.
     */
    public CacheCleanupTask(f_2 task) {
        super("processCacheNetWorkConcurrent");
        this.mode = 2;
        this.target = task;
    }
}
