/*
 * Adds one search response to the grid. It stops the refresh spinner, then for each item builds a
 * MovieItem through a JSON round trip, counts it and appends it. When the running count hits a
 * configured position, it launches a ShowIndexJob on the IO dispatcher with that count.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.gson.Gson;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ggg.dd.databinding.ActivitySearchBinding;

// Converts each search item to a movie item, adds it and schedules units at the configured positions
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ResultAppender extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;
        public final SearchResponse response;

        @Override
        public final Object invokeSuspend(Object result) {

            ResultKt.throwOnFailure(result);

            ((ActivitySearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
            for (SearchItem searchItem : response.getItems()) {
                // Serializing and reparsing copies every field whose JSON name matches one in
                // MovieItem; keys that MovieItem lacks are dropped.
                String json = new Gson().toJson(searchItem);
                MovieItem item = (MovieItem) new Gson().fromJson(json, new ItemTypeToken().getType());
                SearchFragment target = fragment;

                // loadedCount counts items added since the last search reset it to 0, so after
                // this increment it is the 1-based position of this item.
                target.loadedCount++;
                target.mAdapter.addData(item);

                // Example: with showIndexes [3, 8] and two items already shown, the third item
                // raises loadedCount to 3, matches, and starts a job for position 3.
                if (fragment.showIndexes.contains(fragment.loadedCount)) {
                    // The count is passed by value, so later items that raise loadedCount do not
                    // change the position this job receives.
                    int loadedCount = fragment.loadedCount;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShowIndexJob(loadedCount, fragment, null));
                }
            }
            return Unit.INSTANCE;
        }

        public ResultAppender(SearchFragment fragment, SearchResponse response, Continuation<? super ResultAppender> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ResultAppender(fragment, response, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            ResultAppender appender = (ResultAppender) (Object) create(p1, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            appender.invokeSuspend(unit);
            return unit;
        }
    }
