/*
 * Keeps one process-wide accelerometer listener that remembers the latest three-axis reading and
 * joins stored sample strings into one string. Callers pair start() with stop(). A reference count
 * means only the first start registers with SensorManager and the matching last stop unregisters.
 * Each sensor event replaces values and sets hasReading, while serializeSamples reads at most the
 * ten newest entries of samples.
 */
package device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class AccelerometerListener implements SensorEventListener {
    public static AccelerometerListener instance;
    public SensorManager sensorManager = null;
    public int listenerCount;
    public int hasReading = 0;
    public float[] values = new float[3];
    public ArrayList samples = new ArrayList();

    public AccelerometerListener(Context context) {
        // Using the application context avoids pinning an Activity; if it or the service is
        // missing, sensorManager stays null and start and stop do nothing.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            try {
                this.sensorManager = (SensorManager) applicationContext.getSystemService("sensor");
            } catch (Throwable th) {
            }
        }
    }

    public static AccelerometerListener getInstance(Context context) {
        if (instance == null) {
            synchronized (AccelerometerListener.class) {
                if (instance == null) {
                    instance = new AccelerometerListener(context);
                }
            }
        }
        return instance;
    }

    public final synchronized String serializeSamples() {
        String str = "";
        int size = this.samples.size();
        if (size <= 0) {
            return "";
        }
        if (size == 1) {
            return (String) this.samples.get(0);
        }
        try {
            // Keeps the ten newest entries: size 25 gives subList(15, 25), and size 4 gives the
            // whole list.
            List subList = this.samples.subList(size - 10 > 0 ? size - 10 : 0, size);
            for (int i = 0; i < subList.size(); i++) {
                str = str + ((String) subList.get(i)) + "|";
            }
            str = str.substring(0, str.length() - 1);
        } catch (Throwable th) {
        }
        return str;
    }

    // Reference-counted: registers on the first successful start, unregisters when the count drops to zero.
    public final synchronized void start() {
        try {
            if (this.sensorManager != null) {
                if (this.listenerCount == 0) {
                    // Sensor type 1 is the accelerometer and delay 3 is SENSOR_DELAY_NORMAL; a
                    // failed registration leaves the count at 0, so the next start tries again.
                    if (!this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(1), 3)) {
                        return;
                    }
                }
                this.listenerCount++;
            }
        } catch (Exception e) {
        }
    }

    public final synchronized void stop() {
        try {
            if (this.sensorManager != null) {
                // Every call decrements, so each stop must follow a matching start.
                this.listenerCount--;
                if (this.listenerCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        this.values = sensorEvent.values;
        this.hasReading = 1;
    }
}
