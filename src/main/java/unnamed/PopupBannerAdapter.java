package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import movie.free.hd.asia.R;

/**
 * A banner of BannerItems (raw, as its users bind the pages with Object arguments).
 */
@SuppressWarnings("rawtypes")
public abstract class PopupBannerAdapter extends BannerAdapter {
    @SuppressWarnings("unchecked")
    public PopupBannerAdapter(List items) {
        super(items);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fj, parent, false));
    }
}
