/*
 * Pairs a lifecycle observer with the state it was last brought to. The observer is wrapped in a
 * LifecycleEventObserver chosen by the interfaces it implements or by its generated adapters. a
 * forwards one event and then records the state that event leads to.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public final class t_2 {
    public final LifecycleEventObserver b;
    public n_2 a;

    public t_2(r_2 source, n_2 initialState) {
        HashMap cache = v_2.a;
        boolean isEventObserver = source instanceof LifecycleEventObserver;
        boolean isFullObserver = source instanceof e_2;
        LifecycleEventObserver observer;
        // The combined case is tested first; otherwise an object implementing both interfaces
        // would be wrapped as a full observer alone and its event callback dropped.
        if (isEventObserver && isFullObserver) {
            observer = new FullLifecycleObserverAdapter((e_2) source, (LifecycleEventObserver) source);
        } else if (isFullObserver) {
            observer = new FullLifecycleObserverAdapter((e_2) source, null);
        } else if (isEventObserver) {
            observer = (LifecycleEventObserver) source;
        } else {
            Class type = source.getClass();
            // type 2: generated adapters are available for this class
            if (v_2.c(type) == 2) {
                // The list is read without a null check, so v_2.b must hold an entry for the type
                // whenever v_2.c returns 2.
                List constructors = (List) v_2.b.get(type);
                int size = constructors.size();
                int i = 0;
                // An empty list takes the else branch and yields a composite with no adapters.
                if (size == 1) {
                    h_2 adapter = v_2.a((Constructor) constructors.get(0), source);
                    observer = new SingleGeneratedAdapterObserver(adapter);
                } else {
                    h_2[] adapters = new h_2[constructors.size()];
                    for (; i < constructors.size(); i++) {
                        adapters[i] = v_2.a((Constructor) constructors.get(i), source);
                    }
                    observer = new CompositeGeneratedAdaptersObserver(adapters);
                }
            } else {
                observer = new ReflectiveGenericLifecycleObserver(source);
            }
        }
        this.b = observer;
        this.a = initialState;
    }

    public final void a(s_2 owner, m_2 event) {
        final n_2 prev = event.a();
        n_2 current = this.a;
        // While the observer runs, a holds whichever of the old state and the event's target state
        // orders first; after the call it is set to the target state either way.
        this.a = prev.compareTo(current) < 0 ? prev : current;
        this.b.a(owner, event);
        this.a = prev;
    }
}
