package unnamed;

import ggg.dd.databinding.FragmentMovieHomeBinding;

/**
 * Same as FinishFirstLoad, for types other than 0 and 1. The adapter state is always restored, and
 * the spinner is stopped only for a refresh.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$8$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishThirdLoad extends fh5 implements lm1 {
    public final boolean refresh;
    public final MovieHomeFragment fragment;

    public FinishThirdLoad(boolean z, MovieHomeFragment movieHomeFragment, hd0<? super FinishThirdLoad> continuation) {
        super(2, (hd0) continuation);
        refresh = z;
        fragment = movieHomeFragment;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        FinishThirdLoad b = new FinishThirdLoad(refresh, fragment, (hd0) completion);
        return (hd0<iw5>) (hd0) b;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        FinishThirdLoad b = (FinishThirdLoad) (Object) create((oe0) value, (hd0) cont);
        iw5 unit = iw5.a;
        b.invokeSuspend(unit);
        return unit;
    }

    @Override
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
