/*
 * Lists other movie sites in a RecyclerView, sorted by the pinyin form of their names, with a
 * search box that narrows the list as the user types. initData loads the full list off the main
 * thread into sites and posts an UpdateSitesRunnable back to the UI. filterSites reads that same
 * field on each text change and hands the matching subset to mAdapter. Four buttons share one
 * no-double-click handler that opens another screen, a site search popup, or confirmation dialogs
 * whose positive buttons run the clean-all and clean-failed listeners.
 */
package unnamed

import app.popup.SearchBottomPopup
import com.lxj.xpopup.XPopup
import af.widget.layoutmanager.LinearLayoutManagerWrapper
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.host.CommonFragmentActivity
import app.popup.NoDoubleClickListener
import ggg.dd.databinding.FragmentMovieSiteAllBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import timber.log.Timber
import java.util.regex.Pattern
import java.util.stream.Collectors

class AllMovieSiteFragment : BaseBindingFragment<FragmentMovieSiteAllBinding>(),
    NoDoubleClickListener {

    /**
     * Created in onViewCreated; filterSites must not run before then, or the lateinit access
     * throws.
     */
    lateinit var mAdapter: MovieSiteAdapter

    private lateinit var layoutManager: LinearLayoutManagerWrapper

    /**
     * Unfiltered master list: filterSites only reads from it, and initData replaces the whole
     * object on each load.
     */
    var sites: MutableList<MovieSite> = ArrayList()

    /**
     * Orders sites by comparing the PinyinUtil.toPinyin results of their names as plain strings,
     * so the comparison is case-sensitive and goes character code by character code.
     */
    private object SiteNameComparator : Comparator<MovieSite> {
        override fun compare(lhs: MovieSite, rhs: MovieSite): Int {
            return PinyinUtil.toPinyin(lhs.name).compareTo(PinyinUtil.toPinyin(rhs.name))
        }
    }

    override fun onInitialized() {
    }

    /**
     * Narrows the adapter's list to sites whose name contains the keyword anywhere, ignoring case;
     * for example "tv" matches "MyTV Box" because find() looks for a substring rather than a
     * whole-string match.
     */
    private fun filterSites(keyword: String) {
        val matched: MutableList<MovieSite> = ArrayList()
        // A blank keyword shows every site. Otherwise this starts as the same list as matched, so
        // sites the loop branch adds reach the adapter without reassigning.
        var sites: List<MovieSite> = if (keyword.isBlank()) this.sites else matched
        if (!keyword.isBlank()) {
            // the typed text is matched literally, not as a regular expression
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            // On API 24 and above the stream path builds a fresh list and points the local sites
            // at it, leaving matched unused; older versions lack java.util.stream and fill matched
            // in the loop instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sites = this.sites.toMutableList().stream()
                    .filter { pattern.matcher(it.name).find() }
                    .collect(Collectors.toList())
            } else {
                for (site in this.sites) {
                    if (pattern.matcher(site.name).find()) {
                        matched.add(site)
                    }
                }
            }
        }
        // For a blank keyword this passes the master list object itself, not a copy.
        mAdapter.setList(sites)
    }

    /**
     * Shows the loading state, then loads and sorts on Dispatchers.IO and hands display back to
     * the UI thread through UpdateSitesRunnable, starting at START_INDEX.
     */
    override fun initData() {
        showLoading()
        lifecycleScope.launch {
            // clear() runs on the main thread and empties the list object mAdapter was constructed
            // with, before the field is pointed at the newly loaded list.
            sites.clear()
            withContext(Dispatchers.IO) {
                sites = FavoriteStore.getAllOtherWebSite()
                // sortWith sorts in place, so the list returned by FavoriteStore has to be
                // mutable, as the field type already requires.
                sites.sortWith(SiteNameComparator)
                Timber.d("getAllOtherWebSite size=" + sites.size)
                // If the fragment is no longer attached, activity is null and no update is posted.
                activity?.runOnUiThread(UpdateSitesRunnable(this@AllMovieSiteFragment, START_INDEX))
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mAdapter = MovieSiteAdapter(sites)
        layoutManager = LinearLayoutManagerWrapper(requireContext())
        // A zero change duration stops the default cross-fade when an item is rebound.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        // Only taps on the child view R.id.m3 inside each row reach SiteItemListener.
        mAdapter.addChildClickViewIds(R.id.m3)
        mAdapter.setOnItemChildClickListener(SiteItemListener(this, 3))
        val statusBuilder = StatusLayoutManager.Builder(binding.refreshLayout)
        statusBuilder.backgroundColor = ContextCompat.getColor(requireContext(), R.color.sa)
        statusBuilder.clickListener = StatusRetryListener()
        statusBuilder.build()
        // Pull-to-refresh and load-more are both switched off; the list arrives in one load from
        // initData.
        binding.refreshLayout.isEnabled = false
        mAdapter.loadMoreModule.isEnableLoadMore = false
        binding.searchSettingTv.setOnClickListener(this)
        binding.tagSettingTv.setOnClickListener(this)
        binding.cleanAllBtn.setOnClickListener(this)
        binding.cleanFailBtn.setOnClickListener(this)
        binding.switchBtn.setOnCheckedChangeListener(SwitchCheckedListener)
        // The listener is attached first, so SwitchCheckedListener fires here whenever the saved
        // value differs from the switch's current state.
        binding.switchBtn.isChecked = AppConfig.needSaveOtherSitesPlay
        // Every edit re-filters from the master list, so deleting characters widens the result
        // again.
        binding.edtSearch.doAfterTextChanged { filterSites(it.toString()) }
    }

    /**
     * A null view, or any id other than these four, is ignored.
     */
    override fun onNoDoubleClick(view: View?) {
        if (view != null) {

            when (view.id) {
                R.id.zu -> {
                    val context: Context = requireContext()
                    val intent = Intent(context, CommonFragmentActivity::class.java)
                    intent.putExtra("type", 16)
                    context.startActivity(intent)
                }

                // The popup is given a fresh FavoriteStore.getAllOtherWebSite() result, not the
                // filtered and sorted list shown on screen.
                R.id.wd -> {
                    // the site search: a site found opens
                    XPopup.Builder(requireContext()).asCustom(SearchBottomPopup(requireContext(), FavoriteStore.getAllOtherWebSite(),
                        SelectListener { _, site -> LinkUtils.openUrl(requireContext(), site.url) })).show()
                }

                R.id.fr -> {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.clean_all_sites)
                    builder.setMessage(getString(R.string.clean_all_sites) + "?")
                    builder.setCancelable(true)
                    // Only the positive button runs ConfirmCleanAllListener; cancel goes to
                    // DialogCancelListener, and setCancelable(true) also lets back close the
                    // dialog without either listener.
                    builder.setPositiveButton(R.string.confirm, ConfirmCleanAllListener(this, 0))
                    builder.setNegativeButton(R.string.cancel, DialogCancelListener)
                    builder.show()
                }

                R.id.fs -> {
                    val builder2 = AlertDialog.Builder(requireContext())
                    builder2.setTitle(R.string.clean_all_fail_sites)
                    builder2.setMessage(getString(R.string.clean_all_fail_sites) + "?")
                    builder2.setCancelable(true)
                    builder2.setPositiveButton(R.string.confirm, ConfirmCleanFailListener(this))
                    // This dialog's negative button uses DialogDismissListener, unlike the
                    // DialogCancelListener of the clean-all dialog.
                    builder2.setNegativeButton(R.string.cancel, DialogDismissListener)
                    builder2.show()
                }
            }
        }
    }

    companion object {
        /**
         * Start position handed to UpdateSitesRunnable after each load.
         */
        const val START_INDEX = 0
    }
}
