/*
 * Immutable pair of a name string and an int index.
 */
package app.ui3;

public final class NameIndexPair {

    public final String name;
    public final int index;

    public NameIndexPair(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
