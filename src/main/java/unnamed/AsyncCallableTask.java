/*
 * Runs a callable that returns a future and forwards the outcome into a settable future. runTask
 * calls the callable and checks that the result is not null, onSuccess passes the returned future
 * to setFuture, and onFailure records the error instead. isFinished reports true once the target
 * future is done.
 */
package unnamed;

/**
 * Obtains a future from {@link #callable} and hands it, or the failure, to {@link #future}.
 */
public final class AsyncCallableTask extends CallbackTask {
    public final SettableResultFuture future;
    public final FutureCallable callable;

    public AsyncCallableTask(SettableResultFuture future, FutureCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public final Object runTask() throws TaskException {
        UpdateEnablementTask result = callable.call();
        Checks.checkNotNull(result,
                "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable);
        return result;
    }

    @Override
    public final void onSuccess(Object value) {
        // The cast relies on value being what runTask returned, which is the callable's future.
        future.setFuture((UpdateEnablementTask) value);
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

    @Override
    public final void onFailure(Throwable error) {
        future.setException(error);
    }

    @Override
    public final boolean isFinished() {
        return future.isDone();
    }
}
