/*
 * A coroutine body that, when run, tells the search fragment's adapter that the current load-more
 * has finished. invoke builds a fresh copy through create with the given continuation and runs it
 * at once with Unit. invokeSuspend first rethrows a failed result and then calls loadMoreComplete
 * on the adapter's load-more module.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coming back to a filled result list ends any load-more still shown as running
public final class LoadMoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            fragment.mAdapter.getLoadMoreModule().loadMoreComplete();
            return Unit.INSTANCE;
        }

        public LoadMoreJob(SearchFragment fragment, Continuation<? super LoadMoreJob> completion) {
            // The 2 is the arity of Function2: invoke receives a value and a continuation.
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadMoreJob(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadMoreJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
