/*
 * Drives MovieDetailFragment inside a CommonFragmentActivity under Robolectric, using the AppTest
 * helpers to open the page, wait on conditions and find texts. Each test opens a video by id,
 * source and title. It then checks one of these: the player state, the episode adapter, the
 * history store, the other-source card, or the player controller's gestures, lock and loading
 * layer. Most tests call decoder before opening; the loading test passes 500 and waits for
 * STATE_PREPARING and then STATE_PLAYING.
 */
package af.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.host.CommonFragmentActivity;
import ggg.dd.databinding.FragmentMovieDetailBinding;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.FavoriteStore;
import xyz.doikki.videoplayer.player.VideoView;

public class MovieDetailFragmentTest extends AppTest {
    /**
     * Kept from the last open so tests can reach its window and send it back presses.
     */
    private CommonFragmentActivity activity;

    private MovieDetailFragment open(String id, long source, String title) {
        activity = openVideoPage(id, source, title);
        return page(activity);
    }

    /**
     * Runs every task queued on the main looper, so views added by a click exist before the test
     * looks for them.
     */
    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static FragmentMovieDetailBinding binding(MovieDetailFragment fragment) {
        return (FragmentMovieDetailBinding) fragment.getBinding();
    }

    private static int state(MovieDetailFragment fragment) {
        return binding(fragment).detailPlayer.getCurrentPlayState();
    }

    @Test
    public void openingAVideoLoadsItsMediasAndPlaysTheFirst() {
        decoder(0);
        MovieDetailFragment fragment = open("v1", 8, "Daily Clip 1");
        waitFor(() -> state(fragment) == VideoView.STATE_PLAYING);
        assertFalse(binding(fragment).veilLayout.isVeiled());
        assertEquals("Daily Clip 1", binding(fragment).detailTitle.getText().toString());
        // Three episodes come back for v1, and the first is the one selected and playing.
        assertEquals(3, fragment.mCommonAdapter.getData().size());
        assertEquals(0, fragment.mCommonAdapter.getSelectedIndex());

        // starting to play records the video in the history, with its episode and source
        waitFor(() -> FavoriteStore.INSTANCE.getVideos(true).size() == 1);
        assertEquals("v1", FavoriteStore.INSTANCE.getVideos(true).get(0).getId());

        // loading again shows the skeleton with its tip
        fragment.showSkeletonLoading();
        assertTrue(binding(fragment).veilLayout.isVeiled());
        assertEquals(fragment.getString(R.string.video_loading), binding(fragment).playTips.getText().toString());
    }

    @Test
    public void aVideoWithoutMediasShowsTheErrorTip() {
        MovieDetailFragment fragment = open("v33", 8, "Lost Clip");
        waitFor(() -> !binding(fragment).veilLayout.isVeiled());
        assertEquals(fragment.getString(R.string.video_detail_error_tips), binding(fragment).playTips.getText().toString());
        // With no medias the player stays in STATE_IDLE even though the veil is lifted.
        assertEquals(VideoView.STATE_IDLE, state(fragment));
    }

    @Test
    public void theSameTitleOnOtherSourcesIsOfferedAndPlays() {
        decoder(0);
        MovieDetailFragment fragment = open("v1", 8, "Daily Clip 1");
        // Two matches on other sources must arrive before the card's label shows its total.
        waitFor(() -> fragment.sourceResults.size() == 2);
        waitFor(() -> ((TextView) fragment.scraperContainer.findViewById(R.id.kn)).getText().toString().endsWith(" results (total 2)"));
        // the card shows the first match, below the episodes
        assertEquals("Daily Clip 1", ((TextView) fragment.scraperContainer.findViewById(R.id.title)).getText().toString());
        assertEquals("Clip House", ((TextView) fragment.scraperContainer.findViewById(R.id.a3s)).getText().toString());
        // The single footer on the episode adapter is the card itself.
        assertEquals(1, fragment.mCommonAdapter.getFooterLayoutCount());

        // the card offers the matches; the one of the web source plays its page's media
        fragment.scraperContainer.performClick();
        idle();
        // Index 1 is the second match, the web source's, and clicking it fetches its page's media.
        // The played URL is the base address from the app.server system property plus the media
        // path.
        TextView match = findText(activity.getWindow().getDecorView(), fragment.getSourceResultName(1));
        assertNotNull(match);
        match.performClick();
        String played = System.getProperty("app.server") + "media/v32/1.mp4";
        waitFor(() -> played.equals(fragment.getMedias().get(0).getUrl()) && state(fragment) == VideoView.STATE_PLAYING);
        assertEquals("v32", fragment.getVideo().getId());
    }

