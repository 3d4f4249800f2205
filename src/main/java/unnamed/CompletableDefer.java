package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import java.util.Objects;

/**
 * Calls the supplier once per subscription, so each observer gets its own source.
 */
public final class CompletableDefer extends CompletableBase {
    public final Supplier2<? extends CompletableSource> completableSupplier;

    public CompletableDefer(Supplier2<? extends CompletableSource> completableSupplier) {
        this.completableSupplier = completableSupplier;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        CompletableSource completableSource;
        try {
            // A thrown exception or a null result reaches the observer as an error, and no source
            // is subscribed.
            CompletableSource completableSource2 = (CompletableSource) this.completableSupplier.get();
            Objects.requireNonNull(completableSource2, "The completableSupplier returned a null CompletableSource");
            completableSource = completableSource2;
        } catch (Throwable th) {
            CoroutineUtils.onError(th);
            CompletableErrors.error(th, completableObserver);
            return;
        }
        completableSource.subscribe(completableObserver);
    }
}
