/*
 * Appends one fetched page for any movieType other than 0 or 1; ThirdPageCollector launches it on
 * the fragment's lifecycle scope. The refresh spinner is cleared first, then each movie goes into
 * the adapter. loadedCount rises once per movie, and a page load starts whenever the new count
 * appears in showIndexes. A page with no results ends load-more.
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

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$9$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class AppendThirdItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieHomeFragment fragment;
    // Page captured by ThirdPageCollector when it launched this body.
    public final MovieListResponse response;

    public AppendThirdItems(MovieHomeFragment fragment, MovieListResponse response, Continuation<? super AppendThirdItems> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the fragment and page into a new instance for completion; the scope value is not
        // used.
        AppendThirdItems f = new AppendThirdItems(fragment, response, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        AppendThirdItems f = (AppendThirdItems) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure.
        ResultKt.throwOnFailure(result);

        ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        List<MovieItem> results = response.getResults();
        for (MovieItem movie : results) {
            // Keeps counting from the last page. Example: with showIndexes [4] and loadedCount at
            // 3 before this page, the first movie brings it to 4 and the load fires at once.
            fragment.loadedCount++;
            BaseQuickAdapter baseAdapter = fragment.adapter;
            if (baseAdapter == null) {
                // Throws UninitializedPropertyAccessException naming mAdapter; the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            baseAdapter.addData(movie);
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
