/*
 * Shows a bottom sheet with a search field over a two-column grid of MovieSite entries, filled
 * page by page from filteredData into pageData as the list asks for more. allData holds the full
 * set from the constructor. Typing rebuilds filteredData from it by a case-insensitive substring
 * match on the name, while clearing the field restores everything. filterData, clearData and
 * loadPage all use dataAdapter, so they may run only after onCreate. Each new result set must be
 * cleared before page 1 is loaded, because pages are appended.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import unnamed.SelectListener;
import unnamed.ActionClickListener;
import unnamed.ClickListener;
import unnamed.MovieSite;
import unnamed.SearchAdapter;
import unnamed.PageClickListener;
import unnamed.ItemClickListener;
import unnamed.KeyboardUtils;
import android.text.TextUtils;
import unnamed.ScreenUtils;

public final class SearchBottomPopup extends BottomPopupView {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public TextView confirmBtn;
    public EditText editSearch;
    public SearchAdapter dataAdapter;
    public GridLayoutManagerWrapper layoutManager;
    /**
     * pageNumber is the next page to load. It starts at 1 and goes up after each page that had
     * data.
     */
    public int pageNumber = 1;
    public int pageSize = 30;
    public SelectListener<MovieSite> selectListener;
    public ArrayList<MovieSite> allData = new ArrayList<>();//全部内容
    public ArrayList<MovieSite> filteredData= new ArrayList<>();//过滤内容
    public ArrayList<MovieSite> pageData = new ArrayList<>();//分页内容

    /**
     * The entries are copied into new lists, so later changes to the caller's list do not reach
     * the popup.
     */
    public SearchBottomPopup(
            @NonNull Context context,
            @NonNull List<MovieSite> data,
            SelectListener<MovieSite> selectListener
    ) {
        super(context);
        this.selectListener = selectListener;
        allData.addAll(data);
        filteredData.addAll(data);
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.ih;
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(movie.free.hd.asia.R.id.ul);
        editSearch = (EditText) findViewById(movie.free.hd.asia.R.id.ix);
        findViewById(movie.free.hd.asia.R.id.db).setOnClickListener(new ActionClickListener(this, 3));
        layoutManager = new GridLayoutManagerWrapper(this.getContext(), 2);
        confirmBtn = (TextView) findViewById(movie.free.hd.asia.R.id.gc);
        findViewById(movie.free.hd.asia.R.id.op).setVisibility(View.GONE);
        confirmBtn.setVisibility(View.VISIBLE);
        // The adapter is built on pageData itself, which loadPage keeps appending to.
        dataAdapter = new SearchAdapter(pageData);
        dataAdapter.addChildClickViewIds(movie.free.hd.asia.R.id.m3);
        dataAdapter.setOnItemChildClickListener(new ItemClickListener(this, 13));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dataAdapter);
        // Reaching the end of the grid triggers the load-more module, whose listener is built with
        // this popup.
        dataAdapter.getLoadMoreModule().setOnLoadMoreListener(new PageClickListener(this, 12));

        confirmBtn.setOnClickListener(new ClickListener(this, 3));

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                // Each edit filters again from allData, so deleting letters widens the results.
                if (!TextUtils.isEmpty(text)) {
                    filterData(SearchBottomPopup.this, text);
                } else {
                    // An emptied field restores the full list from page 1, then drops focus and
                    // hides the keyboard.
                    clearData();
                    filteredData.addAll(allData);
                    loadPage(1);
                    editSearch.clearFocus();
                    KeyboardUtils.hideSoftInput(editSearch);
                }
            }
        });
        // The first page is loaded only once the views and the adapter exist.
        loadPage(pageNumber);
    }

    //设置分页数据
    public void loadPage(int i) {
        // Page i covers indexes (i-1)*pageSize up to i*pageSize-1. With 70 entries and 30 per
        // page, page 1 adds 0-29, page 2 adds 30-59 and page 3 adds only 60-69. Page 4 fails this
        // test, since 70 is not above 90, and load-more is turned off.
        if (filteredData.size() > (i - 1) * pageSize) {
            for (int j = (i - 1) * pageSize; j < i * pageSize; j++) {
                if (j < filteredData.size()) {
                    pageData.add(filteredData.get(j));
                }
            }
            dataAdapter.setNewData(pageData);
            // Load-more stays on after a short last page. The next request is the one that finds
            // nothing and turns it off.
            dataAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNumber++;
        } else {
            dataAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // This runs in both branches, so the loading state ends whether or not a page was added.
        dataAdapter.getLoadMoreModule().loadMoreComplete();
    }


    //清除数据
    public void clearData() {
        filteredData.clear();
        pageData.clear();
        // the next load starts again at page 1
        pageNumber = 1;
        // The adapter is pointed at a fresh empty list, and the next loadPage hands pageData back
        // to it.
        dataAdapter.setNewData(new ArrayList<>());
    }

    //过滤数据
    public static void filterData(SearchBottomPopup popup, String query) {
        List<MovieSite> list = new ArrayList<MovieSite>();
        if (!TextUtils.isEmpty(query)) {
            // Pattern.quote makes the query literal. A query such as a.b matches only that exact
            // text, in any letter case, anywhere in the name.
            Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
            // Both branches give the same list; the stream form needs API level 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list = new ArrayList<>(popup.allData).stream().filter(site -> pattern.matcher(site.getName()).find()).collect(Collectors.toList());
            } else {
                for(MovieSite item : popup.allData) {
                    if (pattern.matcher(item.getName()).find()) {
                        list.add(item);
                    }
                }
            }
        }
        // Clearing before adding is required because loadPage appends to pageData. An empty query
        // leaves filteredData empty and the grid blank.
        popup.clearData();
        popup.filteredData.addAll(list);
        popup.loadPage(1);
    }
    @Override
    public int getMaxHeight() {
        // The max height and the popup height match at 80% of the screen. For example, 2000 px
        // gives 1600 px.
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (screenHeight * .8f);
    }
    @Override
    public int getPopupHeight() {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (screenHeight * .8f);
    }
}
