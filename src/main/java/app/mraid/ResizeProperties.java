/*
 * Mutable resize settings that default to zero size and offsets, close position code 3 and
 * offscreen allowed; toString renders the position through Positions.toName rather than as the raw
 * number.
 */
package app.mraid;

import androidx.annotation.NonNull;

import util.Positions;

public final class ResizeProperties {

    public int width = 0;
    public int height = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public int customClosePosition = 3;
    public boolean allowOffscreen = true;

    @NonNull
    @Override
    public String toString() {
        return "MRAIDResizeProperties{" +
                "width=" + width +
                ", height=" + height +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", customClosePosition=" + Positions.toName(customClosePosition) +
                ", allowOffscreen=" + allowOffscreen +
                '}';
    }
}
