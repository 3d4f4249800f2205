/*
 * Shows redeem codes fetched once when the view is created. A failed request shows a network-error
 * toast and counts as an empty list, so the empty view appears.
 */
package unnamed

import af.widget.layoutmanager.LinearLayoutManagerWrapper
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import movie.free.hd.asia.R

/** My redeem codes (type 10): this device's codes, used or not, with their day; or the empty text. */
class RedeemFragment : Fragment(R.layout.fragment_list_page) {
    /**
     * The adapter starts empty, and the list is filled only after the request returns.
     */
    val adapter = RedeemCodeAdapter(ArrayList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            adapter = this@RedeemFragment.adapter
        }
        lifecycleScope.launch {
            // Null data counts as no codes.
            val codes = runCatching { AppRepository.service.redeemCodes().data.orEmpty() }.getOrElse {
                ToastUtils.show(R.string.net_error)
                emptyList()
            }
            adapter.setList(codes)
            // The empty view shows both when there are no codes and after a failure.
            view.findViewById<View>(R.id.empty_view).isVisible = codes.isEmpty()
        }
    }
}
