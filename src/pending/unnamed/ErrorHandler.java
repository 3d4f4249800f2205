package unnamed;

// Catch handler of the search flow: reports the network error on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorHandler extends SuspendLambda implements SuspendFunction3 {
        public Throwable error;
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);
            CoroutineUtils.launch$default(LifecycleScopes.getLifecycleScope(fragment), null, new NetErrorToast(fragment, null), 3);
            return ResultUnit.INSTANCE;
        }

        public ErrorHandler(SearchFragment fragment, Continuation<? super ErrorHandler> completion) {
            super(3, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            Throwable e = (Throwable) p2;
            ErrorHandler handler = new ErrorHandler(this.fragment, (Continuation) p3);
            handler.error = e;
            ResultUnit unit = ResultUnit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }
    }
