/*
 * A coroutine body written as a SuspendLambda. create builds a fresh copy bound to the new
 * continuation, invoke creates a copy and runs it, and invokeSuspend does the work in a single
 * step. When the ad manager reports an ad available, it hands the search fragment a new empty
 * MovieItem through onUnitLoaded; otherwise it returns Unit with no effect.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Fills the ad slot at a result position when an ad unit is ready (the ad stand-ins never fill)
public final class ShowIndexJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final int position;
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure passed in on resumption is rethrown before any work.
            ResultKt.throwOnFailure(result);
            if (AdManager.INSTANCE.isAdAvailable()) {
                SearchFragment.onUnitLoaded(fragment, new MovieItem());
            }
            return Unit.INSTANCE;
        }

        public ShowIndexJob(int position, SearchFragment fragment, Continuation<? super ShowIndexJob> completion) {
            // Arity 2 matches Function2. invoke's two arguments are not used by the body.
            super(2, (Continuation) completion);
            this.position = position;
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets its own instance, which copies the captured fields.
            return (Continuation<Unit>) (Continuation) new ShowIndexJob(position, fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ShowIndexJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
