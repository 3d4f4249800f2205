/*
 * Keeps the suspended state of Xmovie.fetchWebMedia, namely the result delivered on resumption,
 * the state label and the owning Xmovie, and re-enters that function when resumed.
 */
package unnamed;

import com.movieapi.xsite.Xmovie;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.movieapi.xsite.Xmovie", f = "Xmovie.kt", l = 234, m = "fetchWebMedia")
public final class FetchWebMediaContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Xmovie owner;

    public FetchWebMediaContinuation(Xmovie owner2, Continuation<? super FetchWebMediaContinuation> continuation) {
        super((Continuation) continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks that the call comes from a resumption with this continuation.
        this.label |= Integer.MIN_VALUE;
        return Xmovie.fetchWebMedia(owner, null, this);
    }
}
