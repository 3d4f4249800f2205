/*
 * Declares compare-and-set and field-write operations on the waiter, listener and value slots of a
 * Future, leaving each concrete subclass to choose how the atomic update is done.
 */
package unnamed;

public abstract class AtomicHelper {
    public abstract void setWaiterThread(Waiter waiter, Thread newValue);

    public abstract void setNextWaiter(Waiter waiter, Waiter newValue);

    public abstract boolean casWaiters(Future future, Waiter expected, Waiter waiter);

    public abstract boolean casListeners(Future future, Listener expected, Listener listener);

    public abstract boolean casValue(Future future, Object expected, Object v);

    public abstract Waiter exchangeWaiters(Future future);

    public abstract Listener exchangeListeners(Future future);
}
