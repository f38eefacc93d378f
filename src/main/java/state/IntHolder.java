/*
 * Mutable box for one int, read and written through its public field.
 */
package state;

public final class IntHolder {
	public int value;
}
