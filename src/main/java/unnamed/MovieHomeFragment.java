/*
 * Shows one movie list, picked by movieType, in a three-column grid with pull-to-refresh and paged
 * load-more. loadData either restarts from page 1 with an empty list and loadedCount 0 or advances
 * page, then builds a flow for the matching type that fetches the page on IO and attaches error,
 * completion and per-page steps. Those steps are the inner handler classes; each launches a
 * separate coroutine on the lifecycle scope to toast, finish the load or append items. Those
 * coroutines share the public fields adapter, loadedCount and showIndexes. onViewCreated must run
 * before any load, since it creates the adapter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ggg.dd.databinding.FragmentMovieHomeBinding;

import java.util.ArrayList;
import java.util.List;

public final class MovieHomeFragment extends BaseBindingFragment<FragmentMovieHomeBinding> {
    /**
     * Created in onViewCreated; onResume, refreshIfStale and loadData use it without a null check,
     * so they need the view to exist first.
     */
    public MovieAdapter adapter;
    public LoadingDialog progressDialog;
    public GridLayoutManager layoutManager;
    /**
     * In loadData, 0 and 1 each pick their own fetch chain and any other value takes the third; it
     * is filled from the 'type' argument or saved state.
     */
    public int movieType;
    /**
     * Page of the latest request, starting at 1: loadData(true) resets it to 1 and loadData(false)
     * adds 1 before fetching.
     */
    public int page = 1;
    /**
     * Items appended since the last refresh, raised by the Append bodies and compared with
     * showIndexes after each item.
     */
    public int loadedCount;
    /**
     * Positions that start launchPageLoad; empty until refreshIfStale replaces it with the list
     * from AppConfig.
     */
    public List<Integer> showIndexes = new ArrayList<>();
    /**
     * Millis of the last refresh that refreshIfStale let through; starting at 0 lets the first
     * call pass.
     */
    public long lastRefreshTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireArguments throws when there are none, so this check comes first; movieType then
        // stays 0.
        if (getArguments() == null) {
            return;
        }
        if (requireArguments().containsKey("type")) {
            movieType = requireArguments().getInt("type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a shown fragment reacts. A refresh starts only when none is running and the adapter
        // reports at most one item, so coming back to a filled list does not reload it.
        if (isVisible() && !isHidden()) {
            if (!((FragmentMovieHomeBinding) getBinding()).refreshLayout.isRefreshing() && adapter.getItemCount() <= 1) {
                refreshIfStale();
            }
            // RefreshCoroutine is launched on Main on each such resume, whether or not a refresh
            // started above.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshCoroutine(this));
        }
    }

    public final void refreshIfStale() {
        long now = System.currentTimeMillis();
        // Drops calls within 1000 ms of the last accepted one. Example: after a call accepted at
        // 5000, a call at 6000 gives exactly 1000 and is dropped, while one at 6001 runs.
        if (now - lastRefreshTime > 1000) {
            // The new positions are in place before loadData(true) resets loadedCount, so they
            // count from the first item of the new list.
            showIndexes = AppConfig.INSTANCE.getNativeUnitShowIndexNoNewUser();
            lastRefreshTime = now;
            ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setRefreshing(true);
            // Keeps a scroll to the end during the refresh from asking for the next page.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            loadData(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same 'type' key that onAttach reads from arguments and onViewStateRestored reads back.
        outState.putInt("type", movieType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ItemClickListener listener = new ItemClickListener(this, 7);
        // A new adapter per view, so the grid starts empty after the view is recreated, until a
        // load fills it.
        adapter = new MovieAdapter(listener);

        Context context = getContext();
        // Three columns per row.
        layoutManager = new GridLayoutManager(context, 3);
        ((FragmentMovieHomeBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        ((FragmentMovieHomeBinding) getBinding()).recyclerView.setAdapter(adapter);

        ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setOnRefreshListener(new PageClickListener(this, 6));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this, 8));
        // The next page is requested as soon as the list end shows, with no tap on the footer.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the loaded items do not fill the screen, so a short first
        // page can still grow.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        ((FragmentMovieHomeBinding) getBinding()).btnTop.setOnClickListener(new ScrollToTopListener(this));

        Context context2 = requireContext();
        progressDialog = new LoadingDialog(context2);
    }

    public final void loadData(boolean refresh) {
        // Example: after pages 1 and 2, loadData(false) asks for 3, while loadData(true) goes back
        // to 1 with an empty list and loadedCount 0.
        if (refresh) {
            page = 1;
            loadedCount = 0;
            // Clearing before the fetch leaves the grid empty until the first page arrives.
            adapter.setList(new ArrayList<>());
        } else {
            page++;
        }
        // each type fetches its page on IO, toasts on error, finishes loading and then appends the results
        int type = movieType;
        if (type == 0) {
            // page is copied into the fetch object here, so a later loadData call does not change
            // this request; flowOn moves only the upstream fetch onto IO, and the later steps run
            // where the flow is collected.
            Flow pages = FlowKt.flowOn(FlowKt.flow(new UpcomingPageFetch(ServiceLocator.movieRepository, page)), Dispatchers.getIO());
            // Handlers are built with a null continuation; each invoke makes a fresh one bound to
            // the real continuation.
            FirstLoadErrorHandler errorHandler = new FirstLoadErrorHandler(null);
            CatchFlow caught = new CatchFlow(pages, errorHandler);
            FirstLoadCompleteHandler completeHandler = new FirstLoadCompleteHandler(refresh, null);
            // onCompletion wraps the caught flow, so its handler runs when that flow ends, with or
            // without an emitted page.
            Flow completed = FlowKt.onCompletion(caught, completeHandler);
            FirstPageCollector collector = new FirstPageCollector(null);
            Flow collected = FlowKt.onEach(completed, collector);
            // launchIn starts collection in the lifecycle scope and returns at once; destroying
            // the fragment cancels the fetch.
            FlowKt.launchIn(collected, LifecycleOwnerKt.getLifecycleScope(this));
        } else if (type == 1) {
            // Same chain for movieType 1, with its own fetch and handler classes.
            Flow pages = FlowKt.flowOn(FlowKt.flow(new PopularPageFetch(ServiceLocator.movieRepository, page)), Dispatchers.getIO());
            SecondLoadErrorHandler errorHandler = new SecondLoadErrorHandler(null);
            CatchFlow caught = new CatchFlow(pages, errorHandler);
            SecondLoadCompleteHandler completeHandler = new SecondLoadCompleteHandler(refresh, null);
            Flow completed = FlowKt.onCompletion(caught, completeHandler);
            SecondPageCollector collector = new SecondPageCollector(null);
            Flow collected = FlowKt.onEach(completed, collector);
            FlowKt.launchIn(collected, LifecycleOwnerKt.getLifecycleScope(this));
        } else {
            // Any movieType other than 0 or 1 lands here.
            Flow pages = FlowKt.flowOn(FlowKt.flow(new TopRatedPageFetch(ServiceLocator.movieRepository, page)), Dispatchers.getIO());
            ThirdLoadErrorHandler errorHandler = new ThirdLoadErrorHandler(null);
            CatchFlow caught = new CatchFlow(pages, errorHandler);
            ThirdLoadCompleteHandler completeHandler = new ThirdLoadCompleteHandler(refresh, null);
            Flow completed = FlowKt.onCompletion(caught, completeHandler);
            ThirdPageCollector collector = new ThirdPageCollector(null);
            Flow collected = FlowKt.onEach(completed, collector);
            FlowKt.launchIn(collected, LifecycleOwnerKt.getLifecycleScope(this));
        }
    }

    /**
     * Started once for each position in showIndexes that loadedCount hits.
     */
    public static final void launchPageLoad(MovieHomeFragment fragment, int position) {
        // Runs on IO in the lifecycle scope, so PageLoadCoroutine is cancelled along with the
        // fragment; the matched position is passed through unchanged.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PageLoadCoroutine(position, fragment));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only runs when state was saved. movieType is read back from the saved state, where
        // onSaveInstanceState put it.
        if (savedInstanceState == null) {
            return;
        }
        // Runs after onAttach, so a saved value replaces the one read from arguments.
        movieType = savedInstanceState.getInt("type");
    }

    /**
     * Left empty; in this class, loading starts from onResume through refreshIfStale.
     */
    @Override
    public final void initData() {
    }

    /**
     * Error step for the movieType 0 flow: instead of toasting inside the handler, it launches
     * NetErrorToastFirst as a separate coroutine on the lifecycle scope.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Throwable error;

        public FirstLoadErrorHandler(Continuation completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            // A fresh handler per failure; the collector argument is ignored.
            FirstLoadErrorHandler handler = new FirstLoadErrorHandler((Continuation) completion);
            handler.error = (Throwable) cause;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // EmptyCoroutineContext adds nothing, so the launched body runs in the lifecycle
            // scope's own context.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetErrorToastFirst(MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Completion step for movieType 0: it ignores the cause and launches FinishFirstLoad with the
     * refresh flag captured when loadData built the chain.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$2", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstLoadCompleteHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        // Value of loadData's refresh argument, copied into every fresh handler made by invoke.
        public final boolean refresh;

        public FirstLoadCompleteHandler(boolean refresh, Continuation completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            FirstLoadCompleteHandler handler = new FirstLoadCompleteHandler(refresh, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishFirstLoad(refresh, MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Per-page step for movieType 0: create stores the emitted page in response, and invokeSuspend
     * hands it to AppendFirstItems in a new coroutine, so each page is appended on its own.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$3", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstPageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object response;

        public FirstPageCollector(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            FirstPageCollector collector = new FirstPageCollector((Continuation) completion);
            collector.response = value;
            return (Continuation<Unit>) (Continuation) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            // The emitted value is cast to MovieListResponse here, so an emission of any other
            // type fails with ClassCastException.
            FirstPageCollector collector = (FirstPageCollector) (Object) create((MovieListResponse) value, (Continuation) cont);
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MovieListResponse data = (MovieListResponse) response;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppendFirstItems(MovieHomeFragment.this, data, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Error step for movieType 1; it launches NetErrorToastSecond rather than acting inline.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$4", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Throwable error;

        public SecondLoadErrorHandler(Continuation completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            SecondLoadErrorHandler handler = new SecondLoadErrorHandler((Continuation) completion);
            handler.error = (Throwable) cause;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetErrorToastSecond(MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Completion step for movieType 1; it hands its refresh flag to FinishSecondLoad.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$5", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondLoadCompleteHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public final boolean refresh;

        public SecondLoadCompleteHandler(boolean refresh, Continuation completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            SecondLoadCompleteHandler handler = new SecondLoadCompleteHandler(refresh, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishSecondLoad(refresh, MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Per-page step for movieType 1; each page goes to AppendSecondItems.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$6", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondPageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object response;

        public SecondPageCollector(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            SecondPageCollector collector = new SecondPageCollector((Continuation) completion);
            collector.response = value;
            return (Continuation<Unit>) (Continuation) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            SecondPageCollector collector = (SecondPageCollector) (Object) create((MovieListResponse) value, (Continuation) cont);
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MovieListResponse data = (MovieListResponse) response;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppendSecondItems(MovieHomeFragment.this, data, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Error step for the fallback movieType; it launches NetErrorToastThird.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$7", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Throwable error;

        public ThirdLoadErrorHandler(Continuation completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            ThirdLoadErrorHandler handler = new ThirdLoadErrorHandler((Continuation) completion);
            handler.error = (Throwable) cause;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetErrorToastThird(MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Completion step for the fallback movieType; it launches FinishThirdLoad with the refresh
     * flag.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$8", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdLoadCompleteHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public final boolean refresh;

        public ThirdLoadCompleteHandler(boolean refresh, Continuation completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            ThirdLoadCompleteHandler handler = new ThirdLoadCompleteHandler(refresh, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishThirdLoad(refresh, MovieHomeFragment.this, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Per-page step for the fallback movieType; each page goes to AppendThirdItems.
     */
    @DebugMetadata(c = "af.tmdb.ui.ImdbFutureFragment$getData$9", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdPageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object response;

        public ThirdPageCollector(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            ThirdPageCollector collector = new ThirdPageCollector((Continuation) completion);
            // Stores the page for invokeSuspend; there is one collector instance per emitted page.
            collector.response = value;
            return (Continuation<Unit>) (Continuation) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            ThirdPageCollector collector = (ThirdPageCollector) (Object) create((MovieListResponse) value, (Continuation) cont);
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MovieListResponse data = (MovieListResponse) response;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MovieHomeFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppendThirdItems(MovieHomeFragment.this, data, null));
            return Unit.INSTANCE;
        }
    }
}
