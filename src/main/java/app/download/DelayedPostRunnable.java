/*
 * When run, schedules a c_2 on the stored handler 2000 ms later, built from this object and the
 * code 23 (type 0) or 24 (any other type). Any exception thrown while posting is swallowed.
 */
package app.download;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.c_2;

public final class DelayedPostRunnable implements Runnable {
  public final int type;
  public final Handler handler;
  public final Context context;

  public DelayedPostRunnable(Handler handler, Context context, int type) {
    this.type = type;
    this.handler = handler;
    this.context = context;
  }

  @Override public final void run() {
    switch (type) {
      case 0:
        try {
          final var handler = this.handler;
          handler.postDelayed(new c_2(this, 23), 2000);
        } catch (Exception ignored) {
        }
        break;
      default:
        try {
          final var handler = this.handler;
          handler.postDelayed(new c_2(this, 24), 2000);
        } catch (Exception ignored) {
        }
        break;
    }
  }
}
