package unnamed;

import android.content.Context;
import android.widget.TextView;

import ggg.dd.databinding.FragmentMovieDetailBinding;

/**
 * Suspend lambda that shows the loading state on the movie detail screen. It sets the play tips
 * text, veils the layout and completes in one step without suspending.
 */
@CoroutineDebugInfo(c = "af.fragment.MovieDetailFragment$showSkeletonLoading$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class SkeletonLoadingCoroutine extends SuspendLambdaBase implements SuspendFunction {
    public final MovieDetailFragment fragment;

    public SkeletonLoadingCoroutine(MovieDetailFragment fragment, ContinuationHandle<? super SkeletonLoadingCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle<ResultUnit> create(Object scope, ContinuationHandle<?> continuation) {
        // Each create call returns a fresh instance bound to the same fragment, so state from one
        // run is never shared with another.
        return (ContinuationHandle<ResultUnit>) (ContinuationHandle) new SkeletonLoadingCoroutine(this.fragment, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SkeletonLoadingCoroutine) (Object) create((ScopeHandle) scope, (ContinuationHandle) continuation)).invokeSuspend(ResultUnit.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker coroutineMarker = CoroutineMarker.COROUTINE_SUSPENDED;
        // Any failure passed in is rethrown before the views are touched.
        CoroutineResults.throwOnFailure(result);
        TextView playTips = ((FragmentMovieDetailBinding) this.fragment.getBinding()).playTips;
        Context context = AppGlobals.context;
        // The application context is set once at startup; reading it earlier is an error
        if (context == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccess("context");
            throw null;
        }
        playTips.setText(context.getString(movie.free.hd.asia.R.string.video_loading));
        ((FragmentMovieDetailBinding) this.fragment.getBinding()).veilLayout.veil();
        return ResultUnit.unit;
    }
}
