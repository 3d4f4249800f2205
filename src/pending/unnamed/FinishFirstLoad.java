package unnamed;

import ggg.dd.databinding.FragmentMovieHomeBinding;

/**
 * Runs after a type 0 load ends. It always restores the adapter state that refreshIfStale changed,
 * and stops the spinner only for a refresh.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$2$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishFirstLoad extends fh5 implements lm1 {
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishFirstLoad(boolean z, MovieHomeFragment movieHomeFragment, hd0<? super FinishFirstLoad> continuation) {
        super(2, (hd0) continuation);
        refresh = z;
        fragment = movieHomeFragment;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        FinishFirstLoad f = new FinishFirstLoad(refresh, fragment, (hd0) completion);
        return (hd0<iw5>) (hd0) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        FinishFirstLoad f = (FinishFirstLoad) (Object) create((oe0) value, (hd0) cont);
        iw5 unit = iw5.a;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qe0 suspended = qe0.COROUTINE_SUSPENDED;
        p5.D(result);

        // A load-more never turns the spinner on, so it is left alone when refresh is false.
        if (refresh) {
            ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        }

        mp baseAdapter = fragment.adapter;
        // throw null raises NullPointerException if the adapter was never set.
        if (baseAdapter == null) {
            uo1.t("mAdapter");
            throw null;
        }
        baseAdapter.r().f();
        mp baseAdapter2 = fragment.adapter;
        if (baseAdapter2 == null) {
            uo1.t("mAdapter");
            throw null;
        }
        // The true counterpart of the i(false) call in refreshIfStale.
        baseAdapter2.r().i(true);
        return iw5.a;
    }
}
