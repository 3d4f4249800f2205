package unnamed;

// Hides the loading state and shows the network error message
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class NetErrorToast extends SuspendLambda implements SuspendFunction {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);
            fragment.dismissLoading();
            ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error));
            return ResultUnit.INSTANCE;
        }

        public NetErrorToast(SearchFragment fragment, Continuation<? super NetErrorToast> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<ResultUnit> create(Object value, Continuation<?> completion) {
            return (Continuation<ResultUnit>) (Continuation) new NetErrorToast(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            NetErrorToast toast = (NetErrorToast) (Object) create(p1, (Continuation) p2);
            ResultUnit unit = ResultUnit.INSTANCE;
            toast.invokeSuspend(unit);
            return unit;
        }
    }
