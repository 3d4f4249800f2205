/*
 * Shows a searchable, paged two-column grid of country codes in a centered popup, and tapping an
 * item reports it to the listener and closes the popup. allItems holds the full list,
 * filteredItems holds the current search matches, and pageItems is the growing slice the adapter
 * displays. Typing a non-blank keyword filters by phone code and reloads from page 1, while
 * clearing the text goes back to the full list. Each load-more request calls loadPage, which
 * appends the next pageSize items and advances currentPage.
 */
package app.popup;

import kotlin.text.StringsKt;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import movie.free.hd.asia.R;

import timber.log.Timber;

import unnamed.CountryCode;
import unnamed.CountryCodeAdapter;
import unnamed.KeyboardUtils;
import unnamed.ScreenUtils;
import unnamed.SelectListener;

public final class CountryCodePopup extends CenterPopupView {

	/**
	 * Passed as the index argument to the select listener on every selection.
	 */
	public static final int defaultIndex = 0;

	public RecyclerView recyclerView;
	public CountryCodeAdapter dataAdapter;

	public SelectListener<CountryCode> onSelectListener;

	public EditText editSearch;

	// 分页参数
	public int currentPage = 1;
	/**
	 * Example with 65 items: pages 1, 2 and 3 add 30, 30 and 5 items, then page 4 has start 90,
	 * which is at least 65, so load-more is disabled.
	 */
	public int pageSize = 30;

	// 全部结果
	public ArrayList<CountryCode> allItems = new ArrayList<>();
	// 搜索结果
	public ArrayList<CountryCode> filteredItems = new ArrayList<>();

	// 页面显示
	public ArrayList<CountryCode> pageItems = new ArrayList<>();

	public GridLayoutManagerWrapper layoutManager;

	/**
	 * Both lists get copies of the given items, so filteredItems starts out as the full list.
	 */
	public CountryCodePopup(Context context, List<CountryCode> allItems, SelectListener<CountryCode> onSelect) {
		super(context);

		this.onSelectListener = onSelect;

		this.allItems.addAll(allItems);
		this.filteredItems.addAll(allItems);

	}

	@Override
	public int getImplLayoutId() {
		return R.layout.hs;
	}

	@Override
	public final void onCreate() {

		// 搜索内容
		editSearch = findViewById(R.id.ix);
		View btnCancel = findViewById(R.id.db);
		// 取消
		btnCancel.setOnClickListener(v -> {
			dismiss();
		});
		// 搜索事件
		editSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String keyword = String.valueOf(s);

				Timber.d("afterTextChanged from keyword[%s] ", keyword);

				// 处于搜索状态下,执行自动恢复
				if (!StringsKt.isBlank(keyword)) {
					filterByKeyword(CountryCodePopup.this, keyword);
				} else {
					// 清空原来本地数据
					clearItems();
					// 载入第一页
					loadPage(1);

					// 关闭
					editSearch.clearFocus();
					KeyboardUtils.hideSoftInput(editSearch);
				}
			}
		});

		// 列表
		recyclerView = findViewById(R.id.ul);

		// 加载管理
		layoutManager = new GridLayoutManagerWrapper(getContext(), 2);
		// 给主内容列表设置模型
		dataAdapter = new CountryCodeAdapter(pageItems);
		// 无数据
		dataAdapter.setEmptyView(R.id.m3);
		// 单击事件
		dataAdapter.setOnItemClickListener(
				(baseQuickAdapter, view, position) -> {
					// position indexes pageItems, which is the same list object the adapter was
					// built on.
					CountryCode model = pageItems.get(position);
					if (model != null) {
						if (onSelectListener != null) {
							onSelectListener.onSelect(defaultIndex, model);
						}
						dismiss();
					}
				});
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(dataAdapter);

		// 设置上啦加载
		dataAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
			// currentPage already names the next unloaded page, because loadPage increments it
			// after each load that adds items.
			loadPage(currentPage);
		});
		// 默认加载数据
		loadPage(currentPage);
	}

	// 执行搜索条件
	public static final void filterByKeyword(CountryCodePopup popup, String keyword) {
		// A blank keyword leaves matches empty. clearItems then leaves filteredItems empty, and
		// loadPage refills it with every item.
		List<CountryCode> matches = new ArrayList<>();
		// 两种情况 一种是空字符，一种是有值
		if (!StringsKt.isBlank(keyword)) {
			// 处理特殊情况
			String regex = Pattern.quote(keyword);
			Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
			// 模糊查询
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				matches =
						new ArrayList<>(popup.allItems)
								.stream()
								.filter(item -> pattern.matcher(item.getPhone_code()).find())
								.collect(Collectors.toList());
			} else {
				for (CountryCode item : popup.allItems) {
					Matcher matcher = pattern.matcher(item.getPhone_code());
					if (matcher.find()) {
						matches.add(item);
					}
				}
			}
		}

		// 清空原来本地数据
		popup.clearItems();
		// 添加到本次搜索的数据中
		popup.filteredItems.addAll(matches);

		Timber.d("filterByPrefix lists[%s] from keyword[%s] ", matches.size(), keyword);

		// 载入第一页
		popup.loadPage(1);
	}

	/**
	 * Must run before loading page 1, so that new results replace the old page instead of
	 * appending to it.
	 */
	public final void clearItems() {
		// 清空原来本地数据
		filteredItems.clear();
		pageItems.clear();
		// the next load starts again at page 1
		currentPage = 1;
		// 重新填充数据
		dataAdapter.setNewData(new ArrayList<>());
	}

	public final void loadPage(int page) {

		Timber.d("loadMorePage from page[%s]", page);

		// 数据为空的时候填充所有数据
		if (filteredItems.isEmpty()) {
			filteredItems.addAll(allItems);
		}

		int num = filteredItems.size();
		// Page p covers indices (p-1)*pageSize up to but not including p*pageSize. For example,
		// page 2 covers 30 to 59.
		int start = (page - 1) * pageSize, end = page * pageSize;
		if (num <= start) {
			// 已经加载结束
			dataAdapter.getLoadMoreModule().setEnableLoadMore(false);
		} else {
			// 继续加载数据
			for (int index = start; index < end; index++) {
				// Stops the last, partial page at the list end.
				if (index < filteredItems.size()) {
					pageItems.add(filteredItems.get(index));
				}
			}
			// 重新填充数据
			dataAdapter.setNewData(pageItems);

			// 未结束
			dataAdapter.getLoadMoreModule().setEnableLoadMore(true);

			// 只有不空才能自动加1
			currentPage++;
		}
		// 本次加载成功
		dataAdapter.getLoadMoreModule().loadMoreComplete();
	}

	@Override
	public int getMaxHeight() {
		// Height is capped at 80% of the screen height, and getPopupHeight uses the same value.
		return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
	}

	@Override
	public int getMaxWidth() {

		return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9f);
	}

	@Override
	public int getPopupHeight() {
		return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
	}
}
