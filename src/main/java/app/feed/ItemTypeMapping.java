/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.feed;

public abstract class ItemTypeMapping {
}
