/*
 * Abstract task type extending g_2, with a static flush entry point that takes a task and a time
 * value.
 */
package ixtenor;

import com.appodeal.ads.services.event_service.internal.g_2;

import java.util.HashSet;

public abstract class BaseCacheTask extends g_2 {
    public static void flush(BaseCacheTask baseCacheTask, long time) {
        baseCacheTask.getClass();
        new HashSet();
        baseCacheTask.getClass();
        throw null;
    }
}
