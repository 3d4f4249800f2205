/*
 * Builds a tabbed page: a ViewPager2 holds one MovieHomeFragment per entry of the movie_lists
 * string array, and TabLayoutMediator labels each tab with the entry at the same index.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import movie.free.hd.asia.R

/**
 * The movie page: the upcoming, popular and top rated lists as its tabs.
 */
class MoviePageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_movie_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titles = resources.getStringArray(R.array.movie_lists)
        val pager = view.findViewById<ViewPager2>(R.id.movie_pager)
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int) =
                MovieHomeFragment().apply { arguments = Bundle().apply { putInt("type", position) } }
        }
        // attach() must come after the adapter is set, because it reads the adapter's item count
        // to create the tabs.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.movie_tabs), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
