/*
 * Builds and drives the account page: the user header, the coin and VIP panels, an optional tab
 * strip, a horizontal strip of recent history videos, and a sectioned settings list. onViewCreated
 * sets up the adapters and rows once per view and registers for EventBus events, which
 * onDestroyView unregisters. onResume refreshes the coin, account, avatar and first-tab badge each
 * time the page shows. The lists lastVideos, functionItems, settingItems and greenItems are shared
 * with adapters and event handlers, which patch or refill them in place. Several AppConfig flags
 * decide which rows and panels exist, so row counts vary, and clickItems maps a numeric position
 * to an action.
 */
package unnamed

import af.widget.gift.AppReviewPopup
import af.widget.layoutmanager.LinearLayoutManagerWrapper
import af.worker.VideoInfoUpdateWorker

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.host.CommonFragmentActivity
import page.WebViewActivity

import cn.bingoogolapple.badgeview.BGABadgeImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView

import app.popup.InviteSharePopup
import app.popup.NoDoubleClickListener

import ggg.dd.databinding.FragmentMineBinding

import java.lang.reflect.Type
import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import movie.free.hd.asia.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is itself the click listener for the help, clear-all and VIP-plan views. onClick
 * defers to NoDoubleClickListener's own onClick, and onNoDoubleClick switches on the id of the
 * clicked view.
 */
class MineFragment : BaseBindingFragment<FragmentMineBinding>(), NoDoubleClickListener {

    lateinit var mSettingLayoutManager: LinearLayoutManagerWrapper
    lateinit var mLastLinearLayoutManager: LinearLayoutManagerWrapper
    lateinit var mLastVideosAdapter: LastVideosAdapter
    /**
     * Rows of the function section, rebuilt in onViewCreated. Which titles it holds depends on
     * AppConfig flags at that moment, so its size varies.
     */
    var settingItems: ArrayList<SettingItem> = ArrayList()
    /**
     * Always three rows, in this order: the getSettingTitle(8) row, the update row and the consent
     * row. onNewVersionEvent relies on the update row sitting at index 1.
     */
    var functionItems: ArrayList<SettingItem> = ArrayList()
    /**
     * Holds at most the single green-mode row, added only when its conditions in onViewCreated are
     * met.
     */
    var greenItems: ArrayList<SettingItem> = ArrayList()
    /**
     * The same instance is handed to LastVideosAdapter and LastVideoItemDecoration, so within this
     * class it is cleared and refilled in place rather than reassigned.
     */
    var lastVideos: ArrayList<Any> = ArrayList()
    lateinit var mSettingAdapter: BaseBinderAdapter
    /**
     * Assigned only in clickItems case 16, right before it is read. Reading it earlier throws
     * because it is lateinit.
     */
    lateinit var consentInformation: ConsentInformation


    override fun lazyLoad() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so each view registers once. EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        // In no-access mode the recent-history strip is hidden, and loadLastVideos is also skipped
        // further down.
        binding.lyLastVideo.visibility = if (AppConfig.isMetaAuthNoAccess())
            View.GONE
        else
            View.VISIBLE
        binding.help.setOnClickListener(this)
        // The help entry shows only when a help URL is configured.
        if (AppConfig.getAppHelperUrl().isNullOrBlank()) binding.help.visibility = View.GONE
        else binding.help.visibility = View.VISIBLE
        binding.clearAllTv.setOnClickListener(this)
        // Horizontal and not reversed, so recent videos scroll sideways in list order.
        mLastLinearLayoutManager = LinearLayoutManagerWrapper(this.context, LinearLayoutManager.HORIZONTAL, false)
        mLastVideosAdapter = LastVideosAdapter(lastVideos)
        binding.itemList.layoutManager = mLastLinearLayoutManager
        binding.itemList.addItemDecoration(
            LastVideoItemDecoration(
                this.requireContext(), lastVideos
            )
        )
        binding.itemList.adapter = mLastVideosAdapter
        // A click and a long click on the same child view go to different listeners:
        // MineActionListener for a tap and MineSelectListener for a long press.
        mLastVideosAdapter.addChildClickViewIds(R.id.m3)
        mLastVideosAdapter.setOnItemChildClickListener(MineActionListener(this))
        mLastVideosAdapter.addChildLongClickViewIds(R.id.m3)
        mLastVideosAdapter.setOnItemChildLongClickListener(MineSelectListener(this))
        binding.lyUser.setOnClickListener(UserInfoClickListener(this, 0))
        binding.lyVipPlan.setOnClickListener(this)
        mSettingLayoutManager = LinearLayoutManagerWrapper(this.context)
        val itemList = ArrayList<Any>()
        // Starts empty. The sections are appended further down, so adapter positions follow the
        // order of the addData calls.
        mSettingAdapter = BaseBinderAdapter(itemList)
        // BaseBinderAdapter picks a binder by the item's class, so each section type must be
        // registered before data of that type is added.
        mSettingAdapter.addItemBinder(
            SettingSection::class.java,
            SettingSectionBinder(), null
        )
        mSettingAdapter.addItemBinder(
            FunctionSection::class.java,
            FunctionSectionBinder(), null
        )
        mSettingAdapter.addItemBinder(
            GreenSection::class.java,
            GreenSectionBinder(), null
        )
        binding.recyclerView.layoutManager = mSettingLayoutManager
        binding.recyclerView.adapter = mSettingAdapter

