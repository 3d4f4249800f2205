/*
 * Coroutine body behind DownloadPlayActivity.savePlayPosition. It carries one video and a playback
 * position, and when run stores that position in FavoriteStore under the video's id. create makes
 * a fresh instance with the same two values for each start, and invoke builds one and runs its
 * body at once.
 */
package app.host;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import unnamed.FavoriteStore;
import unnamed.VideoItem;

@DebugMetadata(c = "app.host.DownloadPlayActivity$savePlayPosition$1", f = "DownloadPlayActivity.java", l = {}, m = "invokeSuspend")
public final class SavePositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The player position as read when the save was requested.
    public final long position;
    public final VideoItem video;

    public SavePositionCoroutine(long position, VideoItem video, Continuation<? super SavePositionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.position = position;
        this.video = video;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SavePositionCoroutine(this.position, this.video, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePositionCoroutine coroutine = (SavePositionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Has no suspension points, so it finishes in one call. It first rethrows a failed result, and
    // it throws if the video's id is null.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FavoriteStore store = FavoriteStore.INSTANCE;
        Number id = this.video.getId();
        Intrinsics.checkNotNullExpressionValue(id, "video.id");
        store.updateDownloadPlayDuration(id.longValue(), this.position);
        return Unit.INSTANCE;
    }
}
