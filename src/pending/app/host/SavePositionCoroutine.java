package app.host;

import timber.log.Timber;

import unnamed.Continuation;
import unnamed.CoroutineDebugMetadata;
import unnamed.CoroutineResults;
import unnamed.CoroutineScopeHandle;
import unnamed.CoroutineSingletons;
import unnamed.FavoriteStore;
import unnamed.KotlinIntrinsics;
import unnamed.ResultUnit;
import unnamed.SourceItem2;
import unnamed.SuspendFunction;
import unnamed.SuspendLambda;

@CoroutineDebugMetadata(c = "b.I$savePlayPosition$1", f = "I.kt", l = {}, m = "invokeSuspend")
public final class SavePositionCoroutine extends SuspendLambda implements SuspendFunction {
    public final long position;
    public final SourceItem2 video;

    public SavePositionCoroutine(long j, SourceItem2 sw, Continuation<? super SavePositionCoroutine> hd) {
        super(2, (Continuation) hd);
        this.position = j;
        this.video = sw;
    }

    @Override
    public final Continuation<ResultUnit> create(Object obj, Continuation<?> hd) {
        return (Continuation<ResultUnit>) (Continuation) new SavePositionCoroutine(this.position, this.video, (Continuation) hd);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create, carrying the same position and video.
        SavePositionCoroutine coroutine = (SavePositionCoroutine) (Object) create((CoroutineScopeHandle) obj, (Continuation) obj2);
        ResultUnit unit = ResultUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        Timber.Forest.getClass();
        FavoriteStore store = FavoriteStore.INSTANCE;
        Number id = this.video.getId();
        // A null id throws here and nothing is stored.
        KotlinIntrinsics.checkNotNullExpression(id, "video.id");
        store.updateDownloadPlayDuration(id.longValue(), this.position);
        return ResultUnit.INSTANCE;
    }
}
