/*
 * Shows a lucky-coin reward, VIP days or coins depending on the config's gift type, under a
 * randomly chosen tip title. In onCreate, the close and confirm buttons get this popup as their
 * listener, and clicks pass through the shared debouncer. On confirm, the caller's listener
 * receives the click before the popup dismisses. Close and any other non-null view only dismiss
 * it.
 */
package af.widget.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.popup.NoDoubleClickListener;

import java.util.Random;

import movie.free.hd.asia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.GiftConfig;
import unnamed.ScreenUtils;

/**
 * Lucky-coin popup. Confirm forwards the click to the caller's listener, then runs dismiss().
 */
public final class LuckyCoinPopup extends CenterPopupView implements NoDoubleClickListener {
    public final GiftConfig coinConfig;
    public final NoDoubleClickListener listener;

    public LuckyCoinPopup(@NotNull Context context, GiftConfig coinConfig, NoDoubleClickListener listener) {
        super(context);
        this.coinConfig = coinConfig;
        this.listener = listener;
    }

    public final NoDoubleClickListener getListener() {
        return listener;
    }

    private String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.j);
        // The index runs from 0 to length-1. An empty tips array would make nextInt throw.
        int number = new Random().nextInt(list.length);
        String tips;
        if (number >= list.length) {
            tips = list[0];
        } else {
            tips = list[number];
        }
        return tips;
    }

    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate() {
        TextView btn_close = findViewById(R.id.g2);
        ImageView dialog_new_user_coins_iv = findViewById(R.id.jz);
        TextView dialog_new_user_coins_tv = findViewById(R.id.k1);
        TextView dialog_new_user_main_tv = findViewById(R.id.bp);
        TextView title = findViewById(com.unity3d.ads.R.id.title);
        // The title view must be a TextView here. Unlike ElectricityPopup, there is no HTextView
        // fallback.
        title.setText(getTips());

        btn_close.setOnClickListener(this);
        dialog_new_user_main_tv.setOnClickListener(this);

        Integer giftType = coinConfig.getGiftType();
        // A null type or anything other than 1 shows coins. Only 1 shows VIP days, which matches
        // the rule in GiftGetPopup. For example, gift 100 with a null type reads "100 <coin>".
        // getGift() must be non-null.
        if (giftType == null || giftType != 1) {
            dialog_new_user_coins_iv.setImageResource(R.drawable.cu);
            dialog_new_user_coins_tv.setText(coinConfig.getGift().longValue() + " " + getContext().getString(R.string.coin));
        } else {
            dialog_new_user_coins_iv.setImageResource(R.drawable.jg);
            dialog_new_user_coins_tv.setText(coinConfig.getGift().longValue() + " " + getContext().getString(R.string.day) + " " + getContext().getString(R.string.vip));
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.c4;
    }

    @Override
    public final void onNoDoubleClick(@Nullable View v) {
        if (v != null) {
            int id = v.getId();
            // The close control here is the TextView with id g2, not the ImageView g1 that the
            // dl-layout popups use.
            if (id == R.id.g2) {
                dismiss();
            } else if (id == R.id.bp) {
                // The listener must be non-null when confirm is clicked, otherwise this throws. It
                // runs before dismiss().
                listener.onNoDoubleClick(v);
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public int getMaxWidth() {
        // 80% of the screen width. For example, 1080 px gives 864 px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }
}
