/*
 * Closes out a load for any movieType other than 0 or 1, once ThirdLoadCompleteHandler has seen
 * its flow finish. On a refresh it stops the spinner. It always completes the current load-more
 * round and then turns load-more on again, on the fragment's lifecycle scope.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import ggg.dd.databinding.FragmentMovieHomeBinding;

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$8$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishThirdLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    // True only for a load started by loadData(true), the path refreshIfStale uses after showing
    // the spinner.
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishThirdLoad(boolean refreshing, MovieHomeFragment movieHomeFragment, Continuation<? super FinishThirdLoad> continuation) {
        super(2, (Continuation) continuation);
        refresh = refreshing;
        fragment = movieHomeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the flag and fragment into an instance for completion.
        FinishThirdLoad b = new FinishThirdLoad(refresh, fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) b;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Builds the fresh instance and runs it at once; the result is always Unit.
        FinishThirdLoad b = (FinishThirdLoad) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        b.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        if (refresh) {
            ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        }

        BaseQuickAdapter baseAdapter = fragment.adapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Completes the pending load-more so the footer leaves its loading state and another page
        // can be requested.
        baseAdapter.getLoadMoreModule().loadMoreComplete();
        BaseQuickAdapter baseAdapter2 = fragment.adapter;
        if (baseAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The true counterpart of the setEnableLoadMore(false) call in refreshIfStale.
        baseAdapter2.getLoadMoreModule().setEnableLoadMore(true);
        return Unit.INSTANCE;
    }
}
