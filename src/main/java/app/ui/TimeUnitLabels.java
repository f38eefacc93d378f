/*
 * Builds two parallel lists once, at class load. unitNames at index i names the unit whose length
 * in milliseconds is at index i of millisPerUnit, ordered from year down to second.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class TimeUnitLabels {
    public static final List millisPerUnit;
    public static final List unitNames;

    static {
        Long[] lArr = new Long[6];
        TimeUnit timeUnit = TimeUnit.DAYS;
        // A year is taken as 365 days, 31,536,000,000 ms, and a month as 30 days, so neither
        // matches calendar lengths exactly.
        lArr[0] = Long.valueOf(timeUnit.toMillis(365));
        lArr[1] = Long.valueOf(timeUnit.toMillis(30));
        lArr[2] = Long.valueOf(timeUnit.toMillis(1));
        lArr[3] = Long.valueOf(TimeUnit.HOURS.toMillis(1));
        lArr[4] = Long.valueOf(TimeUnit.MINUTES.toMillis(1));
        lArr[5] = Long.valueOf(TimeUnit.SECONDS.toMillis(1));
        // Arrays.asList returns a fixed-size list, so add or remove on either list throws.
        millisPerUnit = Arrays.asList(lArr);
        unitNames = Arrays.asList(new String[]{"year", "month", "day", "hour", "minute", "second"});
    }
}
