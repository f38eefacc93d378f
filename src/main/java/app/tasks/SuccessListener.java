/*
 * Mode 2 callback: gets the value of task.d(), and is called only when task.h() is true.
 */
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object obj);
}
