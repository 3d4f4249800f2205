/*
 * Shows a bottom popup that builds an invite link, turns it into a QR code, and lets the user
 * share either a captured image of the card or a text invite. onCreate fills in the static text
 * and disables the image-share button. A coroutine then computes siteUrl and the QR bitmap on the
 * IO dispatcher and switches to Main to enable the buttons, show the QR and schedule a capture of
 * the card into shareBitmap. The image-share handler reuses that bitmap or captures one on demand.
 * The text handler copies a composed message to the clipboard and opens a chooser.
 */
package app.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import unnamed.AppConfig
import unnamed.AppGlobals
import unnamed.CoinCallback
import unnamed.CoinResponse
import unnamed.CommonUtils
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import unnamed.DrawableUtils
import unnamed.QrCodeUtils
import unnamed.ShareIntentBuilder
import unnamed.StatisticsUtils
import unnamed.ToastUtils
import unnamed.UserRepository

class InviteSharePopup : BottomPopupView {
    /**
     * Holds the rendered card. It is filled after layout by onCreate's coroutine, or lazily by the
     * image-share click, and then handed to the share intent.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * onCreate overwrites this with the computed invite URL, so the constructor's value lasts only
     * until the coroutine runs.
     */
    private var siteUrl: String? = null
    private var sourceId: Int = 0
    private var shareLink: String? = null

    constructor(ctx: Context) : super(ctx)

    /**
     * The one-argument constructor leaves shareLink null and sourceId at 0; this one supplies
     * both.
     */
    constructor(context: Context?, url: String, sourceId: Int, shareLink: String?) : super(context) {
        this.siteUrl = url
        this.sourceId = sourceId
        this.shareLink = shareLink
    }

    /**
     * A concrete subclass lets Gson's TypeToken capture CoinResponse as a generic type, which
     * responseType returns.
     */
    class ShareCoinType : TypeToken<CoinResponse>()

    private fun getShareCoin() {
        UserRepository.instance.getShareCoin(object : CoinCallback<Any?>() {
            override fun onFailure(code: Int, msg: String?) {
                try {
                    ToastUtils.showError(context.getString(R.string.app_share_coin) + context.getString(R.string.error_msg) + ":" + msg)
                } catch (e: java.lang.Exception) {
                    // ignored
                }
            }

            override fun onSuccess(data: Any?) {
                // The callback is typed Any?, so the payload is cast back to the CoinResponse that
                // responseType declared.
                val response = data as CoinResponse?
                try {
                    ToastUtils.showSuccess(context.getString(R.string.app_share_coin) + response?.value)
                    // A null response or null amount leaves the stored coin count unchanged;
                    // otherwise the amount is truncated with toInt.
                    response?.amount?.let { AppConfig.setCoin(it.toInt()) }
                    if (AppConfig.isMetaAuthNoAccess()) {
                        AppConfig.addAuthCoin()
                    }
                } catch (e: java.lang.Exception) {
                    // ignored
                }
            }

            override fun responseType(): Type {
                return ShareCoinType().type
            }
        })
    }


