/*
 * Value object for one session: its id, the first session's id, an index, an event time in
 * microseconds, a data collection status and an installation id that can be changed later. The
 * constructor fills the first five fields and starts the installation id as an empty string.
 * equals, hashCode and toString all read all six fields, so two instances match only when every
 * field agrees, including the later-set installation id.
 */
package app.session2;

import ya.PrefsHelper;
import p3.HashHelper;

public final class SessionInfo {

    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    /**
     * This is the only non-final field, and equals and hashCode read it, so reassigning it changes
     * how an instance compares and hashes.
     */
    public String firebaseInstallationId;

    public SessionInfo(
            String sessionId,
            String firstSessionId,
            int sessionIndex,
            long eventTimestampUs,
            DataCollectionStatus dataCollectionStatus) {
        // Both ids go through PrefsHelper.checkNotNull. dataCollectionStatus does not, but
        // hashCode calls its hashCode, so it must be non-null there.
        PrefsHelper.checkNotNull(sessionId, "sessionId");
        PrefsHelper.checkNotNull(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo objSessionInfo = (SessionInfo) obj;
        // Each object field is compared through PrefsHelper.areEqual, and the two primitives are
        // compared directly; the first mismatch returns false.
        if (!PrefsHelper.areEqual(sessionId, objSessionInfo.sessionId)) {
            return false;
        }
        if (!PrefsHelper.areEqual(firstSessionId, objSessionInfo.firstSessionId)) {
            return false;
        }
        if (sessionIndex != objSessionInfo.sessionIndex) {
            return false;
        }
        if (eventTimestampUs != objSessionInfo.eventTimestampUs) {
            return false;
        }
        if (!PrefsHelper.areEqual(dataCollectionStatus, objSessionInfo.dataCollectionStatus)) {
            return false;
        }
        if (!PrefsHelper.areEqual(firebaseInstallationId, objSessionInfo.firebaseInstallationId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the fields with a multiplier of 31. The long timestamp becomes an int by xor of
        // its high and low halves, so 0x100000005 gives 5 ^ 1 = 4.
        int result = sessionId.hashCode() * 31;
        result = (HashHelper.mixHash(firstSessionId, result, 31) + sessionIndex) * 31;
        long us = eventTimestampUs;
        result = (dataCollectionStatus.hashCode() + (result + (int) (us ^ (us >>> 32))) * 31) * 31;
        return firebaseInstallationId.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SessionInfo(sessionId=");
        stringBuilder.append(sessionId);
        stringBuilder.append(", firstSessionId=");
        stringBuilder.append(firstSessionId);
        stringBuilder.append(", sessionIndex=");
        stringBuilder.append(sessionIndex);
        stringBuilder.append(", eventTimestampUs=");
        stringBuilder.append(eventTimestampUs);
        stringBuilder.append(", dataCollectionStatus=");
        stringBuilder.append(dataCollectionStatus);
        stringBuilder.append(", firebaseInstallationId=");
        stringBuilder.append(firebaseInstallationId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

}
