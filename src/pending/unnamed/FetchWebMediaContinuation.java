package unnamed;

@DebugInfo(c = "com.movieapi.xsite.Xmovie", f = "Xmovie.kt", l = 234, m = "fetchWebMedia")
public final class FetchWebMediaContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final Xmovie owner;

    public FetchWebMediaContinuation(Xmovie owner2, CoroutineContinuation<? super FetchWebMediaContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return Xmovie.fetchWebMedia(owner, null, this);
    }
}
