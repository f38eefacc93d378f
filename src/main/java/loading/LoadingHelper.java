package loading;

import android.app.Activity;
import android.view.View;

import com.norroro.social.network.allinone.R;

/**
 * Shows the loading screen of the Instagram login web view (web_spalsh_re) while a page loads; the
 * web view covers it again once the page is shown.
 */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    public static void show(Activity activity) {
        activity.findViewById(R.id.web_spalsh_re).setVisibility(View.VISIBLE);
    }
}
