/*
 * Shared observable that hands an ArrayList payload to every registered observer on each publish.
 */
package app.events;

import java.util.ArrayList;
import java.util.Observable;

public final class ListUpdateObservable extends Observable {

    public static ListUpdateObservable instance;

    /**
     * Creates the instance once on first use; later calls return the stored object.
     */
    public static ListUpdateObservable getInstance() {
        if (instance == null) instance = new ListUpdateObservable();
        return instance;
    }

    public void publish(ArrayList data) {
        setChanged();
        notifyObservers(data);
    }
}
