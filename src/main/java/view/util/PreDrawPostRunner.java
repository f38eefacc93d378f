package view.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import tasks.DeferredRunnable;

/**
 * One-shot pre-draw hook. On the view's first pre-draw it detaches itself and hands two actions to
 * the main thread.
 */
public final class PreDrawPostRunner implements ViewTreeObserver.OnPreDrawListener {
  public final Handler handler;
  public final AtomicReference viewRef;
  public final Runnable postAction;
  public final Runnable frontAction;

  /**
   * @param view observed only until its first pre-draw, after which this listener removes itself.
   * @param postAction posted to the main looper in regular fashion.
   * @param frontAction posted onto the front of the main looper's queue.
   */
  public PreDrawPostRunner(View view, DeferredRunnable postAction, DeferredRunnable frontAction) {
    handler = new Handler(Looper.getMainLooper());
    viewRef = new AtomicReference(view);
    this.postAction = postAction;
    this.frontAction = frontAction;
  }

  @Override public final boolean onPreDraw() {
    // getAndSet(null) lets only the first call get the view. Any later pre-draw call, even one
    // delivered before removal takes effect, returns early.
    View view = (View) viewRef.getAndSet(null);
    if (view == null) return true;
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    handler.post(postAction);
    // Posting at the front after the normal post means frontAction runs before postAction and
    // ahead of anything already queued.
    handler.postAtFrontOfQueue(frontAction);
    // Returning true lets the current frame draw.
    return true;
  }
}
