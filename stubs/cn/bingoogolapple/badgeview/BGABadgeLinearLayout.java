/*
 * Stand-in for BGABadgeView's BGABadgeLinearLayout (cn.bingoogolapple.badgeview), which is not
 * served: a linear layout with a badge drawn over its top right corner, showing its text, until
 * hidden.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BGABadgeLinearLayout extends LinearLayout {
    private final Badge badge = new Badge(this);

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void showTextBadge(String text) {
        badge.show(text);
    }

    public void hiddenBadge() {
        badge.hide();
    }

    /** The badge's text, or null while it is hidden. */
    public String getBadgeText() {
        return badge.text;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badge.draw(canvas);
    }
}
