package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A page's answer to a choice in one of its popups: the chosen item of the popup's list.
 */
public interface StatsCallback extends OnItemClickListener {
}
