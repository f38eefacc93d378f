/*
 * Keeps a fixed two-way mapping between three IndexedFunction constants and the ints 0 to 2,
 * filled once in the static block. getValue and fromValue each look up one direction and throw
 * instead of returning a default when there is no entry.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;

import model.IndexedFunction;
import support.Util;

public abstract class PriorityMapping {
	public static final HashMap<IndexedFunction, Integer> valueByPriority = new HashMap<>();
	public static final SparseArray<IndexedFunction> priorityByValue = new SparseArray<>();
	
	static {
		valueByPriority.put(IndexedFunction.DEFAULT, 0);
		valueByPriority.put(IndexedFunction.VERY_LOW, 1);
		valueByPriority.put(IndexedFunction.HIGHEST, 2);
		for (IndexedFunction priority : valueByPriority.keySet()) {
			// SparseArray.append inserts in sorted place when a key is not above the last one, so
			// HashMap's unordered iteration still gives correct lookups.
			priorityByValue.append(valueByPriority.get(priority), priority);
		}
	}
	
	public static int getValue(IndexedFunction priority) {
		Integer value = valueByPriority.get(priority);
		if (value == null)
			throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
		return (int) value;
	}
	
	public static IndexedFunction fromValue(int value) {
		IndexedFunction priority = priorityByValue.get(value);
		// For example, fromValue(2) returns HIGHEST, while fromValue(3) reaches this throw.
		if (priority == null)
			throw new IllegalArgumentException(Util.concat("Unknown Priority for value ", value));
		return priority;
	}
}
