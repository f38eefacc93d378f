/*
 * Builds a space-separated "name/version" description from a fixed set of LibraryVersion entries
 * at construction. When asked, it appends the entries currently held by a shared TypedDelegate.
 */
package app.libs;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String description;
    public final TypedDelegate owner;

    public LibraryVersionList(Set set, TypedDelegate typedDelegate) {
        this.description = formatLibraries(set);
        this.owner = typedDelegate;
    }

    /**
     * The set's iteration order decides the output order: {a/1, b/2} can give "a/1 b/2", and an
     * empty set gives an empty string.
     */
    public static String formatLibraries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        TypedDelegate typedDelegate = this.owner;
        Set set;
        // Locks on the delegate's own set object, so code that changes that set under the same
        // lock is not seen halfway through an update.
        synchronized (((Set) typedDelegate.payload)) {
            set = Collections.unmodifiableSet((Set) typedDelegate.payload);
        }
        String description = this.description;
        // With no extra entries, the fixed description is returned without a trailing space.
        if (set.isEmpty()) {
            return description;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(description);
        sb.append(" ");
        sb.append(formatLibraries(typedDelegate.getUnmodifiableSet()));
        return sb.toString();
    }
}
