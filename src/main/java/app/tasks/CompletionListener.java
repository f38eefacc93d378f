/*
 * Mode 0 callback contract: receives the finished task itself, on the dispatcher's executor.
 */
package app.tasks;

import androidx.emoji2.text.t_2;

public interface CompletionListener {
    void onComplete(t_2 task);
}
