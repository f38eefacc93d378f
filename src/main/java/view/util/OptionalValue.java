/*
 * Immutable holder that is either empty (the no-argument constructor) or holds a non-null object.
 * The one-argument constructor refuses null, so isPresent alone tells the two apart, and getValue
 * throws NoSuchElementException when empty.
 */
package view.util;

import java.util.NoSuchElementException;

public final class OptionalValue {
  public final Object value;

  public OptionalValue() {
    value = null;
  }

  public OptionalValue(Object value) {
    if (value == null) throw new NullPointerException("value for optional is empty.");
    this.value = value;
  }

  public final boolean isPresent() {
    return value != null;
  }

  public final Object getValue() {
    final var value = this.value;
    if (value == null) throw new NoSuchElementException("No value present");
    return value;
  }
}
