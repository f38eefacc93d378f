/*
 * Comparator whose mode chooses between ordering files by timestamps looked up in a map and
 * ordering zzap values. The constructor sets the zzap mode, which compares through an optional
 * zzai function run in a zzg scope.
 */
package ixtenor;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzau;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

public final class SortComparator implements Comparator {

    public final int mode;

    public final Object source;

    public final Object context;

    public SortComparator(zzai function, zzg scope) {
        this.mode = 1;
        this.source = function;
        this.context = scope;
    }

    @Override
    public final int compare(Object first, Object second) {
        int currentMode = this.mode;
        Object currentSource = this.source;
        switch (currentMode) {
            case 0:
                // Files ordered by the timestamps stored in the map.
                Long firstTime = (Long) ((HashMap) currentSource).get((File) first);
                Long secondTime = (Long) ((HashMap) currentSource).get((File) second);
                // Returning the sign of the difference, instead of casting it to int, keeps large
                // gaps from flipping the result.
                long difference = firstTime.longValue() - secondTime.longValue();
                if (difference < 0) {
                    return -1;
                }
                return difference > 0 ? 1 : 0;
            default:
                zzap left = (zzap) first;
                zzap right = (zzap) second;
                zzai function = (zzai) currentSource;
                zzg scope = (zzg) this.context;
                // zzau values sort after all others and tie with each other: if b precedes c, then
                // [zzau, b, c] sorts as b, c, zzau.
                if (left instanceof zzau) {
                    if (right instanceof zzau) {
                        return 0;
                    }
                } else {
                    if (right instanceof zzau) {
                        return -1;
                    }
                    // Without a function, the order comes from comparing the zzi() results; with
                    // one, the function receives both values in order and its zzh() result is
                    // converted to the int returned.
                    if (function == null) {
                        return left.zzi().compareTo(right.zzi());
                    }
                    return (int) zzh.zza(function.zza(scope, Arrays.asList(left, right)).zzh());
                }
                return 1;
        }
    }
}
