/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview), which is not served: a view flipper that
 * shows its children in turn while flipping; startWithList makes a line of text of each message and
 * starts flipping.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<T> messages) {
        removeAllViews();
        for (T message : messages) {
            TextView line = new TextView(getContext());
            line.setText(String.valueOf(message));
            line.setSingleLine();
            addView(line);
        }
        setFlipInterval(3000);
        startFlipping();
    }
}
