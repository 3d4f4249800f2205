/*
 * Opens the video list page with a "searchType" extra and, when one is given, a video as JSON: 0
 * with a channel lists that channel, and 1 with tags lists by tag. Tests cover paging, the empty
 * and failure states, the card fields, the follow menu item, the scroll-to-top button, and a
 * missing video ending the page. Every load is asynchronous, so each check waits on the adapter's
 * data or on a state text first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.host.CommonFragmentActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import ggg.dd.databinding.FragmentYouguoVideoBinding;

import movie.free.hd.asia.R;

import testing.AppTest;

public class VideoListFragmentTest extends AppTest {
    private CommonFragmentActivity activity;

    private VideoListFragment open(int type, Video video) {
        Intent extras = new Intent().putExtra("searchType", type);
        // With no video the extra is left out, which aMissingVideoFinishesThePage relies on.
        if (video != null) {
            extras.putExtra("video", new Gson().toJson(video));
        }
        activity = openPage(18, extras);
        return page(activity);
    }

    private VideoListFragment openChannel(String title) {
        Video video = new Video();
        video.setChannel(new VideoChannel(title, null));
        return open(0, video);
    }

    private static RecyclerView list(VideoListFragment fragment) {
        return ((FragmentYouguoVideoBinding) fragment.getBinding()).recyclerView;
    }

    @Test
    public void aChannelListsItsVideosPageByPage() {
        VideoListFragment fragment = openChannel("Daily Cinema");
        // The first page holds 20 videos.
        waitFor(() -> fragment.mAdapter.getData().size() == 20);
        assertEquals("Daily Cinema", activity.getTitle().toString());

        // scrolling to the end loads the next, last page
        list(fragment).scrollToPosition(fragment.mAdapter.getItemCount() - 1);
        waitFor(() -> fragment.mAdapter.getData().size() == 23);
        assertEquals(2, fragment.page);
        assertEquals(LoadMoreStatus.End, fragment.mAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void anEmptyChannelShowsTheEmptyState() {
        VideoListFragment fragment = openChannel("Nobody");
        waitFor(() -> findText(fragment.requireView(), "No content yet") != null);
        assertTrue(fragment.mAdapter.getData().isEmpty());
    }

    @Test
    public void aFailureShowsTheRetryStateWhoseClickLoadsAgain() {
        String server = DomainModule.currentServer;
        // The failure state is reached first, and the server is restored before retry is tapped,
        // so the same tap turns failure into a loaded list.
        DomainModule.currentServer = "http://127.0.0.1:1/";
        VideoListFragment fragment = openChannel("Daily Cinema");
        waitFor(() -> findText(fragment.requireView(), "Loading failed, tap to try again") != null);

        DomainModule.currentServer = server;
        findText(fragment.requireView(), "Loading failed, tap to try again").performClick();
        waitFor(() -> fragment.mAdapter.getData().size() == 20);
        // The retry text is gone once the data loads.
        assertEquals(null, findText(fragment.requireView(), "Loading failed, tap to try again"));
    }

    @Test
    public void aTagListsItsVideosThroughTheVideoCards() {
        Video video = new Video();
        video.setTags(Arrays.asList("Mystery"));
        VideoListFragment fragment = open(1, video);
        waitFor(() -> !fragment.mAdapter.getData().isEmpty());
        // A tag list is shown through SportListAdapter.
        assertTrue(fragment.mAdapter instanceof SportListAdapter);
        assertEquals("Mystery", activity.getTitle().toString());
        for (Object item : fragment.mAdapter.getData()) {
            assertTrue(((Video) item).getTags().contains("Mystery"));
        }

        // the first card: a VIP clip (v1) with a repeated tag and a source name
        View card = list(fragment).getLayoutManager().findViewByPosition(0);
        Video first = (Video) fragment.mAdapter.getData().get(0);
        assertEquals(first.getTitle(), ((TextView) card.findViewById(R.id.title)).getText().toString());
        // ti shows only when vip is above 0.
        assertEquals(first.getVip() > 0 ? View.VISIBLE : View.GONE, card.findViewById(R.id.ti).getVisibility());
        assertEquals(first.getSourceName(), ((TextView) card.findViewById(R.id.xq)).getText().toString());
        // radio shows the text AppConfig gives for the video's source.
        assertEquals(AppConfig.INSTANCE.getSourceText(first.getSource()), ((TextView) card.findViewById(R.id.radio)).getText().toString());
        // each tag once, though the clip carries one twice
        String[] tags = ((TextView) card.findViewById(R.id.zh)).getText().toString().trim().split("\\|");
        assertEquals(first.getTags().size() - 1, tags.length);
        assertEquals(new HashSet<>(first.getTags()), new HashSet<>(Arrays.asList(tags)));
        // The cards sit in three columns.
        assertEquals(3, ((GridLayoutManager) list(fragment).getLayoutManager()).getSpanCount());

        // a video opens its page
        card.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(26, opened.getIntExtra("type", 0));
        assertTrue(opened.getStringExtra("video").contains(first.getId()));
    }

    @Test
    public void theFollowItemTogglesAndKeepsTheStoredState() {
        VideoListFragment fragment = openChannel("Trailer Box");
        waitFor(() -> !fragment.mAdapter.getData().isEmpty());
        assertEquals("Follow", menuTitle());

        Menu menu = menu();
        // The jp item is sent through onMenuItemSelected as the action bar would send it; the
        // follow call is asynchronous, so the test waits on followed.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.jp));
        waitFor(() -> fragment.followed);
        assertEquals("Unfollow", menuTitle());

        // a new page reads the stored state; toggling back ends the follow
        VideoListFragment again = openChannel("Trailer Box");
        waitFor(() -> again.followed);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu().findItem(R.id.jp));
        waitFor(() -> !again.followed);
        assertEquals("Follow", menuTitle());
    }

    private Menu menu() {
        // A new menu is built on each call and run through create and then prepare, so its title
        // shows the fragment's current followed state.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private String menuTitle() {
        return menu().findItem(R.id.jp).getTitle().toString();
    }

    @Test
    public void theTopButtonScrollsBackToTheFirstVideo() {
        VideoListFragment fragment = openChannel("Daily Cinema");
        waitFor(() -> fragment.mAdapter.getData().size() == 20);
        GridLayoutManager layout = (GridLayoutManager) list(fragment).getLayoutManager();
        // Scrolling to 18 moves the first visible position past 0, so the top button has something
        // to undo.
        list(fragment).scrollToPosition(18);
        waitFor(() -> layout.findFirstVisibleItemPosition() > 0);

        ((FragmentYouguoVideoBinding) fragment.getBinding()).btnTop.performClick();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void aMissingVideoFinishesThePage() {
        open(0, null);
        // Without a video extra the page finishes itself while opening, before anything loads.
        assertTrue(activity.isFinishing());
    }
}
