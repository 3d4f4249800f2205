/*
 * Finishes a movieType 0 load after its flow has completed. FirstLoadCompleteHandler launches this
 * body on the fragment's lifecycle scope, passing on the refresh flag given to loadData. The body
 * stops the spinner only for a refresh, then marks the current load-more round complete and turns
 * load-more back on, in that order.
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

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$2$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishFirstLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    // True when loadData(true) started the load; refreshIfStale turns the spinner on before such a
    // call, so only then is it turned off here.
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishFirstLoad(boolean refreshing, MovieHomeFragment movieHomeFragment, Continuation<? super FinishFirstLoad> continuation) {
        super(2, (Continuation) continuation);
        refresh = refreshing;
        fragment = movieHomeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Carries the flag and fragment into a new instance bound to completion.
        FinishFirstLoad f = new FinishFirstLoad(refresh, fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        FinishFirstLoad f = (FinishFirstLoad) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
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
            // Throws UninitializedPropertyAccessException naming mAdapter; the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Marks the pending load-more request done so the module can ask for the next page.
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