        timber.log.Timber.d("onViewCreated:" + DeviceUtils.getUniqueDeviceId())
        // One listener instance is shared by every tab. Each tab view carries its index as its id,
        // set in the loop below.
        val onClickListener: View.OnClickListener = TabClickListener(this, 1)

        // The tab strip and the VIP panel follow the same isVipFunction flag. When the flag is
        // off, no tabs are built at all.
        binding.tabLy.visibility = if (AppGlobals.appBaseConfig.isVipFunction) View.VISIBLE else View.GONE
        binding.vipLy.visibility = if (AppGlobals.appBaseConfig.isVipFunction) View.VISIBLE else View.GONE
        if (AppGlobals.appBaseConfig.isVipFunction) {
            val integers = arrayOf(
                R.drawable.ey,

                R.drawable.hs,

                R.drawable.ci,
                R.drawable.j0, R.drawable.cu
            )

            // Keeps one icon per entry of R.array.a4, but outside China mode only entries 0 to 2
            // are kept. Example: with five names, China mode yields five icons and any other mode
            // yields three. The i % 5 wraps the icon index when there are more names than icons.
            fun buildSourcesMine(): ArrayList<Any> {
                val result = ArrayList<Any>()
                val array = resources.getStringArray(R.array.a4)

                for (i in 0 until array.size) {
                    if (AppConfig.isChinaMode() || i <= 2) {
                        result.add(integers[i % 5])
                    }
                }

                return result
            }

            val sources = buildSourcesMine()
            for (i in sources.indices) {
                if (i == 1) {
                    AppConfig.getMShowVipAfterNewUserDay()
                }
                // A fresh tab view is inflated for each entry with no parent, so its layout params
                // are set by hand below.
                val vp = layoutInflater.inflate(R.layout.ea, null)
                val header_red = vp.findViewById<BGABadgeImageView>(R.id.m2)
                // The first tab always shows the earn-coins text, plus a badge until isSignToday
                // is true. onResume repeats this badge check.
                if (i == 0)
                {
                    vp.findViewById<TextView>(R.id.m9).text = AppGlobals.context.resources.getString(R.string.earn_coins)
                    if (AppConfig.isSignToday())
                    {
                        header_red.hiddenBadge()
                    }
                    else
                    {
                        header_red.showTextBadge(" ")
                    }
                }
                else
                {
                     // Later tabs take their text from the same array by index, so tab i pairs
                     // with name i.
                     vp.findViewById<TextView>(R.id.m9).text = resources.getStringArray(R.array.a4)[i]
                }
                header_red.setImageResource(sources[i] as Int)
                // Zero width with weight 1 splits the strip's width equally among the tabs.
                vp.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                )
                // The index becomes the view id so that the shared listener can tell the tabs
                // apart.
                vp.id = i
                vp.setOnClickListener(onClickListener)
                binding.tabLy.addView(vp)
            }
        }

        // A view made again for the same page starts its rows and its history afresh.
        functionItems.clear()
        settingItems.clear()
        greenItems.clear()
        lastVideos.clear()
        // Insertion order is display order. Which entries appear depends on the
        // isMetaAuthNoAccess and isMetaAuthReject flags, so the list length varies.
        functionItems.add(
            SettingItem(
                AppConfig.getSettingTitle(9), 0,
                url = "https://cdn.example/uploads/gallery/2023-01-08/messenger.png",
                click = MessengerClickListener(this, 0)
            )
        )

        // History and favorites appear only when access is not denied, matching the hidden history
        // strip.
        if (!AppConfig.isMetaAuthNoAccess()) {
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(1), 0,
                    url = "https://cdn.example/uploads/gallery/2023-01-08/viewfiles.png",
                    click = HistoryClickListener(this, 0)
                )
            )
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(2), 0,
                    url = "https://cdn.example/uploads/gallery/2023-01-08/heart_1.png",
                    click = FavoriteClickListener(this, 0)
                )
            )
        }

        functionItems.add(
            SettingItem(
                AppConfig.getSettingTitle(3), 0,
                url = "https://cdn.example/uploads/gallery/2023-01-08/downloadcircularbutton.png",
                click = DownloadClickListener(this, 0)
            )
        )


        functionItems.add(
            SettingItem(
                AppConfig.getSettingTitle(5), 0,
                url = "https://cdn.example/uploads/gallery/2023-01-08/share.png",
                click = ShareClickListener(this, 0)
            )
        )
        functionItems.add(
            SettingItem(
                AppConfig.getSettingTitle(0), 0,
                url = "https://cdn.example/uploads/gallery/2023-01-08/world.png",
                click = LanguageClickListener(this, 0)
            )
        )


        // The follow-us and block rows, and the three rows in the next block, are left out when
        // isMetaAuthReject is true.
        if (!AppConfig.isMetaAuthReject()) {
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(6), 0,
                    url = "https://cdn.example/uploads/gallery/2023-04-03/followus.png",
                    click = FollowUsClickListener(this, 0)
                )
            )
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(13), 0,
                    url = "https://cdn.example/uploads/gallery/2023-04-03/block.png",
                    click = BlockClickListener(this, 0)
                )
            )
        }
        if (!AppConfig.isMetaAuthReject()) {
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(11), 0,
                    url = "https://cdn.example/uploads/project_updates/2023/05/2f71b8c1e07be7ff9588923d2e277f95.png",
                    click = VipPlanClickListener(this, 0)
                )
            )
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(12), 0,
                    url = "https://cdn.example/uploads/project_updates/2023/05/0a9219782122e6a93e9c7513af1a865a.png",
                    click = RestoreCoinsClickListener(this, 0)
                )
            )
            functionItems.add(
                SettingItem(
                    AppConfig.getSettingTitle(14), 0,
                    url = "https://cdn.example/uploads/project_updates/2023/05/a405a3cff522fc5b20314a4bef8cf69f.png",
                    click = TabClickListener(this, 0)
                )
            )
        }
        // When a newer version code is known, the update row's title gains '#' plus the formatted
        // new_version text. Example: newest 120 against installed 115 gives the base title, then
        // '#', then new_version formatted with 120. onNewVersionEvent checks for that '#' so the
        // suffix is not added twice.
        var name4 = AppConfig.getSettingTitle(4)
        val needUpdate = (AppConfig.getNewestVersionCode() > VersionUtils.getVersionCode(requireContext()))
        if (needUpdate) {
            name4 = "$name4#${String.format(getString(R.string.new_version), AppConfig.getNewestVersionCode())}"
        }
        settingItems.add(
            SettingItem(
                AppConfig.getSettingTitle(8), 0, isFunctionTitle = false, click = MessengerClickListener(
                    this, 1
                ), localVer = VersionUtils.getVersionName(this.context)
            )
        )
        settingItems.add(
            SettingItem(
                name4, 0, needUpdate = needUpdate, click = UpdateClickListener(
                    this, 0
                )
            )
        )
        settingItems.add(
            SettingItem(
                AppConfig.getSettingTitle(16), 0, click = ConsentClickListener(
                    this, 0
                )
            )
        )
        timber.log.Timber.d("functionItems size:" + functionItems.size + " languageItems size:" + settingItems.size)

        // The function section goes to adapter position 0 and the settings section to 1.
        // onNewVersionEvent replaces position 1 and the green section is inserted at 2, so this
        // order must hold.
        mSettingAdapter.addData(FunctionSection(functionItems))
        mSettingAdapter.addData(SettingSection(settingItems))
        if (!AppConfig.isMetaAuthNoAccess()) {

            loadLastVideos()
            // The green row needs both the setting switch to be on and an empty feature/catalog
            // list. Its title_c flag is the inverse of getShowVip.
            if (AppConfig.getSettingShowGreen() && AppConfig.getOnlyFeatureAndCatalogList().isEmpty()) {
                val greenItem = SettingItem(
                    getString(R.string.green_name), 1, title_c = !AppConfig.getShowVip()
                )
                // The listener is given the row itself, the same SettingItem placed in greenItems.
                greenItem.onCheckedChangeListener = GreenModeCheckedListener(this, greenItem)
                greenItems.add(greenItem)
                mSettingAdapter.addData(2, GreenSection(greenItems))
            }
        }

        // A register day that fails to parse leaves -1, which is passed to isToday like any other
        // time.
        val format = DateUtil.getDateFormat()
        var targetDate = -1L
        try {
            targetDate = format.parse(AppConfig.getDeviceRegisterDay()).time
        } catch (e: ParseException) {
            e.printStackTrace()
            targetDate = -1L
        }
        // If the device registered today, only referral info is loaded here. Otherwise the device
        // is reported through deviceAdd.
        if (DateUtil.isToday(targetDate)) {
            timber.log.Timber.d("-----Code get: x")
            loadReferInfo()
        } else {
            timber.log.Timber.d("-----Code get data: x")

            val channelName = AppConfig.getChannelName()
            // The channel falls back to "F" when blank. The request also carries the build number,
            // the unique device id and getMNewPid.
            val request = DeviceAddRequest(
                if (channelName.isNullOrBlank()) "F" else AppConfig.getChannelName(),
                AppInfo.getBuildNumber().toString(),
                DeviceUtils.getUniqueDeviceId(), AppConfig.getMNewPid()
            )
            // The request is serialised to JSON with Gson, encrypted with RsaUtils and wrapped in
            // RsaRequestBody for the RSA service. NetworkUtils.enqueue receives this fragment
            // together with DeviceAddCallback.
            val call = UserRepository.mAppRsaService.deviceAdd(
                RsaRequestBody(RsaUtils.encrypt(Gson().toJson(request)))
            )
            NetworkUtils.enqueue(this, call, DeviceAddCallback(this))
        }

    }

    /**
     * Issues the referral-count request and then, separately, fetches the referral code only when
     * none is stored. The code fetch does not depend on the count result.
     */
    fun loadReferInfo() {
        UserRepository.getReferCount(this, object : CoinCallback<Any?>() {
            override fun responseType(): Type {
                return ReferCountTypeToken().type
            }

            override fun onSuccess(o: Any?) {
                // The reply is parsed with ReferCountTypeToken, so a non-null value is a
                // PageResult of ReferRecord. The total defaults to 0 only in the log line.
                val response = o as PageResult<*>?
                hideLoading()
                timber.log.Timber.d("-----refer count ${response?.total ?: 0}")
                if (response != null) {
                    AppConfig.setMyReferCount(response.total)
                    // Five or more referrals grant forever VIP and refresh the VIP panel at once.
                    // Example: a total of 4 is stored but changes nothing else.
                    if (response.total >= 5) {
                        AppConfig.isForeverVip(true)
                        showVipLayout()
                    }
                }
            }

            // Failure only logs and leaves the stored count as it was.
            override fun onFailure(code: Int, msg: String?) {
                timber.log.Timber.d("-----getRefer count error $msg")
            }
        })

        val code = AppConfig.getMyReferCode()
        if (code.isNullOrBlank()) {
            UserRepository.fetchReferCode(this, ReferCodeCallback())
        }
    }

    /**
     * Appends to lastVideos without clearing it, so callers clear it first (onViewCreated and
     * onMessageEvent both do). It then hands the list to the adapter and refreshes the title with
     * the total count.
     */
    fun loadLastVideos() {
        updateLastTitle()
        val size = FavoriteStore.getAllHistoryVideoCount()
        if (size > 0) {
            // The history query is skipped when the count is zero.
            lastVideos.addAll(FavoriteStore.getLastTenHistoryVideo(20))
        }
        mLastVideosAdapter.setList(lastVideos)
    }

    /**
     * Shows the cached name at once. When the VIP function is on, it then fetches the user and
     * stores it before refreshing the name and coin from the stored copy.
     */
    fun updateAccountInfo() {
        timber.log.Timber.d("updateAccountInfo")
        updateUserName()
        if (AppGlobals.appBaseConfig.isVipFunction) {

            UserRepository.getUserInfo(this, object : CoinCallback<Any?>() {
                override fun responseType(): Type = AppUserTypeToken().type

                override fun onSuccess(data: Any?) {
                    // The result is applied on the main dispatcher of this fragment's
                    // lifecycleScope, so view updates run on the UI thread and are cancelled if
                    // the fragment is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        AppConfig.setAppUser(data as AppUser)
                        updateUserName()
                        updateCoin()
                    }
                }

                // On failure the cached name shown earlier stays as it is.
                override fun onFailure(code: Int, message: String?) {
                    timber.log.Timber.d("VipListRepository error: $message")
                }


            })
        }
    }

    /**
     * Builds an input-confirm popup titled with id_card_text, with empty content and no cancel
     * listener. MineActionListener is passed as the confirm listener.
     */
    fun shownIdCardDialog() {
        val context = this.context
        val popupInfo = PopupInfo()
        val title = getString(R.string.id_card_text)
        val listener = MineActionListener(this)
        val popup = InputConfirmPopupView(context)
        popup.title = title
        popup.content = ""
        popup.hint = null
        popup.inputContent = null
        popup.cancelListener = null
        popup.confirmListener = listener
        popup.popupInfo = popupInfo
        popup.show()
    }

    /**
     * Shows AppConfig's coin count and runs showVipLayout first. When the shown number differs
     * from the stored one, it animates between them. Example: with text "120" and 150 stored, it
     * counts from 120 to 150 with duration 1000. Blank or equal text is set directly.
     */
    fun updateCoin() {
        val tmpCoin = AppConfig.getCoin().toString()
        try {
            showVipLayout()
            val realText = binding.coinTv.text.toString()
            if (realText.isBlank() || realText == tmpCoin) {
                binding.coinTv.text = tmpCoin
            } else {
                val counterView = binding.coinTv
                // Text that is not a number makes toFloat throw, and the catch below then sets the
                // value without animation.
                val preTmp = realText.toFloat()
                val preTmp2 = tmpCoin.toFloat()

                counterView.fromNumber = preTmp
                counterView.toNumber = preTmp2
                counterView.duration = 1000
                counterView.reset()
                counterView.start()


            }
        } catch (e: Exception) {
            binding.coinTv.text = tmpCoin
        }
    }

    /**
     * Prefers the account's real name. Without one, it shows the user's mobile when a user object
     * exists, otherwise the localized tourists label.
     */
    fun updateUserName() {
        if (!AppConfig.getAppUser()?.sysUser?.realname.isNullOrBlank()) {
            binding.nameTv.text = AppConfig.getAppUser()?.sysUser?.realname
        } else {
            binding.nameTv.text = if (AppConfig.getAppUser()?.user != null) AppConfig.getAppUser()?.user?.mobile
            else AppGlobals.context.getString(R.string.tourists)
        }
    }

    /**
     * The title is the count line followed by the long-click hint. Every span runs from the end of
     * the count line to the end of the text, so only the hint gets the colour, the 12sp size and
     * the italics.
     */
    fun updateLastTitle() {
        val string = getString(R.string.last_local_ten_videos)
        val newLineStr = String.format(string, FavoriteStore.getAllHistoryVideoCount())
        val subText = getString(R.string.long_click_delete)
        val text = newLineStr + subText

        val str = SpannableString(text)
        // Converts 12sp to pixels: with scaledDensity 2.0, 12 × 2.0 + 0.5 = 24.5, which toInt
        // truncates to 24.
        val textSize =
            (12.0f * requireContext().resources.displayMetrics.scaledDensity + 0.5f).toInt()
        val lineTextColor = ContextCompat.getColor(
            requireContext(), R.color.bx
        )
        str.setSpan(
            ForegroundColorSpan(lineTextColor), newLineStr.length, str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            AbsoluteSizeSpan(textSize), newLineStr.length, str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            StyleSpan(Typeface.ITALIC), newLineStr.length, str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.lastTitle.text = str
    }

    /**
     * VIP end times are seconds and are compared with the current time in milliseconds. Forever
     * VIP uses the fixed constant 7258089599 in place of the stored time. Example: a stored time
     * of 0 becomes 0 ms, which is already past, so the panel is hidden.
     */
    fun showVipLayout() {
        var vipTime = 0L
        val isForever = AppConfig.isForeverVip()
        val now = System.currentTimeMillis()
        vipTime = if (isForever) {
            7258089599L
        } else {
            AppConfig.getVipTime()
        }
        timber.log.Timber.d("showVipLayout,vipTime:$vipTime,")

        if (now > vipTime * 1000L) {
            binding.vipLayout.visibility = View.GONE
        } else {
            AppConfig.getMShowVipAfterNewUserDay()
            binding.vipLayout.visibility = View.VISIBLE
            val forever = AppConfig.isForeverVip()
            // Re-reads the forever flag and the VIP time for display, choosing the same way as
            // above.
            val fastTime = if (!forever) AppConfig.getVipTime() else 7258089599L
            binding.vipTimeTv.text = LinkUtils.formatDate(
                fastTime * 1000L
            )
        }

    }

    /**
     * Pairs with the registration in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches by view id to one of three actions: a delete confirmation for clearing all
     * history, opening the help URL, or starting the VIP plan screen.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.fv -> {
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(R.string.delete)
                alertBuilder.setMessage(R.string.clear_all_history_video)
                alertBuilder.setCancelable(true)
                alertBuilder.setPositiveButton(R.string.confirm, ClearHistoryConfirmListener(this, 0))
                alertBuilder.setNegativeButton(R.string.cancel, DialogDismissListener)
                alertBuilder.show()
            }

            R.id.kp -> {
                try {
                    val name = getString(R.string.help)
                    trackEvent(17, name)
                    // A missing help URL makes the !! throw. Any exception in this branch is only
                    // logged.
                    LinkUtils.openUrl(requireContext(), AppConfig.getAppHelperUrl()!!)
                } catch (e: Exception) {
                    timber.log.Timber.d("Exception $e")
                }
            }

            R.id.or -> {
                CommonFragmentActivity.startVipPlan(requireActivity())
            }
        }
    }

    /**
     * Runs on every return to the page. It refreshes the coin and account, reloads the avatar,
     * queues a history-video update job, re-checks the first tab's badge and runs VipPlanViewInit
     * off the main thread.
     */
    override fun onResume() {
        super.onResume()
        updateCoin()
        updateAccountInfo()
        val avatar = AppConfig.getAppUser()?.sysUser?.avatar
        if (avatar != null) {
            val requestManager = Glide.with(this)
            // The default options make Glide cache on disk with DiskCacheStrategy.ALL and crop the
            // avatar to a circle.
            requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
            requestManager.load(avatar)
                .placeholder(R.drawable.mh).into(binding.avatarIv)
        }
        val workManager: WorkManager =
            WorkManager.getInstance(requireContext())
        // A new one-time request tagged updateLastHistoryVideo is enqueued on each resume, with a
        // linear backoff of zero delay.
        val work: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(VideoInfoUpdateWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 0, TimeUnit.MILLISECONDS)
                .addTag("updateLastHistoryVideo").build()
        workManager.enqueue(work)

        // Tabs exist only when isVipFunction built them. The sign-in badge may have changed while
        // the page was away.
        if (binding.tabLy.childCount > 0) {
            val signToday = AppConfig.isSignToday()
            val firstTab = binding.tabLy.getChildAt(0)
            if (signToday) {
                (firstTab.findViewById<BGABadgeImageView>(R.id.m2)).hiddenBadge()
            } else {
                (firstTab.findViewById<BGABadgeImageView>(R.id.m2)).showTextBadge(" ")
            }

        }

        timber.log.Timber.d("looks size:" + functionItems.size)
        // VipPlanViewInit runs on the IO dispatcher inside the fragment's lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            VipPlanViewInit(this@MineFragment).run()
        }

        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * History changed elsewhere, so the list is cleared first because loadLastVideos only appends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HistoryUpdateEvent) {
        lastVideos.clear()
        loadLastVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdateEvent(event: UserUpdateEvent) {
        updateAccountInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipEvent(event: VipEvent) {
        showVipLayout()
    }

    /**
     * Adds the new-version suffix to the update row when the event arrives after onViewCreated
     * built the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewVersionEvent(event: NewVersionEvent) {
        timber.log.Timber.d("onNewVersionEvent")
        if (AppConfig.getNewestVersionCode() <= VersionUtils.getVersionCode(requireContext())) return
        // A '#' means the suffix is already present, either from onViewCreated or from an earlier
        // event.
        if (settingItems[1].title.contains("#")) return
        settingItems[1].title = settingItems[1].title + "#" + String.format(
            getString(R.string.new_version),
            AppConfig.getNewestVersionCode()
        )
        settingItems[1].isNotify = true
        // Replaces adapter position 1, which holds the settings section as long as the sections
        // keep onViewCreated's order.
        mSettingAdapter.setData(1, SettingSection(settingItems))

    }

    /**
     * The explicit super<NoDoubleClickListener> selects the interface's onClick implementation for
     * this fragment's click listener.
     */
    override fun onClick(v: View?) {
        super<NoDoubleClickListener>.onClick(v)
    }

    /**
     * Maps a numeric position to its action. Several cases use getSettingTitle with the same
     * number, as the rows in onViewCreated do. Positions without a case show their title in a
     * toast. After any case, the title is sent through trackEvent(17), and a failure there is only
     * logged.
     */
    fun clickItems(position: Int) {
        when (position) {
            15 -> {
                timber.log.Timber.d("open")
                CommonFragmentActivity.companion.openEarnCoins(requireActivity(), false)
            }
            13->{
                // Blocking asks for confirmation first, using BlockNotice's message. Only the
                // positive button goes to BlockConfirmListener.
                val newLineStr = BlockNotice.getMessage()
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(AppConfig.getSettingTitle(13))
                alertBuilder.setMessage(newLineStr)
                alertBuilder.setCancelable(true)
                alertBuilder.setPositiveButton(R.string.confirm, BlockConfirmListener(this, 0))
                alertBuilder.setNegativeButton(R.string.cancel, DialogDismissListener)
                alertBuilder.show()
            }
            12->{
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(R.string.restore_coins_text)
                alertBuilder.setMessage(R.string.restore_coin_tips)
                alertBuilder.setCancelable(true)
                alertBuilder.setNegativeButton(R.string.insert_id_card, InsertIdCardListener(this, 0))
                alertBuilder.setPositiveButton(R.string.cancel, RestoreCoinsCancelListener.INSTANCE)
                alertBuilder.show()
            }
            11 -> {

                CommonFragmentActivity.startVipPlan(requireActivity())
            }
            10 -> {
                val webSiteListString = AppConfig.getWebSiteListString()
                // Without a stored site list, the user gets a network-error toast instead of the
                // links.
                if (webSiteListString.isNullOrBlank()) {
                    ToastUtils.showError(R.string.net_error)
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLinks(webSiteListString)
                    }
                }
            }
            9 -> {
                val context = requireContext()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                // Case 9, history (1) and favorites (2) each open CommonFragmentActivity with
                // their own type extra: 19, 21 and 20.
                intent.putExtra("type", 19)
                context.startActivity(intent)
            }
            7 -> {

                WebViewActivity.start(
                    requireContext(),
                    AppConfig.getAppAboutUsHtml(), resources.getStringArray(R.array.s)[7]
                )
            }
            6 -> {
                val ftgIds: String? = AppConfig.getFollowUsListString()
                // Falls back to opening getTgGroup when no follow-us list is stored.
                if (ftgIds.isNullOrBlank()) {
                    LinkUtils.openUrl(requireContext(), AppConfig.getTgGroup())
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLinks(ftgIds)
                    }
                }
            }

            5 -> {
                // In no-access mode, a plain-text share with a store link built from the package
                // name replaces the invite popup.
                if (AppConfig.isMetaAuthNoAccess()) {
                    val text = getString(R.string.new_share_title) + "https://play.google.com/store/apps/details?id=" + context?.applicationContext?.packageName
                    requireActivity()
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(shareIntent, null))
                } else {
                    context
                    val popupInfo = PopupInfo()
                    popupInfo.hasShadowBg = false
                    popupInfo.autoDismiss = true
                    popupInfo.isDestroyOnDismiss = true
                    val popup: BasePopupView = InviteSharePopup(
                        requireContext(),
                        AppConfig.getAppShareUrl(),
                        0,
                        AppGlobals.fileProvider
                    )
                    popup.popupInfo = popupInfo
                    popup.show()
                }
            }

            4 -> {
                RequestHandlers.sIRequestHandler.checkUpdate(UpdateInfo(true, true))
            }
            1 -> {
                // History needs a login. Without one, the login flow starts instead.
                if (AppConfig.getLoginStatus()) {
                    val context = requireContext()
                    val intent = Intent(context, CommonFragmentActivity::class.java)
                    intent.putExtra("type", 21)
                    context.startActivity(intent)
                } else {
                    RequestHandlers.sIRequestHandler.toLogin()
                }
            }
            16->{
                try {
                    // If ads cannot be requested, the stored consent is reset so that
                    // loadAndShowConsentFormIfRequired can present the form again. Errors are only
                    // logged.
                    consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
                    timber.log.Timber.d("isInstalled:${consentInformation.canRequestAds()}")
                    if (!(consentInformation.canRequestAds())) {
                        consentInformation.reset()
                    }

                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(requireActivity()) { }
                } catch (e: Exception) {
                    timber.log.Timber.d("Exception $e")
                }
            }
            2 -> {
                if (AppConfig.getLoginStatus()) {
                    val context = requireContext()
                    val intent = Intent(context, CommonFragmentActivity::class.java)
                    intent.putExtra("type", 20)
                    context.startActivity(intent)
                } else {
                    RequestHandlers.sIRequestHandler.toLogin()
                }
            }
            3 -> {
                CommonFragmentActivity.companion.openDownloadManager(requireContext())
            }

            14 -> {
                timber.log.Timber.d("rate")
                // Shows the review popup with a store link built from the package name. It can be
                // dismissed by touching outside, but not with back.
                lifecycleScope.launch {
                    activity
                    val popupInfo = PopupInfo()
                    popupInfo.isRequestFocus = true
                    popupInfo.isDestroyOnDismiss = true
                    popupInfo.isDismissOnBackPressed = false
                    popupInfo.isDismissOnTouchOutside = true
                    val popup: BasePopupView = AppReviewPopup(
                        requireContext(),
                        "https://play.google.com/store/apps/details?id=" + AppGlobals.context.applicationContext.packageName,
                        false
                    )
                    popup.popupInfo = popupInfo
                    popup.show()
                }
            }

            0 -> {
                lifecycleScope.launch {
                    val context = context
                    val popupInfo = PopupInfo()
                    val title = getString(R.string.select_language)
                    val languages = resources.getStringArray(R.array.h)
                    val listener = MineSelectListener(this@MineFragment)
                    val popup = BottomListPopupView(context)
                    popup.title = title
                    popup.data = languages
                    popup.iconIds = null
                    // -1 leaves no language pre-selected. MineSelectListener receives the chosen
                    // entry.
                    popup.checkedPosition = -1
                    popup.selectListener = listener
                    popup.popupInfo = popupInfo
                    popup.show()
                }
            }

            else -> {
                ToastUtils.show(AppConfig.getSettingTitle(position))
            }
        }
        try {
            trackEvent(17, AppConfig.getSettingTitle(position))
        } catch (e: Exception) {
            timber.log.Timber.d("Exception $e")
        }
    }
}
