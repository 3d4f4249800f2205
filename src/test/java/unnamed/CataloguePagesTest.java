/*
 * Runs the catalogue-style pages against the test server: a movie from the home list, a title with
 * no match, a movie list handed in as JSON, a live channel and a sport list. Each test opens its
 * page with openPage, either from an intent built by hand or from the intent the app itself
 * starts, waits for the network result, and then checks the rows and the page type of the next
 * intent started. The shared activity field always holds the page last opened, which the later
 * view lookups and intent checks read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.host.CommonFragmentActivity;
import ggg.dd.databinding.FragmentMovieDetailBinding;
import ggg.dd.databinding.FragmentYouguoVideoBinding;
import movie.free.hd.asia.R;
import testing.AppTest;
import xyz.doikki.videoplayer.player.VideoView;

public class CataloguePagesTest extends AppTest {
    private CommonFragmentActivity activity;

    /**
     * Builds a bare Video with only the fields that the page routing and the server lookup read:
     * id, source, title and stream type.
     */
    private static Video video(String id, long source, String title, VideoType type) {
        Video video = new Video();
        video.setId(id);
        video.setSource(source);
        video.setTitle(title);
        video.setStreamType(type);
        return video;
    }

    /** Opens the page the app opens for the video, as a tap on it does. */
    private <T extends androidx.fragment.app.Fragment> T openVideo(Video video) {
        // openMovieDetail only starts an activity, so a throwaway host catches that intent, and
        // the page is then opened from the type and extras it carries.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonFragmentActivity.companion.openMovieDetail(host, video);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Storing the page's activity here lets later lookups such as findText and
        // getNextStartedActivity look in the right window.
        activity = openPage(started.getIntExtra("type", 0), started);
        return page(activity);
    }

    private static List<String> titles(List<Video> videos) {
        List<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle() + "@" + video.getSource());
        }
        return titles;
    }

    @Test
    public void aMovieOfTheListsOpensItsCatalogueOfMatchingVideos() {
        // The home list is hosted in a plain activity, and ViewPager2 tags its child fragments "f"
        // plus the position, which is how the first tab is found once it exists.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoviePageFragment movies = new MoviePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, movies).commitNow();
        ((ViewPager2) movies.requireView().findViewById(R.id.movie_pager)).setCurrentItem(0, false);
        waitFor(() -> movies.getChildFragmentManager().findFragmentByTag("f0") != null);
        MovieHomeFragment list = (MovieHomeFragment) movies.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> list.adapter != null && list.adapter.getData().size() > 0);
        int stoneCity = 0;
        // Stone City's position depends on the server's list order, so the loop scans for it; the
        // loop never ends if the title is missing.
        while (!"Stone City".equals(((MovieItem) list.adapter.getData().get(stoneCity)).getTitle())) {
            stoneCity++;
        }
        // Calls the click handler directly with listener argument 7 rather than tapping a row, so
        // that row layout is not involved.
        new ItemClickListener(list, 7).onItemClick(list.adapter, list.requireView(), stoneCity);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(27, started.getIntExtra("type", 0));

        activity = openPage(27, started);
        TvCatalogDetailFragment catalogue = page(activity);
        assertEquals("Stone City", activity.getTitle().toString());
        // every movie source is searched (source 21 fails and the others go on); "Stone City 2" is another movie
        waitFor(() -> catalogue.getAdapter().getData().size() == 2 && catalogue.getAdapter().getData().get(1).getMedias() != null);
        // Each row is shown as title@source, so this pins both the matched titles and the sources
        // they came from, in order.
        assertEquals("[Stone City@8, Stone City (2020)@5]", titles(catalogue.getAdapter().getData()).toString());
        assertEquals(2, catalogue.getAdapter().getData().get(1).getMedias().size());

        RecyclerView results = ((FragmentYouguoVideoBinding) catalogue.getBinding()).recyclerView;
        // Idling the main looper lets the RecyclerView lay out its rows before findViewByPosition
        // is used; without it the row can be null.
        shadowOf(Looper.getMainLooper()).idle();
        results.getLayoutManager().findViewByPosition(1).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(26, video.getIntExtra("type", 0));
        // The started intent carries the video as JSON, so decoding it with Gson checks that the
        // tapped second row's first media, v41, was passed on.
        assertEquals("v41", new Gson().fromJson(video.getStringExtra("video"), Video.class).getId());
    }

    @Test
    public void aTitleNoSourceHoldsShowsTheEmptyState() {
        // Page 27 is opened straight from a title extra with no video; when no source returns
        // anything, the empty-state text appears.
        activity = openPage(27, new Intent().putExtra("title", "Nowhere Movie"));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "No content yet") != null);
    }

    @Test
    public void aDoubanMovieListsTheSourcesVideosOfItsTitle() {
        // The movie is passed in as Gson JSON under "douban_movie", the same form the page
        // decodes.
        Intent extras = new Intent().putExtra("douban_movie", new Gson().toJson(new DoubanMovie("d1", "Stone City")));
        activity = openPage(14, extras);
        DoubanDetailFragment douban = page(activity);
        waitFor(() -> douban.mCommonAdapter.getData().size() == 2);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Stone City"));
        shadowOf(Looper.getMainLooper()).idle();
        find(activity.getWindow().getDecorView(), RecyclerView.class).getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(26, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));

        // A second opening with a title no source holds checks the adapter's empty layout, which
        // is filled in only after the search finishes.
        activity = openPage(14, new Intent().putExtra("douban_movie", new Gson().toJson(new DoubanMovie("d2", "Nowhere Movie"))));
        DoubanDetailFragment none = page(activity);
        waitFor(() -> none.mCommonAdapter.getEmptyLayout() != null && none.mCommonAdapter.getEmptyLayout().getChildCount() > 0);
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.no_videos)));
    }

    @Test
    public void aLiveChannelPlaysItsStreamsAndRetriesAFailure() {
        decoder(0);
        LiveDetailFragment live = openVideo(video("v50", 102, "City News 24", VideoType.LIVE_TV));
        VideoView player = ((FragmentMovieDetailBinding) live.getBinding()).detailPlayer;
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("City News 24", ((FragmentMovieDetailBinding) live.getBinding()).detailTitle.getText().toString());
        // The channel resolves to two streams, the first being its 1.m3u8 playlist on the test
        // server.
        assertEquals(2, live.getStreams().size());
        assertTrue(live.getStreams().get(0).getUrl().endsWith("media/v50/1.m3u8"));

        // the live controls offer the other streams
        live.getController().findViewById(R.id.a38).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView second = findText(activity.getWindow().getDecorView(), "EP2");
        ((View) second.getParent()).performClick();
        assertEquals(1, live.getPlaying());

        // a failure shows the error tip and a snackbar whose retry loads again
        String server = DomainModule.currentServer;
        // Port 1 on the local host refuses connections, so the page fails to load; the finally
        // block puts the real server back even if an assertion throws.
        DomainModule.currentServer = "http://127.0.0.1:1/";
        try {
            live = openVideo(video("v50", 102, "City News 24", VideoType.LIVE_TV));
            // The lambdas need effectively final variables, so live is copied before each wait.
            LiveDetailFragment failed = live;
            waitFor(() -> failed.getSnackbar().isShown());
            assertEquals(activity.getString(R.string.video_detail_error_tips), ((FragmentMovieDetailBinding) failed.getBinding()).playTips.getText().toString());
        } finally {
            DomainModule.currentServer = server;
        }
        LiveDetailFragment retried = live;
        // Retry runs after the real server is back, so the reload succeeds and the two streams
        // return.
        findText(activity.getWindow().getDecorView(), activity.getString(R.string.retry)).performClick();
        waitFor(() -> retried.getStreams().size() == 2);
    }

    @Test
    public void aSportListsItsEventsByDayAndLoadsMore() {
        SportListFragment sport = openVideo(video("s1", 2001, "Premier Football", VideoType.LIVE_SPORT));
        // Ten rows are the two sources' first pages merged: a day header before each day's events,
        // with source 2001's events first and then those of source 2002 under the same day.
        waitFor(() -> sport.getAdapter().getData().size() == 10);
        List<String> rows = new ArrayList<>();
        for (SportRow row : sport.getAdapter().getData()) {
            rows.add(row.getDay() != null ? row.getDay() : row.getEvent().getId() + "@" + row.getEvent().getSource());
        }
        assertEquals("[2027-01-09, e1@2001, e2@2001, 2027-01-10, e3@2001, e4@2001, e1@2002, e2@2002, e3@2002, e4@2002]", rows.toString());

        // the next page brings each source's later events, under their days
        sport.getAdapter().getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> sport.getAdapter().getData().size() == 16);
        assertEquals("2027-01-11", sport.getAdapter().getData().get(10).getDay());

        RecyclerView events = ((FragmentYouguoVideoBinding) sport.getBinding()).recyclerView;
        // Scrolling first makes sure row 1, the first event under the first header, is laid out
        // before it is clicked.
        events.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        events.getLayoutManager().findViewByPosition(1).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(28, live.getIntExtra("type", 0));
        assertTrue(live.getStringExtra("video").contains("Red Lions vs Blue Hawks"));
    }
}
