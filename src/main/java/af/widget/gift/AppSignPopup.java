/*
 * Shows a sign-in reward popup with a fixed 50-coin amount, a random tip and a single visible
 * action button. Its layout is the same dl layout used by GiftGetPopup and WatchAdsPopup, and only
 * the parts needed here are filled in. When the main button is clicked, the popup reports get type
 * 0 to the optional callback and then dismisses. Any other clicked view just dismisses it.
 */
package af.widget.gift;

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

import unnamed.GiftCallback;
import unnamed.ScreenUtils;

public final class AppSignPopup extends CenterPopupView implements NoDoubleClickListener {

    public final GiftCallback callback;

    public AppSignPopup(@NotNull Context context, GiftCallback callback) {
        super(context);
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
        TextView title = findViewById(com.unity3d.ads.R.id.title);
        // The title is always the sign-get-coins string, not a random tip. The randomness in this
        // popup is only in the tips text below.
        title.setText(getContext().getString(R.string.sign_get_coins));


        Random r = new Random();
        String[] list = getContext().getResources().getStringArray(R.array.a1);
        // The index runs from 0 to length-1. An empty array would make nextInt throw.
        int number = r.nextInt(list.length);
        String value;
        if (number >= list.length) {
            value = list[0];
        } else {
            value = list[number];
        }
        dialog_new_user_tips_tv.setText(value);

        // The amount is a fixed 50 and is not read from any config.
        dialog_new_user_coins_tv.setText("50 " + getContext().getString(R.string.coin));
        dialog_new_user_coins_iv.setImageResource(R.drawable.cu);
        dialog_new_user_main_tv.setVisibility(View.VISIBLE);
        dialog_new_user_main_tv.setText(getContext().getString(R.string.get_gift));
        // The second button is hidden, but it still gets the click listener below. So if it were
        // shown, clicking it would fall to the final branch and only dismiss.
        dialog_new_user_second_tv.setVisibility(View.GONE);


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
                // The popup works without a callback. The click still falls through to dismiss().
                if (callback != null) {
                    // 0 is the same code GiftGetPopup sends from its main button when its get type
                    // is 0.
                    callback.onGet(0);
                }
                dismiss();
            } else {
                dismiss();
            }
        }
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
}
