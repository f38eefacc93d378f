/*
 * Keeps paired pixel and dp rectangles for the screen, current, default and parent areas,
 * converting them with the display density read once at construction.
 */
package app.mraid;

import android.content.Context;
import android.graphics.Rect;

public final class RectHelper {

    public final Rect rectScreen;
    public final Rect rectScreenDp;
    public final Rect rectCurrent;
    public final Rect rectCurrentDp;
    public final Rect rectDefault;
    public final Rect rectDefaultDp;
    public final Rect rectParent;
    public final Rect rectParentDp;

    public final float density;

    public RectHelper(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        rectScreen = new Rect();
        rectScreenDp = new Rect();
        rectCurrent = new Rect();
        rectCurrentDp = new Rect();
        rectDefault = new Rect();
        rectDefaultDp = new Rect();
        rectParent = new Rect();
        rectParentDp = new Rect();
    }

    /**
     * Rewrites target only when its position or size differs, so an unchanged layout skips both
     * the set and the dp conversion. Example: target (0,0,100,50) with x 0, y 0, width 100, height
     * 50 leaves result untouched. Height is the last argument, after the two rectangles.
     */
    public void updateRect(int x, int y, int width, Rect target, Rect result, int height) {
        if (target.left != x || target.top != y || x + width != target.right || y + height != target.bottom) {
            target.set(x, y, width + x, height + y);
            convertToDp(target, result);
        }
    }

    /**
     * Each edge is divided by density and rounded half up by adding 0.5 and truncating; at density
     * 2.0 a right edge of 301 px gives 151 dp.
     */
    public void convertToDp(Rect target, Rect result) {
        float density = this.density;
        result.set(
                (int) (target.left / density + 0.5f),
                (int) (target.top / density + 0.5f),
                (int) (target.right / density + 0.5f),
                (int) (target.bottom / density + 0.5f));
    }
}
