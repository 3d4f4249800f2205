package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ggg.dd.databinding.FragmentMovieHomeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Grid of movies for one list type, picked by the "type" argument. Pages are fetched one at a
 * time, and extra loads are started when the running item count reaches one of showIndexes.
 */
public final class MovieHomeFragment extends BaseBindingFragment<FragmentMovieHomeBinding> {
    public static final Companion companion = new Companion();
    public MovieAdapter adapter;
    public LoadingDialog progressDialog;
    public GridLayoutManager layoutManager;
    /**
     * 0 fetches the upcoming list, 1 the popular list, and any other value the top rated list (see
     * loadData). It stays 0 when no "type" argument is given.
     */
    public int movieType;
    /**
     * 1-based page of the next request. A refresh resets it to 1 and each load-more bumps it
     * first, so the first load-more asks for page 2.
     */
    public int page = 1;
    /**
     * Items appended since the last refresh, across all pages. It keeps counting past page
     * boundaries, so the second page of 20 items runs 21..40.
     */
    public int loadedCount;
    /**
     * 1-based positions, compared with loadedCount right after each item is appended. It is
     * reloaded from AppConfig on every refresh that passes the time check.
     */
    public List<Integer> showIndexes = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the last refresh that passed the 1000 ms check in refreshIfStale.
     */
    public long lastRefreshTime;

    public static final class Companion {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, movieType keeps its default of 0.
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
        // Only acts while the fragment is actually shown. This guard also means onViewCreated has
        // already set adapter.
        if (isVisible() && !isHidden()) {
            // Reloads only when no refresh is running and the adapter holds at most one item, so
            // returning to a filled list keeps its scroll state and pages.
            if (!((FragmentMovieHomeBinding) getBinding()).refreshLayout.isRefreshing() && adapter.getItemCount() <= 1) {
                refreshIfStale();
            }
            // Started on every visible resume, whether or not the refresh above ran.
            fc.V(wb0.s(this), nu0.b, new RefreshCoroutine(this, null), 2);
        }
    }

