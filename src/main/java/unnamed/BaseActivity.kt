package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import movie.free.hd.asia.R
import java.util.Locale

/**
 * A screen whose content is the view createContentView gives, with a loading dialog.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loading: LoadingDialog? = null

    abstract fun createContentView(): View

    /** The app's language, when one was picked, replaces the device's. */
    override fun attachBaseContext(base: Context) {
        val codes = base.resources.getStringArray(R.array.language_codes)
        val code = codes.getOrNull(AppConfig.language)
        super.attachBaseContext(if (code == null) base else base.createConfigurationContext(
            Configuration(base.resources.configuration).apply { setLocale(Locale(code)) }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
    }

    @JvmOverloads
    fun showLoading(msg: String? = null, cancelable: Boolean = false) {
        val dialog = loading ?: LoadingDialog(this).also { loading = it }
        dialog.show(msg, cancelable)
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    /** Keeps the screen's content above the keyboard while searching. */
    fun prepareSearch() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
