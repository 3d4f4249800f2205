package unnamed;

// Receives each emitted search response and appends it on the fragment's scope
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ResultCollector extends SuspendLambda implements SuspendFunction {
        public Object result;
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object value) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(value);
            SearchResponse response = (SearchResponse) this.result;
            CoroutineUtils.launch$default(LifecycleScopes.getLifecycleScope(fragment), null, new ResultAppender(fragment, response, null), 3);
            return ResultUnit.INSTANCE;
        }

        public ResultCollector(SearchFragment fragment, Continuation<? super ResultCollector> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<ResultUnit> create(Object value, Continuation<?> completion) {
            ResultCollector collector = new ResultCollector(fragment, (Continuation) completion);
            collector.result = value;
            return (Continuation<ResultUnit>) (Continuation) collector;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            ResultCollector collector = (ResultCollector) (Object) create(p1, (Continuation) p2);
            ResultUnit unit = ResultUnit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }
    }
