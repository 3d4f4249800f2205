/*
 * Robolectric tests that open the video detail page, wait for its first episode to play, then
 * drive each popup through its views. They check the player, the stored AppConfig settings and the
 * toasts. Each test calls open first, which fills the activity and fragment fields that the
 * helpers read. tap and tapControl idle the main looper after each click, so work posted by the
 * click runs before the asserts. Episode and line checks go through playing(), the URL at the
 * fragment's playing index, and any EventManager state a test sets is cleared after it.
 */
package af.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.host.CommonFragmentActivity;
import app.popup.DrawerGridPopup;
import app.popup.EpisodeDrawerPopup;
import app.popup.FeedbackPopup;
import app.popup.MediaDetailPopup;
import app.popup.MediaSourcePopup;
import app.popup.OptionDrawerPopup;
import app.popup.PagerDrawerPopup;
import app.popup.PlaybackSpeedPopup;
import app.popup.ShareDialog;
import app.popup.SpeedSelectPopup;
import ggg.dd.databinding.FragmentMovieDetailBinding;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AppConfig;
import unnamed.EventManager;
import unnamed.ServiceHost;
import unnamed.ServiceItem;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPagePopupsTest extends AppTest {
    private CommonFragmentActivity activity;
    private MovieDetailFragment fragment;

    /**
     * EventManager's holder instance outlives a single test. The host and listeners a test sets
     * (the sources test installs a ServiceHost) are dropped here, so the next test does not start
     * with a device host already present.
     */
    @After
    public void forgetDevices() {
        EventManager.Holder.INSTANCE.host = null;
        EventManager.Holder.INSTANCE.listeners.clear();
    }

    /** Opens the video page and waits until its first episode plays. */
    private void open(String id, long source, String title) {
        decoder(0);
        // Every test waits for STATE_PLAYING first, so popups are opened against a running player
        // rather than one still preparing.
        activity = openVideoPage(id, source, title);
        fragment = page(activity);
        waitFor(() -> player().getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    private VideoView player() {
        return ((FragmentMovieDetailBinding) fragment.getBinding()).detailPlayer;
    }

    private String playing() {
        // Gives the URL of the medium at the playing index. Tests compare its ending to tell which
        // episode or line is on, for example media/v31/2.mp4 for the second episode of v31.
        return fragment.getMedias().get(fragment.getPlayingIndex()).getUrl();
    }

    /** Taps the shown text in the popup: its row when the row takes the tap. */
    private TextView tap(Class<? extends View> popup, String text) {
        TextView view = findText(popup(activity, popup), text);
        assertNotNull(text, view);
        // Some rows handle the click on the row itself and leave the text view unclickable.
        // Clicking the parent then reaches the row's listener.
        if (view.isClickable()) {
            view.performClick();
        } else {
            ((View) view.getParent()).performClick();
        }
        // Clicks can post work to the main looper, and idling it runs that work before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private void tapControl(int id) {
        fragment.getController().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    @Test
    public void theEpisodeDrawerPlaysThePickedEpisodeAndAutoplaysTheNext() {
        open("v31", 5, "Daily Clip 1");
        tapControl(R.id.a38);
        // Starting on source 5, the drawer colours EP1, the playing episode, with the nk colour,
        // and the autoplay switch starts on.
        assertEquals(color(R.color.nk), findText(popup(activity, EpisodeDrawerPopup.class), "EP1").getCurrentTextColor());
        SwitchButton autoplay = popup(activity, EpisodeDrawerPopup.class).findViewById(R.id.zb);
        assertTrue(autoplay.isChecked());

        // Picking EP2 switches the stream and also closes the drawer; the drawer's absence is
        // checked by the popup no longer being found on screen.
        tap(EpisodeDrawerPopup.class, "EP2");
        waitFor(() -> playing().endsWith("media/v31/2.mp4") && player().getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertNull(find(screen(activity), EpisodeDrawerPopup.class));

        // with autoplay on, the end of an episode plays the next one
        player().seekTo(60_000);
        // The test expects that seeking to 60 000 ms and running the looper for 2 s brings the
        // episode to its end. With autoplay on, playing() then ends in 3.mp4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> playing().endsWith("media/v31/3.mp4"));

        tapControl(R.id.a38);
        autoplay = popup(activity, EpisodeDrawerPopup.class).findViewById(R.id.zb);
        // Turning the switch off writes AppConfig at once, since the next line reads the flag with
        // no wait.
        autoplay.setChecked(false);
        assertFalse(AppConfig.INSTANCE.getSwitchPlayAuto());
    }

    @Test
    public void theVipDrawerLocksTheEpisodesPastTheFreeOnes() {
        // Source 8 opens the paged drawer instead of the episode drawer. EP2 there lies past the
        // free episodes, so the first tap only toasts vip_needed and index 0 keeps playing.
        open("v1", 8, "Daily Clip 1");
        tapControl(R.id.a38);
        tap(PagerDrawerPopup.class, "EP2");
        assertEquals(activity.getString(R.string.vip_needed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.getPlayingIndex());

        // the stored VIP check opens them
        AppConfig.INSTANCE.isForeverVip(true);
        // After isForeverVip(true) the same tap moves the playing index to 1.
        tap(PagerDrawerPopup.class, "EP2");
        assertEquals(1, fragment.getPlayingIndex());
    }

    @Test
    public void theLinesDrawerPlaysTheEpisodeOnThePickedLine() {
        open("v1", 8, "Daily Clip 1");
        ((FragmentMovieDetailBinding) fragment.getBinding()).linesBtn.performClick();
        assertEquals(color(R.color.nk), findText(popup(activity, OptionDrawerPopup.class), "Line 1").getCurrentTextColor());
        tap(OptionDrawerPopup.class, "Line 2");
        assertTrue(playing().endsWith("media/v1/1.mp4?line=2"));
    }

    @Test
    public void theSpeedPopupsSetTheSpeedAndTheSwitchesTakeEffect() {
        open("v1", 8, "Daily Clip 1");
        tapControl(R.id.a34);
        // Choosing 1.5x sets the player speed, stores it as AppConfig's play speed and colours
        // that entry.
        tap(PlaybackSpeedPopup.class, "1.5x");
        assertEquals(1.5f, player().getSpeed(), 0f);
        assertEquals(1.5f, AppConfig.INSTANCE.getPlaySpeed(), 0f);
        assertEquals(color(R.color.nk), findText(popup(activity, PlaybackSpeedPopup.class), "1.5x").getCurrentTextColor());

        ((SwitchButton) popup(activity, PlaybackSpeedPopup.class).findViewById(R.id.za)).setChecked(false);
        // Each switch writes its AppConfig flag as soon as its checked state changes.
        assertFalse(AppConfig.INSTANCE.getShowBottomProgress());
        ((SwitchButton) popup(activity, PlaybackSpeedPopup.class).findViewById(R.id.zc)).setChecked(true);
        assertTrue(AppConfig.INSTANCE.getSensorProgress());

        // the player-core button starts the episode again on a new core, where it was
        player().seekTo(30_000);
        // The core button names the system core in a toast. After playback restarts, the position
        // must still be at least the 30 000 ms set just before.
        popup(activity, PlaybackSpeedPopup.class).findViewById(R.id.fd).performClick();
        assertEquals(activity.getString(R.string.player_core_system), ShadowToast.getTextOfLatestToast());
        waitFor(() -> player().getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertTrue(player().getCurrentPosition() >= 30_000);

        // the speed button's choice of four
        tapControl(R.id.xy);
        // The speed control's own text follows the pick and shows 2.0x.
        tap(SpeedSelectPopup.class, "2.0x");
        assertEquals(2.0f, player().getSpeed(), 0f);
        assertEquals("2.0x", ((TextView) fragment.getController().findViewById(R.id.xy)).getText().toString());
    }

    @Test
    public void theIntroShowsTheSummaryArtistsAndTitle() {
        open("v1", 8, "Daily Clip 1");
        ((FragmentMovieDetailBinding) fragment.getBinding()).introBtn.performClick();
        // The intro shows the summary, the artists joined by a comma, and the title. findText
        // gives null when a text is absent, so each line checks that one text is present.
        assertNotNull(findText(popup(activity, MediaDetailPopup.class), "Three short mysteries from the city."));
        assertNotNull(findText(popup(activity, MediaDetailPopup.class), "Ann Lee, Bo Chen"));
        assertNotNull(findText(popup(activity, MediaDetailPopup.class), "Daily Clip 1"));
    }

    @Test
    public void theSourcesPopupCastsToAFoundDeviceAndPlaysAnotherSource() {
        open("v1", 8, "Daily Clip 1");
        // The popup is opened only once the fragment holds two source results. It then lists three
        // sources and no devices.
        waitFor(() -> fragment.sourceResults.size() == 2);
        tapControl(R.id.mx);
        MediaSourcePopup popup = popup(activity, MediaSourcePopup.class);
        assertEquals(3, popup.sourceAdapter.getData().size());
        assertEquals(0, popup.deviceAdapter.getData().size());

        // a device found is handed the playing media
        ServiceHost host = new ServiceHost();
        // The host is installed after the popup has opened, yet the TV added to its registry can
        // be tapped by name. The popup's device list therefore follows the registry.
        EventManager.Holder.INSTANCE.host = host;
        ServiceItem tv = new ServiceItem("Living room TV");
        host.getRegistry().add(tv);
        tap(MediaSourcePopup.class, "Living room TV");
        // Casting hands the TV the same URL that is playing on the page.
        assertEquals(playing(), tv.getPlaying().getUri());

        // another source plays in place of the video
        tapControl(R.id.a2i);
        // Tapping the first source result's name swaps the fragment's video to v31 within the same
        // page.
        tap(MediaSourcePopup.class, fragment.getSourceResultName(0));
        waitFor(() -> "v31".equals(fragment.getVideo().getId()));
    }

    @Test
    public void aReportedProblemReachesTheServer() {
        open("v1", 8, "Daily Clip 1");
        ((FragmentMovieDetailBinding) fragment.getBinding()).reportBtn.performClick();
        FeedbackPopup popup = popup(activity, FeedbackPopup.class);
        ((EditText) popup.findViewById(R.id.j0)).setText("No sound");
        // Sending completes later, so the test waits for any toast and then checks that it is
        // suggest_success.
        popup.findViewById(R.id.em).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareCardCopiesTheVideoTextAndSharesItsImage() {
        open("v1", 8, "Daily Clip 1");
        tapControl(R.id.x2);
        // The copy and share buttons stay disabled until the card is ready, so each test of them
        // waits for its button to be enabled before clicking.
        waitFor(() -> popup(activity, ShareDialog.class).findViewById(R.id.x0).isEnabled());
        assertNotNull(findText(popup(activity, ShareDialog.class), "Daily Clip 1"));
        popup(activity, ShareDialog.class).findViewById(R.id.x0).performClick();
        // The copied text is read back from the first item of the primary clip.
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("Daily Clip 1"));
        // The text must not hold the word null, which a null field joined into a Java string would
        // print.
        assertFalse(copied.contains("null"));

        // The dialog is opened again to share the image; the chooser intent is the next activity
        // the shadow records.
        tapControl(R.id.x2);
        waitFor(() -> popup(activity, ShareDialog.class).findViewById(R.id.wz).isEnabled());
        popup(activity, ShareDialog.class).findViewById(R.id.wz).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theScaleGridSetsTheScreenScale() throws Exception {
        open("v1", 8, "Daily Clip 1");
        tapControl(R.id.a31);
        tap(DrawerGridPopup.class, "4:3");
        // The scale type is read by reflection from the field declared on BaseVideoView.
        // setAccessible lifts Java's access check so getInt can read it from the player.
        java.lang.reflect.Field scale = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mCurrentScreenScaleType");
        scale.setAccessible(true);
        assertEquals(VideoView.SCREEN_SCALE_4_3, scale.getInt(player()));
    }
}
