/*
 * Holds the locals of IndexedFunction.collectSubscribers across a suspension. When resumed,
 * invokeSuspend stores the incoming value, flags resultBits and re-enters collectSubscribers with
 * this same object, so those locals carry over.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import continuation.ContinuationBase;
import coroutine.Continuation;
import sync.Mutex;

public final class DependencyContinuation extends ContinuationBase {
    public Mutex mutexRef;
    public DependencyState state;
    public Map subscribers;
    public Map map;
    public Iterator iterator;
    public Object previous;
    public final IndexedFunction owner;
    public Object result;
    public int resultBits;

    public DependencyContinuation(IndexedFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps any lower bits already
        // stored.
        this.resultBits |= Integer.MIN_VALUE;
        return this.owner.collectSubscribers(this);
    }
}
