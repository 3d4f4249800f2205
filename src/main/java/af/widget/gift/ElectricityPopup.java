/*
 * Wires a close button and a confirm button, and shows a randomly chosen tip as the title. The
 * title is animated when its view supports that. Closing calls StatisticsUtils.setEnabled(false)
 * before dismissing.
 */
package af.widget.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hanks.htextview.base.HTextView;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.NoDoubleClickListener;

import java.util.Random;

import movie.free.hd.asia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ScreenUtils;
import unnamed.StatisticsUtils;

/**
 * Popup with a random title tip. Confirm hands the click to the caller's listener before dismiss().
 */
public final class ElectricityPopup extends CenterPopupView implements NoDoubleClickListener {
    public final NoDoubleClickListener listener;

    public ElectricityPopup(@NotNull Context context, NoDoubleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public final NoDoubleClickListener getListener() {
        return listener;
    }

    private String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.i);
        // Picks an index from 0 to length-1. An empty tips array would make nextInt throw.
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
        TextView closeButton = findViewById(R.id.g2);
        TextView confirmButton = findViewById(R.id.bp);
        // If the title view is not an HTextView, the cast throws. The catch then sets the text on
        // it as a plain TextView. getTips runs again in the catch, so the fallback can show a
        // different tip.
        try {
            ((HTextView) findViewById(com.unity3d.ads.R.id.title)).animateText(getTips());
        } catch (Exception e) {
            ((TextView) findViewById(com.unity3d.ads.R.id.title)).setText(getTips());
        }
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.c3;
    }

    @Override
    public final void onNoDoubleClick(@Nullable View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.g2) {
                // The close button is the only path here that turns statistics off. Confirm and
                // other views leave that setting unchanged.
                StatisticsUtils.setEnabled(false);
                dismiss();
            } else if (id == R.id.bp) {
                // The listener must be non-null when confirm is clicked. It runs before dismiss(),
                // so it sees the popup still showing.
                listener.onNoDoubleClick(v);
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public int getMaxWidth() {
        // Width limit is 80% of the screen. For example, 1440 px gives 1152 px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }
}
