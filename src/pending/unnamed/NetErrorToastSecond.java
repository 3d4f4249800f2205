package unnamed;

/**
 * Same as NetErrorToast, for a failed type 1 load.
 */
@ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$4$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class NetErrorToastSecond extends fh5 implements lm1 {
    public final MovieHomeFragment fragment;

    public NetErrorToastSecond(MovieHomeFragment fragment, hd0<? super NetErrorToastSecond> completion) {
        super(2, (hd0) completion);
        this.fragment = fragment;
    }

    @Override
    public final hd0<iw5> create(Object value, hd0<?> completion) {
        NetErrorToastSecond f = new NetErrorToastSecond(fragment, (hd0) completion);
        return (hd0<iw5>) (hd0) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        NetErrorToastSecond f = (NetErrorToastSecond) (Object) create((oe0) value, (hd0) cont);
        iw5 unit = iw5.a;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qe0 suspended = qe0.COROUTINE_SUSPENDED;
        p5.D(result);
        // getString throws IllegalStateException if the fragment has been detached by the time
        // this runs.
        ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error));
        return iw5.a;
    }
}
