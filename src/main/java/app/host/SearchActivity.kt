/*
 * Search screen. The bar opens in search mode at once, and a SearchTextWatcher reacts to each
 * edit. A confirmed non-blank text is saved to the search history and opens CommonFragmentActivity
 * in SEARCH_MODE with the text.
 */
package app.host

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mancj.materialsearchbar.MaterialSearchBar
import ggg.dd.databinding.ActivitySearchSuggestBinding
import unnamed.BaseActivity
import unnamed.FavoriteStore
import unnamed.SearchTextWatcher

/**
 * The search screen: the typed text brings suggestions, a confirmed text opens its results and
 * is kept in the search history.
 */
class SearchActivity : BaseActivity(), MaterialSearchBar.OnSearchActionListener {
    lateinit var binding: ActivitySearchSuggestBinding

    /**
     * The base activity takes this view as its content, so binding is set before onCreate uses it.
     */
    override fun createContentView(): View {
        binding = ActivitySearchSuggestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.searchBar.setOnSearchActionListener(this)
        binding.searchBar.addTextChangeListener(SearchTextWatcher(this))
        binding.searchBar.openSearch()
    }

    override fun onSearchConfirmed(text: CharSequence?) {
        // Null, empty and whitespace-only text is neither stored nor searched.
        if (text.isNullOrBlank()) return
        FavoriteStore.addSearchHistory(text.toString())
        startActivity(Intent(this, CommonFragmentActivity::class.java).putExtra("type", SEARCH_MODE).putExtra("search", text.toString()))
    }

    override fun onButtonClicked(buttonCode: Int) {
        // Only the navigation button closes the screen; other buttons are ignored.
        if (buttonCode == MaterialSearchBar.BUTTON_NAVIGATION) finish()
    }

    override fun onSearchStateChanged(enabled: Boolean) {}

    companion object {
        /** The page type of the search results. */
        const val SEARCH_MODE = 24
    }
}
