package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import movie.free.hd.asia.R;

/** Rows of country names with their phone codes. */
public final class CountryCodeAdapter extends BaseQuickAdapter<CountryCode, BaseViewHolder> implements LoadMoreModule {
    public CountryCodeAdapter(List<CountryCode> items) {
        super(R.layout.item_title_info, items);
    }

    /** Shows a copy of the page list, so that a grown page list is shown again. */
    @Override
    public void setNewData(List<CountryCode> items) {
        super.setNewInstance(new ArrayList<>(items));
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryCode item) {
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.info, item.getPhone_code());
    }
}
