package browser;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.dornerel.mapobed.PrivateActivity;

/**
 * The private browser's search box touch (kind 1, the only kind built): a touch released on the
 * close icon at the end of the box clears it.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PrivateActivity activity;

    public SearchTouchListener(PrivateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Drawable close = activity.searchBox.getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && close != null
                && event.getX() >= view.getWidth() - view.getPaddingRight() - close.getBounds().width()) {
            activity.searchBox.setText(null);
            return true;
        }
        return false;
    }
}
