/*
 * Robolectric tests of the launcher and the home screen, which talk to the server at
 * DomainModule.currentServer. home() fixes the access state at 2 before building MainActivity.
 * launch() runs SplashActivity until it finishes and returns the intent it started, and the launch
 * also settles the access state. The tests check the tab order for each state, search, the last
 * tab's badge, links offered from the clipboard, device sync, back and reboot, startup requests,
 * the uploaded user actions and the notice marquee. Many results arrive later and are awaited with
 * waitFor.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import af.worker.StatisticsWorker;
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AppConfig;
import unnamed.CountEvent;
import unnamed.DomainModule;
import unnamed.FavoriteStore;
import unnamed.HomeTabsAdapter;
import unnamed.MineFragment;
import unnamed.MoviePageFragment;
import unnamed.RebootEvent;
import unnamed.WebBrowserFragment;
import unnamed.WebNavEvent;

public class HomeTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home, as the launcher opens it once this device's access is settled (2: no access). */
    private static MainActivity home() {
        AppConfig.INSTANCE.setMetaAuthState(2);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app as the system does, and waits for the launcher to hand over. */
    private Intent launch() {
        // The package's launch intent is passed to SplashActivity, so it starts with the same
        // intent the system would give it.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        waitFor(splash::isFinishing);
        // Splash finishes once it has handed over, so the intent it started is then the next one
        // its shadow has recorded.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Each of the three tabs must carry the expected name and a non-null icon. The adapter must
     * also create the expected fragment class at that position.
     */
    private static void assertTabs(MainActivity home, List<String> names, List<Class<?>> pages) {
        TabLayout tabs = home.findViewById(R.id.tab);
        ViewPager2 pager = home.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(names.get(i), ((TextView) tab.findViewById(R.id.m9)).getText().toString());
            assertTrue(((ImageView) tab.findViewById(R.id.m2)).getDrawable() != null);
            assertEquals(pages.get(i), ((HomeTabsAdapter) pager.getAdapter()).createFragment(i).getClass());
        }
    }

    @Test
    public void theLauncherSettlesTheAccessStateThenOpensHome() {
        AppConfig.INSTANCE.setCoin(5);
        // Starting with 5 coins makes the reward visible: the assert below expects 6, one more.
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AppConfig.INSTANCE.getMetaAuthState());
        // no access: the auth check's answer earns the auth coin
        assertEquals(6, AppConfig.INSTANCE.getCoin());

        // a home opened before the state was settled settles it, then is built again with tabs
        AppConfig.INSTANCE.setMetaAuthState(0);
        ActivityController<MainActivity> unsettled = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ((TabLayout) unsettled.get().findViewById(R.id.tab)).getTabCount() == 3);
        assertEquals(2, AppConfig.INSTANCE.getMetaAuthState());
    }

    @Test
    public void homeHasThreeTabsInTheOrderOfTheAccessState() {
        MainActivity home = home();
        assertTabs(home, Arrays.asList("Browser", "Movies", "Mine"),
                Arrays.asList(WebBrowserFragment.class, MoviePageFragment.class, MineFragment.class));
        TabLayout tabs = home.findViewById(R.id.tab);
        TextView title = home.findViewById(R.id.title_tv);
        // Selecting a tab sets the page title to its name, and the search bar is shown only on
        // Movies.
        tabs.getTabAt(2).select();
        assertEquals("Mine", title.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.search_ly).getVisibility());
        tabs.getTabAt(1).select();
        assertEquals("Movies", title.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_ly).getVisibility());

        // the server rejects this device's language: movies come first
        Locale locale = Locale.getDefault();
        // The test expects the server to turn Korean down, so launch() stores state 3. The default
        // locale is put back in finally so later tests keep their own.
        Locale.setDefault(Locale.KOREAN);
        try {
            launch();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(3, AppConfig.INSTANCE.getMetaAuthState());
        MainActivity rejected = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTabs(rejected, Arrays.asList("Movies", "Browser", "Mine"),
                Arrays.asList(MoviePageFragment.class, WebBrowserFragment.class, MineFragment.class));
    }

    @Test
    public void searchSuggestsTitlesForTheTypedTextAndOpensTheResults() {
        MainActivity home = home();
        // The search entry on home only starts SearchActivity, which the test then builds from
        // that intent.
        home.findViewById(R.id.w5).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        find(search.binding.searchBar, EditText.class).setText("stone");
        // Suggestions arrive after typing, so the test waits for the Stone City entry to appear.
        waitFor(() -> findText(search.binding.searchBar, "Stone City") != null);
        findText(search.binding.searchBar, "Stone City").performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(CommonFragmentActivity.class.getName(), results.getComponent().getClassName());
        // Type 24 is the results page of CommonFragmentActivity, and the picked title becomes the
        // only search history entry.
        assertEquals(24, results.getIntExtra("type", 0));
        assertEquals("Stone City", results.getStringExtra("search"));
        assertEquals(List.of("Stone City"), FavoriteStore.INSTANCE.getSearchHistory());
    }

    @Test
    public void theLastTabBadgesUnreadMessagesAndWebNews() {
        MainActivity home = home();
        BGABadgeLinearLayout mine = (BGABadgeLinearLayout) ((TabLayout) home.findViewById(R.id.tab)).getTabAt(2).getCustomView();
        // the server's two messages arrive unread
        waitFor(() -> "2".equals(mine.getBadgeText()));
        // After all messages are read, a CountEvent makes home recount, and zero unread leaves no
        // badge text.
        FavoriteStore.INSTANCE.readAllMessages();
        EventBus.getDefault().post(new CountEvent());
        waitFor(() -> mine.getBadgeText() == null);
        EventBus.getDefault().post(new WebNavEvent());
        // A WebNavEvent sets the badge to a star with no wait.
        assertEquals("*", mine.getBadgeText());
    }

    @Test
    public void aCopiedTextsLinksAreOfferedAndThePickedOneOpens() {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(
                ClipData.newPlainText("", "Look: https://films.example/a and https://films.example/b"));
        // The clip is set before home is built, so home finds it when it starts.
        MainActivity home = home();
        View content = home.findViewById(android.R.id.content);
        // Both links are offered, and the test picks the second.
        waitFor(() -> findText(content, "https://films.example/b") != null);
        findText(content, "https://films.example/b").performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://films.example/b", view.getDataString());
        // the same copied text is not offered again
        assertNull(AppConfig.INSTANCE.getMShareUrlText());
        // The whole clip text is kept as the checked share text.
        assertEquals("Look: https://films.example/a and https://films.example/b", AppConfig.INSTANCE.getCheckedShareText());
    }

    @Test
    public void aCopiedLinkWithoutASchemeOpensAsHttp() {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "See films.example/c"));
        MainActivity home = home();
        View content = home.findViewById(android.R.id.content);
        waitFor(() -> findText(content, "films.example/c") != null);
        findText(content, "films.example/c").performClick();
        assertEquals("http://films.example/c", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void syncingFromAnotherIdKeepsItsOpenCountOrShowsTheServersMessage() throws InterruptedException {
        MainActivity home = home();
        // an id the server knows
        sync(new SyncDeviceCoroutine(home, "110101199003074512"));
        // The known id stores its remote open count, 9, and toasts setting_success. An unknown id
        // instead toasts the server's own message.
        waitFor(() -> AppConfig.INSTANCE.getRemoteAppOpenCount() == 9);
        assertEquals(home.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
        sync(new SyncDeviceCoroutine(home, "unknown-device"));
        waitFor(() -> "No account for this id".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void sync(SyncDeviceCoroutine job) throws InterruptedException {
        // runBlocking takes a Kotlin suspend lambda. From Java it is written as a two-argument
        // lambda that passes the continuation on to the job's run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.run(continuation));
    }

    @Test
    public void backAsksForASecondPressAndARebootRestartsAtTheLauncher() {
        MainActivity home = home();
        // A first back press only toasts click_again_exit and keeps home open.
        home.onBackPressed();
        assertEquals(home.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // outside the languages of the access check nothing happens
        EventBus.getDefault().post(new RebootEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());

        // Once the current language is an auth language, the next RebootEvent finishes home,
        // toasts init_setting_rebot and starts SplashActivity again.
        AppConfig.INSTANCE.setAuthLanguages(List.of(Locale.getDefault().getLanguage()));
        EventBus.getDefault().post(new RebootEvent());
        waitFor(home::isFinishing);
        assertEquals(home.getString(R.string.init_setting_rebot), ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flag is tested by masking, so other flags may be set as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void startupWorkRunsAgainstTheServer() throws Exception {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // Resetting consent sets the status to UNKNOWN, so any later change shows that home asked
        // for consent.
        consent.reset();
        // Coins start at 42 and must become the server's 0, which shows the stored value is
        // replaced: adding 0 would leave 42.
        AppConfig.INSTANCE.setCoin(42);
        MainActivity home = home();
        View content = home.findViewById(android.R.id.content);
        // the newest notice, the server's coins, configuration and sites
        waitFor(() -> findText(content, "Two new channels are on.") != null);
        waitFor(() -> AppConfig.INSTANCE.getCoin() == 0);
        waitFor(() -> AppConfig.INSTANCE.getNewestVersionCode() == 11);
        waitFor(() -> !FavoriteStore.INSTANCE.getAllOtherWebSite().isEmpty());
        assertEquals("Open Films", FavoriteStore.INSTANCE.getAllOtherWebSite().get(0).getName());
        // Exactly one work item must be enqueued under this tag; get() blocks until the query's
        // future completes.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("addUploadUserActionWork").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // consent is asked about only after more than six opens
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.getConsentStatus());
        // With 7 remote opens, more than six, a newly built home settles consent to NOT_REQUIRED.
        AppConfig.INSTANCE.setRemoteAppOpenCount(7);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
    }

    @Test
    public void theUploadWorkSendsTheUsersActionToTheServer() throws Exception {
        // The device id is put in the device preferences. The upload carries it, and the server's
        // actions can be queried by it below.
        app.getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("id", "action-device").commit();
        AppConfig.INSTANCE.setShowVip(false);
        home();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("addUploadUserActionWork").get();
        // The worker is built from the enqueued work's id and tags, with empty input, run attempt
        // 0 and an executor that runs tasks on the calling thread. doWork is then called directly
        // rather than through WorkManager.
        WorkerParameters params = new WorkerParameters(work.get(0).getId(), Data.EMPTY, work.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new StatisticsWorker(app, params).doWork());
        // The actions endpoint is read with the same device-id header. The \A delimiter makes
        // Scanner return the whole body as one token.
        HttpURLConnection actions = (HttpURLConnection) new URL(DomainModule.currentServer + "actions").openConnection();
        actions.setRequestProperty("device-id", "action-device");
        try (Scanner answer = new Scanner(actions.getInputStream(), "UTF-8")) {
            // The body must begin with this device's action, whose sexy field is false after
            // setShowVip(false) above.
            assertTrue(answer.useDelimiter("\\A").next().startsWith("[{\"sexy\":false,\"device\":\"action-device\""));
        }
    }

    @Test
    public void theMarqueeFlipsTheNoticesTitlesAndOpensTheNotices() {
        MainActivity home = home();
        android.widget.ViewFlipper marquee = home.findViewById(R.id.pe);
        // Two notice titles fill the flipper, the first being Welcome. A click starts type 12, and
        // building that page checks its sys_notice title.
        waitFor(() -> marquee.getChildCount() == 2);
        assertEquals("Welcome", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.performClick();
        Intent notices = shadowOf(home).getNextStartedActivity();
        assertEquals(12, notices.getIntExtra("type", 0));
        CommonFragmentActivity page = Robolectric.buildActivity(CommonFragmentActivity.class, notices).setup().get();
        assertEquals(home.getString(R.string.sys_notice), page.getTitle().toString());
    }
}
