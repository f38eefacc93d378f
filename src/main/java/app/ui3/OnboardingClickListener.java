/*
 * Click handler for the onboarding buttons. Action 0 logs a skip event and any other action logs a
 * completion event. Both paths then open NormalActivity, close the onboarding screen and store
 * isIntroOpened as true.
 */
package app.ui3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.dornerel.mapobed.NormalActivity;
import com.dornerel.mapobed.OnboardSwipeActivity;

public final class OnboardingClickListener implements View.OnClickListener {

    public final int action;
    public final OnboardSwipeActivity activity;

    public OnboardingClickListener(@NonNull OnboardSwipeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.logClick("onboarding_skipped", "onClick");
                this.activity.startActivity(new Intent(this.activity, NormalActivity.class));
                // finish only schedules the close, so the preference write below still runs.
                this.activity.finish();
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putBoolean("isIntroOpened", true);
                // commit writes synchronously; its boolean result is not checked.
                editor.commit();
            }
            break;
            default: {
                this.activity.logClick("onboarding_completed", "onClick");
                this.activity.startActivity(new Intent(this.activity, NormalActivity.class));
                this.activity.finish();
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putBoolean("isIntroOpened", true);
                editor.commit();
            }
        }
    }
}
