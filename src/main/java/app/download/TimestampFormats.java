/*
 * Returns a new ICU formatter on each call for yyyyMMdd_HHmmss: eight date digits, an underscore,
 * then six 24-hour time digits.
 */
package app.download;

import android.icu.text.SimpleDateFormat;

public abstract class TimestampFormats {
  public static SimpleDateFormat newFormat() {
    return new SimpleDateFormat("yyyyMMdd_HHmmss");
  }
}
