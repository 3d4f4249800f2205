/*
 * Tests MoviePageFragment, whose ViewPager2 shows three MovieHomeFragment lists under tabs,
 * against the test server's paged movie answers. list selects a pager position, finds the child
 * fragment by the tag "f" plus that position that ViewPager2's fragment adapter uses, and waits
 * for its first 20 movies. Tests then scroll, refresh or point the server elsewhere and read the
 * list's adapter, page and lastRefreshTime fields directly. open must run first, since list and
 * the tests read page and controller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ggg.dd.databinding.FragmentMovieHomeBinding;
import movie.free.hd.asia.R;
import testing.AppTest;

public class MoviePageFragmentTest extends AppTest {
    private ActivityController<AppCompatActivity> controller;
    private MoviePageFragment page;

    private void open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        page = new MoviePageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private MovieHomeFragment list(int type) {
        ((ViewPager2) page.requireView().findViewById(R.id.movie_pager)).setCurrentItem(type, false);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("f" + type) != null);
        MovieHomeFragment list = (MovieHomeFragment) page.getChildFragmentManager().findFragmentByTag("f" + type);
        // The adapter is null until the list's view is set up, and a first load brings at least 20
        // movies.
        waitFor(() -> list.adapter != null && list.adapter.getData().size() >= 20);
        return list;
    }

    private static List<String> titles(MovieHomeFragment list, int count) {
        List<String> titles = new ArrayList<>();
        // subList throws if count exceeds the loaded data; the callers ask for 3 of at least 20.
        for (MovieItem movie : list.adapter.getData().subList(0, count)) {
            titles.add(movie.getTitle());
        }
        return titles;
    }

    private static FragmentMovieHomeBinding binding(MovieHomeFragment list) {
        return (FragmentMovieHomeBinding) list.getBinding();
    }

    @Test
    public void theMoviePageShowsTheThreeListsAsTabs() {
        open();
        TabLayout tabs = page.requireView().findViewById(R.id.movie_tabs);
        assertEquals(3, tabs.getTabCount());
        // Tab 1 is Popular; by the test's comment the lists are upcoming, popular and top rated in
        // pager order.
        assertEquals("Popular", tabs.getTabAt(1).getText().toString());
        // upcoming: newest release first; popular: most popular; top rated: best rating
        assertEquals("[Lantern Mirror, Iron Letter, Stone City]", titles(list(0), 3).toString());
        MovieHomeFragment popular = list(1);
        MovieHomeFragment topRated = list(2);
        // Each list is a grid of three columns.
        assertEquals(3, ((GridLayoutManager) binding(popular).recyclerView.getLayoutManager()).getSpanCount());
        assertFalse(titles(popular, 3).equals(titles(topRated, 3)));
    }

    @Test
    public void loadMoreAppendsPagesUntilTheLastEnds() {
        open();
        MovieHomeFragment upcoming = list(0);
        // Scrolling to the last item triggers load-more: 20 from page 1 plus 12 from page 2 make
        // 32; the next scroll asks for page 3, the status turns End and the data stays at 32.
        binding(upcoming).recyclerView.scrollToPosition(upcoming.adapter.getItemCount() - 1);
        waitFor(() -> upcoming.adapter.getData().size() == 32);
        binding(upcoming).recyclerView.scrollToPosition(upcoming.adapter.getItemCount() - 1);
        waitFor(() -> upcoming.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(3, upcoming.page);
        assertEquals(32, upcoming.adapter.getData().size());
    }

    @Test
    public void refreshingReloadsTheFirstPage() {
        open();
        MovieHomeFragment upcoming = list(0);
        // Clearing the list first proves the refresh reloads: the size must climb back to 20 and
        // page return to 1.
        upcoming.adapter.setList(null);
        pullToRefresh(binding(upcoming).refreshLayout);
        waitFor(() -> upcoming.adapter.getData().size() == 20);
        assertFalse(binding(upcoming).refreshLayout.isRefreshing());
        assertEquals(1, upcoming.page);

        // coming back reloads an empty list, but not twice in a second
        upcoming.adapter.setList(null);
        // lastRefreshTime set to now blocks the reload on resume, so the list stays empty; moving
        // it 2000 ms back lets the next resume reload.
        upcoming.lastRefreshTime = System.currentTimeMillis();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upcoming.adapter.getData().isEmpty());
        upcoming.lastRefreshTime -= 2000;
        controller.pause().resume();
        waitFor(() -> upcoming.adapter.getData().size() == 20);
    }

    @Test
    public void aFailingAnswerShowsTheNetworkErrorAndStopsTheSpinner() {
        open();
        MovieHomeFragment upcoming = list(0);
        String server = DomainModule.currentServer;
        // Port 1 on the loopback address gives a failing request; finally restores the server so
        // later tests reach it again.
        DomainModule.currentServer = "http://127.0.0.1:1/";
        try {
            pullToRefresh(binding(upcoming).refreshLayout);
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(page.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
            waitFor(() -> !binding(upcoming).refreshLayout.isRefreshing());
        } finally {
            DomainModule.currentServer = server;
        }
    }

    @Test
    public void theTopButtonScrollsBackToTheFirstMovie() {
        open();
        MovieHomeFragment upcoming = list(0);
        GridLayoutManager layout = (GridLayoutManager) binding(upcoming).recyclerView.getLayoutManager();
        // Position 18 lies past the first screen; btnTop brings the first visible item back to 0.
        binding(upcoming).recyclerView.scrollToPosition(18);
        waitFor(() -> layout.findFirstVisibleItemPosition() > 0);
        binding(upcoming).btnTop.performClick();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    }
}
