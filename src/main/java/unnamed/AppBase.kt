package unnamed

import android.app.Application
import android.content.Context
import androidx.work.Configuration

/**
 * The app's Application: on start it sets up the configuration, the links, the modules' lists
 * and the ad providers, and from then on keeps the list of open screens.
 */
abstract class AppBase : Application(), Configuration.Provider {
    /** The lists the Application gave at start. */
    lateinit var descriptors: List<ModuleDescriptor>
    lateinit var languages: LanguageConfig

    override fun onCreate() {
        super.onCreate()
        AppGlobals.context = this
        registerActivityLifecycleCallbacks(AppConfig.activityTracker)
        onPreInit()
        AppGlobals.fileProvider = getFileProviderAuthority()
        initConfig()
        initWebSiteDownload()
        initFollowUs()
        descriptors = getModuleDescriptors()
        languages = getLanguageConfig()
        onModulesInit()
        AdManager.providers.putAll(createAdProviders())
        onPostInit()
        onInitComplete()
    }

    abstract fun createAdProviders(): HashMap<Int, BannerAd>
    abstract fun getLanguageConfig(): LanguageConfig
    abstract fun getModuleDescriptors(): List<ModuleDescriptor>
    abstract fun onPreInit()
    abstract fun onPostInit()
    abstract fun onModulesInit()
    abstract fun onInitComplete()
    abstract fun getContext(): Context
    abstract fun getFileProviderAuthority(): String
    abstract fun getUpdateCallback(): UpdateCallback
    abstract fun getModuleProvider(): AppModuleProvider
    abstract fun initConfig()
    abstract fun initWebSiteDownload()
    abstract fun initFollowUs()

    /** WorkManager starts on first use with this configuration (library manifests are not merged). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Gives a module its descriptor, if the app lists one for its id. */
    fun prepareModule(module: BaseModule): BaseModule {
        module.descriptor = descriptors.find { it.id == module.id }
        return module
    }

    /** Hides the loading view of the screen in front. */
    fun dismissLoading() {
        (AppConfig.getLastActivity() as? BaseActivity)?.hideLoading()
    }
}
