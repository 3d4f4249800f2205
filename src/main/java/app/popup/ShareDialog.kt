/*
 * Shows a bottom popup card for one video, with its cover, title, summary, a tinted site line and
 * a QR code of a referral link, and offers two ways to share it. onCreate keeps the image button
 * disabled while a background coroutine builds the link into shareText and encodes the QR. Back on
 * the main thread it enables the buttons, shows the QR and, after layout, snapshots the card into
 * shareBitmap. The image button sends that bitmap through a share intent. The text button copies
 * composed text to the clipboard and dismisses. getShareCoin separately requests a coin reward and
 * stores the returned amount.
 */
package app.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import unnamed.AppConfig
import unnamed.AppGlobals
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.CoinCallback
import unnamed.CoinResponse
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import unnamed.QrCodeUtils
import unnamed.ShareIntentBuilder
import unnamed.StatisticsUtils
import unnamed.ToastUtils
import unnamed.UserRepository
import unnamed.Video
import com.google.gson.reflect.TypeToken

class ShareDialog(ctx: Context):
    BottomPopupView(ctx) {

    /** The video the card shares. */
    private var video: Video? = null

    /**
     * Only this constructor sets the video; with the primary constructor, every video?.… read
     * below yields null.
     */
    constructor(ctx: Context, video: Video) : this(ctx) {
        this.video = video
    }

    companion object {
        @JvmField
        val ZERO = 0
    }

    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSpannable: SpannableString

    /**
     * Stays null until the post-layout capture or the first image-button click fills it.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * Written on Dispatchers.Default in onCreate and read later by the image-button click.
     */
    private var shareText: String? = null

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so responseType can hand Gson the
     * full CoinResponse type.
     */
    private class CoinTypeToken : TypeToken<CoinResponse>()

    private fun getShareCoin() {
        UserRepository.getShareCoin(object : CoinCallback<CoinResponse?>() {

            override fun responseType(): Type {
                return CoinTypeToken().type
            }

            // Any exception while showing the toast or storing the coin is caught and dropped, so
            // a bad response never reaches the caller.
            override fun onSuccess(data: CoinResponse?) {
                try {
                    ToastUtils.showToast(context.getString(R.string.app_share_coin)+data?.value)
                    // AppConfig.setCoin runs only when amount is non-null; the value is converted
                    // with toInt.
                    data?.amount?.toInt()?.let {
                        AppConfig.setCoin(it)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                try {
                    ToastUtils.showError(context.getString(R.string.app_share_coin)+context.getString(R.string.error_msg)+":"+errorMsg)
                }catch (e: Exception) {

                }
            }
        })
    }

    override fun onCreate() {
        val btn = findViewById<Button>(R.id.wz)
        // Disabled until the QR bitmap exists, so the image share never starts without a link.
        btn.isEnabled = false
        if(!AppGlobals.appBaseConfig.isVipFunction) findViewById<View>(R.id.a2j).visibility = GONE
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // The link is the site from getAppWebSite(true), then ?ref= and the device id,
                // then /#, then website_1, then the site again and a fixed suffix.
                shareText = StringBuilder(AppConfig.getAppWebSite(true)).apply {
                    append("?ref=")
                    append(DeviceUtils.getUniqueDeviceId())
                    append("/#")
                    append(context.getString(R.string.website_1))
                    append(AppConfig.getAppWebSite())
                    append("下载")
                }.toString()
                // The QR edge is 80dp in pixels; on a density-3 screen that is 240 px.
                val qrBitmap = QrCodeUtils.generate(shareText, DisplayUtils.dpToPx(context, 80f), null)
                // View changes must happen on the main thread, so the enable and image steps
                // switch back here.
                withContext(Dispatchers.Main) {
                    btn.isEnabled = true
                    findViewById<Button>(R.id.x0).isEnabled = true
                    findViewById<ImageView>(R.id.cv).setImageDrawable(BitmapDrawable(resources, qrBitmap))
                    //生成图片
                    val view = findViewById<View>(R.id.x3)
                    // This runs once the card is laid out, so the captured bitmap already
                    // contains the QR image.
                    view.doOnLayout {
                        shareBitmap = captureView(view)
                    }
                }
            }
        }
        val shareImage: Button = findViewById<Button>(R.id.wz)
        shareImage.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                run {
                    // Fallback for a click that comes before the layout callback has stored a
                    // snapshot.
                    if (shareBitmap == null) {
                        val view = findViewById<View>(R.id.x3)
                        shareBitmap = captureView(view)
                    }
                    val bitmap = shareBitmap!!
                    val appName = context.getString(R.string.app_name)
                    // shareText here is still the String field, because the Button val of the same
                    // name is declared later in onCreate.
                    context.startActivity(ShareIntentBuilder(context).buildShareIntent(bitmap, appName, shareText.orEmpty()))
                }
            }
        })
        // From here to the end of onCreate, shareText names this Button and hides the field.
        val shareText: Button = findViewById<Button>(R.id.x0)
        shareText.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                val s = String.format(context.getString(R.string.share_text_2), context.getString(R.string.app_name))
                val title = String.format(context.getString(R.string.share_text), context.getString(R.string.app_name))
                val site = StringBuilder(context.getString(R.string.app_name)).apply {
                    append("(")
                    append(context.getString(R.string.website))
                    append(AppConfig.getAppWebSite())
                    append(")")
                    append(context.getString(R.string.is_a))
                }
                val shareLink = StringBuilder(" ").apply {
                    append(context.getString(R.string.app_info))
                    append("】")
                    append(context.getString(R.string.share_last_text))
                    append("\n")
                    append(context.getString(R.string.invitation))
                    append(": ")
                    append(AppConfig.inviteCode)
                    append("\n")
                    append(AppConfig.getAppWebSite(true))
                    append( "?ref=")
                    append(DeviceUtils.getUniqueDeviceId())
                }.toString()
                // Joins the pieces in a fixed order: formatted intro, title, title line, site
                // text, then invite code and referral link.
                val text = s + video?.title + "】" + title + "【" + site + shareLink
                run {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                    ToastUtils.showToast(context.getString(R.string.copy_share_text_success))
                    StatisticsUtils.reportShare(4)
                    dismiss()
                }
            }
        })
        val requestManager: RequestManager = Glide.with(context)
        // The disk-cache default is set on the manager before load, so this request caches both
        // source and transformed data. firstOrNull gives null for an empty cover list, and the
        // placeholder then stays in view.
        requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        requestManager.load(video?.cover?.firstOrNull()).centerCrop().placeholder(R.drawable.c1).into(findViewById<ImageView>(R.id.ql))
        (findViewById<View>(R.id.qr) as TextView).text = video?.title
        (findViewById<View>(R.id.qn) as TextView).text = Html.fromHtml(video?.summary.orEmpty())
        // The colour span covers only the character at index 7, so the combined text must be at
        // least 8 characters long or setSpan throws.
        mSpannable = SpannableString(getContext().getString(R.string.website) + AppConfig.getAppWebSite())
        mSpannable.setSpan(
            ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.bx)),
            7,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (findViewById<View>(R.id.a3q) as TextView).text = mSpannable
    }

    override fun getImplLayoutId(): Int {
        // BottomPopupView inflates the layout with this id as the popup's content.
        return 2131493202
    }

    /**
     * The bitmap takes the view's current size, so the view needs a non-zero width and height.
     * With ARGB_8888, a 300×500 view takes 600,000 bytes.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifting by the negative scroll offsets draws the part of the view that is currently
        // visible, not its unscrolled origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }

}
