/*
 * Sets the coins text from the constructor argument when the popup is created. Every click, after
 * passing the shared debouncer, dismisses the popup.
 */
package af.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.popup.NoDoubleClickListener;

import movie.free.hd.asia.R;

import org.jetbrains.annotations.Nullable;

import unnamed.ScreenUtils;

/**
 * Popup with a close and an OK button on layout bh, showing the coins got.
 */
public final class CoinsGotPopup extends CenterPopupView implements NoDoubleClickListener {

    public final String coins;

    public CoinsGotPopup(Context context, String coins) {
        super(context);
        this.coins = coins;
    }

    @Override
    public final void onCreate() {
        ImageView btn_close = findViewById(R.id.g1);
        TextView btn_ok = findViewById(R.id.wk);
        TextView coinsTv = findViewById(R.id.g9);

        // The coins string is shown exactly as passed in, with no unit or formatting added.
        coinsTv.setText(coins);

        btn_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bh;
    }

    @Override
    public final void onNoDoubleClick(@Nullable View v) {
        // The close button, the OK button and any other view all end in dismiss(). Only a null
        // view does nothing.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.g1) {
                dismiss();
            } else if (id == R.id.wk) {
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
        // Sends each click through the debouncer before it reaches onNoDoubleClick.
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }
}
