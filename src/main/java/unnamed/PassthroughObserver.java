/*
 * Subclass of ResultFuture whose two overrides simply delegate to the superclass unchanged.
 */
package unnamed;

public final class PassthroughObserver extends ResultFuture
{
    @Override
    public final boolean setResult(final Object value) {
        return super.setResult(value);
    }
    
    @Override
    public final boolean setFailure(final Throwable failure) {
        return super.setFailure(failure);
    }
}
