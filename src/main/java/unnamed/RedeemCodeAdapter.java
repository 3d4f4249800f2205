/*
 * List adapter for redeem codes. Each row shows the code, a status text and the creation time, and
 * hides one more view.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemCodeAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public RedeemCodeAdapter(List<RedeemCode> list) {
        super(movie.free.hd.asia.R.layout.fz, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        RedeemCode item = (RedeemCode) obj;
        // These Kotlin checks throw if the holder or the item is null.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) baseViewHolder.getView(com.unity3d.ads.R.id.title)).setText(item.getCode());
        TextView statusView = (TextView) baseViewHolder.getView(movie.free.hd.asia.R.id.a3t);
        Integer status = item.getStatus();
        // Status 0 shows the used text; null or any other value shows the unused text.
        statusView.setText(getContext().getString((status == null || status.intValue() != 0) ? movie.free.hd.asia.R.string.redeem_unuse : movie.free.hd.asia.R.string.redeem_used));
        ((TextView) baseViewHolder.getView(com.unity3d.ads.R.id.info)).setText(item.getCreateTime());
        // 8 is View.GONE, so the hidden view takes no layout space.
        baseViewHolder.getView(movie.free.hd.asia.R.id.mf).setVisibility(8);
    }
}
