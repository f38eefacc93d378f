/*
 * Shared observable that sends a payload-free notification, whose observers receive a null
 * argument.
 */
package app.events;

import java.util.Observable;

public final class VoidObservable extends Observable {

    public static VoidObservable instance;

    /**
     * Creates the instance on the first call; afterwards the same object is returned.
     */
    public static VoidObservable getInstance() {
        if (instance == null) instance = new VoidObservable();
        return instance;
    }

    public void publish() {
        setChanged();
        notifyObservers();
    }
}
