/*
 * Builds a centered review popup with a random tip as its title, a rating bar and a rate button.
 * In onCreate, rating changes are handed to a RatingChangeListener along with this popup and the
 * input view. Clicks go through the shared debouncer before reaching onNoDoubleClick, which
 * dismisses the popup. The constructor stores url and autoDismiss, and getUrl exposes the url.
 */
package af.widget.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.popup.NoDoubleClickListener;

import java.util.Random;

import movie.free.hd.asia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.RatingChangeListener;
import unnamed.ScreenUtils;

public final class AppReviewPopup extends CenterPopupView implements NoDoubleClickListener {
    public static final int DEFAULT_TYPE = 0;

    public final String url;
    public final boolean autoDismiss;

    public AppReviewPopup(@NotNull Context context, @NotNull String url, boolean autoDismiss) {
        super(context);
        this.url = url;
        this.autoDismiss = autoDismiss;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }


    private String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.p);
        // nextInt(n) returns a value from 0 to n-1, so the number is a valid index. An empty array
        // makes nextInt throw an IllegalArgumentException.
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
        TextView btn_rate = findViewById(R.id.g2);
        RatingBar ratingBar = findViewById(R.id.cu);
        View input = findViewById(R.id.o9);
        // The title view is looked up through a different R class than the other views, so the
        // layout must contain a view with that id.
        TextView title = findViewById(com.unity3d.ads.R.id.title);
        title.setText(getTips());

        btn_rate.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, input));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.c0;
    }

    @Override
    public final void onNoDoubleClick(@Nullable View v) {
        // A null view is ignored. Any non-null view, the rate button included, just dismisses the
        // popup.
        if (v != null) {
            if (v.getId() == R.id.g2) {
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 80% of the screen width. For example, a 1080 px screen gives 864
        // px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onClick(View view) {
        // Every click, from any view that has this listener, is handed to the debouncer with this
        // popup as the target.
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }
}
