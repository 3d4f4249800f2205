package app.host

import android.view.View
import android.widget.FrameLayout
import unnamed.BaseActivity

/**
 * The home screen.
 */
class MainActivity : BaseActivity() {
    override fun createContentView(): View = FrameLayout(this)
}
