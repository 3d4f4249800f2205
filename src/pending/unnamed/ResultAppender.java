package unnamed;

import ggg.dd.databinding.ActivitySearchBinding;

// Converts each search item to a movie item, adds it and schedules units at the configured positions
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ResultAppender extends SuspendLambda implements SuspendFunction {
        public final SearchFragment fragment;
        public final SearchResponse response;

        @Override
        public final Object invokeSuspend(Object result) {

            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResults.throwOnFailure(result);

            ((ActivitySearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
            for (SearchItem searchItem : response.getItems()) {
                String json = new JsonMapper().toJson(searchItem);
                MovieItem item = (MovieItem) new JsonMapper().fromJson(json, new ItemTypeToken().getType());
                SearchFragment target = fragment;

                target.loadedCount++;
                target.mAdapter.addData(item);

                if (fragment.showIndexes.contains(fragment.loadedCount)) {
                    int loadedCount = fragment.loadedCount;
                    CoroutineUtils.launch$default(LifecycleScopes.getLifecycleScope(fragment), CoroutineDispatchers.io,
                            new ShowIndexJob(loadedCount, fragment, null), 2);
                }
            }
            return ResultUnit.INSTANCE;
        }

        public ResultAppender(SearchFragment fragment, SearchResponse response, Continuation<? super ResultAppender> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public final Continuation<ResultUnit> create(Object value, Continuation<?> completion) {
            return (Continuation<ResultUnit>) (Continuation) new ResultAppender(fragment, response, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            ResultAppender appender = (ResultAppender) (Object) create(p1, (Continuation) p2);
            ResultUnit unit = ResultUnit.INSTANCE;
            appender.invokeSuspend(unit);
            return unit;
        }
    }