    @Test
    public void theLockHoldsFullScreenUntilUnlocked() {
        decoder(0);
        MovieDetailFragment fragment = open("v1", 8, "Daily Clip 1");
        waitFor(() -> state(fragment) == VideoView.STATE_PLAYING);
        VideoView player = binding(fragment).detailPlayer;
        player.startFullScreen();
        // While locked, a back press keeps full screen and shows the lock tip as a toast instead
        // of leaving.
        View lock = fragment.getController().findViewById(R.id.oe);
        lock.performClick();
        assertTrue(fragment.getController().isLocked());
        assertEquals(activity.getString(R.string.dkplayer_locked), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(player.isFullScreen());
        assertEquals(activity.getString(R.string.dkplayer_lock_tip), ShadowToast.getTextOfLatestToast());

        lock.setTag(R.id.fx, 0L);
        lock.performClick();
        assertEquals(activity.getString(R.string.dkplayer_unlocked), ShadowToast.getTextOfLatestToast());
        // Once unlocked, the first back press only leaves full screen; the activity stays open.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void longPressPlaysAtDoubleSpeedAndDoubleTapPauses() {
        decoder(0);
        MovieDetailFragment fragment = open("v1", 8, "Daily Clip 1");
        waitFor(() -> state(fragment) == VideoView.STATE_PLAYING);
        VideoView player = binding(fragment).detailPlayer;
        // One ACTION_DOWN event at (10, 10) is reused for every gesture call, because the handlers
        // are invoked directly rather than through touch dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);

        fragment.getController().onLongPress(event);
        assertEquals(2.0f, player.getSpeed(), 0f);
        assertNotNull(findText(fragment.getController(), fragment.getString(R.string.speed_2x)));
        // A single tap up ends double speed and returns to 1.0.
        fragment.getController().onSingleTapUp(event);
        assertEquals(1.0f, player.getSpeed(), 0f);

        // Double taps toggle: the first pauses, the second resumes.
        fragment.getController().onDoubleTap(event);
        assertEquals(VideoView.STATE_PAUSED, state(fragment));
        fragment.getController().onDoubleTap(event);
        assertEquals(VideoView.STATE_PLAYING, state(fragment));
    }

    @Test
    public void loadingShowsTheLoadingLayerWithoutAnAd() {
        decoder(500);
        MovieDetailFragment fragment = open("v1", 8, "Daily Clip 1");
        waitFor(() -> state(fragment) == VideoView.STATE_PREPARING);
        // R.id.o9 shows while preparing and R.id.br stays hidden; o9 goes away again once playing.
        assertEquals(View.VISIBLE, fragment.getController().findViewById(R.id.o9).getVisibility());
        assertEquals(View.GONE, fragment.getController().findViewById(R.id.br).getVisibility());
        waitFor(() -> state(fragment) == VideoView.STATE_PLAYING);
        assertEquals(View.GONE, fragment.getController().findViewById(R.id.o9).getVisibility());

        // an error while buffering takes the loading layer off the error view
        fragment.getController().setPlayState(VideoView.STATE_BUFFERING);
        assertEquals(View.VISIBLE, fragment.getController().findViewById(R.id.o9).getVisibility());
        // Moving from buffering to error must hide R.id.o9, which buffering had shown again.
        fragment.getController().setPlayState(VideoView.STATE_ERROR);
        assertEquals(View.GONE, fragment.getController().findViewById(R.id.o9).getVisibility());
    }
}
