/*
 * Robolectric tests of the activity that plays finished downloads. finished registers a download
 * under /downloads/ in FavoriteStore, and open then starts the activity on one file's path. The
 * activity's list and selected index therefore come from the store, and playing() reads the path
 * at that index. The tests follow the positions saved for each download across row clicks, the
 * drawer, pausing and the end of playback. They also cover the speed list, the core switch and
 * back while locked.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.popup.SelectDrawerPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.FavoriteStore;
import unnamed.VideoItem;
import xyz.doikki.videoplayer.player.VideoView;

public class DownloadPlayActivityTest extends AppTest {
    private ActivityController<DownloadPlayActivity> controller;
    private DownloadPlayActivity activity;

    private static VideoItem finished(String key, String episode, String file) {
        // Every item shares the title Daily Clip 1 and differs only by key, episode and file. The
        // asserts expect the list order to follow the order of these calls, so b is index 1.
        VideoItem video = new VideoItem(null, key, "Daily Clip 1", episode, 5, 0, "", 2, "/downloads/" + file, "");
        FavoriteStore.INSTANCE.addDownload(video);
        return video;
    }

    /** Opens the download player on a finished download, as the finished downloads page does. */
    private void open(String url) {
        decoder(0);
        // The url extra picks the starting row by its path: /downloads/b.mp4 selects index 1 in
        // the first test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class)
                .putExtra("url", url).putExtra("title", "Daily Clip 1").putExtra("coverUrl", "");
        controller = Robolectric.buildActivity(DownloadPlayActivity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> activity.binding.detailPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    private String playing() {
        return activity.downloadList.get(activity.adapter.selectedIndex).getDownloadUrl();
    }

    @Test
    public void theOpenedDownloadPlaysWhereItWasLeftAndTheNextFollows() {
        finished("a", "EP1", "a.mp4");
        VideoItem second = finished("b", "EP2", "b.mp4");
        finished("c", "EP3", "c.mp4");
        // EP2 gets a stored position of 20 000 ms before it is opened, and the later wait expects
        // playback to resume from there.
        FavoriteStore.INSTANCE.updateDownloadPlayDuration(second.getId(), 20_000);
        open("/downloads/b.mp4");
        // The title joins the video title with the episode in parentheses.
        assertEquals("Daily Clip 1(EP2)", activity.binding.detailTitle.getText().toString());
        assertEquals(1, activity.adapter.selectedIndex);
        // Rows are laid out only after the looper runs, and findViewByPosition(1) needs the row to
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        TextView selected = (TextView) activity.binding.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.m1);
        assertEquals(ContextCompat.getColor(activity, R.color.nk), selected.getCurrentTextColor());
        waitFor(() -> activity.binding.detailPlayer.getCurrentPosition() >= 20_000);

        // another download: the position of the one left is kept
        activity.binding.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        // Leaving EP2 for row 0 must store at least 20 000 ms for EP2 while a.mp4 starts playing.
        waitFor(() -> FavoriteStore.INSTANCE.getDownloadPlayDuration(second.getId()) >= 20_000 && playing().endsWith("a.mp4")
                && activity.binding.detailPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING);

        // the end of one plays the next
        activity.binding.detailPlayer.seekTo(60_000);
        // Seeking to 60 000 ms and idling 2 s is expected to reach the end of a.mp4. The following
        // row, b.mp4, then plays and the next_video_play toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> playing().endsWith("b.mp4"));
        assertEquals(activity.getString(R.string.next_video_play), ShadowToast.getTextOfLatestToast());

        // pausing saves the position; opening it again resumes there
        waitFor(() -> activity.binding.detailPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING);
        activity.binding.detailPlayer.seekTo(33_000);
        shadowOf(Looper.getMainLooper()).idle();
        // controller.pause() runs onPause, where the test expects EP2's 33 000 ms position to be
        // written.
        controller.pause();
        waitFor(() -> FavoriteStore.INSTANCE.getDownloadPlayDuration(second.getId()) >= 33_000);
    }

    @Test
    public void theSpeedCoreLockAndDrawerWork() {
        finished("a", "EP1", "a.mp4");
        finished("b", "EP2", "b.mp4");
        open("/downloads/a.mp4");

        activity.binding.lySpeed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The speed list is an AttachListPopupView attached to the window, so it is searched from
        // the decor view rather than the activity's layout.
        AttachListPopupView speeds = find(activity.getWindow().getDecorView(), AttachListPopupView.class);
        findText(speeds, "1.5").performClick();
        assertEquals(1.5f, activity.binding.detailPlayer.getSpeed(), 0f);
        // The picked value is shown in speedTv as written in the list, 1.5 with no x.
        assertEquals("1.5", activity.binding.speedTv.getText().toString());

        activity.binding.detailPlayer.seekTo(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        // The core switch restarts playback; the wait requires both playing and at least the 10
        // 000 ms set before it.
        activity.binding.changePlayerCore.performClick();
        waitFor(() -> activity.binding.detailPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING
                && activity.binding.detailPlayer.getCurrentPosition() >= 10_000);
        assertEquals(activity.getString(R.string.player_core_system), ShadowToast.getTextOfLatestToast());

        // the controls' episodes button lists the downloads in a drawer
        activity.playController.findViewById(R.id.a38).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectDrawerPopup drawer = find(activity.getWindow().getDecorView(), SelectDrawerPopup.class);
        assertNotNull(drawer);
        // The drawer's second row is the second download, so clicking it plays b.mp4.
        find(drawer, androidx.recyclerview.widget.RecyclerView.class).getLayoutManager().findViewByPosition(1).performClick();
        waitFor(() -> playing().endsWith("b.mp4"));

        // locked, back keeps the screen
        activity.playController.setLocked(true);
        // With the controller locked, onBackPressed leaves the activity open.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
    }
}
