/*
 * Binds MovieSite rows: name, group and tag text, a status string and a formatted time.
 * LoadMoreModule gives the adapter its paging footer.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import movie.free.hd.asia.R

/** Rows of movie sites: name, group, tag, status and time. */
class MovieSiteAdapter(sites: MutableList<MovieSite>) : BaseQuickAdapter<MovieSite, BaseViewHolder>(R.layout.fs, sites), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MovieSite) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.kc, item.group)
        holder.setText(R.id.zh, item.tag)
        // Only status 0 shows the failed text; every other value counts as working.
        holder.setText(R.id.yv, if (item.status == 0) R.string.site_failed else R.string.site_ok)
        // A time of 0 or less leaves the field blank instead of being formatted.
        holder.setText(R.id.time, if (item.time > 0) LinkUtils.formatDate(item.time) else "")
    }
}
