/*
 * Tests ProfileFragment, the type 1 page of CommonFragmentActivity: its sign-in gate, user rows,
 * password and nickname dialogs, avatar upload and logout. The static helpers are shared with the
 * other page tests. signIn stores a user through AppConfig.saveLogin, and loginStarted drains the
 * application's started-activity queue looking for LoginActivity. row and clickRow find a row by
 * its label string, and row reads the value from the rw view beside it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.host.CommonFragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.host.LoginActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import movie.free.hd.asia.R;
import testing.AppTest;

public class ProfileFragmentTest extends AppTest {
    private CommonFragmentActivity activity;

    private ProfileFragment open() {
        activity = openPage(1, new Intent());
        return page(activity);
    }

    static void signIn(String mobile, String name, String password, String code, String realname) {
        // The UserInfo arguments 2 and 1893456000 are what the VIP rows show, the expiry as the
        // date for that value times 1000; realname becomes the nickname.
        AppConfig.INSTANCE.saveLogin(new AppUser(new UserInfo(mobile, 2, 1893456000L, null), new SysUser(realname, "")),
                name, password, new CountryCode("", code));
    }

    /** The value shown in the row with this label. */
    private String row(int label) {
        // The label's parent view holds the rw view with the value.
        return ((TextView) ((android.view.ViewGroup) findText(activity.getWindow().getDecorView(),
                activity.getString(label)).getParent()).findViewById(R.id.rw)).getText().toString();
    }

    private void clickRow(int label) {
        ((android.view.View) findText(activity.getWindow().getDecorView(), activity.getString(label)).getParent()).performClick();
    }

    /** Whether the sign-in screen was started since the last look. */
    static boolean loginStarted() {
        // Each getNextStartedActivity call removes one entry, so the loop drains the queue up to
        // the first LoginActivity start; starts after it remain, and a false result leaves the
        // queue empty.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withNoUserThePageAsksForSignIn() {
        open();
        // With no stored user, opening the page starts the sign-in screen.
        assertTrue(loginStarted());
    }

    @Test
    public void theRowsShowTheStoredUser() {
        signIn("+15550100", "+15550100", "secret1", "+1", "Amy");
        open();
        assertEquals("+15550100", row(R.string.user_name));
        assertEquals("2", row(R.string.vip_lever));
        assertEquals(LinkUtils.INSTANCE.formatDate(1893456000000L), row(R.string.vip_expire));
        // The nickname row appends " >" to the name.
        assertEquals("Amy >", row(R.string.nick_name));
    }

    @Test
    public void changingThePasswordNeedsTwoEqualEntriesAndIsSavedOnTheServer() throws Exception {
        signIn("13800000000", "13800000000", "123456", "+86", "");
        open();
        clickRow(R.string.change_pwd);
        EditText first = activity.findViewById(R.id.iv);
        EditText second = activity.findViewById(R.id.iw);
        Button button = activity.findViewById(R.id.ee);
        // Two equal 5-character entries keep the button off, as do unequal 6-character ones; only
        // two equal 6-character entries turn it on.
        first.setText("abc12");
        second.setText("abc12");
        assertFalse(button.isEnabled());
        first.setText("abcdef");
        second.setText("abcdeg");
        assertFalse(button.isEnabled());
        second.setText("abcdef");
        assertTrue(button.isEnabled());

        button.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", AppConfig.INSTANCE.getPasswd());
        // the next sign-in takes the new password
        Object signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> UserRepository.INSTANCE.login(new LoginRequest("13800000000", "abcdef", "d", ""), cont));
        assertEquals(0, ((UserRepository.ApiResult<?>) signIn).getCode());
    }

    @Test
    public void theNicknameRowSavesANewNameAndShowsIt() {
        signIn("+15550100", "+15550100", "secret1", "+1", "Amy");
        open();
        clickRow(R.string.nick_name);
        EditText name = activity.findViewById(R.id.iu);
        Button confirm = activity.findViewById(R.id.eg);
        // Confirm stays off until the name field has text.
        assertFalse(confirm.isEnabled());
        name.setText("Bob");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        waitFor(() -> "Bob >".equals(row(R.string.nick_name)));
        assertEquals("Bob", AppConfig.INSTANCE.getAppUser().getSysUser().getRealname());
        // After saving, the dialog is gone, so its input view is no longer found.
        assertNull(activity.findViewById(R.id.iu));
    }

    @Test
    public void aPickedAvatarIsUploadedAndKept() throws Exception {
        signIn("+15550100", "+15550100", "secret1", "+1", "Amy");
        open();
        activity.findViewById(R.id.d7).performClick();
        // The avatar view starts a GET_CONTENT pick for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File image = File.createTempFile("avatar", ".png");
        // The file holds only the first four bytes of the PNG signature.
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The stored avatar becomes a URL under "avatar/" on the server named by the app.server
        // system property.
        waitFor(() -> AppConfig.INSTANCE.getAppUser().getSysUser().getAvatar().startsWith(System.getProperty("app.server") + "avatar/"));

        // any other answer of the upload leads to the sign-in screen
        String server = DomainModule.currentServer;
        // With the server unreachable the upload fails and the page starts the sign-in screen.
        DomainModule.currentServer = "http://127.0.0.1:1/";
        try {
            activity.findViewById(R.id.d7).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            waitFor(ProfileFragmentTest::loginStarted);
        } finally {
            DomainModule.currentServer = server;
        }
    }

    @Test
    public void logoutForgetsTheUserAndAsksForSignInAgain() {
        signIn("+15550100", "+15550100", "secret1", "+1", "Amy");
        ProfileFragment fragment = open();
        ((ggg.dd.databinding.FragmentProfileBinding) fragment.getBinding()).btnLogout.performClick();
        // Logout clears the sign-in, finishes the activity and starts LoginActivity.
        assertFalse(AppConfig.INSTANCE.isLogined());
        assertTrue(activity.isFinishing());
        assertTrue(loginStarted());
    }
}
