package app.proto;

import com.google.protobuf.a2_2;
import com.google.protobuf.o0_2;

public abstract class LongDefaults {
    // Default entry for a map field with string keys and int64 values.
    public static final o0_2 DEFAULT_INT64;

    static {
        DEFAULT_INT64 = new o0_2(a2_2.f, a2_2.INT64, 0L);
    }
}
