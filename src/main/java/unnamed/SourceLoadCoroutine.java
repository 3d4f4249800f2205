/*
 * A coroutine body that appends AppConfig's movie type ids to the activity's sources list and, in
 * the same order, their texts to sourceNames, so one index names the same source in both. It then
 * shows a source on the UI thread. create and invoke follow the SuspendLambda pattern: a fresh
 * instance per run, which invokeSuspend executes in one step.
 */
package unnamed;

import app.host.MovieAllActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// The movie sources and their names for the source page's picker; then the chosen source's videos
public final class SourceLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MovieAllActivity activity;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Entries are appended in the order AppConfig returns them.
            for (Long id : AppConfig.INSTANCE.getMovieTypeList()) {
                activity.sources.add(id);
                activity.sourceNames.add(AppConfig.INSTANCE.getSourceText(id));
            }
            // A sourceId of -2 selects the first source, which requires at least one id. Any other
            // id is looked up, and indexOf gives -1 for an id that is not in the list.
            activity.runOnUiThread(() -> activity.showSource(activity.sourceId == -2 ? activity.sources.indexOf(activity.sources.get(0)) : activity.sources.indexOf(activity.sourceId)));
            return Unit.INSTANCE;
        }

        public SourceLoadCoroutine(MovieAllActivity activity, Continuation<? super SourceLoadCoroutine> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Copies the captured activity into a new instance bound to the given continuation.
            return (Continuation<Unit>) (Continuation) new SourceLoadCoroutine(activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((SourceLoadCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
