/*
 * Completion hook of the search flow: each call makes a fresh handler, runs it at once and
 * launches the refresh-finishing coroutine on the fragment's lifecycle scope. The second argument
 * is never read, so the same cleanup runs whether the flow ended normally or with a cause.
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

// Completion handler of the search flow: finishes refreshing on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Launching rather than running inline hands the UI work to the lifecycle scope, which
            // cancels it once the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshFinisher(fragment, null));
            return Unit.INSTANCE;
        }

        public RefreshErrorHandler(SearchFragment fragment, Continuation<? super RefreshErrorHandler> completion) {
            super(3, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            RefreshErrorHandler handler = new RefreshErrorHandler(this.fragment, (Continuation) p3);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }
    }
