/*
 * Shows the net_error string as a toast when the movieType 1 fetch fails; SecondLoadErrorHandler
 * launches it on the fragment's lifecycle scope. It changes no list state: the spinner and
 * load-more are reset by FinishSecondLoad, which the completion step launches.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$4$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class NetErrorToastSecond extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieHomeFragment fragment;

    public NetErrorToastSecond(MovieHomeFragment fragment, Continuation<? super NetErrorToastSecond> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the fragment is carried over; the scope argument is dropped.
        NetErrorToastSecond f = new NetErrorToastSecond(fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        NetErrorToastSecond f = (NetErrorToastSecond) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getString goes through requireContext, so this throws if the fragment is no longer
        // attached when the body runs.
        ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error));
        return Unit.INSTANCE;
    }
}
