/*
 * Tests the setting rows of MineFragment, each found by the title AppConfig gives for its index,
 * clicked, and judged by the intent, dialog, toast or stored setting it produces. open hosts a new
 * fragment in a fresh AppCompatActivity and idles the main looper so the rows are laid out. The
 * activity field then serves row, next and the view lookups. Several rows depend on state stored
 * through AppConfig, such as the sign-in, the auth state, the follow-us links and the newest
 * version code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.host.LoginActivity;
import movie.free.hd.asia.R;
import page.WebViewActivity;
import testing.AppTest;

/** The Mine tab's setting rows. */
public class MineSettingsTest extends AppTest {
    /**
     * Replaced by each open, so after a second open in one test only the new activity's starts are
     * read.
     */
    private AppCompatActivity activity;

    private MineFragment open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Idling runs the posted main-thread work so the rows exist when row searches for their
        // titles.
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    /** Clicks the row with this title. */
    private void row(int index) {
        // Takes a setting index, not a title: the title is read from AppConfig and the click goes
        // to the text's parent view.
        String title = AppConfig.INSTANCE.getSettingTitle(index);
        ((View) findText(activity.getWindow().getDecorView(), title).getParent()).performClick();
        // Idling after the click lets dialogs and starts from the row's handler appear before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call consumes one recorded start, so the order of next calls must follow the order
        // of the clicks.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPages() {
        open();
        row(9);
        // Rows 9, 3 and 11 start pages of types 19, 6 and 25 with no user signed in.
        assertEquals(19, next().getIntExtra("type", 0));
        row(3);
        assertEquals(6, next().getIntExtra("type", 0));
        row(11);
        assertEquals(25, next().getIntExtra("type", 0));
        // history and favourites need a sign-in
        row(1);
        // Signed out, row 1 starts LoginActivity instead of its page; loginStarted reads the
        // application's queue of starts.
        assertTrue(ProfileFragmentTest.loginStarted());
        ProfileFragmentTest.signIn("+15550100", "+15550100", "secret1", "+1", "");
        row(1);
        assertEquals(21, next().getIntExtra("type", 0));
        row(2);
        assertEquals(20, next().getIntExtra("type", 0));
        // About shows the about text in a web page; the version row opens it too
        row(8);
        Intent about = next();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AppConfig.INSTANCE.getAppAboutUsHtml(), about.getStringExtra("content"));
        assertEquals(AppConfig.INSTANCE.getSettingTitle(7), about.getStringExtra("title"));
    }

    @Test
    public void sharingShowsTheInviteCardOrTheSystemChooser() {
        open();
        row(5);
        // The card's picture is set later, so the test waits for a drawable before sharing.
        ImageView qr = activity.findViewById(R.id.cv);
        waitFor(() -> qr.getDrawable() != null);
        // the card goes out as a picture
        activity.findViewById(R.id.wz).performClick();
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent carries the
        // card picture as EXTRA_STREAM.
        Intent card = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(card.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.x0).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copying puts a link with this device's unique id as its ref parameter in the clipboard,
        // and the same click then starts a chooser.
        assertTrue(copied.contains("?ref=" + DeviceUtils.getUniqueDeviceId()));
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        // in no-access mode the system chooser shares a store link
        AppConfig.INSTANCE.setMetaAuthState(2);
        open();
        row(5);
        Intent chooser = next();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void aLowRatingAsksWhatToImproveAndAHighOneOpensTheStore() {
        open();
        // Row 14 shows a rating dialog whose title is one of the strings of array p.
        row(14);
        RatingBar stars = activity.findViewById(R.id.cu);
        TextView title = ((View) stars.getParent()).findViewById(R.id.title);
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.p)).contains(title.getText().toString()));
        // The listener is called directly with fromUser true; 2 stars open the form, whose send
        // shows the success toast.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2f, true);
        ((EditText) activity.findViewById(R.id.is)).setText("More films");
        activity.findViewById(R.id.ws).performClick();
        assertEquals(activity.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());

        row(14);
        // The rating dialog is built again by the second click, so the bar is looked up anew; 5
        // stars start the app's store page.
        stars = activity.findViewById(R.id.cu);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void theOtherRowsActOnTheirSettings() {
        open();
        // language: the pick is kept
        row(0);
        // Picking this entry stores language 1.
        findText(activity.getWindow().getDecorView(), "中文").performClick();
        assertEquals(1, AppConfig.INSTANCE.getLanguage());
        // follow us: the stored links, one opens
        AppConfig.INSTANCE.initFollowUsString("Facebook#https://fb.example/app;Telegram#https://t.example/app");
        row(6);
        findText(activity.getWindow().getDecorView(), "Telegram").performClick();
        assertEquals("https://t.example/app", next().getDataString());
        // notice
        row(13);
        // The notice dialog's message view holds BlockNotice.getMessage().
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(BlockNotice.getMessage(), notice.getText().toString());
        // check for updates: this is the latest version
        row(4);
        // No newer version is stored, so the update check shows the latest-version toast.
        assertEquals(activity.getString(R.string.app_is_last_version), ShadowToast.getTextOfLatestToast());
        // consent is not required: nothing shows, nothing fails
        row(16);
        // green mode hides the VIP offers
        View greenRow = (View) findText(activity.getWindow().getDecorView(), activity.getString(R.string.green_name)).getParent();
        // Flipping the switch stores the opposite as showVip, so a checked switch means the VIP
        // offers are hidden.
        SwitchButton green = greenRow.findViewById(R.id.switch_btn);
        green.setChecked(!green.isChecked());
        assertEquals(!green.isChecked(), AppConfig.INSTANCE.getShowVip());
    }

    @Test
    public void theVersionRowMarksANewerVersion() {
        MineFragment mine = open();
        // new_version is a format string; the text filled with 99 is absent until
        // setNewestVersionCode(99) and a looper idle.
        assertNull(findText(activity.getWindow().getDecorView(), String.format(activity.getString(R.string.new_version), 99)));
        AppConfig.INSTANCE.setNewestVersionCode(99);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), String.format(activity.getString(R.string.new_version), 99)));
        // Only the second setting item is marked to notify of the newer version; the first stays
        // unmarked.
        assertTrue(mine.getSettingItems().get(1).isNotify());
        assertFalse(mine.getSettingItems().get(0).isNotify());
    }
}
