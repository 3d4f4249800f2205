/*
 * Coroutine body that shows a video's scraped-source card under the movie detail list. On the
 * first run it inflates the card into the fragment's scraperContainer and fills the title,
 * channel, duration, hint text, source header, cover, channel icon and tag. It then sets a click
 * listener and adds the card as the adapter footer. Later runs reuse the stored card and only
 * refresh the header count, so scraperContainer is the shared state that decides which path runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import af.fragment.MovieDetailFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.haozhang.lib.SlantedTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadMovieDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Video item;

    public final MovieDetailFragment owner;

    // Arity 2 matches invoke's two arguments, the scope and the continuation.
    public LoadMovieDetailsJob(MovieDetailFragment movieDetailFragment, Video item, Continuation<? super LoadMovieDetailsJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = movieDetailFragment;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new job with the same fragment and video, so each start gets its own state.
        return (Continuation<Unit>) (Continuation) new LoadMovieDetailsJob(this.owner, this.item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starting the coroutine makes a fresh copy and runs its body at once, with Unit as the
        // resume value.
        return ((LoadMovieDetailsJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView hintView;
        View tagView;
        // Rethrows if the value passed in is a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        View view2 = this.owner.scraperContainer;
        // A null container means the card was never built; otherwise the card is already in the
        // footer and only its header needs the current count.
        if (view2 == null) {
            MovieDetailFragment movieDetailFragment = this.owner;
            movieDetailFragment.scraperContainer = movieDetailFragment.getLayoutInflater().inflate(movie.free.hd.asia.R.layout.i7, (ViewGroup) null);
            View card = this.owner.scraperContainer;
            // Each of these lookups tolerates a missing card or view and simply skips that field.
            TextView titleView = card != null ? (TextView) card.findViewById(com.unity3d.ads.R.id.title) : null;
            if (titleView != null) {
                titleView.setText(this.item.getTitle());
            }
            View card2 = this.owner.scraperContainer;
            TextView channelView = card2 != null ? (TextView) card2.findViewById(movie.free.hd.asia.R.id.a3s) : null;
            if (channelView != null) {
                VideoChannel channel = this.item.getChannel();
                // A video without a channel gets null channel text.
                channelView.setText(channel != null ? channel.getTitle() : null);
            }
            View card3 = this.owner.scraperContainer;
            TextView durView = card3 != null ? (TextView) card3.findViewById(movie.free.hd.asia.R.id.ii) : null;
            if (durView != null) {
                durView.setText(this.item.getDuration());
            }
            View card4 = this.owner.scraperContainer;
            TextView contentView = card4 != null ? (TextView) card4.findViewById(movie.free.hd.asia.R.id.kl) : null;
            if (contentView != null) {
                contentView.setText(this.owner.getString(movie.free.hd.asia.R.string.waizhan_tips));
            }
            View card5 = this.owner.scraperContainer;
            // The same view that got the hint text above is made visible here.
            if (!(card5 == null || (hintView = (TextView) card5.findViewById(movie.free.hd.asia.R.id.kl)) == null)) {
                hintView.setVisibility(View.VISIBLE);
            }
            View card6 = this.owner.scraperContainer;
            TextView myToolbarTitle = card6 != null ? (TextView) card6.findViewById(movie.free.hd.asia.R.id.kn) : null;
            if (myToolbarTitle != null) {
                // The header reads source text, result label, "(", total label, result count and
                // ")"; for example, with three entries in sourceResults it ends in the total label
                // followed by "3)".
                StringBuilder sb = new StringBuilder();
                sb.append(AppConfig.INSTANCE.getSourceText(this.item.getSource()));
                sb.append(this.owner.getString(movie.free.hd.asia.R.string.source_result));
                sb.append('(');
                sb.append(this.owner.getString(movie.free.hd.asia.R.string.total));
                sb.append(this.owner.sourceResults.size());
                sb.append(')');
                myToolbarTitle.setText(sb.toString());
            }
            // Cover requests cache both source and transformed images on disk with
            // DiskCacheStrategy.ALL.
            RequestManager requestManager = Glide.with(this.owner);
            requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            List cover = this.item.getCover();
            // Only the first cover entry is loaded, and a null or empty cover list loads null.
            RequestBuilder r = (RequestBuilder) ((RequestBuilder) requestManager.load(cover != null && !cover.isEmpty() ? (String) cover.get(0) : null).centerCrop()).placeholder(movie.free.hd.asia.R.drawable.c1);
            View card7 = this.owner.scraperContainer;
            // Unlike the lookups above, the image views are required, and a null card here throws
            // NullPointerException.
            Intrinsics.checkNotNull(card7);
            r.into((ImageView) card7.findViewById(movie.free.hd.asia.R.id.a3y));
            RequestManager requestManager2 = Glide.with(this.owner);
            // The channel icon is cropped to a circle, and a missing channel loads null with its
            // own placeholder.
            requestManager2.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop());
            VideoChannel channel2 = this.item.getChannel();
            RequestBuilder<Drawable> r2 = (RequestBuilder) requestManager2.load(channel2 != null ? channel2.getIcon() : null).placeholder(movie.free.hd.asia.R.drawable.mh);
            View card8 = this.owner.scraperContainer;
            Intrinsics.checkNotNull(card8);
            r2.into((ImageView) card8.findViewById(movie.free.hd.asia.R.id.a41));
            // The badge shows only the first tag; with no tags it is set to GONE so it takes no
            // space.
            if (!this.item.getTags().isEmpty()) {
                View card9 = this.owner.scraperContainer;
                SlantedTextView slantedTextView = card9 != null ? (SlantedTextView) card9.findViewById(movie.free.hd.asia.R.id.zh) : null;
                if (slantedTextView != null) {
                    slantedTextView.setText((String) this.item.getTags().get(0));
                }
                View card10 = this.owner.scraperContainer;
                if (!(card10 == null || (tagView = (SlantedTextView) card10.findViewById(movie.free.hd.asia.R.id.zh)) == null)) {
                    tagView.setVisibility(View.VISIBLE);
                }
            } else {
                View card11 = this.owner.scraperContainer;
                Intrinsics.checkNotNull(card11);
                ((SlantedTextView) card11.findViewById(movie.free.hd.asia.R.id.zh)).setVisibility(View.GONE);
            }
            View card12 = this.owner.scraperContainer;
            Intrinsics.checkNotNull(card12);
            card12.setOnClickListener(new ActionClickListener(this.owner, 4));
            MovieDetailFragment movieDetailFragment2 = this.owner;
            CommonAdapter adapter = movieDetailFragment2.mCommonAdapter;
            // mCommonAdapter is a late-initialized property, so reaching this before it is set
            // throws UninitializedPropertyAccessException instead of adding the footer.
            if (adapter != null) {
                View card13 = movieDetailFragment2.scraperContainer;
                Intrinsics.checkNotNull(card13);
                // The card goes below the list as the adapter's footer.
                adapter.addFooterView(card13, -1, LinearLayout.VERTICAL);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
                throw null;
            }
        } else {
            // The stored card keeps its earlier fields, and only the header is rebuilt so the
            // count matches the current sourceResults size.
            View card14 = this.owner.scraperContainer;
            TextView myToolbarTitle2 = card14 != null ? (TextView) card14.findViewById(movie.free.hd.asia.R.id.kn) : null;
            if (myToolbarTitle2 != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(AppConfig.INSTANCE.getSourceText(this.item.getSource()));
                sb2.append(this.owner.getString(movie.free.hd.asia.R.string.source_result));
                sb2.append('(');
                sb2.append(this.owner.getString(movie.free.hd.asia.R.string.total));
                sb2.append(this.owner.sourceResults.size());
                sb2.append(')');
                myToolbarTitle2.setText(sb2.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
