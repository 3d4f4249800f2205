/*
 * Closes out a movieType 1 load once its flow has ended. SecondLoadCompleteHandler launches it on
 * the lifecycle scope with the refresh flag from loadData. It hides the spinner when the load was
 * a refresh, completes the current load-more round and turns load-more back on.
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

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$5$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishSecondLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copy of loadData's refresh argument; false leaves the spinner as it is, since a load-more
    // never turned it on.
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishSecondLoad(boolean refresh, MovieHomeFragment fragment, Continuation<? super FinishSecondLoad> continuation) {
        super(2, (Continuation) continuation);
        this.refresh = refresh;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Same flag and fragment, bound to the new completion.
        FinishSecondLoad f = new FinishSecondLoad(refresh, fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Runs the fresh instance's body immediately and returns Unit.
        FinishSecondLoad f = (FinishSecondLoad) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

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
        // Ends the current load-more round so a later scroll to the end can request another page.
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
