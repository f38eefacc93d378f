// Stand-in for Firebase Remote Config, which is not served here: the fetch settings. The app only
// sets a minimum fetch interval of 0, which is what the stand-in does anyway (every fetch reads).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
