/*
 * Routes a finished task to one of three listener kinds on a chosen executor. The constructor used
 * fixes mode: 0 for a CompletionListener, which is always forwarded; 1 for a FailureListener,
 * forwarded only when task.h() is false; 2 for a SuccessListener, forwarded only when task.h() is
 * true. onTaskComplete checks the listener under lock, then posts a TaskRunnable whose type equals
 * the mode. That runnable takes the same lock again before calling the listener.
 */
package app.tasks;

import androidx.emoji2.text.t_2;

import executors.TaskExecutor;

import java.util.concurrent.Executor;

public final class CompletionDispatcher implements TaskObserver {

    /**
     * Selects the branch in onTaskComplete and becomes the type of the posted TaskRunnable.
     */
    public final int mode;

    /**
     * Every read of listener, here and in TaskRunnable, happens inside this lock, and the callback
     * itself also runs inside it.
     */
    public final Object lock;

    public final Executor executor;

    /**
     * Typed as Object so one field can hold whichever listener kind was passed in; every cast of
     * it relies on mode matching that kind.
     */
    public final Object listener;

    public CompletionDispatcher(Executor executor, FailureListener listener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * A null listener or a true task.h() posts nothing.
     */
    private final void dispatchFailure(t_2 task) {
        if (!task.h()) {
            synchronized (this.lock) {
                if ((FailureListener) this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable(1, this, task));
            return;
        }
    }

    private final void dispatchSuccess(t_2 task) {
        if (task.h()) {
            synchronized (this.lock) {
                if ((SuccessListener) this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable(2, this, task));
            return;
        }
    }

    @Override
    public final void onTaskComplete(t_2 task) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    if ((CompletionListener) this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskRunnable(0, this, task));
                return;
            case 1:
                dispatchFailure(task);
                return;
            default:
                dispatchSuccess(task);
                return;
        }
    }

    public CompletionDispatcher(Executor executor, SuccessListener listener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionDispatcher(TaskExecutor executor, CompletionListener listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
}
