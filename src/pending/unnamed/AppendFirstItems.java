package unnamed;

import ggg.dd.databinding.FragmentMovieHomeBinding;

import java.util.List;

/**
 * Appends one page of type 0 results and starts the extra loads whose positions are reached.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$3$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class AppendFirstItems extends fh5 implements lm1 {
    public final MovieHomeFragment fragment;
    public final MovieListResponse response;

    public AppendFirstItems(MovieHomeFragment fragment, MovieListResponse response, hd0<? super AppendFirstItems> continuation) {
        super(2, (hd0) continuation);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        AppendFirstItems f = new AppendFirstItems(fragment, response, (hd0) completion);
        return (hd0<iw5>) (hd0) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        AppendFirstItems f = (AppendFirstItems) (Object) create((oe0) value, (hd0) cont);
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
            // Incremented before the check, so positions are 1-based. With showIndexes [3, 10],
            // the third and tenth items each start one load.
            fragment.loadedCount++;
            mp baseAdapter = fragment.adapter;
            if (baseAdapter == null) {
                uo1.t("mAdapter");
                throw null;
            }
            baseAdapter.f(movie);
            // Since loadedCount only grows until a refresh, each position fires at most once per
            // list.
            if (fragment.showIndexes.contains(new Integer(fragment.loadedCount))) {
                MovieHomeFragment.launchPageLoad(fragment, fragment.loadedCount);
            }
        }
        return iw5.a;
    }
}
