package app.download;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The rate-us dialog's two first answers: kind 0 (liked it) opens the positive section, kind 1 the
 * negative one; the question section closes in both. A liked answer is remembered, which moves the
 * next dialog to 30 days (Lite.showRateUsDialog).
 */
public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final LinearLayout mainSection;
    public final LinearLayout negativeSection;
    public final LinearLayout positiveSection;
    public final int kind;

    public ExpandCollapseClickListener(LinearLayout mainSection, LinearLayout negativeSection, LinearLayout positiveSection, int kind) {
        this.mainSection = mainSection;
        this.negativeSection = negativeSection;
        this.positiveSection = positiveSection;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        mainSection.setVisibility(View.GONE);
        switch (kind) {
            case 0:
                prefs.PrefsHelper.putBoolean(com.norroro.social.network.allinone.Lite.appContext, "last_positive_section_clicked", true);
                positiveSection.setVisibility(View.VISIBLE);
                negativeSection.setVisibility(View.GONE);
                break;
            default:
                negativeSection.setVisibility(View.VISIBLE);
                positiveSection.setVisibility(View.GONE);
                break;
        }
    }
}
