package app.download;

import android.widget.TextView;

/**
 * One of Lite.setTextWithDelayedRefresh's delayed refreshes: sets the text again. The step (0, 1
 * or 2) only tells the three posts apart.
 */
public final class DelayedTextRunnable implements Runnable {
    public final TextView textView;
    public final String text;
    public final int step;

    public DelayedTextRunnable(TextView textView, String text, int step) {
        this.textView = textView;
        this.text = text;
        this.step = step;
    }

    @Override
    public final void run() {
        textView.setText(text);
    }
}
