/*
 * Provides a suspending size lookup for a view. size returns the current value if one exists.
 * Otherwise it registers a PreDrawSizeListener that holds a cancellable continuation, and it
 * registers a PreDrawListenerRemover to run on cancellation. equals and hashCode both use the view
 * and the subtree flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.coroutines.Continuation;

/**
 * Resolves a size for {@link #view}, waiting for the next pre-draw pass while none is available yet.
 */
public final class ViewSizeResolver<T extends View> implements ViewSizeProvider<T> {
    public final boolean subtree;
    public final T view;

    public ViewSizeResolver(T view, boolean subtree) {
        this.view = view;
        this.subtree = subtree;
    }

    @Override
    public final Object size(Continuation<? super VisibilityState> completion) {
        Object visibilitystate = ViewSizeProvider.DefaultImpls.currentSize(this);
        if (visibilitystate == null) {
            // The continuation wraps the intercepted completion, so a resume is dispatched through
            // the caller's dispatcher.
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(CoroutineIntrinsics.intercepted(completion), 1);
            continuation.initCancellability();
            ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
            PreDrawSizeListener listener = new PreDrawSizeListener((ViewSizeProvider<View>) (ViewSizeProvider) this, viewtreeobserver, continuation);
            viewtreeobserver.addOnPreDrawListener(listener);
            continuation.invokeOnCancellation(new PreDrawListenerRemover((ViewSizeProvider<View>) (ViewSizeProvider) this, viewtreeobserver, listener));
            // getResult returns COROUTINE_SUSPENDED while the continuation has not been resumed,
            // which tells the caller to suspend. A result that is already set is returned
            // directly.
            visibilitystate = continuation.getResult();
            if (visibilitystate == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return visibilitystate;
            }
        }
        return visibilitystate;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewSizeResolver) {
            T view = this.view;
            ViewSizeResolver other = (ViewSizeResolver) obj;
            if (KotlinIntrinsics.areEqual(view, other.view)) {
                // The same view with different subtree flags, for example true and false, is not
                // equal.
                if (this.subtree != other.subtree) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the view's hash by 31 and adds the flag's hash, so resolvers that are equal
        // by view and flag have the same hash.
        return (this.view.hashCode() * 31) + Boolean.valueOf(this.subtree).hashCode();
    }

    @Override
    public final boolean isSubtree() {
        return subtree;
    }

    @Override
    public final T getView() {
        return view;
    }
}
