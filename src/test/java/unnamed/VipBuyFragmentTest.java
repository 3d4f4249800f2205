/*
 * Covers the VIP page's plans, redeem codes and referrals, and the redeem list page. The device id
 * in the "device" shared preferences selects which server account a page loads, so each test sets
 * it before opening. open waits for the center data, and toast() waits for, returns and clears
 * each toast, so consecutive messages are read one at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.host.CommonFragmentActivity;
import ggg.dd.databinding.FragmentVipBuyBinding;
import ggg.dd.databinding.ListVipLogBinding;
import movie.free.hd.asia.R;
import testing.AppTest;

public class VipBuyFragmentTest extends AppTest {
    private CommonFragmentActivity activity;
    private VipBuyFragment fragment;
    private FragmentVipBuyBinding binding;

    private static void deviceId(String id) {
        // commit() writes synchronously, so the id is stored before the page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("id", id).commit();
    }

    private void open() {
        activity = openPage(25, new Intent());
        fragment = page(activity);
        binding = (FragmentVipBuyBinding) fragment.getBinding();
        // getCenter is non-null once the page's data has loaded; coins and plans are read only
        // after that.
        waitFor(() -> fragment.getCenter() != null);
    }

    /** Waits for the next toast and returns it. */
    private String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing after reading makes the next call wait for a new toast instead of returning
        // this one again.
        ShadowToast.reset();
        return text;
    }

    private String logValue(int index) {
        // Binds the log row at index and reads its value text.
        return ListVipLogBinding.bind(binding.vipLog.getChildAt(index)).value.getText().toString();
    }

    @Test
    public void aPlanIsBoughtWithEnoughCoinsAndOnlyTheServerGrantsVip() {
        deviceId("rich-device");
        open();
        // "rich-device" starts with 400 coins and two plans; the second plan gives 30 days.
        assertEquals("400", binding.coinTv.getText().toString());
        assertEquals(2, binding.vipPlans.getChildCount());
        View monthPlan = binding.vipPlans.getChildAt(1);
        assertEquals("30 days VIP", ((TextView) monthPlan.findViewById(R.id.title)).getText().toString());

        // without a signed-in user the server refuses, and no VIP is given
        monthPlan.performClick();
        assertEquals("Sign in to buy VIP", toast());
        assertFalse(AppConfig.INSTANCE.isVip());

        ProfileFragmentTest.signIn("+15550300", "+15550300", "vip300", "+1", "Dan");
        monthPlan.performClick();
        assertTrue(toast().startsWith(activity.getString(R.string.vip_expire)));
        // The expiry, in seconds, is expected 30 days (2 592 000 s) after now, within 60 seconds.
        assertEquals(System.currentTimeMillis() / 1000 + 30 * 86400, AppConfig.INSTANCE.getVipTime(), 60);
        // The plan costs 300: 400 − 300 leaves 100, and one log row shows -300.
        waitFor(() -> "100".equals(binding.coinTv.getText().toString()) && binding.vipLog.getChildCount() == 1);
        assertEquals("-300", logValue(0));
        assertEquals(100, AppConfig.INSTANCE.getCoin());

        // too few coins left
        binding.vipPlans.getChildAt(1).performClick();
        assertEquals("Not enough coins", toast());
        assertEquals(100, AppConfig.INSTANCE.getCoin());
    }

    @Test
    public void aCodeIsRedeemedOnceAndUsedOrUnknownCodesAreNamed() {
        open();
        // The redeem button is enabled only while the code field has text.
        assertFalse(binding.btnGetCode.isEnabled());
        binding.edtCode.setText("GIFT50");
        assertTrue(binding.btnGetCode.isEnabled());
        binding.btnGetCode.performClick();
        assertEquals(activity.getString(R.string.redeem_coin) + "50", toast());
        assertEquals("", binding.edtCode.getText().toString());
        assertFalse(binding.btnGetCode.isEnabled());
        // The label's target number is 50 at once, while its text reaches "50" only later, hence
        // the wait.
        assertEquals(50f, binding.coinTv.getToNumber(), 0f);
        waitFor(() -> binding.vipLog.getChildCount() == 1 && "50".equals(binding.coinTv.getText().toString()));
        assertEquals("+50", logValue(0));

        // Each refused code is shown in brackets before its message: a used code gives redeem_used
        // and an unknown one gives redeem_error, and neither changes the 50 coins.
        for (String[] code : new String[][] {{"GIFT50", "redeem_used"}, {"NOPE", "redeem_error"}}) {
            binding.edtCode.setText(code[0]);
            binding.btnGetCode.performClick();
            int text = code[1].equals("redeem_used") ? R.string.redeem_used : R.string.redeem_error;
            assertEquals("[" + code[0] + "]" + activity.getString(text), toast());
        }
        assertEquals(50, AppConfig.INSTANCE.getCoin());
    }

    @Test
    public void theReferralsAreListed() {
        deviceId("two-friends");
        open();
        waitFor(() -> binding.vipReferrals.getChildCount() == 2);
        assertEquals("pal-1", ((TextView) binding.vipReferrals.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theRedeemPageListsTheDevicesCodesOrItsEmptyState() {
        deviceId("code-owner");
        CommonFragmentActivity codes = openPage(10, new Intent());
        RedeemFragment page = page(codes);
        // The code-owner device has two codes; the second row is a used one.
        waitFor(() -> page.getAdapter().getData().size() == 2);
        ViewGroup row = (ViewGroup) ((androidx.recyclerview.widget.RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals("USED10", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(codes.getString(R.string.redeem_used), ((TextView) row.findViewById(R.id.a3t)).getText().toString());
        assertEquals("2026-11-20", ((TextView) row.findViewById(R.id.info)).getText().toString());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.empty_view).getVisibility());

        // A device with no codes shows the empty view.
        deviceId("no-codes");
        RedeemFragment empty = page(openPage(10, new Intent()));
        waitFor(() -> empty.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
