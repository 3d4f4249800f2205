/*
 * Stand-in for ArcProgress (com.github.lzyzsd.circleprogress), which is not served: an arc filled
 * to its progress (of 100), with the percentage inside and a text under it.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String bottomText = "";

    /**
     * Reads no layout attributes and has no settable maximum (fixed at 100), unlike the library,
     * which takes colours, maximum and bottom text from XML.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28f);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 10f;
        RectF arc = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(0xFFFF6D00);
        canvas.drawArc(arc, 135, 270 * Math.min(progress, 100) / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        String percent = progress + "%";
        canvas.drawText(percent, (getWidth() - paint.measureText(percent)) / 2, getHeight() / 2f, paint);
        canvas.drawText(bottomText, (getWidth() - paint.measureText(bottomText)) / 2, getHeight() - stroke, paint);
    }
}
