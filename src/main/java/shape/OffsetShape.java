/*
 * Adds a constant offset to another ShapeMeasure's result and clamps the sum at zero.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements ShapeMeasure {
	public final ShapeMeasure wrapped;
	public final float offset;
	
	public OffsetShape(final float offset, ShapeMeasure shape) {
		float o = offset;
		// Flattens nested offsets into a single wrapper
		while (shape instanceof OffsetShape) {
			// For example, OffsetShape(2, OffsetShape(3, s)) stores offset 5 around s.
			o += ((OffsetShape) shape).offset;
			shape = ((OffsetShape) shape).wrapped;
		}
		wrapped = shape;
		this.offset = o;
	}
	
	@Override
	public final float measure(RectF bounds) {
		// A wrapped measure of 4 with offset -6 gives 0, never a negative value.
		return Math.max(0f, wrapped.measure(bounds) + offset);
	}
	
	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof OffsetShape))
			return false;
		
		OffsetShape other = (OffsetShape) o;
		// Because of flattening, chains whose offsets sum to the same value compare equal.
		return wrapped.equals(other.wrapped) && offset == other.offset;
	}
	
	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{wrapped, offset});
	}
}
