package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norroro.social.network.allinone.Lite;

/**
 * The rate-us dialog's actions: kind 1 rates now on the store page, kind 2 gives feedback by
 * mail, as the drawer's rate-us and help items do; kind 0, the premium screen's contact-support
 * button, mails too. Each closes the dialog in Lite.dialog.
 */
public final class RatePopupClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public RatePopupClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                Lite.logClickEvent("RP_RateNow");
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                break;
            default:
                Lite.logClickEvent("RP_Feedback");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@app.example?&subject=Lite Messenger - Help and Feedback"));
                context.startActivity(intent);
                break;
        }
        Lite.dialog.dismiss();
    }
}
