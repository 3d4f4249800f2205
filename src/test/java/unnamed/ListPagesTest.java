/*
 * Drives the list pages that CommonFragmentActivity opens for a numeric type under Robolectric,
 * reading each page's rows as titles and checking what a row click starts. open starts the page
 * through openPage, waits until the empty text shows or the adapter holds data, then hands the
 * fragment to rows. rows turns the empty state into null and otherwise maps each item through the
 * page's title method. click and started both act on the activity field that the last open set, so
 * they must follow an open. Tests seed FavoriteStore or sign in through ProfileFragmentTest before
 * reopening a page to see the change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.host.CommonFragmentActivity;
import movie.free.hd.asia.R;
import testing.AppTest;

/** The list pages of CommonFragmentActivity, each opened by its type. */
public class ListPagesTest extends AppTest {
    /**
     * Replaced by every open call; click, started and the view lookups in the tests all act on
     * this latest page.
     */
    private CommonFragmentActivity activity;

    /** Opens the page and waits for its list: the rows' titles, or null when the empty text shows. */
    private List<String> open(int type, Intent extras) {
        activity = openPage(type, extras);
        ListPageFragment<?> page = page(activity);
        // Waiting on either condition lets the helper serve both empty and filled pages; waiting
        // only for data would never end on a page that shows its empty text.
        waitFor(() -> page.empty.getVisibility() == View.VISIBLE || !page.getAdapter().getData().isEmpty());
        return rows(page);
    }

