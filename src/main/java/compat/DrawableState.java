/*
 * Constant state for a drawable that carries two int fields and creates zak drawables bound to
 * this state.
 */
package compat;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class DrawableState extends Drawable.ConstantState {

    public int changingConfigurations;

    public int sourceValue;

    /**
     * Copy constructor; a null source leaves both fields at their default of zero.
     */
    public DrawableState(DrawableState drawableState) {
        if (drawableState != null) {
            this.changingConfigurations = drawableState.changingConfigurations;
            this.sourceValue = drawableState.sourceValue;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }
}
