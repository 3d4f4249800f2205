package unnamed;

// Runs when the search flow starts: loads the positions at which units are shown
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowIndexLoader extends SuspendLambda implements SuspendFunction {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);
            fragment.showIndexes = AppConfig.INSTANCE.getNativeUnitShowIndex();
            return ResultUnit.INSTANCE;
        }

        public ShowIndexLoader(SearchFragment fragment, Continuation<? super ShowIndexLoader> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<ResultUnit> create(Object value, Continuation<?> completion) {
            return (Continuation<ResultUnit>) (Continuation) new ShowIndexLoader(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            ShowIndexLoader loader = (ShowIndexLoader) (Object) create(p1, (Continuation) p2);
            ResultUnit unit = ResultUnit.INSTANCE;
            loader.invokeSuspend(unit);
            return unit;
        }
    }
