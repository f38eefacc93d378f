/*
 * Shared observable that passes an Integer to every registered observer.
 */
package app.events;

import java.util.Observable;

public final class IntegerObservable extends Observable {

    public static IntegerObservable instance;

    /**
     * Creates the instance on the first call, then keeps returning that same object.
     */
    public static IntegerObservable getInstance() {
        if (instance == null) instance = new IntegerObservable();
        return instance;
    }

    public void publish(Integer integer) {
        // Without setChanged, Observable.notifyObservers sends nothing.
        setChanged();
        notifyObservers(integer);
    }
}
