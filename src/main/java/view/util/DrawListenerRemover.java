package view.util;

import android.view.View;
import android.view.ViewTreeObserver;

/** Removes the given draw listener from the view's tree observer once a layout pass happens. */
public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ViewTreeObserver.OnDrawListener drawListener;
  public final View view;

  public DrawListenerRemover(ViewTreeObserver.OnDrawListener drawListener, View view) {
    this.drawListener = drawListener;
    this.view = view;
  }

  /**
   * Fires on every layout pass, not just the first. This listener does not unregister itself, so
   * only the draw listener is removed.
   */
  @Override public final void onGlobalLayout() {
    view.getViewTreeObserver().removeOnDrawListener(drawListener);
  }
}
