/*
 * Coroutine body launched by the search flow's error handler: it ends the loading state and shows
 * the network error string as a toast. Both create and invoke produce a fresh instance bound to
 * the same fragment.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Hides the loading state and shows the network error message
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class NetErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            fragment.hideLoading();
            ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error));
            return Unit.INSTANCE;
        }

        public NetErrorToast(SearchFragment fragment, Continuation<? super NetErrorToast> completion) {
            // Arity 2 matches the receiver and continuation that a two-argument suspend lambda
            // takes.
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The coroutine machinery starts the lambda through create, so each launch runs on its
            // own continuation rather than on this template.
            return (Continuation<Unit>) (Continuation) new NetErrorToast(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            NetErrorToast toast = (NetErrorToast) (Object) create(p1, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            toast.invokeSuspend(unit);
            return unit;
        }
    }
