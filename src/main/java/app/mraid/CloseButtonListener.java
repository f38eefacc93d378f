/*
 * Click handler: when the a_2 instance's g field holds a listener, it is cast to MraidView and its
 * n() method is called; with g null, a click does nothing.
 */
package app.mraid;

import android.view.View;

import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.a_2;

public final class CloseButtonListener implements View.OnClickListener {

    public final a_2 closeableView;

    public CloseButtonListener(a_2 closeableView) {
        this.closeableView = closeableView;
    }

    @Override
    public void onClick(View view) {
        CloseableViewListener listener = closeableView.g;
        if (listener != null) {
            ((MraidView) listener).n();
        }
    }
}
