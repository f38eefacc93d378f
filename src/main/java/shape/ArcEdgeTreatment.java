/*
 * Edge drawing that resets the path at a 180° start with a 90° sweep, then draws one straight
 * line.
 */
package shape;

public final class ArcEdgeTreatment extends com.bumptech.glide.e_2 {
	
	@Override
	public final void o(float length, float interpolation, ShapePath shapePath) {
		float startAngle = 180f;
		float sweepAngle = 90f;
		shapePath.reset(0f, interpolation * length, startAngle, sweepAngle);
		double sin = Math.sin(Math.toRadians(90.0F));
		// sin 90° is 1 and sin 0° is 0, so length 10 and interpolation 0.5 give a line to (5, 0).
		shapePath.lineTo((float) (sin * interpolation * length), (float) (Math.sin(Math.toRadians(0.0F)) * interpolation * length));
	}

	protected ArcEdgeTreatment() {
		super(0);
	}
}
