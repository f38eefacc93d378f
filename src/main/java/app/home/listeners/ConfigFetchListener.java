/*
 * Handles the completion of a remote-config fetch for HomeFragment. It copies fetched flags,
 * counts and durations into shared preferences, then asks the fragment to re-apply view
 * visibility. The action code given at construction picks the key set: 0 copies the trial,
 * download-visibility, more-apps and rejection-count settings, and any other value copies the
 * beta-text and stranger-call flags. A failed task writes nothing, so stored values keep their
 * previous state. The fragment's remoteConfig must already be set when the task completes.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.fragments.HomeFragment;

import prefs.PrefsHelper;

public final class ConfigFetchListener implements OnCompleteListener {
    /**
     * Only 0 has its own branch; every other value, including negative ones, runs the default
     * branch.
     */
    public final int action;
    public final HomeFragment fragment;
    /**
     * The root view passed back to applyLayoutVisibility after the preferences are written.
     */
    public final View view;

    public ConfigFetchListener(HomeFragment homeFragment, View view, int i) {
        this.action = i;
        this.fragment = homeFragment;
        this.view = view;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.action) {
            case 0:
                if (task.isSuccessful()) {
                    String f = this.fragment.remoteConfig.getString("duration_of_again_trial_lite");
                    // The config value must be a decimal long, so "3600" is stored as 3600L. An
                    // empty or non-numeric string throws NumberFormatException here, before any
                    // preference is written.
                    long parseLong = Long.parseLong(this.fragment.remoteConfig.getString("connection_repeat_duration_lite"));
                    String f2 = this.fragment.remoteConfig.getString("duration_of_free_trial_lite");
                    boolean c = this.fragment.remoteConfig.getBoolean("show_free_trial_lite");
                    boolean c2 = this.fragment.remoteConfig.getBoolean("show_free_trial_on_exit_lite");
                    boolean c3 = this.fragment.remoteConfig.getBoolean("more_app_visible_lite");
                    boolean c4 = this.fragment.remoteConfig.getBoolean("home_download_layout_visible_lite");
                    boolean booleanValue = this.fragment.remoteConfig.getBoolean("facebook_webview_download_visible_lite");
                    boolean booleanValue2 = this.fragment.remoteConfig.getBoolean("twitter_webview_download_visible_lite");
                    boolean booleanValue3 = this.fragment.remoteConfig.getBoolean("instagram_webview_download_visible_lite");
                    String f3 = this.fragment.remoteConfig.getString("notification_rejection_count");
                    String f4 = this.fragment.remoteConfig.getString("connection_rejection_show_again");
                    boolean c5 = this.fragment.remoteConfig.getBoolean("show_friend_finder_notification_lite");
                    PrefsHelper.putBoolean(this.fragment.getContext(), "show_friend_finder_notification_lite", c5);
                    // The rejection counts are parsed only after the friend-finder flag has been
                    // stored. A value such as "2x" throws at this point, which leaves that single
                    // write done and skips the layout refresh.
                    PrefsHelper.putInt(this.fragment.getContext(), Integer.parseInt(f3), "notification_rejection_count");
                    PrefsHelper.putInt(this.fragment.getContext(), Integer.parseInt(f4), "connection_rejection_show_again");
                    PrefsHelper.putBoolean(this.fragment.getContext(), "facebook_webview_download_visible_lite", booleanValue);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "twitter_webview_download_visible_lite", booleanValue2);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "instagram_webview_download_visible_lite", booleanValue3);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "home_download_layout_visible_lite", c4);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "more_app_visible_lite", c3);
                    // The config key ends in "_lite", but the value is stored as
                    // "connection_repeat_duration", so readers must use the shorter key.
                    PrefsHelper.putLong(parseLong, this.fragment.getContext(), "connection_repeat_duration");
                    // Both trial durations are stored as the raw config strings, without parsing.
                    PrefsHelper.putString(this.fragment.getContext(), "duration_of_again_trial_lite", f);
                    PrefsHelper.putString(this.fragment.getContext(), "duration_of_free_trial_lite", f2);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "show_free_trial_lite", c);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "show_free_trial_on_exit_lite", c2);
                    // Runs after every write, so the fragment reads the values just stored.
                    this.fragment.applyLayoutVisibility(this.view);
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    // The config keys carry "_lite", but the preference keys below drop it:
                    // "beta_text_visiblity" and "stranger_call_layout_visible".
                    boolean c6 = this.fragment.remoteConfig.getBoolean("beta_text_visiblity_lite");
                    boolean c7 = this.fragment.remoteConfig.getBoolean("stranger_call_layout_visible_lite");
                    PrefsHelper.putBoolean(this.fragment.getContext(), "beta_text_visiblity", c6);
                    PrefsHelper.putBoolean(this.fragment.getContext(), "stranger_call_layout_visible", c7);
                    this.fragment.applyLayoutVisibility(this.view);
                    return;
                }
                return;
        }
    }
}
