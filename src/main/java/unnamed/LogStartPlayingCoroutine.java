/*
 * Coroutine body that saves a video, with its playback position and source, into FavoriteStore.
 * create copies the captured fields into a fresh instance, invoke builds that instance and runs it
 * at once, and invokeSuspend performs the single save.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "af.fragment.MovieDetailFragment$logStartPlaying$1$1$1$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class LogStartPlayingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Video video;
    public final String source;
    public final int position;

    public LogStartPlayingCoroutine(Video video, int position, String source, Continuation<? super LogStartPlayingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.video = video;
        this.position = position;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copying video, position and source gives each launch its own instance, bound to the new
        // completion.
        return (Continuation<Unit>) (Continuation) new LogStartPlayingCoroutine(this.video, this.position, this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogStartPlayingCoroutine coroutine = (LogStartPlayingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so invoke returns Unit right after the save has
        // run.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        FavoriteStore.INSTANCE.saveOrUpdateVideo(this.video, this.position, 0L, true, this.source);
        return Unit.INSTANCE;
    }
}
