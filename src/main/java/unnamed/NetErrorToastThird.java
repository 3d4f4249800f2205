/*
 * Toasts the net_error string when the fetch for any movieType other than 0 or 1 fails, launched
 * by ThirdLoadErrorHandler on the fragment's lifecycle scope. It leaves the spinner and load-more
 * alone; FinishThirdLoad resets those once the flow completes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$7$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
public final class NetErrorToastThird extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieHomeFragment fragment;

    public NetErrorToastThird(MovieHomeFragment fragment, Continuation<? super NetErrorToastThird> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        NetErrorToastThird f = new NetErrorToastThird(fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) f;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Makes a fresh instance for this continuation and runs its body at once, returning Unit.
        NetErrorToastThird f = (NetErrorToastThird) (Object) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Resolving the string needs an attached fragment; after detach, requireContext inside
        // getString throws.
        ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error));
        return Unit.INSTANCE;
    }
}
