/*
 * Checks the all-videos screen of one source in three ways: opened from a video page's source
 * button, switched with the source picker, and opened without a source. It also checks the site
 * search popup of the site-list page. Each test builds the activity from the intent the app itself
 * starts, then polls with waitFor until the adapter holds data loaded over the network. Helpers
 * from AppTest find popups and texts in the window.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.impl.CenterListPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import af.fragment.MovieDetailFragment;
import app.popup.SearchBottomPopup;
import ggg.dd.databinding.FragmentMovieDetailBinding;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AllMovieSiteFragment;
import unnamed.AppConfig;
import unnamed.FavoriteStore;
import unnamed.MovieSite;
import unnamed.Video;

public class MovieAllActivityTest extends AppTest {
    private MovieAllActivity activity;

    /**
     * Returns -1 while the activity has not yet built its adapter, so waiting for a count above
     * zero covers both a missing adapter and an empty list.
     */
    private static int count(MovieAllActivity activity) {
        return activity.sourceAdapter == null ? -1 : activity.sourceAdapter.getData().size();
    }

    @Test
    public void theVideoPageOpensItsSourceWhoseVideosShowAndAnotherSourceIsPicked() {
        // the video page's source button opens the source's videos
        decoder(0);
        Video video = new Video();
        video.setId("v2");
        video.setSource(5);
        // Page type 26 is the video page; the video travels as Gson JSON in the "video" extra.
        CommonFragmentActivity page = openPage(26, new Intent().putExtra("video", new Gson().toJson(video)));
        ((FragmentMovieDetailBinding) ((MovieDetailFragment) page(page)).getBinding()).sourceBtn.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(5, started.getLongExtra("sourceId", 0));

        // Building from the captured intent gives the screen the same sourceId extra that the
        // button sent.
        activity = Robolectric.buildActivity(MovieAllActivity.class, started).setup().get();
        waitFor(() -> count(activity) > 0);
        assertEquals(AppConfig.INSTANCE.getSourceText(5), activity.binding.sourceTv.getText().toString());
        for (Video shown : activity.sourceAdapter.getData()) {
            assertEquals(5, shown.getSource());
        }
        // the first opening shows the guide on the source button, once
        assertTrue(AppConfig.INSTANCE.getSetupViewShowed("guideSourceExChange"));

        // the picker shows the sources' names; another one shows its videos
        activity.binding.lySource.performClick();
        // Idling lets the picker popup attach to the window before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        CenterListPopupView picker = find(activity.getWindow().getDecorView(), CenterListPopupView.class);
        findText(picker, AppConfig.INSTANCE.getSourceText(8)).performClick();
        // The first item's source is checked as well, because until the new page arrives the
        // adapter still holds source 5's videos.
        waitFor(() -> activity.sourceId == 8 && count(activity) > 0 && activity.sourceAdapter.getData().get(0).getSource() == 8);
        assertEquals(AppConfig.INSTANCE.getSourceText(8), activity.binding.sourceTv.getText().toString());

        // a video opens its page; search opens the search screen; back closes
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(26, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        activity.binding.searchBtn.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The R.id.fx tag keeps the time of the last passed click, as NoDoubleClickListenerTest
        // shows; 0 lets this click through right after the search click.
        activity.binding.backBtn.setTag(R.id.fx, 0L);
        activity.binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutASourceTheFirstShowsAndTheGuideStaysShown() {
        AppConfig.INSTANCE.setSetupViewShowed("guideSourceExChange");
        activity = Robolectric.buildActivity(MovieAllActivity.class, new Intent(RuntimeEnvironment.getApplication(), MovieAllActivity.class)).setup().get();
        waitFor(() -> count(activity) > 0);
        // With no sourceId extra, the screen falls back to the first id of the movie type list.
        assertEquals(AppConfig.INSTANCE.getMovieTypeList().get(0).longValue(), activity.sourceId);
    }

    @Test
    public void theSiteSearchFiltersPagesAndReportsThePickedSite() {
        // Even indexes are named "Film i" and odd ones "Show i", each with its own URL, so filter
        // results can be counted by hand.
        MovieSite[] sites = new MovieSite[40];
        for (int i = 0; i < sites.length; i++) {
            sites[i] = new MovieSite((i % 2 == 0 ? "Film " : "Show ") + i, "https://site" + i + ".example/", "g", "t", 1, 0);
        }
        FavoriteStore.INSTANCE.saveOtherWebSites(Arrays.asList(sites));
        CommonFragmentActivity manager = openPage(8, new Intent());
        AllMovieSiteFragment sitesPage = page(manager);
        // The search button is polled for because the page builds its view after the activity
        // starts.
        waitFor(() -> sitesPage.requireView().findViewById(R.id.wd) != null);
        sitesPage.requireView().findViewById(R.id.wd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBottomPopup search = find(manager.getWindow().getDecorView(), SearchBottomPopup.class);
        // a page of 30, then the rest
        assertEquals(30, search.dataAdapter.getData().size());
        search.loadPage(search.pageNumber);
        assertEquals(40, search.dataAdapter.getData().size());

        // literal, case-insensitive; blank restores all
        search.editSearch.setText("SHOW 1");
        // Case is ignored: "SHOW 1" matches Show 1, 11, 13, 15, 17 and 19, which is six sites.
        assertEquals(6, search.dataAdapter.getData().size());
        search.editSearch.setText("");
        assertEquals(30, search.dataAdapter.getData().size());
        search.loadPage(search.pageNumber);
        assertEquals(40, search.dataAdapter.getData().size());

        search.editSearch.setText("film 38");
        shadowOf(Looper.getMainLooper()).idle();
        find(search, RecyclerView.class).getLayoutManager().findViewByPosition(0).performClick();
        // Picking a result dismisses the popup and opens the site's URL through the application
        // context.
        assertNull(find(manager.getWindow().getDecorView(), SearchBottomPopup.class));
        assertEquals("https://site38.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
