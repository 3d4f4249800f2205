/*
 * Shows a watch-ads offer on the shared dl layout, with a fixed 50-coin reward and a message built
 * from the maxText string. Only the main button is visible. In onNoDoubleClick, the main button
 * reports to the optional callback 0 while getType is 0 and 2 otherwise, and then dismisses.
 * getType starts at 0 and changes only through setGetType.
 */
package af.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.popup.NoDoubleClickListener;

import movie.free.hd.asia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.GiftCallback;
import unnamed.ScreenUtils;

public final class WatchAdsPopup extends CenterPopupView implements NoDoubleClickListener {
    public int getType;
    public final String maxText;
    public final GiftCallback callback;

    public WatchAdsPopup(Context context, @NotNull String max, GiftCallback callback) {
        super(context);
        this.maxText = max;
        this.callback = callback;
    }

    @NotNull
    public final String getMax() {
        return maxText;
    }

    @Override
    public final void onCreate() {
        ImageView btn_close = findViewById(R.id.g1);
        ImageView dialog_new_user_coins_iv = findViewById(R.id.jz);
        TextView dialog_new_user_coins_tv = findViewById(R.id.k1);
        TextView dialog_new_user_main_tv = findViewById(R.id.bp);
        TextView dialog_new_user_second_tv = findViewById(R.id.wx);
        TextView title = findViewById(com.unity3d.ads.R.id.title);
        title.setText(getContext().getString(R.string.watch_ads_earn_title));
        TextView tips = findViewById(R.id.qs);
        // maxText is passed as the format argument of the string resource, so the resource
        // controls where the value appears.
        String msg = getContext().getString(R.string.watch_ads_earn_msg, maxText);
        tips.setText(String.format(msg, new Object[]{}));

        // The second button is hidden, but it still gets the listener below. It would report 1 if
        // a caller made it visible.
        dialog_new_user_second_tv.setVisibility(View.GONE);

        // The reward text is a fixed 50 coins and does not depend on maxText.
        dialog_new_user_coins_tv.setText("50 " + getContext().getString(R.string.coin));
        dialog_new_user_coins_iv.setImageResource(R.drawable.cu);


        btn_close.setOnClickListener(this);
        dialog_new_user_main_tv.setOnClickListener(this);
        dialog_new_user_second_tv.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dl;
    }

    @Override
    public final void onNoDoubleClick(@Nullable View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.g1) {
                dismiss();
            } else if (id == R.id.bp) {
                if (callback != null) {
                    // With no setGetType call, getType is 0 and this reports 0. Any nonzero value
                    // set through setGetType reports 2.
                    callback.onGet(getType == 0 ? 0 : 2);
                }
                dismiss();
            } else if (id == R.id.wx) {
                if (callback != null) {
                    // The second button always reports 1.
                    callback.onGet(1);
                }
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    public final int getGetType() {
        return getType;
    }

    @Override
    public int getMaxWidth() {
        // 80% of the screen width. For example, 720 px gives 576 px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    public final void setGetType(int getType) {
        this.getType = getType;
    }
}
