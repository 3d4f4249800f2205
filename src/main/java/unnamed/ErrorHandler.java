/*
 * Suspend lambda handed to the search flow's error wrapper with three arguments. Each call builds
 * a fresh handler, runs its body at once and launches the network-error coroutine on the
 * fragment's lifecycle scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Catch handler of the search flow: reports the network error on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Throwable error;
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The empty context leaves the lifecycle scope's own dispatcher and job in charge, so
            // the toast coroutine is cancelled along with the fragment's lifecycle.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetErrorToast(fragment, null));
            return Unit.INSTANCE;
        }

        public ErrorHandler(SearchFragment fragment, Continuation<? super ErrorHandler> completion) {
            super(3, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            Throwable e = (Throwable) p2;
            // A new instance per call keeps each caught error on its own object instead of on the
            // shared template.
            ErrorHandler handler = new ErrorHandler(this.fragment, (Continuation) p3);
            handler.error = e;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }
    }