    override fun onCreate() {
        if (!AppGlobals.appBaseConfig.isVipFunction) {
            findViewById<View>(R.id.a2j).visibility = View.GONE
        }
        findViewById<TextView>(R.id.x1).text = AppConfig.shareTitleString
        findViewById<TextView>(R.id.wy).text = AppConfig.shareInfoString
        // Image sharing stays disabled until the QR code exists, so a tap cannot send a card
        // without it.
        findViewById<Button>(R.id.wz).isEnabled = false

        // Builds the QR code off the main thread, shows it, then captures the share card.
        this.lifecycleScope.launch {
            var qrBitmap: Bitmap? = null
            // URL building and QR generation run on IO, and the view updates below are switched
            // back to Main.
            withContext(Dispatchers.IO) {
                val siteUrl = AppConfig.getAppWebSite(true)
                // A URL containing play.google.com is used unchanged. Any other site gets a ref
                // query with the device id plus a fragment built from string resources, one of
                // them decrypted with the app public key. The local siteUrl shadows the field
                // here.
                this@InviteSharePopup.siteUrl = if (siteUrl.contains("play.google.com")) {
                    siteUrl
                } else {
                    "$siteUrl?ref=${DeviceUtils.getUniqueDeviceId()}/#${context.getString(R.string.website_1)}${
                        CommonUtils.decryptWithAppPublicKey(
                            context.getString(R.string.app_url)
                        )
                    }下载"
                }
                // The QR side is 200dp converted to pixels, and the mipmap drawable is passed as a
                // bitmap, or null if the drawable can't be loaded.
                qrBitmap = QrCodeUtils.generate(
                    this@InviteSharePopup.siteUrl,
                    DisplayUtils.dpToPx(this@InviteSharePopup.context, 200f).toInt(),
                    ResourcesCompat.getDrawable(resources, R.mipmap.c, null)?.let { DrawableUtils.toBitmap(it) }
                )
                withContext(Dispatchers.Main) {
                    findViewById<Button>(R.id.wz).isEnabled = true
                    findViewById<Button>(R.id.x0).isEnabled = true
                    findViewById<ImageView>(R.id.cv).setImageDrawable(
                        BitmapDrawable(
                            resources,
                            qrBitmap
                        )
                    )
                    // This checks the raw site URL, not the field, so the website label is hidden
                    // for store links and shows AppGlobals' website otherwise.
                    if (siteUrl.contains("play.google.com")) {
                        findViewById<TextView>(R.id.a3q).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.a3q).text = AppGlobals.appBaseConfig.website
                    }
                    // The capture waits for the card's layout, so the QR image and text
                    // have already been set on the views.
                    findViewById<View>(R.id.x3).doOnLayout {
                        shareBitmap = captureView(findViewById(R.id.x3))
                    }
                }
            }
        }
        findViewById<Button>(R.id.wz).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // Captures immediately if the layout callback has not run yet.
                if (shareBitmap == null) {
                    shareBitmap = captureView(findViewById(R.id.x3))
                }
                context.startActivity(
                        ShareIntentBuilder(context).buildShareIntent(
                            shareBitmap!!, context.getString(R.string.app_name), shareLink!!))
                StatisticsUtils.reportShare(sourceId)
            }
        })
        findViewById<Button>(R.id.x0).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // The copy button applies the same isMetaAuthNoAccess check as the coin callback
                // before adding an auth coin.
                if (AppConfig.isMetaAuthNoAccess()) {
                    AppConfig.addAuthCoin()
                }
                // The ref link here is the site URL plus the device id, without the fragment the
                // QR URL carries.
                val clipText = (AppConfig.shareTitleString + AppConfig.shareInfoString + "【" + context.getString(R.string.app_name) +
                        context.getString(R.string.website) + "(" + AppConfig.getAppWebSite()
                        + ")】" + context.getString(R.string.share_last_text)
                        + "\n" + context.getString(R.string.invitation) + ": "
                        + AppConfig.inviteCode + "\n" + AppConfig.getAppWebSite(true)
                        + "?ref=" + DeviceUtils.getUniqueDeviceId())
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, clipText)
                // The clipboard is set before the chooser, so the text stays available even if
                // starting the chooser throws and the exception is swallowed.
                clipboardManager.setPrimaryClip(clipData)
                ToastUtils.showSuccess(context.getString(R.string.copy_share_text_success))
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, clipText)
                    intent.type = "text/plain"
                    context.startActivity(Intent.createChooser(intent, null))
                    StatisticsUtils.reportShare(sourceId)
                } catch (e: java.lang.Exception) {
                    // ignored
                }
                // This report with source 4 runs whether or not the chooser started, and the popup
                // then closes.
                StatisticsUtils.reportShare(4)
                dismiss()
            }
        })

        // The invitation code is shown as soon as the popup is created, independent of the QR
        // coroutine.
        findViewById<TextView>(R.id.lu).text = context.getString(R.string.invitation) + ": " + AppConfig.inviteCode
    }

    /**
     * Draws the view into a bitmap of its current size, shifted by its scroll offset so the
     * visible area starts at the origin. createBitmap rejects a zero width or height, which is why
     * the first capture waits for layout.
     */
    private fun captureView(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply {
                translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
                view.draw(this)
            }
        }

    /**
     * BottomPopupView inflates this layout as the popup's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.hi
    }
    companion object {
        const val ZERO = 0
    }
}
