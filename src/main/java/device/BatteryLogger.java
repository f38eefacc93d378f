/*
 * Samples the current battery state into a short history of encoded strings and joins the newest
 * ones with commas. record() reads the sticky battery broadcast, folds plug state and charge
 * percent into one number and appends it. It trims the history to its newest 10 once it exceeds 20
 * entries. serialize() returns at most the last ten entries, and getInstance builds one instance
 * per process lazily.
 */
package device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class BatteryLogger {
    public static BatteryLogger instance;
    public Context context = null;
    public ArrayList history = new ArrayList();

    public BatteryLogger(Context context) {
        this.context = context;
    }

    public static BatteryLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryLogger.class) {
                if (instance == null) {
                    instance = new BatteryLogger(context);
                }
            }
        }
        return instance;
    }

    // Stores plug state * 10000 + battery percent, or "-10001" when reading fails.
    public final void record() {
        int percent = -1;
        // The default equals the encoding of plugged -1 and percent -1, and it stays when reading
        // throws.
        String string = "-10001";
        try {
            synchronized (this) {
                IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // With a null receiver, registerReceiver only returns the last sticky
                // ACTION_BATTERY_CHANGED intent and registers nothing.
                Intent plugIntent = this.context.registerReceiver(null, intentFilter);
                int plugged = plugIntent == null ? -1 : plugIntent.getIntExtra("plugged", -1);
                IntentFilter intentFilter2 = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                Intent levelIntent = this.context.registerReceiver(null, intentFilter2);
                if (levelIntent != null) {
                    int level = levelIntent.getIntExtra("level", -1);
                    int scale = levelIntent.getIntExtra("scale", -1);
                    // Integer division makes the extra *10 and /10 simply truncate: level 1 with
                    // scale 3 gives round(333.3) = 333, then 33.
                    percent = Math.round((float) level / scale * 100.0f * 10.0f) / 10;
                }
                // Example: plugged 2 at 57 percent gives "20057", and unplugged (0) gives "57".
                string = "" + ((plugged * 10000) + percent);
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }
        if (string == null) {
            return;
        }
        this.history.add(string);
        try {
            int size = this.history.size();
            if (size > 20) {
                // At 21 entries this keeps subList(11, 21), the ten newest.
                ArrayList arrayList = new ArrayList(this.history.subList(size - 10, size));
                this.history.clear();
                this.history = arrayList;
            }
        } catch (Throwable th) {
        }
    }

    public final synchronized String serialize() {
        String str = "";
        int size = this.history.size();
        if (size <= 0) {
            return "";
        }
        if (size == 1) {
            return (String) this.history.get(0);
        }
        try {
            List subList = this.history.subList(size - 10 > 0 ? size - 10 : 0, size);
            for (int i = 0; i < subList.size(); i++) {
                str = str + ((String) subList.get(i)) + ",";
            }
            str = str.substring(0, str.length() - 1);
        } catch (Throwable th) {
        }
        return str;
    }
}
