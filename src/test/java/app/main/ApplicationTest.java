/*
 * Checks what the Application class, MainActivity in app.main, sets up at start: API interceptors,
 * server and host settings, AppConfig links, a module registry, ad providers and an update
 * callback. The registry returns one cached, initialized module per id, and its descriptor list
 * has a fixed order. The update check reads its answer from the factory's AppUpdateManager, whose
 * availability each call sets first. The callbacks are checked through the intents they start via
 * the application context.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.host.AboutActivity;
import app.host.CommonFragmentActivity;
import app.host.SplashActivity;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AdManager;
import unnamed.AdPlatform;
import unnamed.AdmobProvider;
import unnamed.AdsHolder;
import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.BannerAd;
import unnamed.BaseModule;
import unnamed.CommonHeaderInterceptor;
import unnamed.DomainModule;
import unnamed.DynamicModule;
import unnamed.FallbackModule;
import unnamed.MetaAuthInterceptor;
import unnamed.ModuleDescriptor;
import unnamed.MovieSource;
import unnamed.Source2002;
import unnamed.UnityAdsHelper;
import unnamed.UnityAdsProvider;
import unnamed.UpdateInfo;

public class ApplicationTest extends AppTest {
    /**
     * This is the running Application, not an activity; app.host.MainActivity is written in full
     * where the home activity is meant.
     */
    private final MainActivity app = (MainActivity) RuntimeEnvironment.getApplication();

    @Test
    public void startingTheAppSetsUpTheConfigurationAndLinks() {
        // The interceptor list holds exactly two: the common headers first and the auth one
        // second.
        assertEquals(2, ApiConfig.interceptors.size());
        assertTrue(ApiConfig.interceptors.get(0) instanceof CommonHeaderInterceptor);
        assertTrue(ApiConfig.interceptors.get(1) instanceof MetaAuthInterceptor);
        // The runner stores the server's URL in the "app.server" property before this class loads,
        // so the app starts on it with the default host.
        assertEquals(System.getProperty("app.server"), DomainModule.currentServer);
        assertEquals("default", DomainModule.currentHost);
        assertFalse(DomainModule.isSpecialHost);
        assertFalse(AppConfig.INSTANCE.getMNewPid().isEmpty());
        // The auth URL ends with the generated pid followed by "-".
        assertTrue(AppConfig.INSTANCE.getMAuthUrl().endsWith(AppConfig.INSTANCE.getMNewPid() + "-"));
        assertFalse(AppConfig.INSTANCE.getMBaseShareVideoUrl().isEmpty());
        // stored under the names the Mine tab reads them back
        assertTrue(AppConfig.INSTANCE.getWebSiteListString()
                .endsWith("#https://play.google.com/store/apps/details?id=movie.free.hd.asia"));
        assertFalse(AppConfig.INSTANCE.getFollowUsListString().isEmpty());
        assertEquals("movie.free.hd.asia.fileprovider", app.getFileProviderAuthority());
    }

    @Test
    public void theRegistryBuildsEachModuleOnceAndPreparesIt() {
        // Each of these ids gets a class named "Source" plus the id; for example, 2001 gives
        // Source2001.
        long[] builtIn = {4, 5, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 100, 101, 102, 2001, 2002};
        for (long id : builtIn) {
            BaseModule module = app.getModule(id);
            assertEquals(id, module.getId());
            assertTrue(module.getClass().getSimpleName().equals("Source" + id));
        }
        // Other ids map by kind: 22 to MovieSource, 9000 to DomainModule and 3001 to
        // DynamicModule, while 77, an id with no module of its own, gets FallbackModule.
        assertTrue(app.getModule(22) instanceof MovieSource);
        assertTrue(app.getModule(9000) instanceof DomainModule);
        assertTrue(app.getModule(3001) instanceof DynamicModule);
        assertTrue(app.getModule(77) instanceof FallbackModule);

        BaseModule module = app.getModule(2002);
        assertTrue(module instanceof Source2002);
        // A second lookup returns the same instance, so the registry builds each module once.
        assertSame(module, app.getModule(2002));
        assertTrue(module.getInitialized());
        assertEquals(2, module.getDescriptor().getGroup());
        // Not every module has a descriptor; source 4 has none.
        assertEquals(null, app.getModule(4).getDescriptor());

        List<Long> ids = new ArrayList<>();
        for (ModuleDescriptor descriptor : app.getModuleDescriptors()) {
            ids.add(descriptor.getId());
            assertEquals(Locale.CHINESE.getLanguage(), descriptor.getLang());
        }
        // The descriptor list keeps its own order, not id order, and every descriptor reports
        // Chinese as its language.
        assertEquals("[8, 5, 22, 21, 19, 9, 100, 102, 2001, 2002, 14, 15]", ids.toString());
        // Index 6 in the list above is id 100, which is VIP only.
        assertTrue(app.getModuleDescriptors().get(6).getVipOnly());
        assertEquals("[zh, en]", app.getLanguageConfig().getLanguages().toString());
        assertEquals("[zh]", app.getLanguageConfig().getContentLanguages().toString());
    }

    @Test
    public void adProvidersFollowTheAdPlatformAndNeverFill() {
        HashMap<Integer, BannerAd> admob = app.createAdProviders();
        assertTrue(admob.get(AdPlatform.ADMOB.getValue()) instanceof AdmobProvider);
        // A second call hands back the same AdMob provider kept in AdsHolder.
        assertSame(AdsHolder.admobProvider, app.createAdProviders().get(0));
        assertEquals("YOUR_ADMOB_UNIT_ID_BANNER", AdsHolder.adUnits.getBanner());
        assertTrue(AdsHolder.adSdk.getInitialized());

        // Ad platform 1 selects Unity instead.
        AppConfig.INSTANCE.setAdPlat(1);
        HashMap<Integer, BannerAd> unity = app.createAdProviders();
        assertTrue(unity.get(AdPlatform.UNITY.getValue()) instanceof UnityAdsProvider);
        assertTrue(UnityAdsHelper.INSTANCE.getInitialized());
        assertFalse(AdManager.INSTANCE.isAdAvailable());
    }

    /**
     * Sets the availability the update manager reports, clears earlier toasts, runs one check and
     * returns the toast it showed, or null when none was shown.
     */
    private static String checkUpdate(int availability, boolean showToast) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        manager.updateAvailability = availability;
        ShadowToast.reset();
        ((MainActivity) RuntimeEnvironment.getApplication()).getUpdateCallback().checkUpdate(new UpdateInfo(true, showToast));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checkingForAnUpdateFollowsTheStoresAnswer() {
        // A home activity is started first, and after the failed check the latest dialog is
        // expected to be closed.
        Robolectric.buildActivity(app.host.MainActivity.class).setup();
        assertEquals(app.getString(R.string.net_error), checkUpdate(0, true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.app_is_last_version), checkUpdate(1, true));
        assertEquals(null, checkUpdate(1, false));
        // Availability 3 shows no toast even when a toast is asked for.
        assertEquals(null, checkUpdate(3, true));

        // an available update downloads, then installs; the listener leaves after DOWNLOADED
        AppUpdateManager manager = AppUpdateManagerFactory.create(app);
        // Availability 2 starts the update: it completes, and the update listener is removed.
        assertEquals(null, checkUpdate(2, false));
        assertTrue(manager.updateCompleted);
        assertTrue(manager.listeners.isEmpty());
        // Availability goes back to 1, the no-update answer.
        manager.updateAvailability = 1;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theCallbacksOpenTheirScreens() {
        // Two activities are open so that openCommonPage can be seen finishing the other one while
        // keeping home.
        Activity home = Robolectric.buildActivity(app.host.MainActivity.class).setup().get();
        Activity other = Robolectric.buildActivity(AboutActivity.class).setup().get();
        app.getUpdateCallback().openSplash();
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
        app.getUpdateCallback().openAbout();
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        app.getUpdateCallback().openUrl("https://example.org/");
        assertEquals(Intent.ACTION_VIEW, next().getAction());

        app.getUpdateCallback().openCommonPage();
        Intent page = next();
        assertEquals(CommonFragmentActivity.class.getName(), page.getComponent().getClassName());
        // openCommonPage starts CommonFragmentActivity with page type 9.
        assertEquals(9, page.getIntExtra("type", 0));
        assertTrue(other.isFinishing());
        assertFalse(home.isFinishing());
    }
}
