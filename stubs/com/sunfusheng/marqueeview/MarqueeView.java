/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview), which is not served: a view flipper that
 * shows its children in turn while flipping.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView<T> extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
