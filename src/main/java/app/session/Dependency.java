/*
 * Pairs a mutex with an optional DependencySubscriber and gives the pair value semantics. equals
 * compares both fields through PrefsHelper.areEqual, hashCode combines both fields, and toString
 * prints both.
 */
package app.session;

import sync.Mutex;
import sync.MutexImpl;
import util.PrefsHelper;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Starts null and is assigned from outside. A null subscriber equals only another null
     * subscriber and adds zero to the hash.
     */
    public DependencySubscriber subscriber = null;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        Mutex mutex = dependency.mutex;
        Mutex mutex2 = this.mutex;
        if (!PrefsHelper.areEqual(mutex2, mutex)) {
            return false;
        }
        return PrefsHelper.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // The hash is the mutex hash times 31 plus the subscriber hash. For example, a mutex hash
        // of 2 with no subscriber gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        DependencySubscriber dependencySubscriber = this.subscriber;
        return hashCode + (dependencySubscriber == null ? 0 : dependencySubscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
