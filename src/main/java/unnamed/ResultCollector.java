/*
 * Per-emission step of the search flow. create stores the emitted value in result, and
 * invokeSuspend casts it to SearchResponse and launches a ResultAppender for it on the fragment's
 * lifecycle scope. The collector therefore returns without waiting for the items to be added.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Receives each emitted search response and appends it on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set by create and read by invokeSuspend on the same instance.
        public Object result;
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            // An emission of any other type fails here with ClassCastException.
            SearchResponse response = (SearchResponse) this.result;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultAppender(fragment, response, null));
            return Unit.INSTANCE;
        }

        public ResultCollector(SearchFragment fragment, Continuation<? super ResultCollector> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            ResultCollector collector = new ResultCollector(fragment, (Continuation) completion);
            // Storing the value on a fresh instance keeps each emission's response apart from the
            // template and from other emissions.
            collector.result = value;
            return (Continuation<Unit>) (Continuation) collector;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // invoke goes through create, so the emitted value p1 reaches result before the body
            // runs.
            ResultCollector collector = (ResultCollector) (Object) create(p1, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }
    }
