package unnamed

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.host.MainActivity
import movie.free.hd.asia.R

/** Home's pages, in the order of its tabs; Mine is always the last. */
open class HomeTabsAdapter(activity: FragmentActivity, private vararg val pages: () -> Fragment) : FragmentStateAdapter(activity) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]()
}

/** The browser on its home page. */
private fun browserPage(): Fragment = WebBrowserFragment().apply { arguments = bundleOf("url_key" to "") }

/** The browser first, then the movies. */
class DefaultTabsAdapter(activity: FragmentActivity) : HomeTabsAdapter(activity, ::browserPage, ::MoviePageFragment, ::MineFragment)

/** The movies first, then the browser. */
class RejectTabsAdapter(activity: FragmentActivity) : HomeTabsAdapter(activity, ::MoviePageFragment, ::browserPage, ::MineFragment)

/** The chosen tab's name is home's title; the search button shows on every tab but Mine. */
class PageChangeCallback(private val activity: MainActivity, private val tabNames: List<String>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.findViewById<TextView>(R.id.title_tv).text = tabNames[position]
        if (position == tabNames.size - 1) activity.setSearchVisible(false) else activity.applyTopBarStyle()
    }
}
