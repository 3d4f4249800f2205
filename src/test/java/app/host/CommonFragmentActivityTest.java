/*
 * Robolectric tests of the host activity that turns an int type extra into one fragment page and a
 * title. assertPage opens a type, then checks the fragment's class and, when a title is given, the
 * activity title. Titles come from string resources or from indexes of the a4 and k string arrays.
 * Other tests cover an unknown type, recreation, and the Companion helpers. The helpers' intents
 * are read back in call order from the home activity's record of started activities.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AccountFragment;
import unnamed.AllMovieSiteFragment;
import unnamed.CoinListFragment;
import unnamed.CollectionFragment;
import unnamed.DoubanDetailFragment;
import unnamed.DoubanMovie;
import unnamed.DownloadManagerFragment;
import unnamed.EarnCoinsFragment;
import unnamed.FavoriteFragment;
import unnamed.FeedbackFragment;
import unnamed.GroupFragment;
import unnamed.HistoryFragment;
import unnamed.MessageFragment;
import unnamed.MyMovieFragment;
import unnamed.ProfileFragment;
import unnamed.QuickSeeFragment;
import unnamed.RecommendFragment;
import unnamed.RedeemFragment;
import unnamed.SearchFragment;
import unnamed.SearchHistoryFragment;
import unnamed.SuggestFragment;
import unnamed.SuggestionsFragment;
import unnamed.SystemNoticeFragment;
import unnamed.UpConfigFragment;
import unnamed.Video;
import unnamed.VideoListFragment;

public class CommonFragmentActivityTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertPage(int type, Intent extras, Class<? extends Fragment> page, String title) {
        CommonFragmentActivity activity = openPage(type, extras);
        // The message names the type, so a failing row of the table shows which number broke.
        assertEquals("type " + type, page, page(activity).getClass());
        // Pages whose title the test does not fix are passed null and skip this check.
        if (title != null) {
            assertEquals(title, activity.getTitle().toString());
        }
    }

    @Test
    public void eachTypeOpensItsPageWithItsTitle() {
        // Four titles are entries 1 to 4 of the a4 array rather than separate strings.
        String[] a4 = context.getResources().getStringArray(R.array.a4);
        Intent none = new Intent();
        assertPage(1, none, ProfileFragment.class, context.getString(R.string.profile));
        assertPage(2, none, AccountFragment.class, a4[3]);
        assertPage(3, none, MyMovieFragment.class, a4[2]);
        assertPage(4, none, FeedbackFragment.class, a4[4]);
        assertPage(5, none, SuggestFragment.class, context.getString(R.string.suggest_title));
        assertPage(6, none, DownloadManagerFragment.class, context.getString(R.string.download_manager));
        assertPage(7, none, SearchHistoryFragment.class, context.getString(R.string.search));
        assertPage(8, none, AllMovieSiteFragment.class, context.getString(R.string.search_sites));
        assertPage(9, none, UpConfigFragment.class, null);
        assertPage(10, none, RedeemFragment.class, context.getString(R.string.my_redeem));
        assertPage(11, none, CoinListFragment.class, a4[1]);
        assertPage(12, none, SystemNoticeFragment.class, context.getString(R.string.sys_notice));
        assertPage(13, none, RecommendFragment.class, context.getResources().getStringArray(R.array.k)[3]);
        // Types 14, 15 and 18 read a JSON or name extra, so each is opened with one; the rest get
        // an empty Intent.
        assertPage(14, new Intent().putExtra("douban_movie", "{\"title\":\"A\"}"), DoubanDetailFragment.class, null);
        assertPage(15, new Intent().putExtra("groupName", "G"), GroupFragment.class, null);
        assertPage(16, none, CollectionFragment.class, null);
        assertPage(17, none, SuggestionsFragment.class, null);
        assertPage(18, new Intent().putExtra("video", "{}"), VideoListFragment.class, null);
        assertPage(19, none, MessageFragment.class, context.getString(R.string.message));
        assertPage(20, none, FavoriteFragment.class, context.getString(R.string.fav));
        assertPage(21, none, HistoryFragment.class, context.getString(R.string.history));
        assertPage(22, none, EarnCoinsFragment.class, context.getString(R.string.earn_coins));
        assertPage(23, none, QuickSeeFragment.class, context.getString(R.string.quick_see));
        assertPage(24, none, SearchFragment.class, context.getString(R.string.search));
    }

    @Test
    public void anUnknownTypeShowsTheNetworkErrorAndCloses() {
        // Type 0 matches no page, so the activity toasts net_error and finishes. 0 is also what
        // getIntExtra returns below when no type extra is set.
        CommonFragmentActivity activity = openPage(0, new Intent());
        assertEquals(context.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedPageKeepsItsOnePage() {
        Intent intent = new Intent(context, CommonFragmentActivity.class).putExtra("type", 20);
        // setup() brings the activity to resumed. recreate() then destroys and rebuilds it, and
        // the fragment manager restores the saved fragments during the rebuild.
        ActivityController<CommonFragmentActivity> controller = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
        controller.recreate();
        // Counting fragments in the container catches a rebuild that adds a fresh page on top of
        // the restored one: the count would then be 2.
        int pages = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == com.just.agentweb.R.id.container) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }

    private MainActivity home;

    private Intent next() {
        // Each call takes the next recorded intent off the queue, so the checks must follow the
        // order of the opens.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theCompanionOpensItsTypes() {
        // A real MainActivity is the caller, so its shadow records every startActivity the helpers
        // make.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = home;
        CommonFragmentActivity.Companion open = CommonFragmentActivity.companion;
        open.openDownloadManager(context);
        assertEquals(6, next().getIntExtra("type", 0));
        open.openRecommendations(context);
        assertEquals(11, next().getIntExtra("type", 0));
        open.openDoubanMovie(context, new DoubanMovie("1", "A"));
        Intent douban = next();
        assertEquals(14, douban.getIntExtra("type", 0));
        // The movie is written as JSON with id before title.
        assertEquals("{\"id\":\"1\",\"title\":\"A\"}", douban.getStringExtra("douban_movie"));
        open.openGroup(context, " ");
        // A blank group name puts no groupName extra on the intent.
        assertTrue(!next().hasExtra("groupName"));
        open.openEarnCoins(context, true);
        // The boolean passed to openEarnCoins travels as the sign extra.
        assertTrue(next().getBooleanExtra("sign", false));
        open.openCollection(context);
        assertEquals(17, next().getIntExtra("type", 0));
        open.openSuggestions(context);
        assertEquals(3, next().getIntExtra("type", 0));
        open.openUserCenter(context);
        // Each helper sets its own type number, for example openUserCenter gives 2.
        assertEquals(2, next().getIntExtra("type", 0));
        open.openVideoPlayer(context, new Video(), 2);
        Intent video = next();
        assertEquals(18, video.getIntExtra("type", 0));
        // openVideoPlayer sets type 18 and passes the given search type, 2, through unchanged.
        assertEquals(2, video.getIntExtra("searchType", 0));
    }
}
