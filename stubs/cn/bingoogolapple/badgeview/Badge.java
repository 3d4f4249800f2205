/* Stand-in for BGABadgeView's badge: a red dot or pill with white text at the top right corner. */
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

class Badge {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String text;

    Badge(View view) {
        this.view = view;
        paint.setTextSize(24f);
    }

    void show(String text) {
        this.text = text;
        view.invalidate();
    }

    void hide() {
        text = null;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (text == null) return;
        float radius = Math.max(10f, paint.measureText(text) / 2 + 8f);
        float x = view.getWidth() - radius;
        paint.setColor(Color.RED);
        canvas.drawCircle(x, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x - paint.measureText(text) / 2, radius + 8f, paint);
    }
}
