/*
 * Wraps a session id string as a value type. Equality, hashing and toString all come from that one
 * string.
 */
package app.session;

import util.PrefsHelper;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        // Null is rejected here, before assignment, so hashCode can call sessionId.hashCode
        // without a null check.
        PrefsHelper.checkParameterNotNull(str, "sessionId");
        this.sessionId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionDetails) && PrefsHelper.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}
