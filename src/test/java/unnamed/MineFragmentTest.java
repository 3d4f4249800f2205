/*
 * Tests MineFragment hosted in a bare AppCompatActivity: its header, user area and tabs,
 * referral-based VIP rewards, the watch-history strip and the restore-coins dialog. open builds
 * the activity, adds a fresh fragment with commitNow and returns its view binding. The controller
 * and mine fields keep that host and fragment for later pause/resume cycles and direct calls.
 * State is seeded first through AppConfig, FavoriteStore and the "device" shared preferences.
 * Results that arrive later are polled with waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import ggg.dd.databinding.FragmentMineBinding;
import movie.free.hd.asia.R;
import testing.AppTest;

public class MineFragmentTest extends AppTest {
    /**
     * Drives lifecycle steps such as pause().resume(), which the tests use to make the fragment
     * read its values again.
     */
    private ActivityController<AppCompatActivity> controller;
    private MineFragment mine;

    private FragmentMineBinding open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mine = new MineFragment();
        // commitNow adds the fragment synchronously, so its view and binding exist when getBinding
        // is read next.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return (FragmentMineBinding) mine.getBinding();
    }

    /**
     * Writes the id under key "id" in the "device" preferences; commit writes before returning, so
     * a fragment opened next reads the new id.
     */
    private static void deviceId(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("id", id).commit();
    }

    private static String today() {
        // Uses the app's own DateUtil format so the text matches the days AppConfig stores.
        return DateUtil.getDateFormat().format(new Date());
    }

    @Test
    public void theHeaderShowsCoinsNameAndVip() {
        AppConfig.INSTANCE.setCoin(42);
        FragmentMineBinding binding = open();
        assertEquals("42", binding.coinTv.getText().toString());
        assertEquals(mine.getString(R.string.tourists), binding.nameTv.getText().toString());
        // Signed out, the name shows the tourists string and the VIP layout is hidden.
        assertEquals(View.GONE, binding.vipLayout.getVisibility());

        // a sign-in posts the user's change, and the account's name comes from the server
        ProfileFragmentTest.signIn("+15550200", "+15550200", "pass22", "+1", "");
        // signIn passes an empty nickname here; the name shown is then replaced by the server's
        // answer.
        waitFor(() -> "Cleo".equals(binding.nameTv.getText().toString()));
        AppConfig.INSTANCE.setCoin(50);
        // The coin count set after the sign-in shows only once a pause and resume make the header
        // read it again.
        controller.pause().resume();
        waitFor(() -> "50".equals(binding.coinTv.getText().toString()));
        assertEquals(View.VISIBLE, binding.vipLayout.getVisibility());
        // signIn stores the expiry as 1893456000, and the header shows the date for 1893456000 *
        // 1000 milliseconds.
        assertEquals(LinkUtils.INSTANCE.formatDate(1893456000000L), binding.vipTimeTv.getText().toString());
    }

    @Test
    public void theUserAreaAndTabsOpenTheirPages() {
        FragmentMineBinding binding = open();
        binding.lyUser.performClick();
        // The user area starts a type 1 page.
        assertEquals(1, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("type", 0));

        assertEquals(3, binding.tabLy.getChildCount());
        // The three tabs, in order, start types 22, 11 and 3.
        int[] types = {22, 11, 3};
        for (int i = 0; i < types.length; i++) {
            binding.tabLy.getChildAt(i).performClick();
            assertEquals(types[i], shadowOf(controller.get()).getNextStartedActivity().getIntExtra("type", 0));
        }
        BGABadgeImageView badge = binding.tabLy.getChildAt(0).findViewById(R.id.m2);
        // The first tab carries a single-space badge until today is stored as the sign day; after
        // that and a resume, getBadgeText is null.
        assertEquals(" ", badge.getBadgeText());
        AppConfig.INSTANCE.setSignDay(today());
        controller.pause().resume();
        assertNull(badge.getBadgeText());
    }

    @Test
    public void aFirstDayDeviceWithFiveReferralsGetsThePermanentVip() {
        // With this device id and today stored as the register day, opening the page turns
        // isForeverVip true, the refer count to 6 and the refer code non-empty.
        deviceId("friendly-device");
        AppConfig.INSTANCE.setRegisterDay(today());
        FragmentMineBinding binding = open();
        waitFor(() -> AppConfig.INSTANCE.isForeverVip());
        assertEquals(6, AppConfig.INSTANCE.getMyReferCount());
        waitFor(() -> !AppConfig.INSTANCE.getMyReferCode().isEmpty());
        assertEquals(View.VISIBLE, binding.vipLayout.getVisibility());
    }

    @Test
    public void otherDaysRegisterTheDeviceAndThePlanShowsTheProgress() {
        // A different device id with a stored refer count of 2 leads to a register day of today
        // and a visible VIP plan.
        deviceId("two-friends");
        AppConfig.INSTANCE.setMyReferCount(2);
        FragmentMineBinding binding = open();
        // the device is registered (its details sealed with the app's key), then today is kept
        waitFor(() -> today().equals(AppConfig.INSTANCE.getDeviceRegisterDay()));
        waitFor(() -> binding.lyVipPlan.getVisibility() == View.VISIBLE);
        // 2 referrals of 10 show as "2/10" and progress 20, that is 2 * 100 / 10.
        assertEquals("2/10", binding.progressInv.getBottomText());
        assertEquals(20, binding.progressInv.getProgress());
    }

    @Test
    public void theHistoryStripDeletesClearsAndOpens() {
        // Two entries saved with the flag true fill the strip with two items.
        for (String id : new String[] {"v1", "v2"}) {
            Video video = new Video();
            video.setId(id);
            video.setTitle("Clip " + id);
            FavoriteStore.INSTANCE.saveOrUpdateVideo(video, 0, 0L, true, "5");
        }
        open();
        int functions = mine.getFunctionItems().size();
        // the page's view made again shows its rows and its history once
        controller.get().getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals(functions, mine.getFunctionItems().size());
        FragmentMineBinding binding = (FragmentMineBinding) mine.getBinding();
        RecyclerView strip = binding.itemList;
        waitFor(() -> strip.getChildCount() == 2);
        // lastTitle's text includes the count of 2 entries.
        assertTrue(binding.lastTitle.getText().toString().contains("2"));

        strip.getChildAt(0).performClick();
        assertEquals(26, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("type", 0));
        // A long click removes that entry from the strip.
        strip.getChildAt(0).performLongClick();
        waitFor(() -> strip.getChildCount() == 1);

        binding.clearAllTv.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> strip.getChildCount() == 0);
        assertEquals(0, FavoriteStore.INSTANCE.getAllHistoryVideoCount());
    }

    /**
     * Item 12 opens a dialog whose negative button leads to an input popup; idling the main looper
     * lets that popup show before its input is looked up.
     */
    private void restore(String idCard) {
        mine.clickItems(12);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) controller.get().findViewById(R.id.popup_input)).setText(idCard);
        controller.get().findViewById(R.id.popup_confirm).performClick();
    }

    @Test
    public void restoringCoinsTakesAnIdCardNumber() {
        open();
        // An unknown id leads to the server's error text as a toast.
        restore("000");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("No account for this id", ShadowToast.getTextOfLatestToast());

        // This id sets the app-open count to 9, shows the success toast and turns the activation
        // flag on.
        restore("110101199003074512");
        waitFor(() -> AppConfig.INSTANCE.getRemoteAppOpenCount() == 9);
        assertEquals(mine.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.INSTANCE.getUserActiveJhm());
    }
}
