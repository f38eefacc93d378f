package app.proto;

import com.google.protobuf.a2_2;
import com.google.protobuf.o0_2;

public abstract class StringDefaults {
    // Default entry for a map field with string keys and string values.
    public static final o0_2 DEFAULT_STRING;

    static {
        DEFAULT_STRING = new o0_2(a2_2.f, a2_2.f, "");
    }
}
