/*
 * Shows a web page loading indicator as a thin animated bar inside a frame. The constructor
 * creates one bar and adds it with the layout from offerLayoutParams. After that, show makes the
 * frame visible and starts the bar's animation, and hide tells the bar to complete.
 */
package af.web;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.coolindicator.sdk.CoolIndicator;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.BaseIndicatorView;

import movie.free.hd.asia.R;

public class CoolIndicatorLayout extends BaseIndicatorView {
    public CoolIndicator indicator = null;

    public CoolIndicatorLayout(Context context) {
        this(context, null);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means the context passed to any constructor must be an Activity, otherwise a
        // ClassCastException is thrown.
        indicator = new CoolIndicator((Activity) context, null, android.R.style.Widget_Material_ProgressBar_Horizontal);
        indicator.setProgressDrawable(context.getResources().getDrawable(R.drawable.de, context.getTheme()));
        addView(indicator, offerLayoutParams());
    }

    @Override
    public final FrameLayout.LayoutParams offerLayoutParams() {
        // The bar is full width and 3 dp tall.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AgentWebUtils.dp2px(getContext(), 3.0F));
    }

    @Override
    public void setProgress(int newProgress) {

    }

    @Override
    public final void hide() {
        // hide does not change this frame's visibility. It lets the bar finish, and show sets
        // VISIBLE again before restarting the animation.
        indicator.complete();
    }

    @Override
    public final void show() {
        this.setVisibility(View.VISIBLE);
        indicator.start();
    }
}
