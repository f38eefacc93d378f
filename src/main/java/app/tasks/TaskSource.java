/*
 * Completes its one task exactly once. The first setResult or setException, under task.b, sets
 * flag a and stores d or e; later calls return without effect. Only after the lock is released
 * does it call l on task.c with the task, so that call never runs while task.b is held.
 */
package app.tasks;

import androidx.emoji2.text.t_2;

import com.bumptech.glide.manager.s_2;

public final class TaskSource {
    public final t_2 task = new t_2();

    public final void setException(Exception exc) {
        t_2 task = this.task;
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exc;
        }
        ((s_2) task.c).l(task);
    }

    public final void setResult(Object obj) {
        t_2 task = this.task;
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.d = obj;
        }
        ((s_2) task.c).l(task);
    }
}
