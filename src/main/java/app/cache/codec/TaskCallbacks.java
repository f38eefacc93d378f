package app.cache.codec;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The home tab's topic subscriptions: type 0 the "vcall" topic, any other type the "chat" topic.
 */
public final class TaskCallbacks implements OnCompleteListener {

    public final int type;

    public TaskCallbacks(int type) {
        this.type = type;
    }

    /**
     * Both branches log under the tag "issubscribed"; only the success text differs by type.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0:
                Log.d("issubscribed", task.isSuccessful() ? "Subscribed" : "Subscribe failed");
                return;
            default:
                Log.d("issubscribed", task.isSuccessful() ? "Subscribed_chat" : "Subscribe failed");
        }
    }
}
