/*
 * Screen that shows a three-column grid of videos related to one Video that arrives as JSON in the
 * fragment arguments. In type 0 it lists a channel's videos and offers a follow toggle in the
 * options menu. In type 1 it lists videos for the video's first tag. onAttach parses the
 * arguments, onViewCreated builds the adapter and status layout, and lazyLoad or onResume with an
 * empty list calls startRefresh. startRefresh leads to loadPage, which launches an IO coroutine
 * task that receives this fragment. The page counter, the current job and the adapter are shared
 * with those tasks, and the static onLoadFinished and addItemToAdapter helpers operate on a
 * fragment passed in explicitly.
 */
package unnamed;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import ggg.dd.databinding.FragmentYouguoVideoBinding;

import java.util.ArrayList;
import java.util.List;

import movie.free.hd.asia.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class VideoListFragment extends BaseBindingFragment<FragmentYouguoVideoBinding>
{
    public static final Companion Companion = new Companion();
    /**
     * Holds a VideoAdapter for type 0 or a SportListAdapter for type 1. Every use branches with
     * instanceof because the two share only the raw BaseQuickAdapter type.
     */
    public BaseQuickAdapter mAdapter;
    public GridLayoutManagerWrapper mLayoutManager;
    /**
     * Only the latest load job is kept. loadPage cancels it before storing a new one.
     */
    public Job mLoadJob;
    public ListSmoothScroller smoothScroller;
    public LoadingDialog viewHelper;
    public StatusLayoutManager statusLayoutManager;
    public Video video;
    /**
     * Read by onPrepareOptionsMenu to choose the follow or unfollow title.
     */
    public boolean followed;
    /**
     * Read from the "type" argument, which defaults to 0 when the key is absent. Only 0 and 1
     * launch loads or create an adapter.
     */
    public int type;
    /**
     * Page counter starting at 1: a refresh resets it, and each load-more increments it.
     */
    public int page;
    
    public VideoListFragment() {
        this.page = 1;
    }
    
    /**
     * Requests cooperative cancellation and swallows any exception. The job reference stays in
     * place until the next launch overwrites it.
     */
    public final void cancelLoading() {
        try {
            final Job mLoadJob = this.mLoadJob;
            if (mLoadJob != null) {
                mLoadJob.cancel(null);
            }
        }
        catch (Exception ex) {
        }
    }
    
    /**
     * b=true is a refresh: the page goes back to 1, the list is cleared, and the loading layout is
     * shown. b=false appends: after a refresh and two load-mores the page is 3. The page changes
     * even when the type launches nothing.
     */
    public final void loadPage(final boolean b) {
        if (b) {
            this.page = 1;
            final BaseQuickAdapter mAdapter = this.mAdapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            if (mAdapter instanceof VideoAdapter) {
                ((VideoAdapter)mAdapter).setList(new ArrayList<Video>());
            }
            else if (mAdapter instanceof SportListAdapter) {
                ((SportListAdapter)mAdapter).setList(new ArrayList<Video>());
            }
            final StatusLayoutManager statusLayoutManager = this.statusLayoutManager;
            if (statusLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
                throw null;
            }
            statusLayoutManager.showLoadingLayout();
        }
        else {
            ++this.page;
        }
        final int type = this.type;
        if (type == 0) {
            // Cancellation of the previous job is requested first, so a fresh launch does not
            // leave the old request running unreferenced.
            this.cancelLoading();
            this.mLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoPageLoadTask(this, b));
        }
        else if (type == 1) {
            this.cancelLoading();
            this.mLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TagPageLoadTask(this, b));
        }
    }
    
    /**
     * Toggles the adapter's load-more footer and trigger for whichever adapter type is installed.
     */
    public final void setLoadMoreEnabled(final boolean b) {
        final BaseQuickAdapter mAdapter = this.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        if (mAdapter instanceof VideoAdapter) {
            ((VideoAdapter)mAdapter).getLoadMoreModule().setEnableLoadMore(b);
        }
        else if (mAdapter instanceof SportListAdapter) {
            ((SportListAdapter)mAdapter).getLoadMoreModule().setEnableLoadMore(b);
        }
    }
    
    /**
     * Shows the pull-to-refresh spinner and turns load-more off while page 1 reloads, so a scroll
     * cannot request page 2 in the middle of a refresh.
     */
    public final void startRefresh() {
        ((FragmentYouguoVideoBinding)this.getBinding()).refreshLayout.setRefreshing(true);
        this.setLoadMoreEnabled(false);
        this.loadPage(true);
    }
    
    /**
     * b carries the same meaning as in loadPage. After a refresh the spinner stops and load-more
     * is re-enabled only for type 0, so type 1 lists stay at one page. After an append, the
     * load-more state is marked complete. Either way, an empty list switches to the empty layout.
     */
    public static final void onLoadFinished(final VideoListFragment videoListFragment, final boolean b) {
        if (b) {
            ((FragmentYouguoVideoBinding)videoListFragment.getBinding()).refreshLayout.setRefreshing(false);
            videoListFragment.setLoadMoreEnabled(videoListFragment.type == 0);
        }
        else {
            final BaseQuickAdapter mAdapter = videoListFragment.mAdapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            if (mAdapter instanceof VideoAdapter) {
                ((VideoAdapter)mAdapter).getLoadMoreModule().loadMoreComplete();
            }
            else if (mAdapter instanceof SportListAdapter) {
                ((SportListAdapter)mAdapter).getLoadMoreModule().loadMoreComplete();
            }
        }
        final BaseQuickAdapter mAdapter2 = videoListFragment.mAdapter;
        if (mAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        if (mAdapter2 instanceof VideoAdapter) {
            if (((VideoAdapter)mAdapter2).getData().isEmpty()) {
                final StatusLayoutManager statusLayoutManager = videoListFragment.statusLayoutManager;
                if (statusLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
                    throw null;
                }
                statusLayoutManager.showEmptyLayout();
            }
        }
        else if (mAdapter2 instanceof SportListAdapter && ((SportListAdapter)mAdapter2).getData().isEmpty()) {
            final StatusLayoutManager statusLayoutManager2 = videoListFragment.statusLayoutManager;
            if (statusLayoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
                throw null;
            }
            statusLayoutManager2.showEmptyLayout();
        }
    }
    
    /**
     * Appends a single video to the end of whichever adapter is installed, which lets results show
     * up one item at a time.
     */
    public static final void addItemToAdapter(final VideoListFragment videoListFragment, final Video video) {
        final BaseQuickAdapter mAdapter = videoListFragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        if (mAdapter instanceof VideoAdapter) {
            ((VideoAdapter)mAdapter).addData(video);
        }
        else if (mAdapter instanceof SportListAdapter) {
            ((SportListAdapter)mAdapter).addData(video);
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        super.onAttach(context);
        // If the video JSON fails to parse, the exception is swallowed and video stays null.
        // onViewCreated then treats a null video as an error and finishes the activity.
        if (this.getArguments() != null) {
            this.type = this.requireArguments().getInt("type");
            if (this.requireArguments().containsKey("video")) {
                final String string = this.requireArguments().getString("video");
                try {
                    this.video = (Video)new Gson().fromJson(string, new VideoTypeToken().getType());
                }
                catch (Exception ex) {
                }
            }
        }
    }
    
    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter((Object)menu, "menu");
        Intrinsics.checkNotNullParameter((Object)menuInflater, "inflater");
        menuInflater.inflate(R.menu.d, menu);
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the in-flight load once the view is gone, so the job does not go on to update
        // views that no longer exist.
        this.cancelLoading();
    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter((Object)menuItem, "item");
        // The follow task runs only when a video is present, but the click is reported as handled
        // either way.
        if (menuItem.getItemId() == R.id.jp) {
            if (this.video != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FollowToggleTask(this));
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    
    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter((Object)menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // The menu title is recomputed from followed each time the menu is prepared.
        menu.findItem(R.id.jp).setTitle((CharSequence)this.getString(this.followed ? R.string.cancel_follow : R.string.follow));
    }
    
    /**
     * When the page is shown with an empty list, it shows the loading layout and starts a refresh.
     * This retries a page that ended up empty.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final BaseQuickAdapter mAdapter = this.mAdapter;
        // No adapter: there was no video, and the page is closing.
        if (mAdapter == null) {
            return;
        }
        if (mAdapter instanceof VideoAdapter) {
            if (((VideoAdapter)mAdapter).getData().isEmpty()) {
                final StatusLayoutManager statusLayoutManager = this.statusLayoutManager;
                if (statusLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
                    throw null;
                }
                statusLayoutManager.showLoadingLayout();
                this.startRefresh();
            }
        }
        else if (mAdapter instanceof SportListAdapter && ((SportListAdapter)mAdapter).getData().isEmpty()) {
            final StatusLayoutManager statusLayoutManager2 = this.statusLayoutManager;
            if (statusLayoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
                throw null;
            }
            statusLayoutManager2.showLoadingLayout();
            this.startRefresh();
        }
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, bundle);
        // With no video, nothing else is set up: mAdapter and statusLayoutManager stay unset and
        // the activity is closed.
        if (this.video == null) {
            ToastUtils.show(this.getString(R.string.net_error));
            final Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        else {
            final Context context = this.getContext();
            // Three columns.
            this.mLayoutManager = new GridLayoutManagerWrapper(context, 3);
            final RecyclerView recyclerView = ((FragmentYouguoVideoBinding)this.getBinding()).recyclerView;
            final GridLayoutManagerWrapper mLayoutManager = this.mLayoutManager;
            if (mLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            }
            recyclerView.setLayoutManager(mLayoutManager);
            final int type = this.type;
            if (type != 0) {
                if (type == 1) {
                    // The tag list has no options menu, so it has no follow toggle.
                    this.setHasOptionsMenu(false);
                    final Video video = this.video;
                    int hasTags = 0;
                    if (video != null) {
                        final List<String> tags = video.getTags();
                        if (tags != null && !tags.isEmpty()) {
                            hasTags = 1;
                        }
                    }
                    // The activity title becomes the first tag, but only when the tag list is
                    // non-empty.
                    if (hasTags != 0) {
                        final Activity activity2 = this.getActivity();
                        if (activity2 != null) {
                            final Video video2 = this.video;
                            String elem = null;
                            if (video2 != null) {
                                final List<String> tags2 = video2.getTags();
                                if (tags2 != null) {
                                    elem = tags2.get(0);
                                }
                            }
                            activity2.setTitle((CharSequence)elem);
                        }
                    }
                    final ArrayList<Video> list = new ArrayList<Video>();
                    final SportListAdapter mAdapter = new SportListAdapter(list);
                    this.mAdapter = mAdapter;
                    mAdapter.setOnItemClickListener(new ItemClickHandler(this, 3));
                    ((FragmentYouguoVideoBinding)this.getBinding()).recyclerView.setAdapter((SportListAdapter)this.mAdapter);
                }
            }
            else {
                // The options menu is enabled and FollowStateTask is launched on the Default
                // dispatcher. The menu reads the followed field when it is prepared.
                this.setHasOptionsMenu(true);
                if (this.video != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new FollowStateTask(this));
                }
                final HeaderLoadListener headerLoadListener = new HeaderLoadListener(this);
                final VideoAdapter mAdapter2 = new VideoAdapter(headerLoadListener, true, 2);
                this.mAdapter = mAdapter2;
                // Starts the adapter on an empty list, so onResume's emptiness check triggers the
                // first load.
                mAdapter2.setList(new ArrayList<Video>());
                ((FragmentYouguoVideoBinding)this.getBinding()).recyclerView.setAdapter((VideoAdapter)this.mAdapter);
                final Activity activity3 = this.getActivity();
                if (activity3 != null) {
                    final Video video3 = this.video;
                    String title = null;
                    if (video3 != null) {
                        final VideoChannel channel = video3.getChannel();
                        if (channel != null) {
                            title = channel.getTitle();
                        }
                    }
                    // May set a null title when the video has no channel or the channel has no
                    // title.
                    activity3.setTitle((CharSequence)title);
                }
            }
            ((FragmentYouguoVideoBinding)this.getBinding()).refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
            ((FragmentYouguoVideoBinding)this.getBinding()).refreshLayout.setOnRefreshListener(new RefreshHandler(this, 2));
            // From here on, setup is shared by both types: a refresh color and listener were
            // attached just above. Load-more fires automatically near the end of the list, but not
            // while the first page does not fill the screen.
            final BaseQuickAdapter mAdapter3 = this.mAdapter;
            if (mAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            if (mAdapter3 instanceof VideoAdapter) {
                ((VideoAdapter)mAdapter3).getLoadMoreModule().setOnLoadMoreListener(new VideoLoadMoreHandler(this, 4));
                final BaseQuickAdapter mAdapter4 = this.mAdapter;
                if (mAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ((VideoAdapter)mAdapter4).getLoadMoreModule().setAutoLoadMore(true);
                final BaseQuickAdapter mAdapter5 = this.mAdapter;
                if (mAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ((VideoAdapter)mAdapter5).getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
            else if (mAdapter3 instanceof SportListAdapter) {
                ((SportListAdapter)mAdapter3).getLoadMoreModule().setOnLoadMoreListener(new SportLoadMoreHandler(this, 3));
                final BaseQuickAdapter mAdapter6 = this.mAdapter;
                if (mAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ((SportListAdapter)mAdapter6).getLoadMoreModule().setAutoLoadMore(true);
                final BaseQuickAdapter mAdapter7 = this.mAdapter;
                if (mAdapter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ((SportListAdapter)mAdapter7).getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
            final SwipeRefreshLayout refreshLayout = ((FragmentYouguoVideoBinding)this.getBinding()).refreshLayout;
            // The status layout wraps the refresh layout and swaps in loading or empty views. Its
            // clicks go to StatusClickHandler.
            final StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(refreshLayout);
            final Context context2 = this.requireContext();
                        builder.backgroundColor = ContextCompat.getColor(context2, R.color.sa);
            builder.clickListener = new StatusClickHandler(this);
            this.statusLayoutManager = new StatusLayoutManager(builder);
            ((FragmentYouguoVideoBinding)this.getBinding()).btnTop.setOnClickListener((View.OnClickListener)new ScrollToTopClickListener(this));
            final Context context3 = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            // The loading dialog and the smooth scroller are both created with the same required
            // Context.
            this.viewHelper = new LoadingDialog(context3);
            this.smoothScroller = new ListSmoothScroller(context3);
        }
    }
    
    /**
     * Initial load. onResume may also call startRefresh on an empty list, and each call cancels
     * the previous job through loadPage.
     */
    @Override
    public final void lazyLoad() {
        this.startRefresh();
    }
    
    public static final class Companion
    {
    }
}
