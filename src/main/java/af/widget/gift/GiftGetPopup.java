/*
 * Shows a weekly gift offer whose reward and buttons come from a GiftConfig. onCreate first
 * renders the reward, either VIP days or coins. It then settles getType from the config's get type
 * and whether an ad is available, and that value decides which buttons are visible. When a button
 * is clicked, the popup reports a get type to the optional callback and dismisses. The main button
 * reports a value based on getType, which setGetType can change after creation.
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

import unnamed.AdManager;
import unnamed.GiftCallback;
import unnamed.GiftConfig;
import unnamed.ScreenUtils;
import unnamed.WeekGift;

public final class GiftGetPopup extends CenterPopupView implements NoDoubleClickListener {
    public final WeekGift weekGift;
    public final GiftConfig giftConfig;
    public final GiftCallback callback;
    public int getType;


    public GiftGetPopup(Context context, @NotNull WeekGift weekGift, @NotNull GiftConfig giftConfig, GiftCallback callback) {
        super(context);
        this.weekGift = weekGift;
        this.giftConfig = giftConfig;
        this.callback = callback;
    }

    @Override
    public final void onCreate() {
        ImageView btn_close = findViewById(R.id.g1);
        ImageView dialog_new_user_coins_iv = findViewById(R.id.jz);
        TextView dialog_new_user_coins_tv = findViewById(R.id.k1);
        TextView dialog_new_user_main_tv = findViewById(R.id.bp);
        TextView dialog_new_user_second_tv = findViewById(R.id.wx);
        TextView dialog_new_user_tips_tv = findViewById(R.id.qs);

        // The tips line is the week gift's title followed by the gift string.
        dialog_new_user_tips_tv.setText(weekGift.getTitle() + getContext().getString(R.string.gift));
        Integer giftType = giftConfig.getGiftType();
        // A gift type of 1 shows the reward as VIP days. A null type or any other value shows
        // coins. For example, a gift of 7 with type 1 reads "7 <day> <vip>". getGift() must be
        // non-null, or longValue() throws.
        if (giftType != null && giftType == 1) {
            dialog_new_user_coins_iv.setImageResource(R.drawable.jg);
            dialog_new_user_coins_tv.setText(giftConfig.getGift().longValue() + " " + getContext().getString(R.string.day) + " " + getContext().getString(R.string.vip));
        } else {
            dialog_new_user_coins_tv.setText(giftConfig.getGift().longValue() + " " + getContext().getString(R.string.coin));
            dialog_new_user_coins_iv.setImageResource(R.drawable.cu);
        }
        // getGetType() must be non-null. The next block adjusts it: with an ad available, 0
        // becomes 2, and without one, 2 becomes 0. Other values pass through unchanged. For
        // example, config 0 with an ad gives 2, and config 2 without an ad gives 0.
        getType = giftConfig.getGetType().intValue();
        if (AdManager.INSTANCE.isAdAvailable()) {
            if (getType == 0) {
                getType = 2;
            }
        } else {
            if (getType == 2) {
                getType = 0;
            }
        }
        // getType 2 shows only the main button, 1 only the second, and 0 the main button with the
        // get-gift text. Any other value shows both.
        if (getType == 2) {
            dialog_new_user_main_tv.setVisibility(View.VISIBLE);
            dialog_new_user_second_tv.setVisibility(View.GONE);
        } else if (getType == 1) {
            dialog_new_user_main_tv.setVisibility(View.GONE);
            dialog_new_user_second_tv.setVisibility(View.VISIBLE);
        } else if (getType == 0) {
            dialog_new_user_main_tv.setVisibility(View.VISIBLE);
            dialog_new_user_main_tv.setText(getContext().getString(R.string.get_gift));
            dialog_new_user_second_tv.setVisibility(View.GONE);
        } else {
            dialog_new_user_main_tv.setVisibility(View.VISIBLE);
            dialog_new_user_second_tv.setVisibility(View.VISIBLE);
        }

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
                    // The main button reports 0 only when getType is 0, and 2 otherwise. For
                    // example, a config get type of 3 shows both buttons, and main then reports 2.
                    callback.onGet(getType == 0 ? 0 : 2);
                }
                dismiss();
            } else if (id == R.id.wx) {
                if (callback != null) {
                    // The second button always reports 1, whatever getType is.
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
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    /**
     * Changing the type after onCreate changes what the main button reports. It does not change
     * which buttons are visible.
     */
    public final void setGetType(int getType) {
        this.getType = getType;
    }
}
