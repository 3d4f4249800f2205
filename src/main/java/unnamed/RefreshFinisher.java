/*
 * Resets the screen after a search ends: it hides loading, stops the pull-to-refresh spinner, and
 * marks load-more complete before disabling it. Both create and invoke build a new instance tied
 * to the same fragment.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ggg.dd.databinding.ActivitySearchBinding;

// Ends the refresh and load-more states once the search flow completes
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Runs on the lifecycle scope's main dispatcher, since the launch passes no other
            // dispatcher.
            this.fragment.hideLoading();
            ((ActivitySearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
            // loadMoreComplete first clears any pending load-more state. Disabling it afterwards
            // leaves load-more off, matching the setup in onViewCreated.
            fragment.mAdapter.getLoadMoreModule().loadMoreComplete();
            fragment.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            return Unit.INSTANCE;
        }

        public RefreshFinisher(SearchFragment fragment, Continuation<? super RefreshFinisher> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Launching starts the lambda through create, giving each run its own continuation.
            return (Continuation<Unit>) (Continuation) new RefreshFinisher(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            RefreshFinisher finisher = (RefreshFinisher) (Object) create(p1, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            finisher.invokeSuspend(unit);
            return unit;
        }
    }
