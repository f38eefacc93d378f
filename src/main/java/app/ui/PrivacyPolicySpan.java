/*
 * Clickable text span that, when tapped, opens the privacy policy URL from string resources
 * through Lite.openWebview and draws its text underlined.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final Activity activity;

    public PrivacyPolicySpan(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        Lite.openWebview(activity, activity.getString(R.string.privacy_policy_url), null);
    }

    public final void updateDrawState(TextPaint textPaint) {
        // Calling super first keeps ClickableSpan's link colour, and the underline is then set on
        // explicitly.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
