/*
 * Tests the update flow. start sets the app's installed versionCode, launches the home activity,
 * waits until the server's newest version, 11, is stored in AppConfig, and returns whatever
 * activity home started, or null. The update page opened from that intent shows the new version
 * and notes, and its button downloads an APK and starts the installer. Failures come from pointing
 * the "apk_url" remote value at a missing file, a refused port or a path that can't be written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.host.CommonFragmentActivity;
import app.host.MainActivity;
import movie.free.hd.asia.R;
import testing.AppTest;

public class UpConfigFragmentTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home starts on a version of the app; the update page opens when the server says it must update. */
    private Intent start(int versionCode) {
        // Sets the versionCode that Robolectric reports for this app, which home compares with the
        // server's versions.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
        AppConfig.INSTANCE.setMetaAuthState(2);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for 11 ensures the server check has finished before the started intent is read;
        // without it a null could only mean the check hadn't run yet.
        waitFor(() -> AppConfig.INSTANCE.getNewestVersionCode() == 11);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aVersionTheServerNoLongerServesOpensTheUpdatePageWhichDownloadsAndInstalls() {
        // With versionCode 9, home opens a page whose type extra is 9, the update page.
        Intent opened = start(9);
        assertEquals(9, opened.getIntExtra("type", 0));
        CommonFragmentActivity activity = openPage(9, opened);
        UpConfigFragment page = page(activity);
        assertEquals(activity.getString(R.string.new_version, 11), ((TextView) page.requireView().findViewById(R.id.up_title)).getText().toString());
        assertEquals("Faster start and new channels.", ((TextView) page.requireView().findViewById(R.id.up_info)).getText().toString());

        page.getButton().performClick();
        // The download runs in the background; the wait ends once the installer intent has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The read grant lets the installer open the file behind the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = page.getDownloadFile();
        // The file is named after the newest version, 11, and stored in the app's external files
        // directory.
        assertEquals(new File(activity.getExternalFilesDir(null), "movie-11.apk"), apk);
        assertTrue(install.getData().toString().endsWith("/movie-11.apk"));
        assertTrue(apk.length() > 0);
        assertEquals(100, page.getProgress().getProgress());
        assertEquals(View.VISIBLE, page.getProgress().getVisibility());
    }

    @Test
    public void theSupportedVersionStaysHome() {
        assertNull(start(10));
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndCanBeTriedAgain() {
        CommonFragmentActivity activity = openPage(9, new Intent());
        UpConfigFragment page = page(activity);
        // A path the server doesn't have: the download fails, the button is enabled again and no
        // file is kept.
        RemoteConfig.INSTANCE.getValues().put("apk_url", "download/movie-12.apk");
        page.getButton().performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.update_download_failed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> page.getButton().isEnabled());
        assertNull(page.getDownloadFile());

        // no connection: the network error, the progress starts over
        ShadowToast.reset();
        // A refused connection reports net_error instead, and the progress goes back to 0.
        RemoteConfig.INSTANCE.getValues().put("apk_url", "http://127.0.0.1:1/movie-11.apk");
        page.getButton().performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.getProgress().getProgress());
        assertTrue(page.getButton().isEnabled());
        assertFalse(activity.isFinishing());

        // an APK that can't be written: the download's error, and the button can try again
        ShadowToast.reset();
        File apk = new File(activity.getExternalFilesDir(null), "movie-11.apk");
        // A directory at the APK's path makes the write fail; afterwards nothing, the directory
        // included, is left at that path.
        assertTrue(apk.mkdirs());
        RemoteConfig.INSTANCE.getValues().put("apk_url", "download/movie-11.apk");
        page.getButton().performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.update_download_failed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> page.getButton().isEnabled());
        assertFalse(apk.exists());
    }
}