    /**
     * Refreshes at most once per second. Calls 600 ms apart run only the first one. The time is
     * stored before loading, so a failed load still blocks a retry for that second.
     */
    public final void refreshIfStale() {
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime > 1000) {
            // Read before loadData resets loadedCount, so the new positions apply from the first
            // item of the fresh list.
            showIndexes = AppConfig.INSTANCE.getNativeUnitShowIndexNoNewUser();
            lastRefreshTime = now;
            Objects.toString(showIndexes);
            Objects.requireNonNull(Timber.Forest);
            ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setRefreshing(true);
            // Called with false here. Each Finish*Load handler calls the same method with true
            // once its request ends.
            adapter.r().i(false);
            loadData(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onAttach reads from the arguments.
        outState.putInt("type", movieType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ItemClickListener listener = new ItemClickListener(this, 7);
        adapter = new MovieAdapter(listener);

        Context context = getContext();
        // Three columns per row.
        layoutManager = new GridLayoutManager(context, 3);
        ((FragmentMovieHomeBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        ((FragmentMovieHomeBinding) getBinding()).recyclerView.setAdapter(adapter);

        ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        ((FragmentMovieHomeBinding) getBinding()).refreshLayout.setOnRefreshListener(new PageClickListener(this, 6));

        adapter.r().j(new LoadMoreListener(this, 8));
        adapter.r().h = true;
        adapter.r().i = true;

        ((FragmentMovieHomeBinding) getBinding()).btnTop.setOnClickListener(new ScrollToTopListener(this));

        Context context2 = requireContext();
        // requireContext throws if the fragment is not attached, but here it always is because the
        // view is being created.
        progressDialog = new LoadingDialog(context2);
    }

    /**
     * With refresh true, the list restarts from page 1 and the adapter is emptied before the
     * request goes out. With refresh false, the next page is appended to what is shown.
     */
    public final void loadData(boolean refresh) {

        isVisible();
        isHidden();
        Objects.requireNonNull(Timber.Forest);
        if (refresh) {
            // loadedCount must restart with the list, or showIndexes would be matched against
            // positions from the old list.
            page = 1;
            loadedCount = 0;
            adapter.E(new ArrayList<>());
        } else {
            // The page is incremented before the request and is not rolled back if the request
            // fails.
            page++;
        }
        // each type fetches its page on IO, toasts on error, finishes loading and then appends the results
        int i = movieType;
        // Each branch differs only in its fetch class and its handler classes. The refresh flag
        // reaches only the complete handler.
        if (i == 0) {
            ng1 m = xj0.F(new tt4<>(new UpcomingPageFetch(AppRepositories.movieRepository, page, null)), nu0.c);
            FirstLoadErrorHandler p = new FirstLoadErrorHandler(null);
            zg1 g = new zg1(m, p);
            FirstLoadCompleteHandler h = new FirstLoadCompleteHandler(refresh, null);
            xg1 k = new xg1(g, h);
            FirstPageCollector i2 = new FirstPageCollector(null);
            uh1 k2 = new uh1(k, i2);
            xj0.O(k2, wb0.s(this));
        } else if (i == 1) {
            ng1 m = xj0.F(new tt4<>(new PopularPageFetch(AppRepositories.movieRepository, page, null)), nu0.c);
            SecondLoadErrorHandler p = new SecondLoadErrorHandler(null);
            zg1 g = new zg1(m, p);
            SecondLoadCompleteHandler h = new SecondLoadCompleteHandler(refresh, null);
            xg1 k = new xg1(g, h);
            SecondPageCollector i2 = new SecondPageCollector(null);
            uh1 k2 = new uh1(k, i2);
            xj0.O(k2, wb0.s(this));
        } else {
            ng1 m = xj0.F(new tt4<>(new TopRatedPageFetch(AppRepositories.movieRepository, page, null)), nu0.c);
            ThirdLoadErrorHandler p = new ThirdLoadErrorHandler(null);
            zg1 g = new zg1(m, p);
            ThirdLoadCompleteHandler h = new ThirdLoadCompleteHandler(refresh, null);
            xg1 k = new xg1(g, h);
            ThirdPageCollector i2 = new ThirdPageCollector(null);
            uh1 k2 = new uh1(k, i2);
            xj0.O(k2, wb0.s(this));
        }
    }

    /**
     * Started once for each position in showIndexes that loadedCount hits. The position is passed
     * as i.
     */
    public static final void launchPageLoad(MovieHomeFragment fragment, int i) {
        fc.V(wb0.s(fragment), nu0.c, new PageLoadCoroutine(i, fragment, null), 2);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only runs when state was saved. movieType is read back from the arguments, so they must
        // be present here or requireArguments throws.
        if (savedInstanceState == null) {
            return;
        }
        movieType = requireArguments().getInt("type");
    }

    @Override
    public final void initData() {
        Objects.requireNonNull(Timber.Forest);
    }

    /**
     * Error callback for type 0. It receives the collector, the cause and a continuation.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$1", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstLoadErrorHandler extends fh5 implements nm1 {
        public Throwable error;

        public FirstLoadErrorHandler(hd0 completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            // A new handler is built per call, so concurrent failures never share the error field.
            FirstLoadErrorHandler handler = new FirstLoadErrorHandler((hd0) completion);
            handler.error = (Throwable) cause;
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            Objects.requireNonNull(Timber.Forest);
            // The toast itself is posted to the fragment's scope in NetErrorToast.
            fc.V(wb0.s(MovieHomeFragment.this), null, new NetErrorToast(MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Completion callback for type 0. It carries refresh into FinishFirstLoad so the spinner is
     * stopped there only on a refresh.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$2", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstLoadCompleteHandler extends fh5 implements nm1 {
        public final boolean refresh;

        public FirstLoadCompleteHandler(boolean refresh, hd0 completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            FirstLoadCompleteHandler handler = new FirstLoadCompleteHandler(refresh, (hd0) completion);
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            fc.V(wb0.s(MovieHomeFragment.this), null, new FinishFirstLoad(refresh, MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Receives each MovieListResponse for type 0 and hands it to AppendFirstItems.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$3", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class FirstPageCollector extends fh5 implements lm1 {
        public Object response;

        public FirstPageCollector(hd0 completion) {
            super(2, completion);
        }

        @Override
        public final hd0<iw5> create(Object value, hd0<?> completion) {
            // Each emission gets its own collector, so one response cannot overwrite another still
            // being handled.
            FirstPageCollector collector = new FirstPageCollector((hd0) completion);
            collector.response = value;
            return (hd0<iw5>) (hd0) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            FirstPageCollector collector = (FirstPageCollector) (Object) create((MovieListResponse) value, (hd0) cont);
            iw5 unit = iw5.a;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            MovieListResponse data = (MovieListResponse) response;
            Objects.requireNonNull(Timber.Forest);
            fc.V(wb0.s(MovieHomeFragment.this), null, new AppendFirstItems(MovieHomeFragment.this, data, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstLoadErrorHandler, for type 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$4", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondLoadErrorHandler extends fh5 implements nm1 {
        public Throwable error;

        public SecondLoadErrorHandler(hd0 completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            SecondLoadErrorHandler handler = new SecondLoadErrorHandler((hd0) completion);
            handler.error = (Throwable) cause;
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            Objects.requireNonNull(Timber.Forest);
            fc.V(wb0.s(MovieHomeFragment.this), null, new NetErrorToastSecond(MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstLoadCompleteHandler, for type 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$5", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondLoadCompleteHandler extends fh5 implements nm1 {
        public final boolean refresh;

        public SecondLoadCompleteHandler(boolean refresh, hd0 completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            SecondLoadCompleteHandler handler = new SecondLoadCompleteHandler(refresh, (hd0) completion);
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            fc.V(wb0.s(MovieHomeFragment.this), null, new FinishSecondLoad(refresh, MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstPageCollector, for type 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$6", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class SecondPageCollector extends fh5 implements lm1 {
        public Object response;

        public SecondPageCollector(hd0 completion) {
            super(2, completion);
        }

        @Override
        public final hd0<iw5> create(Object value, hd0<?> completion) {
            SecondPageCollector collector = new SecondPageCollector((hd0) completion);
            collector.response = value;
            return (hd0<iw5>) (hd0) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            SecondPageCollector collector = (SecondPageCollector) (Object) create((MovieListResponse) value, (hd0) cont);
            iw5 unit = iw5.a;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            MovieListResponse data = (MovieListResponse) response;
            Objects.toString(data);
            Objects.requireNonNull(Timber.Forest);
            fc.V(wb0.s(MovieHomeFragment.this), null, new AppendSecondItems(MovieHomeFragment.this, data, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstLoadErrorHandler, for types other than 0 and 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$7", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdLoadErrorHandler extends fh5 implements nm1 {
        public Throwable error;

        public ThirdLoadErrorHandler(hd0 completion) {
            super(3, completion);
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            ThirdLoadErrorHandler handler = new ThirdLoadErrorHandler((hd0) completion);
            handler.error = (Throwable) cause;
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            Objects.requireNonNull(Timber.Forest);
            fc.V(wb0.s(MovieHomeFragment.this), null, new NetErrorToastThird(MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstLoadCompleteHandler, for types other than 0 and 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$8", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdLoadCompleteHandler extends fh5 implements nm1 {
        public final boolean refresh;

        public ThirdLoadCompleteHandler(boolean refresh, hd0 completion) {
            super(3, completion);
            this.refresh = refresh;
        }

        @Override
        public final Object invoke(Object collector, Object cause, Object completion) {
            ThirdLoadCompleteHandler handler = new ThirdLoadCompleteHandler(refresh, (hd0) completion);
            iw5 unit = iw5.a;
            handler.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            fc.V(wb0.s(MovieHomeFragment.this), null, new FinishThirdLoad(refresh, MovieHomeFragment.this, null), 3);
            return iw5.a;
        }
    }

    /**
     * Same as FirstPageCollector, for types other than 0 and 1.
     */
    @ol0(c = "af.tmdb.ui.ImdbFutureFragment$getData$9", f = "ImdbFutureFragment.kt", l = {}, m = "invokeSuspend")
    private final class ThirdPageCollector extends fh5 implements lm1 {
        public Object response;

        public ThirdPageCollector(hd0 completion) {
            super(2, completion);
        }

        @Override
        public final hd0<iw5> create(Object value, hd0<?> completion) {
            ThirdPageCollector collector = new ThirdPageCollector((hd0) completion);
            collector.response = value;
            return (hd0<iw5>) (hd0) collector;
        }

        @Override
        public final Object invoke(Object value, Object cont) {
            ThirdPageCollector collector = (ThirdPageCollector) (Object) create((MovieListResponse) value, (hd0) cont);
            iw5 unit = iw5.a;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            qe0 suspended = qe0.COROUTINE_SUSPENDED;
            p5.D(result);
            MovieListResponse data = (MovieListResponse) response;
            Objects.toString(data);
            Objects.requireNonNull(Timber.Forest);
            fc.V(wb0.s(MovieHomeFragment.this), null, new AppendThirdItems(MovieHomeFragment.this, data, null), 3);
            return iw5.a;
        }
    }
}
