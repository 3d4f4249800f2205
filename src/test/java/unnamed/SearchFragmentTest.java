/*
 * Opens the search page with a key in the "search" extra and checks the result grid, the empty and
 * failure states, the search bar and pull-to-refresh. Each load finishes in the background, so
 * tests wait on the adapter's data, a toast or the loading dialog before they assert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.host.CommonFragmentActivity;
import android.content.Intent;

import com.mancj.materialsearchbar.MaterialSearchBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ggg.dd.databinding.ActivitySearchBinding;

import movie.free.hd.asia.R;

import testing.AppTest;

public class SearchFragmentTest extends AppTest {
    private CommonFragmentActivity activity;

    private SearchFragment open(String key) {
        // Kept in a field so tests can read strings and whether the activity is finishing.
        activity = openPage(24, new Intent().putExtra("search", key));
        return page(activity);
    }

    private static String titles(SearchFragment fragment) {
        StringBuilder titles = new StringBuilder();
        for (MovieItem item : fragment.mAdapter.getData()) {
            // Each title is followed by ';', so n titles give n separators and an empty list gives
            // "".
            titles.append(item.getTitle()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void searchShowsTheMatchesInAThreeColumnGrid() {
        SearchFragment fragment = open("storm");
        waitFor(() -> !fragment.mAdapter.getData().isEmpty());

        // One string checks both the count, seven, and the order of the results.
        assertEquals("Blue Storm;River Storm;Golden Storm;Night Storm;Summer Storm;Last Storm;Echo Storm;", titles(fragment));
        assertEquals(3, fragment.linearLayoutManager.getSpanCount());
        ActivitySearchBinding binding = (ActivitySearchBinding) fragment.getBinding();
        assertFalse(binding.refreshLayout.isRefreshing());
    }

    @Test
    public void aSearchWithNoMatchShowsAnEmptyList() {
        SearchFragment fragment = open("zzz");
        waitFor(SearchFragmentTest::loadingEnded);
        assertTrue(fragment.mAdapter.getData().isEmpty());
        // No toast shows that an empty result isn't reported as an error.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailingServerShowsTheNetworkError() {
        String server = DomainModule.currentServer;
        // Nothing listens on port 1 of the loopback address, so the search fails; the finally
        // block restores the shared static field for later tests.
        DomainModule.currentServer = "http://127.0.0.1:1/";
        try {
            open("storm");
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
            // The loading dialog is gone after a failure too.
            assertTrue(loadingEnded());
        } finally {
            DomainModule.currentServer = server;
        }
    }

    @Test
    public void theSearchBarSearchesConfirmedTextAndItsButtonsRestoreOrClose() {
        SearchFragment fragment = open("storm");
        waitFor(() -> fragment.mAdapter.getData().size() == 7);
        MaterialSearchBar bar = ((ActivitySearchBinding) fragment.getBinding()).searchBar;
        // r1 shows the current key while the bar isn't being edited.
        TextView placeholder = bar.findViewById(R.id.r1);

        placeholder.performClick();
        EditText field = find(bar, EditText.class);
        field.setText("city");
        // Confirming with the keyboard's search action runs a new search, which finds five matches
        // for "city" and stores the key in searchKey.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> fragment.mAdapter.getData().size() == 5);
        assertEquals("city", fragment.searchKey);
        assertEquals("city", placeholder.getText().toString());

        // back restores the key in the placeholder; navigation closes the page
        placeholder.performClick();
        field.setText("other");
        // While editing, the bar's first ImageButton drops the typed "other" and puts "city" back;
        // pressed again with the bar closed, it finishes the activity.
        find(bar, ImageButton.class).performClick();
        assertEquals("city", placeholder.getText().toString());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        find(bar, ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullToRefreshSearchesAgain() {
        SearchFragment fragment = open("tide");
        waitFor(() -> fragment.mAdapter.getData().size() == 4);
        // Clearing the list first means the wait below passes only after the refresh loads the
        // four "tide" results again.
        fragment.mAdapter.setList(null);

        pullToRefresh(((ActivitySearchBinding) fragment.getBinding()).refreshLayout);
        waitFor(() -> fragment.mAdapter.getData().size() == 4);
    }

    /** The page's loading dialog was shown and is gone again. */
    private static boolean loadingEnded() {
        // Both checks are needed: before any dialog is made the latest one is null, which must not
        // count as ended.
        return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
    }
}
