package unnamed;

import ggg.dd.databinding.FragmentMovieHomeBinding;

import java.util.List;

/**
 * Same as AppendFirstItems, for type 1 results.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$6$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class AppendSecondItems extends fh5 implements lm1 {
    public final MovieHomeFragment fragment;
    public final MovieListResponse response;

    public AppendSecondItems(MovieHomeFragment fragment, MovieListResponse response, hd0<? super AppendSecondItems> continuation) {
        super(2, (hd0) continuation);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        AppendSecondItems f = new AppendSecondItems(fragment, response, (hd0) completion);
        return (hd0<iw5>) (hd0) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        AppendSecondItems f = (AppendSecondItems) (Object) create((oe0) value, (hd0) cont);
        iw5 unit = iw5.a;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qe0 suspended = qe0.COROUTINE_SUSPENDED;
        p5.D(result);

        ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        // An empty results list appends nothing and starts no extra load.
        List<Movie> results = response.getResults();
        for (Movie movie : results) {
            // Incremented before the check, so positions are 1-based and keep counting across
            // pages until the next refresh.
            fragment.loadedCount++;
            mp baseAdapter = fragment.adapter;
            if (baseAdapter == null) {
                uo1.t("mAdapter");
                throw null;
            }
            baseAdapter.f(movie);
            // Each position fires at most once per list, because loadedCount only resets on
            // refresh.
            if (fragment.showIndexes.contains(new Integer(fragment.loadedCount))) {
                MovieHomeFragment.launchPageLoad(fragment, fragment.loadedCount);
            }
        }
        return iw5.a;
    }
}
