/*
 * Notifies registered observers with no payload, so each update call receives a null argument.
 */
package app.events;

import java.util.Observable;

public final class SignalObservable extends Observable {

    public static SignalObservable instance;

    public void publish() {
        setChanged();
        notifyObservers();
    }

}
