/*
 * Shows the about screen as a single TextView built in code, whose text fills about_text with the
 * app name and the installed version name.
 */
package app.host

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import movie.free.hd.asia.R

/**
 * About the app: its name and version.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.about)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            // These paddings are in pixels, not dp.
            setPadding(48, 48, 48, 48)
            text = getString(R.string.about_text, getString(R.string.app_name), version)
        })
    }
}
