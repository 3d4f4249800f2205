/*
 * Appends one fetched page to the fragment's grid as a coroutine body that FirstPageCollector
 * launches for movieType 0. It clears the refresh spinner and adds each movie to the adapter. For
 * every movie it raises the fragment's loadedCount and, when that count is listed in showIndexes,
 * starts a page load. An empty page ends load-more instead.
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

import java.util.List;

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$3$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class AppendFirstItems extends SuspendLambda implements Function2<Object, Object, Object> {
    // Its adapter, loadedCount and showIndexes are read and written directly, so this body shares
    // them with the fragment.
    public final MovieHomeFragment fragment;
    public final MovieListResponse response;

    public AppendFirstItems(MovieHomeFragment fragment, MovieListResponse response, Continuation<? super AppendFirstItems> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured fragment and page into an instance tied to completion; the scope
        // argument is ignored.
        AppendFirstItems f = new AppendFirstItems(fragment, response, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Runs the body at once on that fresh instance and returns Unit, so the call never
        // suspends.
        AppendFirstItems f = (AppendFirstItems) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        List<MovieItem> results = response.getResults();
        for (MovieItem movie : results) {
            // Counts across pages until loadData(true) resets it. Example: with showIndexes [3,
            // 7], a five-item page moves it 1 to 5 and fires at 3; the next five items reach 6 to
            // 10 and fire at 7.
            fragment.loadedCount++;
            BaseQuickAdapter baseAdapter = fragment.adapter;
            if (baseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            baseAdapter.addData(movie);
            // contains compares Integer values, so a position listed twice still fires only once
            // per count.
            if (fragment.showIndexes.contains(new Integer(fragment.loadedCount))) {
                MovieHomeFragment.launchPageLoad(fragment, fragment.loadedCount);
            }
        }
        // An empty page is past the last one: loading more ends there.
        if (results.isEmpty()) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd(true);
        }
        return Unit.INSTANCE;
    }
}
