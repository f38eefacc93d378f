/*
 * Holds the shared constant state behind a ShapeDrawable: shape model, appearance, tints, tint
 * mode, scale, alpha, shadow, insets and paint style. One constructor copies another state, and
 * the other starts from defaults with only a model. newDrawable builds a ShapeDrawable over this
 * state and marks it as created from state.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeState extends Drawable.ConstantState {
	public ShapeModel shapeModel;
	public overlay.Overlay shapeAppearance;
	public ColorStateList fillTint;
	public ColorStateList strokeTint;
	public ColorStateList backgroundTint;
	public ColorStateList tint;
	public PorterDuff.Mode tintMode;
	/**
	 * Stays null until set. The copy constructor gives each state its own Rect.
	 */
	public Rect bounds;
	public float elevationOffset;
	public float scaleX;
	public float scaleY;
	/**
	 * Defaults to 255, fully opaque. The range is not enforced here.
	 */
	public int alpha;
	public float shadowDx;
	public float shadowDy;
	public float shadowRadius;
	public int insetLeft;
	public int insetTop;
	public int insetRight;
	public int insetBottom;
	public boolean mutated;
	public Paint.Style paintStyle;

	public ShapeState(ShapeState other) {
		// Defaults are assigned first and then overwritten field by field from other.
		this.fillTint = null;
		this.strokeTint = null;
		this.backgroundTint = null;
		this.tint = null;
		this.tintMode = PorterDuff.Mode.SRC_IN;
		this.bounds = null;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.alpha = 255;
		this.shadowDx = 0.0F;
		this.shadowDy = 0.0F;
		this.shadowRadius = 0.0F;
		this.insetLeft = 0;
		this.insetTop = 0;
		this.insetRight = 0;
		this.insetBottom = 0;
		this.mutated = false;
		this.paintStyle = Paint.Style.FILL_AND_STROKE;
		// The model, appearance and ColorStateList objects are shared by reference, so changing
		// one inside affects both states.
		this.shapeModel = other.shapeModel;
		this.shapeAppearance = other.shapeAppearance;
		this.elevationOffset = other.elevationOffset;
		this.fillTint = other.fillTint;
		this.strokeTint = other.strokeTint;
		this.tintMode = other.tintMode;
		this.tint = other.tint;
		this.alpha = other.alpha;
		this.scaleX = other.scaleX;
		this.insetRight = other.insetRight;
		this.insetLeft = other.insetLeft;
		this.mutated = other.mutated;
		this.scaleY = other.scaleY;
		this.shadowRadius = other.shadowRadius;
		this.shadowDx = other.shadowDx;
		this.shadowDy = other.shadowDy;
		this.insetTop = other.insetTop;
		this.insetBottom = other.insetBottom;
		this.backgroundTint = other.backgroundTint;
		this.paintStyle = other.paintStyle;
		// Only bounds is duplicated, so a later change to this Rect does not reach the source
		// state. A null source leaves it null.
		if (other.bounds != null) {
			this.bounds = new Rect(other.bounds);
		}
	}

	/**
	 * Besides the defaults above, appearance is null, and elevationOffset stays at Java's default
	 * 0.
	 */
	public ShapeState(ShapeModel shapePathModel) {
		this.fillTint = null;
		this.strokeTint = null;
		this.backgroundTint = null;
		this.tint = null;
		this.tintMode = PorterDuff.Mode.SRC_IN;
		this.bounds = null;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.alpha = 255;
		this.shadowDx = 0.0F;
		this.shadowDy = 0.0F;
		this.shadowRadius = 0.0F;
		this.insetLeft = 0;
		this.insetTop = 0;
		this.insetRight = 0;
		this.insetBottom = 0;
		this.mutated = false;
		this.paintStyle = Paint.Style.FILL_AND_STROKE;
		this.shapeModel = shapePathModel;
		this.shapeAppearance = null;
	}

	@Override
	public final int getChangingConfigurations() {
		// Reports no configuration changes, so the system does not rebuild the drawable when
		// configuration changes.
		return 0;
	}

	@Override
	public Drawable newDrawable() {
		ShapeDrawable drawable = new ShapeDrawable(this);
		// Set after construction so the new drawable knows it was built from this shared state.
		drawable.fromState = true;
		return drawable;
	}
}
