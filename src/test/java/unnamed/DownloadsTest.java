/*
 * Covers the download flow from end to end against the test server: an episode is queued from the
 * video page's download choice, the engine fetches it, and the downloads page, type 6, lists it in
 * its downloading and finished tabs. The finished tab's copy-out merges a playlist into one .mp4,
 * asks for video storage access, and writes the result through the media store, which
 * PublicDownloads stands in for under the "media" authority. FavoriteStore's download lists and
 * AppConfig's cache-folder type form the shared state: downloads() reads the folder from the
 * current type, so the test sets that type back before it checks that the folder is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import af.fragment.MovieDetailFragment;
import app.host.CommonFragmentActivity;
import app.host.DownloadPlayActivity;
import app.popup.BubbleTextPopup;
import app.popup.DownloadManagerPopup;
import app.popup.DownloadSettingsPopup;
import ggg.dd.databinding.FragmentDownloadItemBinding;
import ggg.dd.databinding.FragmentMovieDetailBinding;
import movie.free.hd.asia.R;
import testing.AppTest;
import xyz.doikki.videoplayer.player.VideoView;

public class DownloadsTest extends AppTest {
    private CommonFragmentActivity activity;

    /** The video page of the video, playing. */
    private MovieDetailFragment openVideo(String id, long source, String title) {
        decoder(0);
        activity = openVideoPage(id, source, title);
        MovieDetailFragment page = page(activity);
        // Downloads start only from a page whose player has reached the playing state, so the
        // helper waits for that before returning.
        waitFor(() -> ((FragmentMovieDetailBinding) page.getBinding()).detailPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING);
        return page;
    }

    /**
     * The folder follows AppConfig's cache-folder type, so it changes when the settings switch
     * changes that type.
     */
    private static String downloads() {
        return StorageUtils.getCacheDir(RuntimeEnvironment.getApplication(), AppConfig.INSTANCE.getVideoDownloadCacheDirType());
    }

    /** Downloads the episode from the video page's download choice, and waits until it is done. */
    private VideoItem download(MovieDetailFragment page, String episode) {
        ((FragmentMovieDetailBinding) page.getBinding()).downloadBtn.performClick();
        DownloadManagerPopup popup = find(screen(activity), DownloadManagerPopup.class);
        // The finished count is read before the tap, so the wait looks for exactly one new record,
        // even when earlier downloads exist.
        int before = FavoriteStore.INSTANCE.getDownloadSuccessVideoList().size();
        findText(popup, episode).performClick();
        waitFor(() -> FavoriteStore.INSTANCE.getDownloadSuccessVideoList().size() == before + 1);
        popup.dismiss();
        List<VideoItem> done = FavoriteStore.INSTANCE.getDownloadSuccessVideoList();
        // The new record is expected at the end of the finished list, which is why the last
        // element is returned.
        return done.get(done.size() - 1);
    }

    private Fragment downloadsTab(int position) {
        // ViewPager2 creates tabs lazily and tags each one "f" plus its position, so the wait
        // ensures the chosen tab fragment exists before it is returned.
        activity = openPage(6, new Intent());
        ViewPager2 pager = screen(activity).findViewById(R.id.download_pager);
        pager.setCurrentItem(position, false);
        Fragment manager = page(activity);
        waitFor(() -> manager.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return manager.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void theVideoPageQueuesEpisodesThatTheEngineDownloads() {
        MovieDetailFragment page = openVideo("v2", 5, "Daily Clip 2");
        // an .m3u8 episode: its playlist's segments and a local playlist
        VideoItem playlist = download(page, "EP1");
        assertTrue(playlist.getDownloadUrl().endsWith("local.m3u8"));
        File folder = new File(playlist.getDownloadUrl()).getParentFile();
        // The folder holds the playlist's downloaded files and nothing else, four entries in all,
        // and it sits under the configured download folder.
        assertEquals(4, folder.list().length);
        assertTrue(folder.getAbsolutePath().startsWith(downloads()));

        // the download choice marks it, and opens the downloads page
        ((FragmentMovieDetailBinding) page.getBinding()).downloadBtn.performClick();
        DownloadManagerPopup popup = find(screen(activity), DownloadManagerPopup.class);
        // The downloaded EP1 is drawn in colour nk, while the not-yet-downloaded EP2 keeps colour
        // nj.
        assertEquals(ContextCompat.getColor(activity, R.color.nk), findText(popup, "EP1").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.nj), findText(popup, "EP2").getCurrentTextColor());
        // I4 leads to page type 6, the same downloads page that downloadsTab opens.
        popup.findViewById(R.id.i4).performClick();
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));

        // an .mp4 episode: the server's file itself
        VideoItem file = download(openVideo("v31", 5, "Daily Clip 1"), "EP2");
        // A size over 4000 bytes shows that the whole server file was stored and not a playlist or
        // an empty file.
        assertTrue(new File(file.getDownloadUrl()).length() > 4000);
    }

    @Test
    public void theDownloadingTabStartsPausesAndDeletesEachRow() {
        // Both rows are queued, not started, pointing at the two .mp4 files on the test server;
        // the ids follow source, video id and zero-based episode index, so EP1 is "5_v31_0".
        VideoItem paused = new VideoItem(null, "5_v31_0", "Daily Clip 1", "EP1", 5, 0, "", 4, "",
                System.getProperty("app.server") + "media/v31/1.mp4");
        VideoItem other = new VideoItem(null, "5_v31_1", "Daily Clip 1", "EP2", 5, 0, "", 4, "",
                System.getProperty("app.server") + "media/v31/2.mp4");
        FavoriteStore.INSTANCE.addDownload(paused);
        FavoriteStore.INSTANCE.addDownload(other);
        DownloadingFragment tab = (DownloadingFragment) downloadsTab(0);
        waitFor(() -> tab.getAdapter().getData().size() == 2);
        View row = ((androidx.recyclerview.widget.RecyclerView) tab.requireView().findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0);
        // A row that has not started shows entry 7 of string array d as its state.
        assertEquals(activity.getResources().getStringArray(R.array.d)[7], ((TextView) row.findViewById(R.id.yx)).getText().toString());

        // delete takes the second row away, start downloads the first
        ((androidx.recyclerview.widget.RecyclerView) tab.requireView().findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(1).findViewById(R.id.hd).performClick();
        row.findViewById(R.id.z1).performClick();
        waitFor(() -> FavoriteStore.INSTANCE.getDownloadSuccessVideoList().size() == 1);
        assertEquals(1, FavoriteStore.INSTANCE.getDownloadList().size());
        waitFor(() -> tab.getAdapter().getData().isEmpty());
    }

    @Test
    public void theFinishedTabPlaysCopiesOutAndClears() throws Exception {
        VideoItem playlist = download(openVideo("v2", 5, "Daily Clip 2"), "EP1");
        DownloadedVideoFragment tab = (DownloadedVideoFragment) downloadsTab(1);
        FragmentDownloadItemBinding binding = (FragmentDownloadItemBinding) tab.getBinding();
        waitFor(() -> findText(tab.requireView(), "Daily Clip 2") != null);

        // a tap plays it in the download player
        binding.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(playlist.getDownloadUrl(), play.getStringExtra("url"));

        // two reloads at once list the download once
        pullToRefresh(binding.refreshLayout);
        pullToRefresh(binding.refreshLayout);
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());

        // copy out: the playlist is merged into one .mp4, its folder goes, the record follows; the
        // storage access asked for then is refused, which closes the merge's progress
        binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.q8).performClick();
        File merged = new File(downloads(), "local.mp4");
        // The permission request marks the end of the merge, so the checks below can rely on the
        // old playlist being removed and the record pointing at local.mp4.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertFalse(new File(playlist.getDownloadUrl()).exists());
        assertEquals(merged.getAbsolutePath(), FavoriteStore.INSTANCE.getDownloadSuccessVideoList().get(0).getDownloadUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Answering the request with a denial must close the merge's progress dialog, which was
        // still showing.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_MEDIA_VIDEO}, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the explanation of that access, declined, is offered again on the next copy
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.q8).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        explanation.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.q8).performClick();
        // A copy after the declined explanation has to open a new dialog, different from the one
        // declined.
        waitFor(() -> ShadowDialog.getLatestDialog() != explanation);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // with the access, the .mp4 is copied to the public downloads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Registering the provider under the "media" authority makes the app's media-store insert
        // and file open calls reach PublicDownloads.
        PublicDownloads publicDownloads = org.robolectric.Robolectric.setupContentProvider(PublicDownloads.class, "media");
        binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.q8).performClick();
        waitFor(() -> activity.getString(R.string.copy_success).equals(ShadowToast.getTextOfLatestToast()));
        // Equal lengths show that the merged .mp4 was written through in full; the display name
        // ends with the episode in brackets.
        assertEquals(merged.length(), publicDownloads.file.length());
        assertTrue(publicDownloads.name.endsWith("[EP1].mp4"));

        // a copy that can't be written reports its failure
        publicDownloads.fail = true;
        binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.q8).performClick();
        waitFor(() -> activity.getString(R.string.copy_error).equals(ShadowToast.getTextOfLatestToast()));

        // the settings, the tips
        binding.settingBtn.performClick();
        DownloadSettingsPopup settings = find(screen(activity), DownloadSettingsPopup.class);
        List<SwitchButton> switches = new java.util.ArrayList<>();
        // Switches are collected depth first in layout order, so index 0 is the merge setting and
        // index 1 the folder-type setting.
        collect(settings, switches);
        switches.get(0).setChecked(true);
        // Unchecking the second switch sets the folder type to 1, as the assertion below shows.
        switches.get(1).setChecked(false);
        assertTrue(AppConfig.INSTANCE.getDownloadedVideoIsMerge());
        assertEquals(1, AppConfig.INSTANCE.getVideoDownloadCacheDirType());
        settings.dismiss();
        binding.tvShowTips.performClick();
        BubbleTextPopup tips = find(screen(activity), BubbleTextPopup.class);
        // Tapping the tip text inside the bubble closes the bubble.
        findText(tips, binding.tvTips.getText().toString()).performClick();
        assertNull(find(screen(activity), BubbleTextPopup.class));

        // clear all empties the list and the folder
        AppConfig.INSTANCE.setVideoDownloadCacheDirType(0);
        binding.clearBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(tab.requireView(), "No content yet") != null);
        assertTrue(FavoriteStore.INSTANCE.getDownloadList().isEmpty());
        assertEquals(0, new File(downloads()).list().length);
    }

    /**
     * Walks the view tree depth first and adds every SwitchButton it reaches; a SwitchButton's own
     * children are not searched.
     */
    private static void collect(View view, List<SwitchButton> found) {
        if (view instanceof SwitchButton) {
            found.add((SwitchButton) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The public downloads of the media store: the file a copy writes. */
    public static final class PublicDownloads extends android.content.ContentProvider {
        /**
         * Created on the first insert and reused afterwards, so later copies overwrite the same
         * file that the test measures.
         */
        File file;
        /**
         * The display name from the last insert, read to check the saved file's name.
         */
        String name;
        /**
         * When set, openFile throws FileNotFoundException, so the app's copy fails.
         */
        boolean fail;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Any insert succeeds and returns the same fixed URI, so openFile is always handed the
            // same file.
            name = values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
            try {
                if (file == null) {
                    file = File.createTempFile("public", ".mp4");
                }
            } catch (java.io.IOException e) {
                // A temp-file failure is rethrown unchecked, because insert cannot throw
                // IOException.
                throw new IllegalStateException(e);
            }
            return android.net.Uri.parse("content://media/external/file/1");
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            if (fail) {
                throw new java.io.FileNotFoundException("no space left");
            }
            // Write-only with truncate, so each copy replaces the old bytes and the length check
            // compares exactly one copy.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_WRITE_ONLY | android.os.ParcelFileDescriptor.MODE_TRUNCATE);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are ever returned; the copy only depends on insert and openFile.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "video/mp4";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
