package unnamed;

// Completion handler of the search flow: finishes refreshing on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshErrorHandler extends SuspendLambda implements SuspendFunction3 {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);
            CoroutineUtils.launch$default(LifecycleScopes.getLifecycleScope(fragment), null, new RefreshFinisher(fragment, null), 3);
            return ResultUnit.INSTANCE;
        }

        public RefreshErrorHandler(SearchFragment fragment, Continuation<? super RefreshErrorHandler> completion) {
            super(3, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            RefreshErrorHandler handler = new RefreshErrorHandler(this.fragment, (Continuation) p3);
            ResultUnit unit = ResultUnit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }
    }
