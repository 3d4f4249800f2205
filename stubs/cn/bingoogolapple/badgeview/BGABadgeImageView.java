/*
 * Stand-in for BGABadgeView (cn.bingoogolapple.badgeview), which is not served: an image with a
 * badge drawn at its top right corner, showing its text, until hidden.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BGABadgeImageView extends AppCompatImageView {
    private final Badge badge = new Badge(this);

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.draw(canvas);
    }
}
