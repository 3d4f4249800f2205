/*
 * Supplies the host framework's app-level setup. It builds and caches content source modules by
 * numeric id, lists which modules are offered and for which language, and picks and initializes
 * exactly one ad platform. It also fills the shared AppConfig, ApiConfig and DomainModule state
 * with decoded addresses, tokens, languages and host choices. The update callback it returns
 * navigates from the most recently tracked activity. Its update check runs the Play in-app update
 * request and hands the result to UpdateResultHandler and InstallStateListener, which share one
 * AppUpdateManager per check.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;

import app.host.AboutActivity;
import app.host.CommonFragmentActivity;
import app.host.SplashActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import movie.free.hd.asia.R;

import okhttp3.Interceptor;

import unnamed.AdInitListeners;
import unnamed.AdPlatform;
import unnamed.AdSdk;
import unnamed.AdUnits;
import unnamed.AdsHolder;
import unnamed.AdmobProvider;
import unnamed.ApiConfig;
import unnamed.AppBase;
import unnamed.AppConfig;
import unnamed.AppGlobals;
import unnamed.AppModuleProvider;
import unnamed.BannerAd;
import unnamed.BannerLoader;
import unnamed.BaseActivity;
import unnamed.BaseModule;
import unnamed.CommonHeaderInterceptor;
import unnamed.DomainModule;
import unnamed.DynamicModule;
import unnamed.FallbackModule;
import unnamed.InterstitialLoader;
import unnamed.LanguageConfig;
import unnamed.LinkUtils;
import unnamed.MetaAuthInterceptor;
import unnamed.ModuleDescriptor;
import unnamed.MovieSource;
import unnamed.RemoteConfig;
import unnamed.RequestLoader;
import unnamed.RewardLoader;
import unnamed.Source100;
import unnamed.Source101;
import unnamed.Source102;
import unnamed.Source10;
import unnamed.Source12;
import unnamed.Source13;
import unnamed.Source14;
import unnamed.Source15;
import unnamed.Source16;
import unnamed.Source17;
import unnamed.Source18;
import unnamed.Source19;
import unnamed.Source20;
import unnamed.Source21;
import unnamed.Source2001;
import unnamed.Source2002;
import unnamed.Source4;
import unnamed.Source5;
import unnamed.Source8;
import unnamed.Source9;
import unnamed.StartupLogger;
import unnamed.StringDecoder;
import unnamed.UnityAdsHelper;
import unnamed.UnityAdsProvider;
import unnamed.UnityConfig;
import unnamed.UnityListener;
import unnamed.UpdateCallback;
import unnamed.UpdateInfo;
import unnamed.UpdateInfoSuccessListener;

public final class MainActivity extends AppBase implements AppModuleProvider {
    /**
     * Keeps one initialized module per id for the life of this object. Entries are only added and
     * never removed, so each cached module has had init() run exactly once here.
     */
    public final HashMap<Long, BaseModule> moduleCache = new HashMap();

    @Override
    public final BaseModule getModule(long id) {
        HashMap<Long, unnamed.DynamicModuleInfo> moduleInfos;
        // A cached module skips construction and init(), but it still goes through prepareModule
        // again on every lookup.
        BaseModule module = this.moduleCache.get(id);
        if (module != null) {
            return prepareModule(module);
        }
        // Built-in ids map to fixed classes. For example, getModule(22) builds a MovieSource,
        // getModule(9000) builds a DomainModule, and getModule(12) builds a Source12.
        if (id == 19) {
            module = new Source19();
        } else if (id == 12) {
            module = new Source12();
        } else if (id == 13) {
            module = new Source13();
        } else if (id == 14) {
            module = new Source14();
        } else if (id == 15) {
            module = new Source15();
        } else if (id == 4) {
            module = new Source4();
        } else if (id == 5) {
            module = new Source5();
        } else if (id == 8) {
            module = new Source8();
        } else if (id == 9) {
            module = new Source9();
        } else if (id == 10) {
            module = new Source10();
        } else if (id == 100) {
            module = new Source100();
        } else if (id == 101) {
            module = new Source101();
        } else if (id == 102) {
            module = new Source102();
        } else if (id == 2001) {
            module = new Source2001();
        } else if (id == 2002) {
            module = new Source2002();
        } else if (id == 16) {
            module = new Source16();
        } else if (id == 17) {
            module = new Source17();
        } else if (id == 18) {
            module = new Source18();
        } else if (id == 20) {
            module = new Source20();
        } else if (id == 21) {
            module = new Source21();
        } else if (id == 22) {
            module = new MovieSource();
        } else if (id == 9000) {
            module = new DomainModule();
        } else {
            // Ids without a built-in module are looked up in the dynamic module table
            DynamicModule.Companion companion = DynamicModule.Companion;
            // The dynamic table is loaded on demand: loadModules runs whenever the table is still
            // empty at a lookup for an id that has no built-in class.
            moduleInfos = DynamicModule.moduleInfos;
            if (moduleInfos.isEmpty()) {
                companion.loadModules();
            }
            // An id the table knows becomes a DynamicModule. An id absent from both the built-in
            // list and the table gets a FallbackModule, so a new id always yields a module rather
            // than null.
            if (moduleInfos.containsKey(id)) {
                module = new DynamicModule(id);
            } else {
                module = new FallbackModule(id);
            }
        }
        // init() runs before caching. If it throws, the module is not stored, and the next lookup
        // for the same id builds a fresh one.
        module.init();
        this.moduleCache.put(Long.valueOf(id), module);
        return prepareModule(module);
    }

    @Override
    public final HashMap<Integer, BannerAd> createAdProviders() {
        HashMap<Integer, BannerAd> map = new HashMap<>();
        AppConfig appConfig = AppConfig.INSTANCE;

        // Platform value 0 selects AdMob and every other value selects Unity Ads, so the returned
        // map always holds exactly one provider, keyed by that platform's value.
        if (appConfig.getAdPlat() == 0) {
            // Each of the nine unit ids is looked up in AppConfig by its key together with a
            // default string. The resulting set replaces AdsHolder.adUnits on every call, even
            // when the provider below already exists.
            AdsHolder.adUnits = new AdUnits(
                    appConfig.getAdUnitId("banner", "YOUR_ADMOB_UNIT_ID_BANNER"),
                    appConfig.getAdUnitId("native1", "YOUR_ADMOB_UNIT_ID_NATIVE1"),
                    appConfig.getAdUnitId("full", "YOUR_ADMOB_UNIT_ID_FULL"),
                    appConfig.getAdUnitId("reward", "YOUR_ADMOB_UNIT_ID_REWARD"),
                    appConfig.getAdUnitId("love", "YOUR_ADMOB_UNIT_ID_LOVE"),
                    appConfig.getAdUnitId("low", "YOUR_ADMOB_UNIT_ID_LOW"),
                    appConfig.getAdUnitId("new_reward", "YOUR_ADMOB_UNIT_ID_NEW_REWARD"),
                    appConfig.getAdUnitId("remove", "YOUR_ADMOB_UNIT_ID_REMOVE"),
                    appConfig.getAdUnitId("ads", "YOUR_ADMOB_UNIT_ID_ADS"));
            Integer admobKey = AdPlatform.ADMOB.getValue();
            AdmobProvider admobProvider;
            // Holding the lock means the loaders, the SDK handle, the MobileAds initialization and
            // the provider are set up only while AdsHolder.admobProvider is still null. Later or
            // concurrent calls reuse the stored provider.
            synchronized (AdsHolder.lock) {
                if (AdsHolder.admobProvider == null) {
                    AdsHolder.bannerLoader = new BannerLoader();
                    AdsHolder.interstitialLoader = new InterstitialLoader();
                    // A failure to obtain the AdSdk instance is swallowed, so setup continues and
                    // adSdk keeps whatever value it had.
                    try {
                        AdsHolder.adSdk = AdSdk.Companion.getInstance(this);
                    } catch (Exception unused) {
                    }
                    AdsHolder.rewardLoader = new RewardLoader();
                    MobileAds.initialize(getApplicationContext(), AdInitListeners.INSTANCE);
                    // The provider is assigned last, so it marks that the block completed. If an
                    // earlier step throws, admobProvider stays null and the next call repeats the
                    // whole setup.
                    AdsHolder.admobProvider = new AdmobProvider();
                }
                admobProvider = AdsHolder.admobProvider;
                Intrinsics.checkNotNull(admobProvider);
            }
            map.put(admobKey, admobProvider);
        } else {

            // The Unity configuration is rebuilt on every call and replaces
            // AppGlobals.unityConfig. It uses fixed placement names for the interstitial, three
            // rewarded slots and the banner, and leaves the last three fields empty.
            AppGlobals.unityConfig = new UnityConfig("YOUR_UNITY_GAME_ID", "Interstitial_Android", "Rewarded_Android", "Rewarded_Android", "Rewarded_Android", "Banner_Android", "", "", "");
            Integer unityKey = AdPlatform.UNITY.getValue();
            UnityAdsHelper unityAdsHelper = UnityAdsHelper.INSTANCE;
            UnityConfig unityConfig = AppGlobals.unityConfig;
            // When the shared config or its game id is null, Unity Ads is not initialized, but a
            // UnityAdsProvider is still put in the map.
            if (unityConfig != null) {
                String gameId = unityConfig.gameId;
                if (gameId != null) {
                    // The false argument is Unity's test-mode flag, so the SDK starts in
                    // production mode; the UnityListener receives the initialization outcome.
                    UnityAds.initialize(this, gameId, false, new UnityListener());
                }
            }
            map.put(unityKey, new UnityAdsProvider());
        }
        return map;
    }

    @Override
    public final LanguageConfig getLanguageConfig() {
        // The first list holds the codes zh and en taken from Locale, and the second narrows
        // content languages to zh alone.
        String[] languages = {Locale.CHINESE.getLanguage(), Locale.ENGLISH.getLanguage()};
        List list = CollectionsKt.listOf(languages);
        String[] contentLanguages = {Locale.CHINESE.getLanguage()};
        return new LanguageConfig(list, CollectionsKt.listOf(contentLanguages));
    }

    @Override
    public final List<ModuleDescriptor> getModuleDescriptors() {
        // Twelve descriptors are returned in this order, each tagged with zh. Every id matches a
        // built-in case in getModule, so none goes through the dynamic table. Built-in ids 4, 10,
        // 12, 13, 16, 17, 18, 20, 101 and 9000 are not listed, but getModule still serves them.
        String language = Locale.CHINESE.getLanguage();
        // The third argument is 0 for ids 8, 5, 22, 21, 19, 9 and 100, 1 for 102, 2 for 2001 and
        // 2002, and 3 for 14 and 15. Only 8 and 5 set the first boolean, only 100 sets the second,
        // and the last boolean and final argument are false and null for all.
        ModuleDescriptor moduleDescriptor = new ModuleDescriptor(8, language, 0, true, false, false, null);
        String language2 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor2 = new ModuleDescriptor(5, language2, 0, true, false, false, null);
        String language3 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor3 = new ModuleDescriptor(22, language3, 0, false, false, false, null);
        String language4 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor4 = new ModuleDescriptor(21, language4, 0, false, false, false, null);
        String language5 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor5 = new ModuleDescriptor(19, language5, 0, false, false, false, null);
        String language6 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor6 = new ModuleDescriptor(9, language6, 0, false, false, false, null);
        String language7 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor7 = new ModuleDescriptor(100, language7, 0, false, true, false, null);
        String language8 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor8 = new ModuleDescriptor(102, language8, 1, false, false, false, null);
        String language9 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor9 = new ModuleDescriptor(2001, language9, 2, false, false, false, null);
        String language10 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor10 = new ModuleDescriptor(2002, language10, 2, false, false, false, null);
        String language11 = Locale.CHINESE.getLanguage();
        ModuleDescriptor moduleDescriptor11 = new ModuleDescriptor(14, language11, 3, false, false, false, null);
        String language12 = Locale.CHINESE.getLanguage();
        ModuleDescriptor[] elements = {
                moduleDescriptor,
                moduleDescriptor2,
                moduleDescriptor3,
                moduleDescriptor4,
                moduleDescriptor5,
                moduleDescriptor6,
                moduleDescriptor7,
                moduleDescriptor8,
                moduleDescriptor9,
                moduleDescriptor10,
                moduleDescriptor11,
                new ModuleDescriptor(15, language12, 3, false, false, false, null)};
        return CollectionsKt.listOf(elements);
    }

    @Override
    public final void onPreInit() {
    }

    @Override
    public final Context getContext() {
        // The activity itself is returned, not its application context.
        return this;
    }

    @Override
    public final String getFileProviderAuthority() {
        String string = getString(R.string.file_provide);
        // The authority comes from string resources; the intrinsic check throws rather than let a
        // null authority be returned.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_provide)");
        return string;
    }

    @Override
    public final void onPostInit() {
    }

    @Override
    public final void onModulesInit() {
    }

    @Override
    public final UpdateCallback getUpdateCallback() {
        // Each call builds a new callback object. Its navigation methods start from AppConfig's
        // last tracked activity, which may be null.
        return new UpdateCallback() {
            @Override
            public void openSplash() {
                Context context = AppConfig.INSTANCE.getLastActivity();
                // Unlike openAbout and openUrl, this method throws when no activity is tracked,
                // because checkNotNull rejects null.
                Intrinsics.checkNotNull(context);
                context.startActivity(new Intent(context, SplashActivity.class));
            }

            @Override
            public void checkUpdate(UpdateInfo updateInfo) {
                // The loading indicator appears only when the flag asks for a toast even if no
                // update is needed, and only if the top activity is a BaseActivity.
                // UpdateResultHandler dismisses it later under the same flag.
                if (updateInfo.getNoNeedUpdateShowToast()) {
                    Activity lastActivity = AppConfig.INSTANCE.getLastActivity();
                    if (lastActivity != null) {
                        if (lastActivity instanceof BaseActivity) {
                            ((BaseActivity) lastActivity).showLoading();
                        }
                    }
                }
                Context applicationContext = MainActivity.this.getApplicationContext();
                // A fresh AppUpdateManager is created for each check and shared by the result
                // handler and the install listener. This way the listener later unregisters from
                // the same manager it was registered on.
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(applicationContext);
                Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(applicationContext)");
                Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateManager.appUpdateInfo");
                // The listener is only created here; UpdateResultHandler registers it just before
                // starting an update flow.
                InstallStateListener installStateListener = new InstallStateListener(appUpdateManager);
                // A failed info request goes to UpdateInfoSuccessListener with this update info
                // and activity. A successful one goes through RequestLoader to
                // UpdateResultHandler.
                appUpdateInfo.addOnFailureListener(new UpdateInfoSuccessListener(updateInfo, MainActivity.this, 0));
                RequestLoader requestLoader = new RequestLoader(new UpdateResultHandler(updateInfo, MainActivity.this, appUpdateManager, installStateListener), 0);
                appUpdateInfo.addOnSuccessListener(requestLoader);
            }

            @Override
            public void openAbout() {
                AppConfig appConfig = AppConfig.INSTANCE;
                Activity lastActivity = appConfig.getLastActivity();
                if (lastActivity != null) {
                    // The null check makes this a no-op when nothing is tracked. The intent calls
                    // getLastActivity a second time rather than reusing the checked value.
                    lastActivity.startActivity(new Intent(appConfig.getLastActivity(), AboutActivity.class));
                }
            }

            @Override
            public void onDownloadFinished(String reason, File file) {
                // Only the file argument is checked for null; a finished download triggers no
                // further action here, and onUpdateDismissed below is likewise empty.
                Intrinsics.checkNotNullParameter(file, "file");
            }

            @Override
            public void onUpdateDismissed() {
            }

            @Override
            public void openCommonPage() {
                AppConfig appConfig = AppConfig.INSTANCE;
                Context lastActivity = appConfig.getLastActivity();
                Intrinsics.checkNotNull(lastActivity);
                Intent intent = new Intent(lastActivity, CommonFragmentActivity.class);
                // CommonFragmentActivity receives the value 9 under the key type; the intent is
                // built from the tracked activity, which checkNotNull requires.
                intent.putExtra("type", 9);
                lastActivity.startActivity(intent);
                // Close every other screen except the opened page and the home screen
                for (Activity activity : appConfig.getAllActivity()) {
                    // app.host.MainActivity is a different class from this one. Instances of it
                    // stay open, and so does any CommonFragmentActivity, including ones opened
                    // earlier.
                    if (!(activity instanceof CommonFragmentActivity) && !(activity instanceof app.host.MainActivity)) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void openUrl(String url) {
                // Nothing happens when no activity is tracked, and any exception from opening the
                // link is swallowed. Past the null check on url, this method does not throw.
                Intrinsics.checkNotNullParameter(url, "url");
                try {
                    Activity lastActivity = AppConfig.INSTANCE.getLastActivity();
                    if (lastActivity != null) {
                        LinkUtils.INSTANCE.openUrl(lastActivity, url);
                    }
                } catch (Exception unused) {
                }
            }
        };
    }

    @Override
    public final AppModuleProvider getModuleProvider() {
        // This object is its own module provider, so module lookups reach the cache in getModule.
        return this;
    }

    @Override
    public final void initConfig() {
        // Each constant is Base64-decoded into bytes, read as UTF-8 text and passed through
        // StringDecoder.decode to give the value used. The same three steps repeat for every
        // encoded value in this class.
        byte[] bytes = Base64.decode("NjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzMgMkUgNzQgNzUgNjIgNjUgNzYgMkUgNzggNzkgN0Eg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(\"NjggNzQgNzQgNzAg\u2026jUgNzYgMkUgNzggNzkgN0Eg\")");
        String shareVideoUrl = StringDecoder.decode(new String(bytes, Charsets.UTF_8));
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.setMBaseShareVideoUrl(shareVideoUrl);
        String analyticsToken;
        // The meta-auth access flag picks which remote config key supplies the analytics token,
        // each key with its own default; checkNotNull throws if RemoteConfig still returns null.
        if (appConfig.isMetaAuthAccess()) {
            analyticsToken = RemoteConfig.INSTANCE.getStringOriginalValue("mixpanel_2", "YOUR_MIXPANEL_TOKEN_2");
            Intrinsics.checkNotNull(analyticsToken);
        } else {
            analyticsToken = RemoteConfig.INSTANCE.getStringOriginalValue("mixpanel_0", "YOUR_MIXPANEL_TOKEN_0");
            Intrinsics.checkNotNull(analyticsToken);
        }
        // This replaces any previously set interceptors. The hostNames keeps the order given.
        ApiConfig.interceptors = CollectionsKt.listOf(new Interceptor[]{new CommonHeaderInterceptor(), new MetaAuthInterceptor(this, analyticsToken)});
        // The StartupLogger object is not kept, so any effect comes from its constructor.
        new StartupLogger();
        // WebView data directories must differ between processes
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        byte[] bytes2 = Base64.decode("NTEgNTcgMkQgNDcgNTAg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes2, "decode(\"NTEgNTcgMkQgNDcgNTAg\")");
        String newPid = StringDecoder.decode(new String(bytes2, Charsets.UTF_8));
        // The pid is stored first because the auth URL below reads it back through getMNewPid.
        appConfig.setMNewPid(newPid);
        byte[] bytes3 = Base64.decode("NjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzIgMkUgNzQgNzYgNjIgNjIgMkUgNzggNzkgN0EgMkYgNjEgNjQgNzMgMkYgNjMgNzIgNjUgNjEgNzQgNjUgM0YgNzAgNjkgNjQgM0Qg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes3, "decode(\"NjggNzQgNzQgNzAg\u2026jUgM0YgNzAgNjkgNjQgM0Qg\")");
        // The auth URL is the decoded prefix followed by the pid and a trailing hyphen, so for a
        // pid P the URL ends in P-.
        appConfig.setMAuthUrl(StringDecoder.decode(new String(bytes3, Charsets.UTF_8)) + appConfig.getMNewPid() + '-');
        byte[] bytes4 = Base64.decode("N0EgNjgg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes4, "decode(\"N0EgNjgg\")");
        String hostName = StringDecoder.decode(new String(bytes4, Charsets.UTF_8));
        List<String> hostNames = DomainModule.hostNames;
        // A decoded host name that is not in DomainModule.hostNames falls back to the first listed
        // host, which requires that list to be non-empty.
        DomainModule.currentHost = hostNames.contains(hostName) ? hostName : (String) hostNames.get(0);
        List<String> servers = DomainModule.servers;
        // The server index is the decoded name's hash modulo the server count; for example, a hash
        // of 7 with three servers gives 7 % 3 = 1, the second server. The hash is taken from the
        // decoded name, not from currentHost, so the fallback above does not change which server
        // is chosen.
        DomainModule.currentServer = (String) servers.get(Objects.hashCode(hostName) % servers.size());
        // This line must follow the assignment of currentHost, since the flag is computed from it.
        DomainModule.isSpecialHost = DomainModule.specialHosts.contains(DomainModule.currentHost);
        byte[] bytes5 = Base64.decode("N0EgNjgg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes5, "decode(\"N0EgNjgg\")");
        // The first language code is decoded from the same encoded text as the host name, so it
        // equals hostName.
        String language1 = StringDecoder.decode(new String(bytes5, Charsets.UTF_8));
        byte[] bytes6 = Base64.decode("NjUgNkUg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes6, "decode(\"NjUgNkUg\")");
        String language2 = StringDecoder.decode(new String(bytes6, Charsets.UTF_8));
        byte[] bytes7 = Base64.decode("NkIgNkYg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes7, "decode(\"NkIgNkYg\")");
        String language3 = StringDecoder.decode(new String(bytes7, Charsets.UTF_8));
        byte[] bytes8 = Base64.decode("NkEgNjEg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes8, "decode(\"NkEgNjEg\")");
        String language4 = StringDecoder.decode(new String(bytes8, Charsets.UTF_8));
        byte[] bytes9 = Base64.decode("NkQgNzMg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes9, "decode(\"NkQgNzMg\")");
        String language5 = StringDecoder.decode(new String(bytes9, Charsets.UTF_8));
        String[] strArr = {language1, language2, language3, language4, language5};

        // The five codes keep this order in the list handed to AppConfig.
        List authLanguages = CollectionsKt.listOf(strArr);

        appConfig.setAuthLanguages(authLanguages);
    }

    @Override
    public final void initWebSiteDownload() {
        // The decoded site list is joined, with no separator added, to one more entry: a fixed
        // label, a # and the Play Store page for this package. For example, a package named a.b
        // gives an entry ending in details?id=a.b.
        byte[] bytes = Base64.decode("RTUgQUUgOTggRTcgQkQgOTEgMjMgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNjEgNzAgNzAgMkUgNzQgNzYgNjIgNjIgMkUgNzggNzkgN0EgM0Ig".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(\"RTUgQUUgOTggRTcg\u2026jIgMkUgNzggNzkgN0EgM0Ig\")");
        String sites = StringDecoder.decode(new String(bytes, Charsets.UTF_8));
        Context applicationContext = getApplicationContext();
        AppConfig.INSTANCE.initWebSiteDownloadString(sites + "谷歌商店#https://play.google.com/store/apps/details?id=" + applicationContext.getPackageName());
    }

    @Override
    public final void initFollowUs() {
        // The first decoded value goes whole to initFollowUsString. The next three are separate
        // decoded values passed in turn to the Fb, Ig and Twt setters.
        byte[] bytes = Base64.decode("NDYgNjEgNjMgNjUgNjIgNkYgNkYgNkIgMjMgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzcgNzcgNzcgMkUgNjYgNjEgNjMgNjUgNjIgNkYgNkYgNkIgMkUgNjMgNkYgNkQgMkYgNkQgNjUgNzQgNjEgNzMgNzQgNjUgNjEgNkQgM0IgNTQgNjUgNkMgNjUgNjcgNzIgNjEgNkQgMjMgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzQgMkUgNkQgNjUgMkYgNkQgNjUgNzQgNjEgNzMgNzQgNjUgNjEgNkQg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(\"NDYgNjEgNjMgNjUg\u2026jEgNzMgNzQgNjUgNjEgNkQg\")");
        String followUs = StringDecoder.decode(new String(bytes, Charsets.UTF_8));
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.initFollowUsString(followUs);
        byte[] bytes2 = Base64.decode("NjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzcgNzcgNzcgMkUgNjYgNjEgNjMgNjUgNjIgNkYgNkYgNkIgMkUgNjMgNkYgNkQgMkYgNkQgNjUgNzQgNjEgNzMgNzQgNjUgNjEgNkQg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes2, "decode(\"NjggNzQgNzQgNzAg\u2026jEgNzMgNzQgNjUgNjEgNkQg\")");
        appConfig.initFollowUsFbString(StringDecoder.decode(new String(bytes2, Charsets.UTF_8)));
        byte[] bytes3 = Base64.decode("NjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzcgNzcgNzcgMkUgNjkgNkUgNzMgNzQgNjEgNjcgNzIgNjEgNkQgMkUgNjMgNkYgNkQgMkYgNkQgNjUgNzQgNjEgNzMgNzQgNjUgNjEgNkQgNUYg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes3, "decode(\"NjggNzQgNzQgNzAg\u2026zMgNzQgNjUgNjEgNkQgNUYg\")");
        appConfig.initFollowIgString(StringDecoder.decode(new String(bytes3, Charsets.UTF_8)));
        byte[] bytes4 = Base64.decode("NjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzQgNzcgNjkgNzQgNzQgNjUgNzIgMkUgNjMgNkYgNkQgMkYgNkQgNjUgNzQgNjEgNUYgNzMgNzQgNjUgNjEgNkQg".getBytes(), 0);
        Intrinsics.checkNotNullExpressionValue(bytes4, "decode(\"NjggNzQgNzQgNzAg\u2026UYgNzMgNzQgNjUgNjEgNkQg\")");
        appConfig.initFollowTwtString(StringDecoder.decode(new String(bytes4, Charsets.UTF_8)));
    }

    @Override
    public final void onInitComplete() {
    }
}
