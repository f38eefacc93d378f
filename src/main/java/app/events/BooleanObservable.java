/*
 * Sends a Boolean to every registered observer; setChanged comes first, otherwise notifyObservers
 * does nothing.
 */
package app.events;

import java.util.Observable;

public final class BooleanObservable extends Observable {

    public static BooleanObservable instance;

    public void publish(Boolean bool) {
        setChanged();
        notifyObservers(bool);
    }
}
