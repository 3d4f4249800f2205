/*
 * Runs the app's main screen. When AppConfig reports the meta-auth no-access state, onCreate
 * builds a three-tab ViewPager2 with custom tab views, a search bar and a marquee; in any other
 * state it only starts checkMetaAuth on the IO dispatcher. In both cases onCreate then schedules
 * tasks on one Timer, may run the UMP consent flow, enqueues a delayed statistics worker, launches
 * the config, preload, coin and promo coroutines, and reads any shared link. EventBus events
 * received between register and unregister update badges, reopen the share flow, show the meta
 * dialog or restart the app. A referral id found in a shared link is handed to
 * SyncDeviceCoroutine.
 */
package app.host

import af.worker.StatisticsWorker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.lxj.xpopup.XPopup
import com.sunfusheng.marqueeview.MarqueeView
import ggg.dd.databinding.ActivityMainBinding
import app.popup.NoDoubleClickListener
import movie.free.hd.asia.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.ActivityCleaner
import unnamed.AppConfig
import unnamed.AppGlobals
import unnamed.BaseActivity
import unnamed.CheckDialogTask
import unnamed.CountEvent
import unnamed.DefaultTabsAdapter
import unnamed.DeviceUtils
import unnamed.FavoriteStore
import unnamed.FlushableWriters
import unnamed.MetaDialogEvent
import unnamed.PageChangeCallback
import unnamed.RebootEvent
import unnamed.RejectTabsAdapter
import unnamed.SettingUpTask
import unnamed.ShareUrlEvent
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.WebBrowserFragment
import unnamed.WebNavEvent
import unnamed.WindowUtils
import unnamed.checkMetaAuth
import unnamed.loadRemoteConfig
import unnamed.preloadContent
import unnamed.showMetaDialog
import unnamed.showStartupPromo
import unnamed.syncCoins
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity(), NoDoubleClickListener {
    /**
     * Set only in the tab branch of onCreate; when it is null the calls in onStart and onStop do
     * nothing.
     */
    private var marqueeView: MarqueeView<String>? = null
    private var tabMediator: TabLayoutMediator? = null
    private var isMarqueeEnabled = false
    private var pagerAdapter: FragmentStateAdapter? = null
    private lateinit var consentInformation: ConsentInformation
    private lateinit var binding: ActivityMainBinding
    /**
     * Stays 0 until the first back press, so currentTime minus 0 is always more than 2000 and the
     * first press only shows the exit toast.
     */
    private var lastBackPressTime: Long = 0
    // One timer thread for the screen's delayed tasks, ended when the screen is destroyed.
    private val timer = Timer("MainActivity", false)
    /**
     * Gives the top bar the bx colour, shows the search row and sets the kb drawable as the tab
     * strip's background.
     */
    fun applyTopBarStyle() {
        this.binding.top.setBackgroundResource(R.color.bx)
        this.binding.searchLy.visibility = View.VISIBLE
        val top = this@MainActivity.binding.tab
        top.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.kb)
    }
    /**
     * Reads the stored share text, or returns if there is none. It collects every web link found
     * in the text and returns with no UI if it finds none. It then looks for a referral id on the
     * encoded host. Without one, it lists all the links. If the id is this device's own, it says
     * so. Otherwise it asks before syncing coins from that device.
     */
    private fun handleShareUrl() {
        val shareUrlText = AppConfig.getMShareUrlText() ?: return
        val urls = mutableListOf<String>()
        val matcher: Matcher = Patterns.WEB_URL.matcher(shareUrlText)
        while (matcher.find()) {
            val urlValue = matcher.group()
            urls.add(urlValue)
        }
        if (urls.isEmpty()) return

        var refParam: String? = null
        // URL(...) throws MalformedURLException for a match without a scheme, such as "a.com".
        // That throw ends the whole search, refParam stays null, and the link list is shown.
        try {
            // The expected host is kept encoded; links on it carry the "ref" query parameter
            val targetHost = StringDecoder.decode(String(Base64.decode("NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".toByteArray(), Base64.DEFAULT), Charsets.UTF_8))
            for (urlValue in urls) {
                val uri = URL(urlValue)
                if (uri.host.contains(targetHost)) {
                    val queryString = uri.query
                    // The test matches "ref" anywhere in the query, so "preference=1" passes too.
                    // getQueryParameter then gives null, the loop still breaks, and the list popup
                    // follows.
                    if (queryString != null && queryString.contains("ref", ignoreCase = false)) {
                        // Only the "ref" parameter is read, so a query of "ref=abc&x=1" yields
                        // "abc".
                        refParam = Uri.parse(urlValue).getQueryParameter("ref")
                        break
                    }
                }
            }
        } catch (e: Exception) {}

        // Copied into a val so the smart cast to non-null String holds inside the dialog lambdas
        // below.
        val targetRef = refParam
        if (targetRef == null || targetRef.isBlank()) {
            val title = AppGlobals.context.getString(R.string.choose_share_site)
            XPopup.Builder(this@MainActivity)
                .asCenterList(title, urls.toTypedArray()) { _, text ->
                    // The web-link pattern also takes links without a scheme; those open as http.
                    val link = if (Regex("^[A-Za-z]+://").containsMatchIn(text)) text else "http://$text"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
                .show()
        } else {
            // A link carrying this device's own id gets an information dialog only; no sync
            // request is made.
            if (DeviceUtils.getUniqueDeviceId() == targetRef) {
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.sync_coin)
                    .setMessage(R.string.same_device)
                    .setCancelable(true)
                    .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.sync_coin)
                    .setCancelable(true)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so the coroutine is cancelled if the screen
                            // is destroyed first.
                            SyncDeviceCoroutine(this@MainActivity, targetRef).run()
                        }
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }
    fun setSearchVisible(visible: Boolean) {
        if (visible) {
            this.binding.searchLy.visibility = View.VISIBLE
        } else {
            this.binding.searchLy.visibility = View.GONE
        }
    }
    /**
     * A press more than 2000 ms after the recorded one shows a toast and becomes the new record. A
     * closer press finishes each activity AppConfig lists and ends the process. For example,
     * presses at 10 000 and 11 500 ms exit. Presses at 10 000 and 12 500 ms give a second toast.
     * Presses exactly 2000 ms apart also exit, since the test is strictly greater.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000L) {
            ToastUtils.show(R.string.click_again_exit)
            lastBackPressTime = currentTime
        } else{
            // 两次物理返回键按下的时间间隔小于 2000毫秒，结束应用
            try {
                for (activity in AppConfig.getAllActivity()) {
                    activity.finish()
                }
                System.exit(0) // 正常退出应用
            } catch (e: Exception) {
                System.exit(0) // 强制退出应用
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setupWindow(this)
        // Pairs with the unregister in onDestroy. The @Subscribe methods below receive events only
        // between the two.
        EventBus.getDefault().register(this)
        val metaAuthNoAccess = AppConfig.isMetaAuthNoAccess()
        var res = arrayOf<Int>()
        var tabNames = mutableListOf<String>()

        if (metaAuthNoAccess) {
            // Icons by tab position, matched index for index with tabNames in the loop below.
            res = arrayOf(R.drawable.k3, R.drawable.k2, R.drawable.k5)
            // The names come from array a0. In the reject state they are entries 0, 2 and the
            // last; otherwise 2, 0 and the last. With five names [A, B, C, D, E], the reject state
            // gives A, C, E and the other state gives C, A, E. The array needs at least three
            // entries.
            tabNames =
                if (AppConfig.isMetaAuthReject())
                    (resources.getStringArray(R.array.a0).toList()).run {
                        listOf(this[0], this[2], this[size - 1])
                    } as MutableList<String>
                else
                    (resources.getStringArray(R.array.a0)).toList()
                        .run {
                            listOf(this[2], this[0], this[size - 1])
                        } as MutableList<String>
            pagerAdapter =
                if (AppConfig.isMetaAuthReject()) RejectTabsAdapter(this) else DefaultTabsAdapter(this)
            this.binding.viewpager.adapter = pagerAdapter
            // Swiping is off, so pages change only through the tabs. A limit of 3 keeps the other
            // pages alive.
            this.binding.viewpager.isUserInputEnabled = false
            this.binding.viewpager.offscreenPageLimit = 3
            if (tabMediator == null) {
                // The configuration lambda is left empty because each tab's text and icon come
                // from the custom view set in the loop below.
                tabMediator = TabLayoutMediator(this.binding.tab, this.binding.viewpager) {
                        tab, position ->
                }
            }
            tabMediator?.attach()
            this.binding.viewpager.registerOnPageChangeCallback(PageChangeCallback(this,tabNames))
            // Tabs exist only after attach(). tabNames[i] and res[i] hold three entries each, so
            // this loop expects no more than three tabs.
            for (i in 0 until this.binding.tab.tabCount) {
                this.binding.tab.getTabAt(i)?.setCustomView(R.layout.e7)
                val title = this.binding.tab.getTabAt(i)?.customView?.findViewById<TextView>(
                    R.id.m9
                )
                val icon = this.binding.tab.getTabAt(i)?.customView?.findViewById<ImageView>(
                    R.id.m2
                )
                title?.text = tabNames[i]
                icon?.setImageResource(res[i])
            }
            this.binding.titleTv.text = tabNames[0]
            setSearchVisible(true)
            marqueeView = findViewById<MarqueeView<String>>(R.id.pe)
            // the notices' titles flip on the marquee; a tap opens the notices
            marqueeView?.setOnClickListener { startActivity(Intent(this, CommonFragmentActivity::class.java).putExtra("type", 12)) }
            val searchButton = this.binding.searchBtn
            // Clicks go through onNoDoubleClick, which acts only on the view with id w5.
            searchButton.setOnClickListener(this)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                checkMetaAuth(this@MainActivity)
            }
        }
        // Runs on the screen's timer thread 1.5 s after creation.
        timer.schedule(SettingUpTask(), 1500L)
        // The consent flow starts only after more than six opens. On a successful info update, UMP
        // loads and shows the form only if one is required. An update failure is ignored, and a
        // thrown exception is just logged.
        if (AppConfig.getRemoteAppOpenCount() > 6) {
            try {
                val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
                this.consentInformation = UserMessagingPlatform.getConsentInformation(this)
                this.consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { }
                    },
                    { }
                )
            } catch (e2: Exception) {
                Timber.d(e2)
            }
        }
        lifecycleScope.launch() {
            loadRemoteConfig(this@MainActivity)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            preloadContent(this@MainActivity)
        }
        // The statistics worker starts no sooner than one minute later. It needs battery and
        // storage not low but no network, and retries back off linearly from 1500 ms. enqueue is
        // not unique, so each onCreate adds another request under the same tag.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()
        WorkManager.getInstance(AppGlobals.context).enqueue(
            OneTimeWorkRequest.Builder(StatisticsWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1500L,
                    TimeUnit.MILLISECONDS
                )
                .addTag("addUploadUserActionWork")
                .setConstraints(constraints)
                .setInitialDelay(1L, TimeUnit.MINUTES)
                .build()
        )
        lifecycleScope.launch(Dispatchers.IO) {
            syncCoins(this@MainActivity)
        }
        // Runs on the main thread at the end of onCreate, since it may show a popup or dialog.
        handleShareUrl()

        lifecycleScope.launch() {
            showStartupPromo(this@MainActivity)
        }

    }
    override fun onDestroy() {
        // Unregistering and cancelling the timer first stops events and pending timer tasks from
        // reaching a finishing screen. Each writer is then flushed, and a failing flush is
        // swallowed so the others still run.
        EventBus.getDefault().unregister(this)
        timer.cancel()
        super.onDestroy()
        ActivityCleaner.clear()
        FlushableWriters.writers?.forEach { writer ->
            try {
                writer.flush()
            } catch (e: Exception) {
            }
        }
    }
    override fun createContentView(): View {
        this.binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * Delivered on a background thread. The coroutine waits 1.2 s, then switches to Main because
     * handleShareUrl builds dialogs.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun shareUrlEvent(event: ShareUrlEvent) {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1200L)
            withContext(Dispatchers.Main) {
                handleShareUrl()
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun metaDialogShowEvent(event: MetaDialogEvent) {
        lifecycleScope.launch() {
            showMetaDialog(this@MainActivity)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: CountEvent) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val allUnReadCount = FavoriteStore.allUnReadCount
                withContext(Dispatchers.Main) {
                    val messageNum =
                        this@MainActivity.binding.tab.getTabAt(
                            this@MainActivity.binding.tab.tabCount - 1
                        )?.customView?.findViewById<BGABadgeLinearLayout>(R.id.m5)
                    if (allUnReadCount > 0) {
                        messageNum?.showTextBadge(allUnReadCount.toString())
                    } else {
                        messageNum?.hiddenBadge()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }
    override fun onNoDoubleClick(v: View?) {
        if (v?.id == R.id.w5) {
            startActivity(Intent(this, SearchActivity::class.java))
        }
    }
    /** The browser tab takes the back key first, to go back in its pages. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id. Here
        // that id is taken to be the current position.
        val page = supportFragmentManager.findFragmentByTag("f" + binding.viewpager.currentItem)
        if (keyCode == KeyEvent.KEYCODE_BACK && page is WebBrowserFragment && page.handleBackKey(keyCode, event)) return true
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Each resume refreshes the unread badge and queues a new CheckDialogTask on the timer, to run
     * 1 s later.
     */
    override fun onResume() {
        super.onResume()
        onMessageCountEvent(CountEvent())
        timer.schedule(CheckDialogTask(this), 1000L)
    }
    override fun onStart() {
        super.onStart()
        // Flipping runs only while the screen is visible and the flag is on.
        if (isMarqueeEnabled) {
            marqueeView?.startFlipping()
        }
    }
    override fun onStop() {
        super.onStop()
        if (isMarqueeEnabled) {
            marqueeView?.stopFlipping()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebNavEvent(event: WebNavEvent) {
        try {
            (if (this.binding.tab.tabCount == 2) {
                0
            } else {
                this.binding.tab.tabCount - 1
            }).let {
                this.binding.tab.getTabAt(it)?.customView?.findViewById<BGABadgeLinearLayout>(R.id.m5)?.showTextBadge("*")
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reboot(event: RebootEvent) {
        lifecycleScope.launch() {
            // Nothing happens unless isAuthLanguage holds. The TimerTask runs on the timer thread
            // and starts SplashActivity with CLEAR_TOP, then finishes this screen.
            if (AppConfig.isAuthLanguage()) {
                ToastUtils.showLong(R.string.init_setting_rebot)
                // The 1.2 s delay lets the toast be seen before SplashActivity replaces this
                // screen.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        Intent(this@MainActivity, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(this)
                            finish()
                        }
                    }
                }, 1200L)
            }
        }
    }
}
