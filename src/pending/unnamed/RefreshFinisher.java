package unnamed;

import ggg.dd.databinding.ActivitySearchBinding;

// Ends the refresh and load-more states once the search flow completes
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshFinisher extends SuspendLambda implements SuspendFunction {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);
            this.fragment.dismissLoading();
            ((ActivitySearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
            fragment.mAdapter.getListLoadState().loadMoreComplete();
            fragment.mAdapter.getListLoadState().setEnableLoadMore(false);
            return ResultUnit.INSTANCE;
        }

        public RefreshFinisher(SearchFragment fragment, Continuation<? super RefreshFinisher> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<ResultUnit> create(Object value, Continuation<?> completion) {
            return (Continuation<ResultUnit>) (Continuation) new RefreshFinisher(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            RefreshFinisher finisher = (RefreshFinisher) (Object) create(p1, (Continuation) p2);
            ResultUnit unit = ResultUnit.INSTANCE;
            finisher.invokeSuspend(unit);
            return unit;
        }
    }