    /**
     * The raw ListPageFragment lets title take the adapter's items as plain Objects whatever the
     * page's item type; the suppressions cover the unchecked call this needs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(ListPageFragment page) {
        // A visible empty view wins over the adapter's contents, so such a page yields null rather
        // than a list.
        if (page.empty.getVisibility() == View.VISIBLE) {
            return null;
        }
        List<String> titles = new ArrayList<>();
        for (Object item : page.getAdapter().getData()) {
            // String.valueOf turns a null title into the text "null" instead of failing.
            titles.add(String.valueOf(page.title(item)));
        }
        return titles;
    }

    private void click(int position) {
        ListPageFragment<?> page = page(activity);
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Scrolling first gets the row laid out; findViewHolderForAdapterPosition returns null for
        // rows that are not bound, and the wait covers the layout pass.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started() {
        // getNextStartedActivity consumes the intent it returns, so each call gives the next start
        // not yet read, or null when none remains.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theUsersPagesNeedASignIn() {
        // Signed out, all three of these pages show their empty text.
        assertEquals(null, open(2, new Intent()));
        assertEquals(null, open(3, new Intent()));
        assertEquals(null, open(11, new Intent()));

        // signIn only stores the user through AppConfig.saveLogin; the rows below come from pages
        // reopened after it.
        ProfileFragmentTest.signIn("+15550100", "+15550100", "secret1", "+1", "Amy");
        assertEquals("[Mobile, VIP level, VIP until, Nickname]", open(2, new Intent()).toString());
        assertEquals("[Garden Song, Blue Storm]", open(3, new Intent()).toString());
        assertEquals("[Daily sign-in, Watched an ad, Unlocked a movie]", open(11, new Intent()).toString());
    }

    @Test
    public void feedbackIsSentAndListed() {
        assertEquals(null, open(4, new Intent()));
        // list_action opens the form for a new entry; its text is set before the send button is
        // pressed.
        activity.findViewById(R.id.list_action).performClick();
        ((EditText) activity.findViewById(R.id.j0)).setText("The sound is late");
        activity.findViewById(R.id.em).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());
        ListPageFragment<?> page = page(activity);
        // The list fills again after the send, so the test waits for data instead of reusing the
        // null that open returned.
        waitFor(() -> !page.getAdapter().getData().isEmpty());
        assertEquals("[The sound is late]", rows(page).toString());
    }

    @Test
    public void suggestionsAreSentAndListed() {
        // Type 17 lists entries already on record, while type 5 starts empty until this test sends
        // one.
        assertTrue(open(17, new Intent()).contains("More classic films, please"));
        assertEquals(null, open(5, new Intent()));
        activity.findViewById(R.id.list_action).performClick();
        ((EditText) activity.findViewById(R.id.is)).setText("Add subtitles");
        activity.findViewById(R.id.ws).performClick();
        assertEquals(activity.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());
        // The page is reopened in each polling round, because the new entry can only show on a
        // fresh load of type 5.
        waitFor(() -> {
            List<String> mine = open(5, new Intent());
            return mine != null && mine.contains("Add subtitles");
        });
    }

    @Test
    public void searchHistoryOpensAPastSearch() {
        assertEquals(null, open(7, new Intent()));
        // History saved straight into the store shows on the next open of type 7.
        FavoriteStore.INSTANCE.addSearchHistory("storm");
        assertEquals("[storm]", open(7, new Intent()).toString());
        // Clicking the past search starts a type 24 page carrying the query as the "search" extra.
        click(0);
        Intent search = started();
        assertEquals(24, search.getIntExtra("type", 0));
        assertEquals("storm", search.getStringExtra("search"));
    }

    @Test
    public void noticesOpenTheirText() {
        assertEquals("[Welcome, New channels]", open(12, new Intent()).toString());
        click(0);
        // Searching from the decor view finds the notice's text wherever in this window it was
        // shown.
        assertNotNull(findText(activity.getWindow().getDecorView(), "Welcome to the app."));
    }

    @Test
    public void videosOpenTheWayTheAppOpensAVideo() {
        List<String> recommended = open(13, new Intent());
        assertTrue(recommended.size() > 0);
        assertTrue(recommended.contains("Daily Clip 1"));
        // A recommended video opens a type 26 page.
        click(0);
        assertEquals(26, started().getIntExtra("type", 0));

        Video watched = new Video();
        watched.setId("v2");
        watched.setTitle("Daily Clip 2");
        assertEquals(null, open(21, new Intent()));
        // The same video is saved twice with the boolean flipped; type 21 is checked right after
        // the save with true and type 20 right after the save with false.
        FavoriteStore.INSTANCE.saveOrUpdateVideo(watched, 0, 1000L, true, "5");
        assertEquals("[Daily Clip 2]", open(21, new Intent()).toString());
        assertEquals(null, open(20, new Intent()));
        FavoriteStore.INSTANCE.saveOrUpdateVideo(watched, 0, 0L, false, "5");
        assertEquals("[Daily Clip 2]", open(20, new Intent()).toString());
    }

    @Test
    public void groupsAndCollectionsOpenTheirLinks() {
        // The groupName extra narrows the group page to one entry, whose click starts a view of
        // its link, read from the intent's data.
        assertEquals("[Drama club]", open(15, new Intent().putExtra("groupName", "Drama")).toString());
        click(0);
        assertEquals("https://groups.example/drama-club", started().getDataString());

        List<String> collections = open(16, new Intent());
        // Collections come in alphabetical order, so position 4 below is the fifth entry.
        assertEquals(Arrays.asList("Action", "Comedy", "Drama", "Family", "Mystery", "Travel"), collections);
        click(4);
        Intent tag = started();
        // The tag page gets searchType 1 and a "video" extra whose text contains the picked name.
        assertEquals(1, tag.getIntExtra("searchType", 0));
        assertTrue(tag.getStringExtra("video").contains("Mystery"));
    }

    @Test
    public void seeingTheMessagesReadsThem() {
        assertEquals(null, open(19, new Intent()));
        // Both saved messages count as unread; they are listed by timestamp, 2 before 1, and
        // opening the page marks them read, so the count drops to 0.
        FavoriteStore.INSTANCE.saveMessages(Arrays.asList(new SysMessage("Hello", "First", 1L), new SysMessage("News", "Second", 2L)));
        assertEquals(2, FavoriteStore.INSTANCE.getAllUnReadCount());
        assertEquals("[News, Hello]", open(19, new Intent()).toString());
        assertEquals(0, FavoriteStore.INSTANCE.getAllUnReadCount());
    }
}
