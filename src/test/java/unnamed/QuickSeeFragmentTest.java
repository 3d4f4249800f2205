/*
 * Drives the quick-see player page through Robolectric, and every test starts from open(), which
 * clicks the first video of a channel list and launches the activity that click asked for. Before
 * each test the RxJava computation scheduler is swapped for a TestScheduler, so the overlay's
 * panel timer moves only when a test calls advanceTimeBy. Afterwards reset stops any floating
 * window, restores RxJava and withdraws the overlay permission, so one test's state doesn't carry
 * into the next. Tests find the overlay inside the fragment's player and check play state, pager
 * position, toasts and the intents the page starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import af.player.dk.view.duanju.DuanjuVideoInfoControlView;
import af.player.pip.FloatView;
import af.player.pip.PipManager;
import app.host.CommonFragmentActivity;
import app.popup.VideoListDrawerPopup;
import app.popup.SpeedSelectPopup;
import ggg.dd.databinding.FragmentYouguoVideoBinding;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import movie.free.hd.asia.R;
import player.control.PlayerControlView;
import testing.AppTest;
import xyz.doikki.videoplayer.player.VideoView;

public class QuickSeeFragmentTest extends AppTest {
    /**
     * Time on this scheduler stands still until advanceTimeBy, which is how the four-second panel
     * timer is reached without real waiting.
     */
    private final TestScheduler timer = new TestScheduler();
    /**
     * Set by open() and kept so tests can pause and resume the page's lifecycle and read the
     * intents it starts.
     */
    private ActivityController<CommonFragmentActivity> page;
    private QuickSeeFragment fragment;

    @Before
    public void timers() {
        // Each request for the computation scheduler now returns the test scheduler, so this must
        // run before open() builds anything that schedules a timer.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
    }

    @After
    public void reset() {
        // PipManager is a shared instance, so a window floated by one test is ended here and the
        // next test starts not floating.
        PipManager.INSTANCE.stopFloatWindow();
        RxJavaPlugins.reset();
        // Withdraws the overlay permission that the floating-window test grants.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** A short video on its channel's list opens quick see on it, with the short-video sources' videos after it. */
    private void open() {
        decoder(0);
        // These are the same extras openChannel sends in the list tests: searchType 0 and a video
        // carrying only a channel, as JSON.
        Video channel = new Video();
        channel.setChannel(new VideoChannel("Short Reels", null));
        CommonFragmentActivity list = openPage(18, new Intent().putExtra("searchType", 0).putExtra("video", new Gson().toJson(channel)));
        VideoListFragment videos = page(list);
        // The list must hold its three videos before position 0 has a view to click.
        waitFor(() -> videos.mAdapter.getData().size() == 3);
        ((FragmentYouguoVideoBinding) videos.getBinding()).recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        // The click starts a new activity rather than switching fragments, so the test takes that
        // intent from the shadow and builds the activity itself; setup() runs it through to
        // resumed.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(23, started.getIntExtra("type", 0));
        page = Robolectric.buildActivity(CommonFragmentActivity.class, started).setup();
        fragment = page(page.get());
        // open returns only once all three videos are in the feed and the first one plays, so
        // every test starts from a playing first page.
        waitFor(() -> fragment.getVideos().size() == 3 && playing());
    }

    private boolean playing() {
        return fragment.getPlayer().getCurrentPlayState() == VideoView.STATE_PLAYING;
    }

    private <T extends View> T overlay(Class<T> type) {
        // The search runs over the player's view tree, so it finds the overlay of whichever page
        // holds the player now; the test fails at once if there is none.
        T overlay = find(fragment.getPlayer(), type);
        assertNotNull(overlay);
        return overlay;
    }

    private void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the checks after tap see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFeedPlaysEachPageUnderItsOverlayAndRetriesAnError() {
        open();
        assertEquals("[q1, q2, q3]", fragment.getVideos().stream().map(Video::getId).collect(java.util.stream.Collectors.toList()).toString());
        // Pages are found by their position tag; the player being a direct child of page 0 shows
        // it sits in the current page.
        assertTrue(fragment.getPlayer().getParent() == fragment.getPager().findViewWithTag(0));
        PlayerControlView overlay = overlay(PlayerControlView.class);
        assertEquals(View.GONE, overlay.thumbView.getVisibility());

        // the movie panel of a tagged video of source 14: its first tag, and half its rate in stars
        assertEquals(View.VISIBLE, overlay.movieLayout.getVisibility());
        assertEquals("Drama", overlay.movieTitle.getText().toString());
        assertEquals(4.2f, overlay.movieRating.getRating(), 0.01f);

        tap(overlay.bottomPlayButton);
        assertEquals(VideoView.STATE_PAUSED, fragment.getPlayer().getCurrentPlayState());
        assertEquals(View.VISIBLE, overlay.playButton.getVisibility());
        tap(overlay.playButton);
        assertTrue(playing());

        // the seek bar seeks, and the progress shows in its time label
        overlay.seekBar.setProgress(overlay.seekBar.getMax() / 2);
        overlay.onStopTrackingTouch(overlay.seekBar);
        // Waiting for at least 30 000 ms shows that the seek to the bar's middle reached the
        // player.
        waitFor(() -> fragment.getPlayer().getCurrentPosition() >= 30_000);
        // The label shows the second argument: 30 000 ms is formatted as minutes and seconds,
        // 00:30.
        overlay.setProgress(60_000, 30_000);
        assertEquals("00:30", overlay.currentTimeView.getText().toString());

        // the next page's video fails to open: its error offers a retry, which plays it
        DataSource failing = DataSource.toDataSource(System.getProperty("app.server") + "media/q2/1.mp4");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
            if (source.equals(failing)) {
                // The error is scheduled 100 ms into playback, so the page first starts and then
                // ends in STATE_ERROR.
                info.scheduleErrorAtOffset(100, 1, 0);
            }
            return info;
        });
        // Passing false switches pages with no scroll animation, so the player moves to page 1 at
        // once.
        fragment.getPager().setCurrentItem(1, false);
        waitFor(() -> fragment.getPlayer().getCurrentPlayState() == VideoView.STATE_ERROR);
        // Looked up again because the overlay attached now belongs to the second page.
        PlayerControlView second = overlay(PlayerControlView.class);
        assertEquals(View.VISIBLE, second.errorLayout.getVisibility());
        // no tags: no movie panel
        assertEquals(View.GONE, second.movieLayout.getVisibility());
        decoder(0);
        tap(second.retryButton);
        waitFor(this::playing);
        assertEquals(View.GONE, second.errorLayout.getVisibility());
    }

    @Test
    public void theOverlaysActionsAndTheMoviePanelsTimer() {
        open();
        PlayerControlView overlay = overlay(PlayerControlView.class);
        tap(overlay.likeButton);
        // liked flips on each tap, so two taps bring it back to false.
        assertTrue(overlay.liked);
        tap(overlay.likeButton);
        assertFalse(overlay.liked);

        tap(overlay.speedButton);
        // The speed popup is found in the window's view tree and its "1.5x" entry is clicked,
        // which sets the player's speed.
        findText(find(screen(page.get()), SpeedSelectPopup.class), "1.5x").performClick();
        assertEquals(1.5f, fragment.getPlayer().getSpeed(), 0f);

        tap(overlay.downloadButton);
        assertEquals(fragment.getString(R.string.download_queued), ShadowToast.getTextOfLatestToast());
        // The queued entry's key is built from source 14 and id q1 among its parts.
        assertEquals("14_q1_0", FavoriteStore.INSTANCE.getDownloadList().get(0).getKey());

        // four seconds after playing starts, the panel folds to its small picture
        timer.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.movieBackground.getVisibility());
        assertEquals(View.VISIBLE, overlay.movieBackgroundSmall.getVisibility());

        // Tapping the panel opens a page of type 26 with the video as JSON; decoding it shows it
        // is q1.
        tap(overlay.movieLayout);
        Intent started = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(26, started.getIntExtra("type", 0));
        assertEquals("q1", new Gson().fromJson(started.getStringExtra("video"), Video.class).getId());

        // the play list picks a page
        tap(overlay.playListButton);
        tap(findText(find(screen(page.get()), VideoListDrawerPopup.class), "The Heir Returns"));
        // Without VIP the pick is refused with a toast; after isForeverVip(true) the same entry
        // moves the pager to page 2, the feed's third video.
        assertEquals(fragment.getString(R.string.vip_needed), ShadowToast.getTextOfLatestToast());
        AppConfig.INSTANCE.isForeverVip(true);
        tap(findText(find(screen(page.get()), VideoListDrawerPopup.class), "The Heir Returns"));
        assertEquals(2, fragment.getPager().getCurrentItem());
    }

    @Test
    public void theTimerEndsWithThePagesLifecycle() {
        open();
        PlayerControlView overlay = overlay(PlayerControlView.class);
        // Pausing the page disposes the overlay's timer subscription, so the four seconds that
        // follow leave the full panel showing.
        page.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.subscription.isDisposed());
        timer.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.movieBackground.getVisibility());
    }

    @Test
    public void aDramaPlaysItsEpisodesUnderItsOwnOverlayThenTheNextPage() {
        open();
        // The next button moves the pager forward by one page.
        tap(overlay(PlayerControlView.class).nextButton);
        assertEquals(1, fragment.getPager().getCurrentItem());
        fragment.getPager().setCurrentItem(2, false);
        // Page 2 is a drama: it loads three episode medias and plays under
        // DuanjuVideoInfoControlView instead of PlayerControlView.
        waitFor(() -> fragment.getMedias().size() == 3 && playing());
        DuanjuVideoInfoControlView overlay = overlay(DuanjuVideoInfoControlView.class);
        // After the click on s9 the episode index becomes 1, and its URL ends in 2.mp4, so the
        // index counts from 0 while the file names count from 1.
        tap(overlay.findViewById(R.id.s9));
        waitFor(() -> fragment.getEpisode() == 1 && playing());
        assertTrue(fragment.getMedias().get(1).getUrl().endsWith("media/q3/2.mp4"));
    }

    @Test
    public void theFloatingWindowAsksForThePermissionThenFloatsAndDrags() {
        open();
        View button = overlay(PlayerControlView.class).findViewById(R.id.ww);
        // Without the overlay permission the first tap only opens the system permission screen,
        // and nothing floats.
        tap(button);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page.get()).getNextStartedActivity().getAction());
        assertFalse(PipManager.INSTANCE.isFloating());

        ShadowSettings.setCanDrawOverlays(true);
        tap(button);
        // Once the permission is granted, the tap moves the player out of its page into a
        // FloatView.
        FloatView window = (FloatView) fragment.getPlayer().getParent();
        // the video keeps playing over the other apps when the page leaves the screen
        page.pause();
        assertTrue(playing());

        // past the touch slop the window follows the finger
        window.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(420, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 750, 420);
        // The expected x of 200 equals the finger's travel from the down at x 10 to the last move
        // at x 210; the first move, to 200, is what passes the touch slop.
        touch(window, MotionEvent.ACTION_DOWN, 10, 10);
        touch(window, MotionEvent.ACTION_MOVE, 200, 300);
        touch(window, MotionEvent.ACTION_MOVE, 210, 300);
        assertEquals(200, window.layoutParams.x);

        // a tap on the video brings it back to its page
        page.resume();
        // A tap on the floating player ends floating and puts the player back in page 0.
        tap(fragment.getPlayer());
        assertFalse(PipManager.INSTANCE.isFloating());
        assertTrue(fragment.getPlayer().getParent() == fragment.getPager().findViewWithTag(0));
    }

    private static void touch(ViewGroup view, int action, float x, float y) {
        // One timestamp serves as both down time and event time, and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
