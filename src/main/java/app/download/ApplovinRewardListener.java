package app.download;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The second AppLovin initialisation, made only for users who are not premium (their ads, the
 * rewarded trial among them, need it).
 */
public final class ApplovinRewardListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovin", "SDK initialized for ads");
    }
}
