/*
 * Signs the user in. The area, user name and password build a LoginRequest with the device id and
 * the stored pid. UserRepository.login sends it in a coroutine bound to the activity, and a
 * returned user is saved with the credentials and area before the screen closes.
 */
package app.host

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.popup.CountryCodePopup
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import unnamed.AppConfig
import unnamed.CountryCode
import unnamed.DeviceUtils
import unnamed.LoginRequest
import unnamed.SelectListener
import unnamed.ToastUtils
import unnamed.UserRepository

/**
 * Sign-in: area code, user name and password. The user name goes to the server with its area code
 * in front, unless the code is +86.
 */
class LoginActivity : AppCompatActivity() {
    /**
     * Starts from the saved area. The area picker replaces it, and a successful login saves it
     * again.
     */
    private var area = AppConfig.getPhoneAreaEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val areaView = findViewById<TextView>(R.id.login_area)
        val userName = findViewById<EditText>(R.id.login_user)
        val password = findViewById<EditText>(R.id.login_password)
        areaView.text = area.phone_code
        areaView.setOnClickListener {
            // Each entry is split at its first '|': the text before goes in CountryCode's first
            // field, the text after in its second.
            val codes = resources.getStringArray(R.array.country_codes).map {
                CountryCode(it.substringBefore('|'), it.substringAfter('|'))
            }
            XPopup.Builder(this).asCustom(CountryCodePopup(this, codes, SelectListener { _, code ->
                area = code
                areaView.text = code.phone_code
            })).show()
        }
        findViewById<Button>(R.id.login_button).setOnClickListener {
            val name = userName.text.toString().trim()
            val code = area.phone_code
            // For example, code "+44" and name "7000" give "+447000". A name that already starts
            // with the code is kept as typed.
            val mobile = if (code != "+86" && !name.startsWith(code)) code + name else name
            val passwd = password.text.toString().trim()
            lifecycleScope.launch {
                val request = LoginRequest(mobile, passwd, DeviceUtils.getUniqueDeviceId(), AppConfig.getMNewPid())
                // Any exception becomes null. A network failure and a refused login both reach the
                // else branch, which shows the server's message when one came back, or net_error
                // otherwise.
                val result = try {
                    UserRepository.login(request)
                } catch (e: Exception) {
                    null
                }
                val user = result?.data
                if (user != null) {
                    // The screen closes only after a user was returned and saved.
                    AppConfig.saveLogin(user, mobile, passwd, area)
                    finish()
                } else {
                    ToastUtils.show(result?.msg ?: getString(R.string.net_error))
                }
            }
        }
    }
}
