/*
 * Search screen that runs a search for a stored key and shows the results in a three-column grid.
 * The key comes from the fragment arguments, the saved state or the search bar. searchImdbMovies
 * then launches a coroutine that resets the list and collects a flow: its start hook loads the
 * configured unit positions, its error and completion hooks reset the UI, and its emissions are
 * appended by separate coroutines. loadedCount and showIndexes are the state shared with those
 * coroutines.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.mancj.materialsearchbar.MaterialSearchBar;

import ggg.dd.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

public final class SearchFragment extends BaseBindingFragment<ActivitySearchBinding>
implements MaterialSearchBar.OnSearchActionListener {

    /**
     * Created in onViewCreated; the result coroutines append to it and drive its load-more module.
     */
    public MovieAdapter mAdapter;
    /**
     * Positions at which a unit job is started. The list starts empty, so no position matches
     * until the flow's start hook replaces it.
     */
    public List<Integer> showIndexes = new ArrayList<>();
    /**
     * Number of items appended since the last search started.
     */
    public int loadedCount;
    /**
     * Current query; while it is null, searchImdbMovies does nothing.
     */
    public String searchKey;
    public GridLayoutManager linearLayoutManager;
    public static final SearchFragment.Companion Companion = new SearchFragment.Companion();

    public final void searchImdbMovies() {
        // Reading the key into a local fixes the query for this search even if searchKey changes
        // before the coroutine runs.
        String key = searchKey;
        if (key != null) {
            // Clears the list, then collects the IMDb search flow for the current key
            @DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
            final class SearchJob extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    SearchFragment.this.showLoading();
                    SearchFragment fragment = SearchFragment.this;
                    // Reset before collecting, so the first item of the new search gets position 1
                    // and the list holds nothing from an earlier search.
                    fragment.loadedCount = 0;
                    fragment.mAdapter.setList(new ArrayList<>());
                    ImdbRepository repository = ServiceLocator.imdbRepository;
                    String query = key;
                    ImdbSearchFlowBlock searchBlock = new ImdbSearchFlowBlock(repository, query);
                    // The search block runs on the IO dispatcher, while the operators added below
                    // and the collection stay on the lifecycle scope.
                    Flow searchFlow = FlowKt.flowOn(FlowKt.flow(searchBlock), Dispatchers.getIO());
                    ShowIndexLoader showIndexLoader = new ShowIndexLoader(SearchFragment.this, null);
                    // The start hook loads showIndexes before the search block runs, so the
                    // positions are in place before the first response arrives.
                    Flow onStartFlow = FlowKt.onStart(searchFlow, showIndexLoader);
                    ErrorHandler errorHandler = new ErrorHandler(SearchFragment.this, null);
                    CatchFlow catchFlow = new CatchFlow(onStartFlow, errorHandler);
                    RefreshErrorHandler refreshErrorHandler = new RefreshErrorHandler(SearchFragment.this, null);
                    // Attached after the error wrapper; it runs when the flow finishes and clears
                    // the refresh and load-more state.
                    Flow onCompletionFlow = FlowKt.onCompletion(catchFlow, refreshErrorHandler);
                    ResultCollector resultCollector = new ResultCollector(SearchFragment.this, null);
                    // launchIn returns at once; collection runs in its own job on the lifecycle
                    // scope and is cancelled when the fragment's lifecycle is destroyed.
                    FlowKt.launchIn(FlowKt.onEach(onCompletionFlow, resultCollector),
                            LifecycleOwnerKt.getLifecycleScope(SearchFragment.this));
                    return Unit.INSTANCE;
                }

                public SearchJob(Continuation<? super SearchJob> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // create gives each launch its own instance; the fragment and the key come
                    // from the enclosing scope.
                    return (Continuation<Unit>) (Continuation) new SearchJob((Continuation) completion);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    SearchJob job = (SearchJob) (Object) create(p1, (Continuation) p2);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            }
            // Launched with an empty context, so it runs on the lifecycle scope's main dispatcher.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchJob(null));
        }
    }

    public static final void onUnitLoaded(SearchFragment sfg, MovieItem movieItemList) {
        // Hands the item to a UnitLoadJob on the fragment's lifecycle scope without waiting for
        // it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sfg), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnitLoadJob(sfg, movieItemList, null));
    }

    @Override
    public final void reload() {
        searchImdbMovies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The argument is read only if a key is present; otherwise any existing searchKey is kept.
        if (this.getArguments() != null && this.requireArguments().containsKey("mSearchKey")) {
            this.searchKey = this.requireArguments().getString("mSearchKey");
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips hidden fragments and lists with zero or one item; with two or more items, a
        // LoadMoreJob is launched on the main dispatcher.
        if (this.isVisible() && !this.isHidden()) {
            BaseQuickAdapter adapter = this.mAdapter;

            if (adapter.getItemCount() > 1) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadMoreJob(this, null));
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String key = this.searchKey;
        // A null key is not written, so a later restore reads null.
        if (key != null) {
            outState.putString("mSearchKey", key);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActivitySearchBinding) getBinding()).lyDouban.setVisibility(View.GONE);
        ((ActivitySearchBinding) getBinding()).lySmallVideo.setVisibility(View.GONE);

        this.mAdapter = new MovieAdapter(new AdapterCallback(this, 5));
        this.linearLayoutManager = new GridLayoutManager(this.getContext(), 3);
        RecyclerView recyclerView = ((ActivitySearchBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(this.linearLayoutManager);

        ((ActivitySearchBinding) getBinding()).recyclerView.setAdapter(this.mAdapter);

        ((ActivitySearchBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshCallback(this, 4));

        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(new ItemChangeListener(this, 6));

        // Load-more is switched off here, and RefreshFinisher switches it off again after each
        // search.
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);

        this.mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        ((ActivitySearchBinding) getBinding()).searchBar.setSuggestionsEnabled(true);
        ((ActivitySearchBinding) getBinding()).searchBar.setOnSearchActionListener(this);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // getString returns null when the key was not saved, so restoring a state that has no key
        // clears a searchKey set from the arguments.
        if (savedInstanceState != null) {
            this.searchKey = savedInstanceState.getString("mSearchKey");
        }

    }


    public static final class Companion {
    }

    @Override
    public final void onSearchConfirmed(CharSequence text) {
        // True only when text is non-null and not blank; for example, "  " yields false and
        // nothing happens.
        boolean isNullOrEmpty = (text == null || StringsKt.isBlank(text)) ? false : true;
        if (isNullOrEmpty) {
            searchKey = text.toString();
            searchImdbMovies();
            TextView tv2 = ((ActivitySearchBinding) getBinding()).searchBar.findViewById(movie.free.hd.asia.R.id.r1);
            tv2.setText(searchKey);
            ((ActivitySearchBinding) getBinding()).searchBar.closeSearch();
        }

    }

    @Override
    public final void onButtonClicked(int buttonCode) {
        // Button code 2 closes the screen, 3 restores the current search key
        if (buttonCode != 2) {
            if (buttonCode == 3) {
                TextView tv1 = ((ActivitySearchBinding) getBinding()).searchBar.findViewById(movie.free.hd.asia.R.id.r1);
                tv1.setText(searchKey);
                ((ActivitySearchBinding) getBinding()).searchBar.closeSearch();
            }
        } else {
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached, so finishing is skipped in that
            // case.
            if (activity != null) {
                activity.finish();
            }

        }
    }

    @Override
    public final void onSearchStateChanged(boolean enabled) {
        // When the search closes, the r1 view is made visible again and shows the current key.
        if (!enabled) {
            TextView tv3 = ((ActivitySearchBinding) getBinding()).searchBar.findViewById(movie.free.hd.asia.R.id.r1);
            tv3.setVisibility(View.VISIBLE);
            TextView tv4 = ((ActivitySearchBinding) getBinding()).searchBar.findViewById(movie.free.hd.asia.R.id.r1);
            tv4.setText(searchKey);
        }
    }
}
