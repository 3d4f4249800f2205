/*
 * Exercises the earn-coins page, type 22, against the test server: the sign-in popup, the week
 * gifts with their get types, ads with no ad filling, the lucky coin and electricity. Each gift is
 * claimed by tapping its row, then the popup's button, and then got() waits for the server's
 * answer, either a CoinsGotPopup or a toast. The answer is returned as text so that each claim and
 * refusal is checked in order, while AppConfig's coin and VIP values are checked against the
 * server's totals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import af.widget.gift.AppSignPopup;
import af.widget.gift.CoinsGotPopup;
import af.widget.gift.ElectricityPopup;
import af.widget.gift.GiftGetPopup;
import af.widget.gift.LuckyCoinPopup;
import af.widget.gift.WatchAdsPopup;
import app.host.CommonFragmentActivity;
import ggg.dd.databinding.ItemWeekGiftBinding;
import movie.free.hd.asia.R;
import testing.AppTest;

public class EarnCoinsFragmentTest extends AppTest {
    private CommonFragmentActivity activity;
    private EarnCoinsFragment fragment;

    /**
     * The "sign" extra makes the page open the sign-in popup on its own; the wait for getCenter
     * holds the test back until the page's data has loaded.
     */
    private void open(boolean sign) {
        activity = openPage(22, new Intent().putExtra("sign", sign));
        fragment = page(activity);
        waitFor(() -> fragment.getCenter() != null);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view; a popup's button takes a tap once a second. */
    private void tap(View view) {
        // Clearing the fx tag resets the once-a-second guard, so back-to-back taps all get
        // through; idling then runs any popup shown or work posted by the tap.
        view.setTag(R.id.fx, null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the server's answer to a gift: the popup with what was got, or a refusal. */
    private String got() {
        // Whichever comes first ends the wait, so both a granted gift and a refused one return
        // here.
        waitFor(() -> find(screen(activity), CoinsGotPopup.class) != null || ShadowToast.getLatestToast() != null);
        CoinsGotPopup popup = find(screen(activity), CoinsGotPopup.class);
        if (popup == null) {
            String refused = ShadowToast.getTextOfLatestToast();
            // The toast is reset so the next got() does not mistake this old refusal for a new
            // answer.
            ShadowToast.reset();
            return refused;
        }
        String text = text(popup, R.id.g9);
        // Wk closes the got popup, so that the next find() sees only popups opened later.
        tap(popup.findViewById(R.id.wk));
        return text;
    }

    private ItemWeekGiftBinding weekGift(int index) {
        // Binds the week-gift row at the given child index of earn_week_gifts, so each call
        // reflects the row as it is now.
        return ItemWeekGiftBinding.bind(((android.view.ViewGroup) fragment.requireView().findViewById(R.id.earn_week_gifts)).getChildAt(index));
    }

    @Test
    public void theSignInPopupOpensAtOnceAndSignsInOncePerDay() {
        open(true);
        View page = fragment.requireView();
        // A fresh start has zero coins and a sign-in worth 50, so the total after signing is 50.
        assertEquals("0 Coins", text(page, R.id.earn_coins_total));
        assertEquals("Sign in today: 50 coins", text(page.findViewById(R.id.earn_sign), R.id.a2m));
        assertFalse(AppConfig.INSTANCE.isSignToday());

        tap(popup(activity, AppSignPopup.class).findViewById(R.id.bp));
        assertEquals("+50 Coins", got());
        assertTrue(AppConfig.INSTANCE.isSignToday());
        waitFor(() -> "50 Coins".equals(text(page, R.id.earn_coins_total)));
        assertEquals(50, AppConfig.INSTANCE.getCoin());
        assertEquals(activity.getString(R.string.signed_today), text(page.findViewById(R.id.earn_sign), R.id.a2m));

        // a second sign-in the same day is refused
        tap(page.findViewById(R.id.earn_sign));
        tap(popup(activity, AppSignPopup.class).findViewById(R.id.bp));
        assertEquals("Already signed in today", got());
        assertEquals(50, AppConfig.INSTANCE.getCoin());
    }

    @Test
    public void weekGiftsFollowTheirGetTypeWithoutAdsAndAreGotOnce() {
        open(false);
        assertEquals(3, ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.earn_week_gifts)).getChildCount());
        assertEquals("Day 1's gift", weekGift(0).tvAction.getText().toString());

        // getType 0: got at once, then marked got
        tap(weekGift(0).btn);
        GiftGetPopup coins = popup(activity, GiftGetPopup.class);
        assertEquals("20 Coins", text(coins, R.id.k1));
        // For get type 0, the ad button wx is hidden and only bp claims the gift.
        assertEquals(View.GONE, coins.findViewById(R.id.wx).getVisibility());
        tap(coins.findViewById(R.id.bp));
        assertEquals("+20 Coins", got());
        waitFor(() -> !weekGift(0).btn.isEnabled());
        assertEquals(20, AppConfig.INSTANCE.getCoin());

        // getType 2 without an ad is got at once too; VIP days need a signed-in user
        tap(weekGift(1).btn);
        GiftGetPopup vip = popup(activity, GiftGetPopup.class);
        assertEquals("1 day VIP", text(vip, R.id.k1));
        // The row's get type 2 reaches the popup as 0 because no ad is available, so it is claimed
        // directly like the first gift.
        assertEquals(0, vip.getGetType());
        tap(vip.findViewById(R.id.bp));
        assertEquals("Sign in to get VIP days", got());
        // The first VIP claim is refused without a user, so one is signed in and the same gift is
        // claimed again.
        ProfileFragmentTest.signIn("+15550400", "+15550400", "gift400", "+1", "Eve");
        tap(weekGift(1).btn);
        tap(popup(activity, GiftGetPopup.class).findViewById(R.id.bp));
        assertEquals("+1 day VIP", got());
        // the user's VIP time is the server's: a day more
        assertEquals(1893456000L + 86400, AppConfig.INSTANCE.getVipTime());

        // getType 1 needs an ad, and none fills: nothing is given
        tap(weekGift(2).btn);
        GiftGetPopup ad = popup(activity, GiftGetPopup.class);
        // A gift that needs an ad hides bp and leaves only wx, and with no ad to fill it, the
        // claim fails and the coins stay at 20.
        assertEquals(View.GONE, ad.findViewById(R.id.bp).getVisibility());
        tap(ad.findViewById(R.id.wx));
        assertEquals(activity.getString(R.string.no_ad), got());
        assertEquals(20, AppConfig.INSTANCE.getCoin());
    }

    @Test
    public void adsGiveNothingWithoutAnAdAndTheLuckyCoinAndElectricityAreGotOnce() {
        open(false);
        View page = fragment.requireView();
        tap(page.findViewById(R.id.earn_watch_ads));
        WatchAdsPopup ads = popup(activity, WatchAdsPopup.class);
        assertEquals("Up to 5 ads a day", text(ads, R.id.qs));
        tap(ads.findViewById(R.id.bp));
        assertEquals(activity.getString(R.string.no_ad), got());

        tap(page.findViewById(R.id.earn_lucky));
        assertEquals("88 Coins", text(popup(activity, LuckyCoinPopup.class), R.id.k1));
        tap(popup(activity, LuckyCoinPopup.class).findViewById(R.id.bp));
        assertEquals("+88 Coins", got());
        tap(page.findViewById(R.id.earn_lucky));
        tap(popup(activity, LuckyCoinPopup.class).findViewById(R.id.bp));
        assertEquals("This gift is already yours", got());

        tap(page.findViewById(R.id.earn_electricity));
        tap(popup(activity, ElectricityPopup.class).findViewById(R.id.bp));
        assertEquals("+10 Coins", got());
        // The 88 lucky coins plus the 10 electricity coins, starting from zero in this test, give
        // the total of 98.
        waitFor(() -> "98 Coins".equals(text(page, R.id.earn_coins_total)));
    }
}
