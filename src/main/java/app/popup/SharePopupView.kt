/*
 * Builds a bottom sheet for sharing the app either as an image card with a QR code or as
 * invitation text copied to the clipboard. onCreate builds the referral link and the QR bitmap on
 * the IO dispatcher, then on the main thread shows the QR image, enables both buttons and
 * snapshots the laid-out card into shareBitmap. The image-share click reuses that snapshot or
 * draws one on demand. The text-share click builds a longer message, copies it, reports the share
 * and closes the sheet. getShareCoin requests a coin reward and shows the outcome in a toast.
 */
package app.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import timber.log.Timber
import unnamed.AppConfig
import unnamed.CoinCallback
import unnamed.CoinResponse
import unnamed.CommonUtils
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import unnamed.QrCodeUtils
import unnamed.StatisticsUtils
import unnamed.ToastUtils
import com.google.gson.reflect.TypeToken
import unnamed.UserRepository
import unnamed.AppGlobals.appBaseConfig
import unnamed.shareWeChatFriend

class SharePopupView(ctx: Context): BottomPopupView(ctx) {

    /**
     * The referral link encoded in the QR code, written on the IO dispatcher inside onCreate.
     */
    private var shareText: String? = null
    /**
     * Snapshot of the card view; stays null until the layout callback or the first image-share
     * click fills it.
     */
    private var shareBitmap: Bitmap? = null
    private lateinit var mSpannable: SpannableString


    override fun getImplLayoutId(): Int {
        return R.layout.ig
    }

    /**
     * On success the toast shows the response's value, and the returned amount is stored as an Int
     * through AppConfig.setCoin. Both callbacks wrap the context calls in try, so an exception
     * there is only logged.
     */
    private fun getShareCoin() {
        Timber.d("shareCoin: ${Thread.currentThread().name}")
        UserRepository.getShareCoin(object : CoinCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                val response = data as CoinResponse?
                try {
                    val message = context.getString(R.string.app_share_coin) + "${response?.value}"
                    ToastUtils.showLong(message)

                    response?.amount?.let {
                        AppConfig.setCoin(it.toInt())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                Timber.d("shareCoin error: $code $msg")
                try {
                    val message = context.getString(R.string.app_share_coin) + context.getString(R.string.error_msg) + ":" + msg
                    ToastUtils.showShort(message)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Gives the callback a Gson type so the response arrives as a CoinResponse, which
            // onSuccess then casts.
            override fun responseType(): Type = object : TypeToken<CoinResponse>() {}.type
        })
    }


    override fun onCreate() {
        if (!appBaseConfig.isVipFunction) {
            findViewById<View>(R.id.a2j).isVisible = false
        }

        // Image sharing stays off until the QR bitmap exists, so the card is not captured without
        // it.
        findViewById<Button>(R.id.wz).isEnabled = false
        lifecycleScope.launch {
            var bitmap: Bitmap? = null
            withContext(Dispatchers.IO) {
                // The link is the site address, then ref set to the device id, then a fragment of
                // website_1, the decrypted app_url and a fixed suffix.
                shareText = "${AppConfig.getAppWebSite(true)}?ref=${DeviceUtils.getUniqueDeviceId()}/#" +
                        context.getString(R.string.website_1) +
                        CommonUtils.decryptWithAppPublicKey(context.getString(R.string.app_url)) + "下载"

                // The QR side is 200dp in pixels; mipmap c is passed as a bitmap, or null if the
                // drawable cannot be loaded.
                bitmap = QrCodeUtils.generate(shareText,
                    DisplayUtils.dpToPx(context, 200F),
                    ResourcesCompat.getDrawable(resources, R.mipmap.c, null)?.toBitmap())

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    findViewById<Button>(R.id.wz).isEnabled = true
                    findViewById<Button>(R.id.x0).isEnabled = true
                    findViewById<ImageView>(R.id.cv).setImageDrawable(BitmapDrawable(resources, bitmap))
                    // the card is drawn here, once it is laid out with the QR code
                    findViewById<View>(R.id.x3).doOnLayout {
                        shareBitmap = drawViewToBitmap(findViewById(R.id.x3))
                    }
                }
            }
        }



        findViewById<Button>(R.id.wz).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // Covers a click that arrives before the layout callback has stored a snapshot.
                if (shareBitmap == null) {
                    shareBitmap = drawViewToBitmap(findViewById(R.id.x3))
                }


                context.shareWeChatFriend(shareBitmap!!,context.getString(R.string.app_name))


            }
        })

        findViewById<Button>(R.id.x0).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // Unlike the QR link, this text adds the invite code and ends with the plain ref
                // link without the fragment.
                val shareText: String = context.getString(R.string.share_text).format("[${context.getString(R.string.app_name)}]") +
                        "【${context.getString(R.string.app_name)}(${context.getString(R.string.website)}${AppConfig.getAppWebSite()})${context.getString(R.string.is_a)}${context.getString(R.string.app_info)}】${context.getString(R.string.share_last_text)}" +
                        "\n" +
                        "${context.getString(R.string.invitation)}: ${AppConfig.inviteCode}" +
                        "\n${AppConfig.getAppWebSite(true)}?ref=${DeviceUtils.getUniqueDeviceId()}"
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, shareText))
                ToastUtils.showLong(context.getString(R.string.copy_share_text_success))
                StatisticsUtils.reportShare(4)
                dismiss()
            }
        })

        // 网址文字中第8个字符着色
        mSpannable = SpannableString(context.getString(R.string.website) + AppConfig.getAppWebSite())
        // The span covers index 7 up to but not including 8. If the label plus site has fewer than
        // 8 characters, setSpan throws IndexOutOfBoundsException.
        mSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.b0)), 7, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.a3q).text = mSpannable
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Allocates an ARGB_8888 bitmap of the view's current size and shifts the canvas by the
         * scroll offsets so the visible area lands at the origin. createBitmap throws if width or
         * height is 0, so this needs a laid-out view.
         */
        fun drawViewToBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }
    }

}
