/*
 * Shows a bottom sheet, 90% of the screen tall, holding a paged banner of BannerItem entries, each
 * with an image loaded by Glide, a title and an info line. bannerItems must be filled before the
 * popup is created, because onCreate hands that list to the banner's adapter. Taps on the title
 * view go to a TitleClickListener built with this popup.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import unnamed.TitleClickListener;
import unnamed.BannerItem;
import unnamed.PopupBannerAdapter;
import unnamed.BannerHolder;
import unnamed.ScreenUtils;

public final class BannerBottomPopup extends BottomPopupView {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList bannerItems = new ArrayList<>();
    public BannerBottomPopup(@NonNull Context ctx) {
        super(ctx);
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.jh;// 将弹窗的布局返回
    }

    @Override
    public final void onCreate() {
        TextView title = (TextView) findViewById(com.unity3d.ads.R.id.title);
        title.setOnClickListener(new TitleClickListener(this, 2));
        Banner bannerView = (Banner) findViewById(movie.free.hd.asia.R.id.df);
        bannerView
                .addBannerLifecycleObserver(this)
                .setAdapter(new PopupBannerAdapter(bannerItems) {
                    @Override
                    public void onBindView(Object o, Object o2, int i, int i2) {
                        BannerHolder holder = (BannerHolder) o;
                        BannerItem data = (BannerItem) o2;
                        RequestManager requestManager = Glide.with(BannerBottomPopup.this.getContext());
                        // DiskCacheStrategy.ALL keeps both the source and the decoded image on
                        // disk, so a page that comes round again can use the cached copy.
                        requestManager.setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                        requestManager
                                .asBitmap()
                                .load(data.getIcon())
                                .placeholder(movie.free.hd.asia.R.drawable.c1)
                                .into(holder.imageView);
                        holder.titleView.setText(data.getTitle());
                        holder.infoView.setText(data.getInfo());
                    }
                }).setIndicator(new RectangleIndicator(getContext()));
        // Styling runs after the adapter and indicator are set. The indicator sits at the right,
        // with one colour resource for the selected page and another for the rest, and the banner
        // gets rounded corners.
        bannerView
                .setBannerGalleryMZ(16)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorSelectedColorRes(movie.free.hd.asia.R.color.by)
                .setIndicatorNormalColorRes(movie.free.hd.asia.R.color.u7)
                .setBannerRound(8f);
    }
    @Override
    public int getMaxHeight() {
        // Both height hooks return the same value, so the sheet opens at its full size. With a
        // 2400 px screen, 2400 × 0.9 = 2160, and the cast drops any fraction.
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (screenHeight * .9f);
    }
    @Override
    public int getPopupHeight() {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (screenHeight * .9f);
    }
}
