package unnamed

import android.util.Base64
import java.lang.reflect.Type
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** A page of a list the server counts. */
data class PageResult<T>(val total: Int = 0, val list: List<T> = emptyList())

/** A device this one brought in, and the day. */
data class ReferRecord(val deviceId: String = "", val time: String = "")

/** A device's details for its registration. */
data class DeviceAddRequest(val channel: String?, val buildNumber: String, val deviceId: String, val pid: String)

/** A request body sealed with the app's public key. */
data class RsaRequestBody(val data: String)

object RsaUtils {
    /** Seals the text with the app's public key, in 117-byte RSA blocks, as Base64. */
    @JvmStatic
    fun encrypt(text: String): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(AppConfig.getAppPublicKey(), Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        val plain = text.toByteArray()
        val sealed = (plain.indices step 117).flatMap { cipher.doFinal(plain, it, minOf(117, plain.size - it)).asList() }
        return Base64.encodeToString(sealed.toByteArray(), Base64.NO_WRAP)
    }
}

/** After the device is registered today, the referral details load. */
class DeviceAddCallback(private val fragment: MineFragment) : CoinCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        AppConfig.registerDay = DateUtil.getDateFormat().format(java.util.Date())
        fragment.loadReferInfo()
    }

    override fun onFailure(code: Int, msg: String?) {}
}

/** Keeps this device's referral code. */
class ReferCodeCallback : CoinCallback<Any?>() {
    override fun responseType(): Type = String::class.java

    override fun onSuccess(result: Any?) = AppConfig.setMyReferCode(result as String)

    override fun onFailure(code: Int, msg: String?) {}
}
