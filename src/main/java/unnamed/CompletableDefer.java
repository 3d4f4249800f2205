/*
 * Defers choosing a Completable until subscription: on each subscribe, subscribeActual asks the
 * supplier for a fresh source, rejects a null one and subscribes the observer to it. When the
 * supplier throws or returns null, the observer gets an error signal instead.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import java.util.Objects;

public final class CompletableDefer extends Completable {
    public final Supplier<? extends CompletableSource> completableSupplier;

    public CompletableDefer(Supplier<? extends CompletableSource> completableSupplier) {
        this.completableSupplier = completableSupplier;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        CompletableSource completableSource;
        try {
            CompletableSource completableSource2 = (CompletableSource) this.completableSupplier.get();
            Objects.requireNonNull(completableSource2, "The completableSupplier returned a null CompletableSource");
            completableSource = completableSource2;
        } catch (Throwable th) {
            // Errors RxJava treats as fatal, such as VirtualMachineError, are rethrown here; all
            // others are reported to the observer.
            Exceptions.throwIfFatal(th);
            // Calls onSubscribe with an empty disposable before onError, so the observer still
            // sees subscribe first, then the terminal event.
            EmptyDisposable.error(th, completableObserver);
            return;
        }
        // This runs outside the try, so a failure inside the chosen source is not reported as a
        // supplier failure.
        completableSource.subscribe(completableObserver);
    }
}
