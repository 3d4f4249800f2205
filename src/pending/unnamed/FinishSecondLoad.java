package unnamed;

import ggg.dd.databinding.FragmentMovieHomeBinding;

/**
 * Same as FinishFirstLoad, for type 1. The adapter state is always restored, and the spinner is
 * stopped only for a refresh.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$5$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishSecondLoad extends fh5 implements lm1 {
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishSecondLoad(boolean refresh, MovieHomeFragment fragment, hd0<? super FinishSecondLoad> continuation) {
        super(2, (hd0) continuation);
        this.refresh = refresh;
        this.fragment = fragment;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        FinishSecondLoad f = new FinishSecondLoad(refresh, fragment, (hd0) completion);
        return (hd0<iw5>) (hd0) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        FinishSecondLoad f = (FinishSecondLoad) (Object) create((oe0) value, (hd0) cont);
        iw5 unit = iw5.a;
        f.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        qe0 suspended = qe0.COROUTINE_SUSPENDED;
        p5.D(result);

        // Load-more never turns the spinner on, so false leaves it untouched.
        if (refresh) {
            ((FragmentMovieHomeBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        }

        mp baseAdapter = fragment.adapter;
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
