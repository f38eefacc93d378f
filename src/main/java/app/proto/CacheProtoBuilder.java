/*
 * Protobuf-lite builder for CacheProto. Each setter first calls copyOnWrite, so changes go to a
 * private copy rather than to a message already built, then writes the field through a static
 * CacheProto helper on the builder's working instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class CacheProtoBuilder
        extends GeneratedMessageLite.Builder<CacheProto, CacheProtoBuilder> {
    public CacheProtoBuilder() {
        super(CacheProto.defaultInstance());
    }

    public void setSettings(CacheProto settingsProto) {
        this.copyOnWrite();
        CacheProto.setSettings((CacheProto) this.instance, settingsProto);
    }

    public void putEntry(long longValue, String s) {
        // getClass() throws NullPointerException on a null key before anything is copied or
        // stored.
        s.getClass();
        this.copyOnWrite();
        // Putting an existing key replaces its value.
        CacheProto.mutableEntries((CacheProto) this.instance).put(s, longValue);
    }

    public void setVersion(long longValue) {
        this.copyOnWrite();
        CacheProto.setVersion((CacheProto) this.instance, longValue);
    }

    public void setTimestamp(long longValue) {
        this.copyOnWrite();
        CacheProto.setTimestamp((CacheProto) this.instance, longValue);
    }

    public void setName(String s) {
        this.copyOnWrite();
        CacheProto.setName((CacheProto) this.instance, s);
    }
}
