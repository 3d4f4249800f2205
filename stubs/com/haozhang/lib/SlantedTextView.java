/*
 * Stand-in for SlantedTextView (com.haozhang.lib), which is not served: a small corner label that
 * shows its text, turned 45 degrees.
 */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SlantedTextView extends AppCompatTextView {
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(45f);
        setGravity(Gravity.CENTER);
        setTextSize(10f);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFE53935);
        setPadding(16, 0, 16, 0);
    }
}
