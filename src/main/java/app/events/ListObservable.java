/*
 * Shared observable that hands an ArrayList payload to every registered observer.
 */
package app.events;

import java.util.ArrayList;
import java.util.Observable;

public final class ListObservable extends Observable {

    public static ListObservable instance;

    /**
     * Creates the instance once on first use; later calls return the stored object.
     */
    public static ListObservable getInstance() {
        if (instance == null) instance = new ListObservable();
        return instance;
    }

    public void publish(ArrayList data) {
        // setChanged must come first, or notifyObservers skips the observers.
        setChanged();
        notifyObservers(data);
    }
}
