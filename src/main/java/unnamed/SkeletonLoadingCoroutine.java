/*
 * Coroutine body that shows a loading skeleton on a MovieDetailFragment. create makes a fresh
 * instance bound to the same fragment. invoke builds one and runs it straight away with Unit.
 * invokeSuspend puts the loading text into the play tips view and veils the layout, finishing
 * without suspending.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import af.fragment.MovieDetailFragment;

import ggg.dd.databinding.FragmentMovieDetailBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "af.fragment.MovieDetailFragment$showSkeletonLoading$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class SkeletonLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieDetailFragment fragment;

    public SkeletonLoadingCoroutine(MovieDetailFragment fragment, Continuation<? super SkeletonLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each start gets its own instance, so runs do not share coroutine state.
        return (Continuation<Unit>) (Continuation) new SkeletonLoadingCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SkeletonLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        TextView playTips = ((FragmentMovieDetailBinding) this.fragment.getBinding()).playTips;
        Context context = AppGlobals.context;
        // The application context is set once at startup; reading it earlier is an error
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        playTips.setText(context.getString(movie.free.hd.asia.R.string.video_loading));
        ((FragmentMovieDetailBinding) this.fragment.getBinding()).veilLayout.veil();
        // There is no suspension point, so the body completes in one call and returns Unit.
        return Unit.INSTANCE;
    }
}
