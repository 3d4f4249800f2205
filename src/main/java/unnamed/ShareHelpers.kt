package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

// Helpers of the share cards.

/** The coins a share or a gift earned, and the new total; for VIP days, the user with them. */
data class CoinResponse(val value: Int = 0, val amount: Long? = null, val user: AppUser? = null)

object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()
}

object DrawableUtils {
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(1, drawable.intrinsicWidth), maxOf(1, drawable.intrinsicHeight), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}

object QrCodeUtils {
    /** The QR code of the text, size by size pixels, with the logo (if any) in its middle. */
    @JvmStatic
    fun generate(text: String?, size: Int, logo: Bitmap?): Bitmap {
        val matrix = QRCodeWriter().encode(text.orEmpty(), BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        if (logo != null) {
            val side = size / 5
            Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, side, side, true), (size - side) / 2f, (size - side) / 2f, null)
        }
        return bitmap
    }
}

/** A share of a picture with a text, through the app's file provider. */
class ShareIntentBuilder(private val context: Context) {
    fun buildShareIntent(bitmap: Bitmap, title: String, text: String): Intent {
        val file = File(context.cacheDir, "share.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, AppGlobals.fileProvider, file)
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(share, title)
    }
}

/** Shares the image with a WeChat friend: in WeChat when it is installed, else through the chooser. */
fun Context.shareWeChatFriend(bitmap: Bitmap, title: String) {
    val chooser = ShareIntentBuilder(this).buildShareIntent(bitmap, title, title)
    @Suppress("DEPRECATION")
    val weChat = Intent(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)).setPackage("com.tencent.mm")
    startActivity(if (weChat.resolveActivity(packageManager) != null) weChat else chooser)
}
