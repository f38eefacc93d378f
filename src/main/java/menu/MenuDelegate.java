/*
 * Final ResponseAdapter subclass that adds and overrides nothing.
 */
package menu;

import app.cache.codec.ResponseAdapter;

public final class MenuDelegate extends ResponseAdapter {
}
