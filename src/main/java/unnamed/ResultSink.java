/*
 * A pending value that can be completed either with a value or with an error.
 */
package unnamed;

public interface ResultSink<T> extends PendingValue<T>
{
    boolean offerError(final Throwable error);
    
    boolean offerValue(final T value);
}
